/*
 * Connects MainActivity's view fields and click handling to its inflated layout. bind looks up
 * each view in source by resource id and casts it into the matching field on target. For the
 * clickable views it also attaches a debouncing listener that forwards the click to
 * target.onWClick. unbind sets those same fields back to null. bind must run only after the layout
 * exists in source, because every lookup here is a required one. The description strings handed to
 * the finder only name the field or method for the finder's error message when a view is missing.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * The type parameter accepts MainActivity or any subclass, so the same binder fills the inherited
 * fields of a subclass instance.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable reused for every lookup. Each listener is attached to whatever
    // view it currently holds, so the lookup, cast and listener calls for one id must stay
    // together.
    View view;
    view = finder.findRequiredView(source, R.id.fl_head2, "field 'flHead'");
    target.flHead = finder.castView(view, R.id.fl_head2, "field 'flHead'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener. The finder uses the text only when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title_bar_left_menu, "field 'titleBarLeftMenu' and method 'onWClick'");
    target.titleBarLeftMenu = finder.castView(view, R.id.title_bar_left_menu, "field 'titleBarLeftMenu'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has finished being delivered. A fast double tap on a drawer entry therefore reaches
    // onWClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Every listener in bind passes the tapped View straight through. onWClick tells the
        // entries apart only by v.getId(), so a new clickable id needs its own case there.
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onWClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_right_menu, "field 'titleBarRightMenu' and method 'onWClick'");
    target.titleBarRightMenu = finder.castView(view, R.id.title_bar_right_menu, "field 'titleBarRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_avatar, "field 'leftAvatar' and method 'onWClick'");
    target.leftAvatar = finder.castView(view, R.id.left_avatar, "field 'leftAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    // These two badge images and the views after leftAboutus are only stored. They get no
    // listener; their visibility is set from MainActivity code instead.
    view = finder.findRequiredView(source, R.id.iv_isNissanHoldUser, "field 'iv_isNissanHoldUser'");
    target.iv_isNissanHoldUser = finder.castView(view, R.id.iv_isNissanHoldUser, "field 'iv_isNissanHoldUser'");
    view = finder.findRequiredView(source, R.id.iv_isfiveyearuser, "field 'iv_isfiveyearuser'");
    target.iv_isfiveyearuser = finder.castView(view, R.id.iv_isfiveyearuser, "field 'iv_isfiveyearuser'");
    view = finder.findRequiredView(source, R.id.left_name3, "field 'leftName3' and method 'onWClick'");
    target.leftName3 = finder.castView(view, R.id.left_name3, "field 'leftName3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_enterprise_user, "field 'left_enterprise_user' and method 'onWClick'");
    target.left_enterprise_user = finder.castView(view, R.id.left_enterprise_user, "field 'left_enterprise_user'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_travel_order, "field 'left_travel_order' and method 'onWClick'");
    target.left_travel_order = finder.castView(view, R.id.left_travel_order, "field 'left_travel_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_order, "field 'leftOrder' and method 'onWClick'");
    target.leftOrder = finder.castView(view, R.id.left_order, "field 'leftOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_wallet, "field 'leftWallet' and method 'onWClick'");
    target.leftWallet = finder.castView(view, R.id.left_wallet, "field 'leftWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_person, "field 'leftPerson' and method 'onWClick'");
    target.leftPerson = finder.castView(view, R.id.left_person, "field 'leftPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_service, "field 'leftService' and method 'onWClick'");
    target.leftService = finder.castView(view, R.id.left_service, "field 'leftService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_setting, "field 'leftSetting' and method 'onWClick'");
    target.leftSetting = finder.castView(view, R.id.left_setting, "field 'leftSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_recommend, "field 'leftRecommend' and method 'onWClick'");
    target.leftRecommend = finder.castView(view, R.id.left_recommend, "field 'leftRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_recruitment, "field 'leftRecruitment' and method 'onWClick'");
    target.leftRecruitment = finder.castView(view, R.id.left_recruitment, "field 'leftRecruitment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_aboutus, "field 'leftAboutus' and method 'onWClick'");
    target.leftAboutus = finder.castView(view, R.id.left_aboutus, "field 'leftAboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    // From here to container the layout containers and unread badges are bound as fields only.
    // They are clicked nowhere, but MainActivity reads them for the drawer, the bottom poster and
    // tab switching.
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.ll_main_right, "field 'llMainRight'");
    target.llMainRight = finder.castView(view, R.id.ll_main_right, "field 'llMainRight'");
    // Both unread badges are required views. A layout that drops either id makes bind fail as soon
    // as the activity binds, not later when the badge is shown.
    view = finder.findRequiredView(source, R.id.tv_unread_msg_count, "field 'mTvUnreadMsgCount'");
    target.mTvUnreadMsgCount = finder.castView(view, R.id.tv_unread_msg_count, "field 'mTvUnreadMsgCount'");
    view = finder.findRequiredView(source, R.id.tv_unread_chat, "field 'mTvUnreadChat'");
    target.mTvUnreadChat = finder.castView(view, R.id.tv_unread_chat, "field 'mTvUnreadChat'");
    view = finder.findRequiredView(source, R.id.rl_top_menu, "field 'rlTopMenu'");
    target.rlTopMenu = finder.castView(view, R.id.rl_top_menu, "field 'rlTopMenu'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'top_menu'");
    target.top_menu = finder.castView(view, R.id.top_menu, "field 'top_menu'");
    view = finder.findRequiredView(source, R.id.iv_image_botton, "field 'iv_image_botton'");
    target.iv_image_botton = finder.castView(view, R.id.iv_image_botton, "field 'iv_image_botton'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // The last five ids get a click listener but no field, so nothing for them is cleared in
    // unbind. Their views stay reachable only through the layout.
    view = finder.findRequiredView(source, R.id.iv_function, "method 'onWClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_violation, "method 'onWClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_car_owner_points, "method 'onWClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_safety, "method 'onWClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_invoice, "method 'onWClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onWClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flHead = null;
    target.titleBarLeftMenu = null;
    target.tvTitle = null;
    target.titleBarRightMenu = null;
    target.leftAvatar = null;
    target.iv_isNissanHoldUser = null;
    target.iv_isfiveyearuser = null;
    target.leftName3 = null;
    target.left_enterprise_user = null;
    target.left_travel_order = null;
    target.leftOrder = null;
    target.leftWallet = null;
    target.leftPerson = null;
    target.leftService = null;
    target.leftSetting = null;
    target.leftRecommend = null;
    target.leftRecruitment = null;
    target.leftAboutus = null;
    target.activityMain = null;
    target.llMainRight = null;
    target.mTvUnreadMsgCount = null;
    target.mTvUnreadChat = null;
    target.rlTopMenu = null;
    target.top_menu = null;
    target.iv_image_botton = null;
    target.scroll_view = null;
    target.container = null;
  }
}
