/*
 * Builds a driver home screen: a banner carousel with a slogan, the driver's published strokes, up
 * to two common routes, and panels that show the driver's certification status. The fragment
 * creates a DriverPresenter in onCreate and asks it for data from its lifecycle callbacks. Loaded
 * data comes back in through the public methods showBanners, setSlogan, showStrokes,
 * showCommonRoutes, applyCertifyStatus, applyOaCertifyStatus and setSystemTime, which update the
 * views. The user cached in preferences under "user" picks the status scheme: user_type 1 uses the
 * single oa_certify_status, and other types use the two-stage certify states. Those public methods
 * touch view fields without null checks, so they expect onCreateView to have run first.
 */
package cn.seldenor.yueyun.ridesharing.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.CommonRouteAdapter;
import cn.seldenor.yueyun.ridesharing.adapter.RouteAdapter;
import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean;
import cn.seldenor.yueyun.ridesharing.bean.SlideshowBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.AddCommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.CommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthNextAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverRouteDatailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.NearbyPassengerAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassingPassengerAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PublishStrokeDriverActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.ReauthenticationAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.SearchCommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.OaDriverAuditStatusActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input.OaDriverAuditInputActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtenex.baselibrary.tools.image.BlurTransformation;
import com.umeng.socialize.UMShareAPI;
import com.umeng.pro.ScreenRouter;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.umeng.pro.DriverPresenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.common.manager.NotSlideLinearLayoutManager;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SlideImageBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Listens to clicks for every view wired in bindViews, and onClick tells them apart by view id.
 */
