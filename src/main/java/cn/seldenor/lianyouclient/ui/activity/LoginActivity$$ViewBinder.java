/*
 * Binds the login screen's views into the LoginActivity fields on bind and clears them on unbind.
 * bind looks up each required view by id, casts it to the field's type and stores it. For the six
 * clickable controls it also attaches a listener that forwards to the target's single onClick
 * method, which switches on the view id. unbind nulls the same eight fields so the target no
 * longer holds them.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for the views. findRequiredView throws when an id is
   * missing from the layout, and the quoted description names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userlogin_phone, "field 'userloginPhone'");
    target.userloginPhone = finder.castView(view, R.id.userlogin_phone, "field 'userloginPhone'");
    view = finder.findRequiredView(source, R.id.userlogin_password, "field 'userloginPassword'");
    target.userloginPassword = finder.castView(view, R.id.userlogin_password, "field 'userloginPassword'");
    // The local view is reused for each id, so each listener must be set right after its own
    // lookup, before the next lookup replaces view.
    view = finder.findRequiredView(source, R.id.passwordvisible, "field 'passwordvisible' and method 'onClick'");
    target.passwordvisible = finder.castView(view, R.id.passwordvisible, "field 'passwordvisible'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so rapid taps on one control start at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userlogin_forget, "field 'userloginForget' and method 'onClick'");
    target.userloginForget = finder.castView(view, R.id.userlogin_forget, "field 'userloginForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usertlogin_commit, "field 'usertloginCommit' and method 'onClick'");
    target.usertloginCommit = finder.castView(view, R.id.usertlogin_commit, "field 'usertloginCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = finder.castView(view, R.id.login_register, "field 'loginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonelogin, "field 'phonelogin' and method 'onClick'");
    target.phonelogin = finder.castView(view, R.id.phonelogin, "field 'phonelogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view,R.id.iv_back,"field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must null every field that bind assigned; a field added to bind but left out here keeps its
   * view referenced.
   */
  @Override public void unbind(T target) {
    target.userloginPhone = null;
    target.userloginPassword = null;
    target.passwordvisible = null;
    target.userloginForget = null;
    target.usertloginCommit = null;
    target.loginRegister = null;
    target.phonelogin = null;
    target.iv_back = null;
  }
}