public class DriverFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the user reread from preferences in onResume and onHiddenChanged. onClick,
     * updateAuthViews, applyCertifyStatus and applyOaCertifyStatus read its user_type.
     */
    UserEntry.DataBean.UserBean user;
    TextView nameView;
    TextView sloganView;
    TextView localButton, transRegionalButton;
    ConvenientBanner banner;
    FrameLayout publishedStrokeLayout;
    RecyclerView publishedScheduleList;
    TextView publishedScheduleTitle;
    RecyclerView commonRouteList;
    TextView addCommonRouteView;
    TextView commonRouteView;
    ImageView tjyjIcon, czfcIcon;
    private RouteAdapter routeAdapter;
    /**
     * Is the same list instance handed to RouteAdapter, so showStrokes clears and refills it in
     * place rather than replacing it. Item clicks index into it by layout position.
     */
    private List<StrokeBean> strokes;

    private CommonRouteAdapter commonRouteAdapter;
    /**
     * Is shared with CommonRouteAdapter and refilled in place. It never holds more than the first
     * two routes passed to showCommonRoutes.
     */
    private List<CommonrouteBean.DataBean.RouteBean> commonRoutes;

    /*认证相关*/
    LinearLayout authLayout;
    LinearLayout noAuthLayout;
    LinearLayout authNoPassInvisibleLayout;
    LinearLayout authPassLayout;
    TextView authNoPassView;
    TextView renzhengButton;
    LinearLayout driverFindLayout;
    /**
     * Is kept together with certifyTwo by applyCertifyStatus and saved to preferences as "beanOne"
     * and "beanTwo".
     */
    CertificationstatusBean.DataBean.CertifyOneBean certifyOne;
    CertificationstatusBean.DataBean.CertifyTwoBean certifyTwo;
    TextView localPassengerView;
    TextView spanCityPassengerView;

    /**
     * Is created once in onCreate, so it outlives any recreation of the view.
     */
    DriverPresenter presenter;
    /**
     * 认证阶段 1：第一阶段 2：第二阶段 3：审核中或审核未通过
     */
    int authStep = 1;
    /**
     * 实名认证1阶段状态 0=审核中，3=未认证，1=审核通过，2=审核未通过
     */
    int certifyOneState = 3;
    /**
     * 实名认证2阶段状态 0=审核中，3=未认证，1=审核通过，2=审核未通过
     */
    int certifyTwoState = 3;
    /**
     * Is the stage-one certify id, passed to DriverAuthNextAty when authStep is 2.
     */
    int certifyId = 0;
    /**
     * Mirrors the last onHiddenChanged value. While it is true, onResume skips the user refresh
     * and the banner load but still loads the system config.
     */
    boolean hidden = false;
    String strokeTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching here, before any view exists, lets the lifecycle callbacks below call the
        // presenter freely.
        presenter = new DriverPresenter();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before returning, so every view field is set before onViewCreated
        // sizes the banner and before onResume writes nameView.
        View view = inflater.inflate(R.layout.fragment_ride_passenger, container, false);
        bindViews(view);
        return view;
    }


    @Override
    public void onDestroy() {
        // Resets the time to 0, which keeps the two passenger-list clicks ignored until
        // setSystemTime supplies a value again.
        systemTime = 0;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters belong to the lists of this view; a new view gets new ones.
        routeAdapter = null;
        commonRouteAdapter = null;
    }

    @SuppressLint("")
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored before anything else, so a later onResume sees the current visibility.
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // nameView is still null before onCreateView. The user refresh is skipped then, but
            // the three presenter loads below still run.
            if (nameView != null) {
                user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getActivity(), "user");
                if (user != null && user.getNickname() != null && !user.getNickname().isEmpty()) {
                    nameView.setText(user.getNickname() + "");
                } else {
                    nameView.setText("");
                }
                // Unlike onResume, this path does not call updateAuthViews, so status panels are
                // redrawn only from onResume or applyOaCertifyStatus.
                if (user != null && user.getUser_type() == 1) {
                    presenter.subscribeRouteStream();
                }
            }
            presenter.loadSlideImages(15);
            presenter.loadStrokes();
            presenter.loadRoute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only setupBanner starts turning again, with a 5000 ms period.
        banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getActivity(), "user");
            if (user != null) {
                if (user.getNickname() != null && !user.getNickname().isEmpty()) {
                    nameView.setText(user.getNickname() + "");
                } else {
                    nameView.setText("");
                }
                Log.e("DriverFragment", "onResume: ==============user_type: " + user.getUser_type());
                // user_type 1 subscribes to the route stream. Type 0 copies the certify states
                // from the cached user and redraws the status panels; for example, certify_one 1
                // with certify_two 3 yields authStep 2. Any other type leaves the panels as they
                // are.
                if (user.getUser_type() == 1) {
                    presenter.subscribeRouteStream();
                } else if (user.getUser_type() == 0) {
                    certifyOneState = user.getCertify_one();
                    certifyTwoState = user.getCertify_two();
                    certifyId = user.getCertify_id();
                    updateAuthViews(certifyOneState, certifyTwoState, user.getOa_certify_status());
                }

            }
            presenter.loadSlideImages(15);
        }
        // Runs even while hidden, so systemTime can be filled before a passenger-list click.
        presenter.loadSystemConfig();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Adds nothing beyond the superclass.
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Is the list given to ConvenientBanner in setupBanner. showBanners replaces its contents, and
     * setSlogan seeds a one-entry placeholder only when no list exists yet.
     */
    List<SlideImageBean.DataBean.BannerBean> bannerList;

    /**
     * One holder is made per banner page by bannerHolderCreator. The library calls createView once
     * and then UpdateUI with that page's bean.
     */
    public class BannerViewHolder implements Holder<SlideImageBean.DataBean.BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to the banner height that sizeBanner sets.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, SlideImageBean.DataBean.BannerBean data) {
            // Glide is bound to the hosting activity, so requests follow that activity's
            // lifecycle.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getActivity())
                    .load(data.getImg());
            drawableRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true marks the failure as handled, so Glide does not touch the
                    // target itself and the default banner mipmap set here stays shown.
                    imageView.setImageResource(R.mipmap.icon_rider_sharing_banner_def);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded drawable into the ImageView as
                    // usual.
                    return false;
                }
            });
            // Every banner image passes through BlurTransformation before it is shown.
            drawableRequestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0)))
                    .into(imageView);
        }
    }

    /**
     * Is set after the first sizing; later sizeBanner calls leave the layout params untouched.
     */
    private boolean bannerSized;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sizeBanner(banner);
    }

    private void sizeBanner(ConvenientBanner banner) {
        if (!bannerSized) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            // Makes the banner 2/7 of the screen width. For example, 1080 px gives 2160 / 7 = 308
            // px after integer division; multiplying first keeps the fraction from truncating to
            // 0.
            layoutParams.height = screenWidth * 2 / 7;
            banner.setLayoutParams(layoutParams);
            bannerSized = true;
        }
    }

    private void setupBanner() {
        // With fewer than two pages, looping is turned off here and the indicator dots are hidden
        // below.
        if (bannerList.size() < 2) {
            banner.setCanLoop(false);
        } else {
            banner.setCanLoop(true);
        }
        // The holder creator, indicator array and click listener are built once and reused on
        // every later setupBanner call.
        if (bannerHolderCreator == null) {
            bannerHolderCreator = new CBViewHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }
            };
        }
        // An empty indicator array supplies no indicator drawables.
        if (pageIndicator == null) pageIndicator = new int[]{};
        if (bannerClickListener == null) {
            bannerClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Log.e("DriverFragment", "onItemClick: position: " + position);
                    if (bannerList.get(position).getIsRedirect() == 1) {
                        Intent intent = (Intent) ScreenRouter.buildIntent(getActivity(), "activity://app.AboutAty");
                        intent.putExtra("type", 100);
                        intent.putExtra("url", bannerList.get(position).getUrl());
                        startActivity(intent);
                    }
                }
            };
        }
        banner.setPageIndicator(pageIndicator)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        if (bannerList.size() < 2) {
            banner.setPointViewVisible(false);
        } else {
            banner.setPointViewVisible(true);
        }
        // Hands over the shared bannerList and starts turning pages every 5000 ms.
        banner.setOnItemClickListener(bannerClickListener).setPages(bannerHolderCreator, bannerList)
                .startTurning(5 * 1000);
    }

    /**
     * Falls back to the app_name string when the slogan is null or empty. It creates a
     * single-entry banner list only if none exists yet, then rebuilds the banner.
     */
    public void setSlogan(String slogan) {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
            SlideImageBean.DataBean.BannerBean bannerBean = new SlideImageBean.DataBean.BannerBean();
            bannerBean.setImg("");
            bannerList.add(bannerBean);
        }
        if (slogan == null || slogan.isEmpty()) {
            // Updates the field and the parameter together, so the fallback text is the one shown
            // and the one kept.
            this.slogan = slogan = getString(R.string.app_name);
            sloganView.setText(slogan);
        } else {
            this.slogan = slogan;
            sloganView.setText(slogan);
        }
        setupBanner();
    }


    /**
     * Is restored into sloganView when certification has passed, after the failure or pending
     * messages had replaced it.
     */
    String slogan = "";
    private CBViewHolderCreator<BannerViewHolder> bannerHolderCreator;
    private int[] pageIndicator;
    private OnItemClickListener bannerClickListener;


    /**
     * Looks up every view, clears both passenger labels, shows the cached nickname, and makes this
     * fragment the click listener for eleven views.
     */
    @SuppressLint("")
    private void bindViews(View view) {
        authLayout = (LinearLayout) view.findViewById(R.id.auth);
        noAuthLayout = (LinearLayout) view.findViewById(R.id.driver_noauth);
        authNoPassInvisibleLayout = (LinearLayout) view.findViewById(R.id.auth_nopass_invisi);
        authPassLayout = (LinearLayout) view.findViewById(R.id.auth_pass);
        authNoPassView = (TextView) view.findViewById(R.id.auth_nopass);
        renzhengButton = (TextView) view.findViewById(R.id.driver_renzheng);
        driverFindLayout = (LinearLayout) view.findViewById(R.id.driver_find);
        banner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        publishedStrokeLayout = (FrameLayout) view.findViewById(R.id.fl_published_stroke);
        nameView = (TextView) view.findViewById(R.id.passenger_name);
        sloganView = (TextView) view.findViewById(R.id.ridesharing_slogan);
        localButton = (TextView) view.findViewById(R.id.ridesharing_local);
        transRegionalButton = (TextView) view.findViewById(R.id.ridesharing_trans_regional);
        publishedScheduleList = (RecyclerView) view.findViewById(R.id.rv_published_schedule);
        publishedScheduleTitle = (TextView) view.findViewById(R.id.published_schedule);
        commonRouteList = (RecyclerView) view.findViewById(R.id.rv_common_route);
        addCommonRouteView = (TextView) view.findViewById(R.id.add_common_route);
        commonRouteView = (TextView) view.findViewById(R.id.common_route);
        tjyjIcon = (ImageView) view.findViewById(R.id.ridesharing_tjyj);
        czfcIcon = (ImageView) view.findViewById(R.id.ridesharing_czfc);
        localPassengerView = (TextView) view.findViewById(R.id.local_passenger);
        localPassengerView.setText("");
        spanCityPassengerView = (TextView) view.findViewById(R.id.span_city_passenger);
        spanCityPassengerView.setText("");
        // Reads into a local only; the user field itself is set later in onResume or
        // onHiddenChanged.
        UserEntry.DataBean.UserBean savedUser = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getActivity(), "user");
        if (savedUser != null && savedUser.getNickname() != null && !savedUser.getNickname().isEmpty()) {
            nameView.setText(savedUser.getNickname() + "");
        } else {
            nameView.setText("");
        }

        localButton.setOnClickListener(this);
        transRegionalButton.setOnClickListener(this);
        renzhengButton.setOnClickListener(this);
        authNoPassView.setOnClickListener(this);
        addCommonRouteView.setOnClickListener(this);
        commonRouteView.setOnClickListener(this);
        publishedScheduleTitle.setOnClickListener(this);
        tjyjIcon.setOnClickListener(this);
        czfcIcon.setOnClickListener(this);
        localPassengerView.setOnClickListener(this);
        spanCityPassengerView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng social SDK, so share or login flows started from this
        // screen receive their callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ridesharing_local) { //本地拼车
            PublishStrokeDriverActivity.launch(getActivity(), 1, null);
        } else if (view.getId() == R.id.ridesharing_trans_regional) {
            PublishStrokeDriverActivity.launch(getActivity(), 2, null);
        } else if (view.getId() == R.id.driver_renzheng) {//立即认证
            // user_type 1 opens the OA driver input screen with three empty strings. Other users
            // go by authStep: 1 opens DriverAuthAty, 2 opens DriverAuthNextAty with certifyId, and
            // 3 does nothing for this button.
            if (user.getUser_type() == 1) {
                OaDriverAuditInputActivity.Companion.start(getActivity(), "", "", "");
            } else {
                if (authStep == 1) {
                    Intent intent = new Intent(getActivity(), DriverAuthAty.class);
                    intent.putExtra("from", "driverfragment");
                    startActivity(intent);
                } else if (authStep == 2) {
                    Intent intent = new Intent(getActivity(), DriverAuthNextAty.class);
                    intent.putExtra("from", "driverfragment");
                    intent.putExtra("certify_id", certifyId);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.auth_nopass) {//查看审核详情
            if (user.getUser_type() == 1) {
                OaDriverAuditStatusActivity.Companion.start(getActivity());
            } else {
                // For non-OA users the presenter checks the certification; applyCertifyStatus is
                // the method that takes such a status and opens ReauthenticationAty.
                presenter.checkCertification();
            }
        } else if (view.getId() == R.id.add_common_route) {
            startActivity(new Intent(getActivity(), AddCommonRouteAty.class));
        } else if (view.getId() == R.id.common_route) {
            CommonRouteAty.start(getActivity(), true);

        } else if (view.getId() == R.id.local_passenger) {//本地乘客
            // A systemTime of 0 means setSystemTime has not run, so the click is ignored.
            if (systemTime == 0) return;
            Intent intent = new Intent(getActivity(), NearbyPassengerAty.class);
            intent.putExtra("time", systemTime);
            intent.putExtra("type", 1);
            intent.putExtra("is_driver", 0);
            intent.putExtra("title", "");
            startActivity(intent);
        } else if (view.getId() == R.id.span_city_passenger) {//跨城乘客
            if (systemTime == 0) return;
            Intent intent = new Intent(getActivity(), NearbyPassengerAty.class);
            intent.putExtra("time", systemTime);
            // Differs from the local branch only by type: 2 here, 1 there. Both pass is_driver 0
            // and the system time.
            intent.putExtra("type", 2);
            intent.putExtra("is_driver", 0);
            intent.putExtra("title", "");
            startActivity(intent);
        } else if (view.getId() == R.id.ridesharing_tjyj) {
        } else if (view.getId() == R.id.ridesharing_czfc) {
            Intent intent = (Intent) ScreenRouter.buildIntent(getActivity(), "activity://app.AboutAty");
            intent.putExtra("type", 24);
            startActivity(intent);
        }
    }

    /**
     * Treats null or empty data as an empty list and hides the published-stroke block in that
     * case. The first call after a view is created sets up the list; later calls only notify the
     * adapter.
     */
    public void showStrokes(List<StrokeBean> data) {


        if (strokes == null) strokes = new ArrayList<>();
        strokes.clear();
        if (data != null && data.size() > 0) {
            strokes.addAll(data);
        }
        // strokes was created just above, so this check always passes.
        if (strokes != null) {
            if (strokes.size() < 1) {
                publishedStrokeLayout.setVisibility(View.GONE);
            } else {
                publishedStrokeLayout.setVisibility(View.VISIBLE);
            }
        }

        // routeAdapter is reset to null in onDestroyView, so a recreated view gets its layout
        // manager, divider, adapter and touch listener set up again here.
        if (routeAdapter == null) {
            NotSlideLinearLayoutManager layoutManager = new NotSlideLinearLayoutManager(getActivity());
            layoutManager.setScrollable(false);
            publishedScheduleList.setLayoutManager(layoutManager);
            publishedScheduleList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            // 创建Adapter
            routeAdapter = new RouteAdapter(getActivity(), strokes, R.layout.item_ride_route_issue);
            // 设置Adapter
            publishedScheduleList.setAdapter(routeAdapter);
            publishedScheduleList.addOnItemTouchListener(new OnRecyclerItemClickListener(publishedScheduleList) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // Routes by is_start: 0 opens PassingPassengerAty with the whole serialized
                    // StrokeBean, 1 or 2 opens DriverRouteDatailedAty with the stroke id, and 3 or
                    // 4 only set strokeTag to "".
                    if (strokes.get(vh.getLayoutPosition()).getIs_start() == 0) {
                        Intent intent = new Intent(getActivity(), PassingPassengerAty.class);
                        intent.putExtra("from", "driverfragment");
                        intent.putExtra("StrokeBean", (Serializable) strokes.get(vh.getLayoutPosition()));
                        startActivity(intent);
                    } else if (strokes.get(vh.getLayoutPosition()).getIs_start() == 1 || strokes.get(vh.getLayoutPosition()).getIs_start() == 2) {
                        Intent intent = new Intent(getActivity(), DriverRouteDatailedAty.class);
                        intent.putExtra("driver_store_id", strokes.get(vh.getLayoutPosition()).getStroke_id());
                        startActivity(intent);
                    } else if (strokes.get(vh.getLayoutPosition()).getIs_start() == 3) {
                        strokeTag = "";
                    } else if (strokes.get(vh.getLayoutPosition()).getIs_start() == 4) {
                        strokeTag = "";
                    }
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                }
            });
        } else {
            routeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps at most the first two routes. With exactly one, the add-route link stays visible; with
     * two or more, it is hidden. For example, 5 routes give subList(0, 2), so 2 are shown and the
     * link is hidden.
     */
    public void showCommonRoutes(List<CommonrouteBean.DataBean.RouteBean> data) {//设置常用路线

        if (commonRoutes == null) commonRoutes = new ArrayList<>();
        commonRoutes.clear();
        if (data != null && data.size() > 0) {
            commonRouteList.setVisibility(View.VISIBLE);
            if (data != null && data.size() < 2) {
                // Reaching this line needs a size of exactly 1, so subList(0, 1) copies the only
                // route.
                commonRoutes.addAll(data.subList(0, 1));
                addCommonRouteView.setVisibility(View.VISIBLE);
            } else {
                commonRoutes.addAll(data.subList(0, 2));
                addCommonRouteView.setVisibility(View.GONE);
            }
            if (commonRouteAdapter == null) {
                NotSlideLinearLayoutManager layoutManager = new NotSlideLinearLayoutManager(getActivity());
                layoutManager.setScrollable(false);
                commonRouteList.setLayoutManager(layoutManager);
                // 创建Adapter
                commonRouteAdapter = new CommonRouteAdapter(getActivity(), commonRoutes, R.layout.item_ride_common_route);
                // 设置Adapter
                commonRouteList.setAdapter(commonRouteAdapter);
                commonRouteList.addOnItemTouchListener(new OnRecyclerItemClickListener(commonRouteList) {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {
                        Intent intent = new Intent(getActivity(), SearchCommonRouteAty.class);
                        // The route bean is cast to Serializable so SearchCommonRouteAty receives
                        // the whole route as an extra.
                        intent.putExtra("routeBean", (Serializable) commonRoutes.get(vh.getLayoutPosition()));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder vh) {
                    }
                });
            } else {
                commonRouteAdapter.notifyDataSetChanged();
            }
        } else {
            // With no routes the list is left cleared and the add link is shown, but
            // commonRouteList keeps its current visibility.
            addCommonRouteView.setVisibility(View.VISIBLE);
            if (commonRouteAdapter != null) {
                commonRouteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the banner pages in place, so the list already given to the banner stays the same
     * object. It takes the slogan from the same response and then rebuilds the banner.
     */
    public void showBanners(SlideImageBean.DataBean data) {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
        bannerList.addAll(data.getBanner());
        slogan = data.getIndex_slogan();
        sloganView.setText(slogan);
        setupBanner();
    }

    /**
     * Copies both stage states into the fields and the cached user, then saves the user and both
     * beans to preferences before starting ReauthenticationAty.
     */
    public void applyCertifyStatus(CertificationstatusBean.DataBean data) {
        certifyOneState = data.getCertify_one().getState();
        certifyTwoState = data.getCertify_two().getState();
        // The certify id always comes from the stage-one bean.
        certifyId = data.getCertify_one().getCertify_id();
        user.setCertify_one(certifyOneState);
        user.setCertify_two(certifyTwoState);
        user.setCertify_id(certifyId);
        PreferenceUtil.putSerializable(getActivity(), "user", user);
        certifyOne = data.getCertify_one();
        certifyTwo = data.getCertify_two();
        PreferenceUtil.putSerializable(getActivity(), "beanOne", certifyOne);
        PreferenceUtil.putSerializable(getActivity(), "beanTwo", certifyTwo);
        startActivity(new Intent(getActivity(), ReauthenticationAty.class));
    }

    /**
     * user_type 1 uses only oa_certify_status: 1 passed, 3 not yet applied, 2 failed, and anything
     * else is treated as under review. Other users go by the two stage states below, and the
     * passed branches reload strokes and routes.
     */
    private void updateAuthViews(int certifyOneState, int certifyTwoState, int oa_certify_status) {
        if (user.getUser_type() == 1) {
            if (oa_certify_status == 1) {
                authLayout.setVisibility(View.VISIBLE);
                noAuthLayout.setVisibility(View.GONE);
                authNoPassInvisibleLayout.setVisibility(View.VISIBLE);
                authPassLayout.setVisibility(View.VISIBLE);
                authNoPassView.setVisibility(View.GONE);
                driverFindLayout.setVisibility(View.VISIBLE);
                sloganView.setText(slogan);
                presenter.loadStrokes();
                presenter.loadRoute();
            } else if (oa_certify_status == 3) {
                authLayout.setVisibility(View.GONE);
                noAuthLayout.setVisibility(View.VISIBLE);
            } else if (oa_certify_status == 2) {
                authLayout.setVisibility(View.VISIBLE);
                noAuthLayout.setVisibility(View.GONE);
                authNoPassInvisibleLayout.setVisibility(View.GONE);
                authPassLayout.setVisibility(View.GONE);
                authNoPassView.setVisibility(View.VISIBLE);
                driverFindLayout.setVisibility(View.GONE);
                authNoPassView.setText("");
                sloganView.setText("您的车主审核失败，请重新提交申请");
            } else {
                authLayout.setVisibility(View.VISIBLE);
                noAuthLayout.setVisibility(View.GONE);
                authNoPassInvisibleLayout.setVisibility(View.GONE);
                authPassLayout.setVisibility(View.GONE);
                authNoPassView.setVisibility(View.VISIBLE);
                driverFindLayout.setVisibility(View.GONE);
                authNoPassView.setText("");
                sloganView.setText("审核正在进行，请耐心等待");
            }
        } else {
            // The order of checks matters. For example, one 2 with two 3 hits the second branch
            // (authStep 2), not the failure panel, while one 1 with two 2 hits the failure branch
            // (authStep 3). A pair matching no branch, such as one 3 with two 1, changes neither
            // the views nor authStep.
            if (certifyOneState == 3 && certifyTwoState == 3) {
                authLayout.setVisibility(View.GONE);
                noAuthLayout.setVisibility(View.VISIBLE);
                //1阶段认证
                authStep = 1;
            } else if (certifyOneState != 3 && certifyTwoState == 3) {
                authLayout.setVisibility(View.GONE);
                noAuthLayout.setVisibility(View.VISIBLE);
                //2阶段认证
                authStep = 2;
            } else if (certifyOneState == 2 || certifyTwoState == 2) {
                authLayout.setVisibility(View.VISIBLE);
                noAuthLayout.setVisibility(View.GONE);
                authNoPassInvisibleLayout.setVisibility(View.GONE);
                authPassLayout.setVisibility(View.GONE);
                authNoPassView.setVisibility(View.VISIBLE);
                driverFindLayout.setVisibility(View.GONE);
                authNoPassView.setText("");
                sloganView.setText("您的车主审核失败，请重新提交申请");
                authStep = 3;
            } else if (certifyOneState == 0 || certifyTwoState == 0) {
                authLayout.setVisibility(View.VISIBLE);
                noAuthLayout.setVisibility(View.GONE);
                authNoPassInvisibleLayout.setVisibility(View.GONE);
                authPassLayout.setVisibility(View.GONE);
                authNoPassView.setVisibility(View.VISIBLE);
                driverFindLayout.setVisibility(View.GONE);
                authNoPassView.setText("");
                sloganView.setText("审核正在进行，请耐心等待");
                authStep = 3;
            } else if (certifyOneState == 1 && certifyTwoState == 1) {
                authLayout.setVisibility(View.VISIBLE);
                noAuthLayout.setVisibility(View.GONE);
                authNoPassInvisibleLayout.setVisibility(View.VISIBLE);
                authPassLayout.setVisibility(View.VISIBLE);
                authNoPassView.setVisibility(View.GONE);
                driverFindLayout.setVisibility(View.VISIBLE);
                sloganView.setText(slogan);
                presenter.loadStrokes();
                presenter.loadRoute();
            }
        }
    }

    /**
     * Holds the server time from the system config. The value 0 means none has arrived yet.
     */
    long systemTime = 0;

    public void setSystemTime(SystemconfigurationBean.DataBean data) {
        this.systemTime = data.getSystem_time();
    }

    /**
     * Has an effect only for user_type 1. It passes the current stage states through, but that
     * branch of updateAuthViews reads only oa_certify_status.
     */
    public void applyOaCertifyStatus(OaDriverAuthStatusBean.DataBean data) {

        int oa_certify_status = data.getOa_certify_status();
        if (user.getUser_type() != 1) {
            return;
        }
        updateAuthViews(certifyOneState, certifyTwoState, oa_certify_status);
    }
}
