/*
 * Drives the passenger home screen: a banner carousel with a slogan, the user's nickname from
 * preferences, the user's published trips, up to two common routes, and buttons to publish trips
 * or view nearby passengers. A RidesharingPassengerPresenter is created and attached in onCreate
 * and asked for data in onResume and onHiddenChanged. Data is pushed in through the public set
 * methods, which refill lists owned by this fragment and either build the matching adapter once or
 * notify it. Banner, route and config loads are skipped while the fragment is hidden, which the
 * hidden flag tracks, but published trips reload on every resume. The nearby passenger buttons
 * ignore taps until a nonzero systemTime has been stored.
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
import cn.seldenor.yueyun.ridesharing.adapter.PublishedStrokeAdapter;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.AddCommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.CommonRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.NearbyPassengerAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PublishStrokeActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.SearchCommonDriverRouteAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.StrokeDetailActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.WaitAcceptOrderActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtenex.baselibrary.tools.image.ImageTransformation;
import com.umeng.socialize.UMShareAPI;
import com.umeng.pro.ScreenRouter;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.umeng.pro.RidesharingPassengerPresenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.common.manager.NotSlideLinearLayoutManager;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SlideImageBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * 乘客
 */
public class RidesharingpassengerFragment extends Fragment implements View.OnClickListener {

    /**
     * Becomes true after the first adjustment, so adjustBannerHeight changes the layout params
     * only once per fragment instance.
     */
    private boolean bannerHeightSet;

    /**
     * Shared by initBanner, the banner pages and the banner click listener; setBannerData refills
     * this same list in place, so a position reported by the banner indexes the current data.
     */
    List<SlideImageBean.DataBean.BannerBean> bannerList;

    /**
     * Created once in initBanner and reused on every later call, like bannerIndicators and
     * bannerListener.
     */
    private CBViewHolderCreator<BannerViewHolder> bannerHolderCreator;

    private int[] bannerIndicators;

    private OnItemClickListener bannerListener;

    ConvenientBanner banner;

    //当前用户的昵称
    TextView passengerNameText;

    //标语
    TextView sloganText;

    TextView localRideButton;

    TextView transRegionalButton;

    //以发布行程
    RecyclerView publishedScheduleList;
    FrameLayout publishedStrokeLayout;

    //以发布行程
    TextView publishedScheduleTitle;

    //常用路线
    RecyclerView commonRouteList;

    //添加常用路线
    TextView addCommonRouteButton;

    TextView commonRouteButton;

    ImageView tjyjIcon;

    ImageView czfcIcon;
    TextView localPassengerText;
    TextView spanCityPassengerText;

    /**
     * Created and attached in onCreate, before any view exists; its first load request comes from
     * onResume.
     */
    private RidesharingPassengerPresenter presenter;
    private PublishedStrokeAdapter publishedStrokeAdapter;
    /**
     * The same list instance is handed to PublishedStrokeAdapter, so it is cleared and refilled
     * rather than replaced, and the adapter keeps seeing the current data.
     */
    private List<StrokeBean> strokeList;
    private CommonRouteAdapter commonRouteAdapter;
    /**
     * Likewise shared with CommonRouteAdapter and read by the route click listener; it holds at
     * most two routes.
     */
    private List<CommonrouteBean.DataBean.RouteBean> routeList;
    String indexSlogan = "";
    /**
     * Mirrors the last value passed to onHiddenChanged; onResume reads it to skip most reloads
     * while the parent keeps this child hidden.
     */
    boolean hidden = false;

    LinearLayout authLayout;
    LinearLayout driverNoAuthLayout;
    LinearLayout authNoPassInvisibleLayout;
    LinearLayout authPassLayout;
    TextView authNoPassText;
    LinearLayout driverFindLayout;

    /**
     * Server time from the system configuration; 0 means none has arrived yet, and the nearby
     * passenger buttons drop taps in that state.
     */
    long systemTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RidesharingPassengerPresenter();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride_passenger, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initViews has found the banner, so its layout params are available here.
        adjustBannerHeight(banner);
    }

    private void adjustBannerHeight(ConvenientBanner convenientBanner) {
        if (!bannerHeightSet) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams bannerParams = convenientBanner.getLayoutParams();
            // The height is two sevenths of the screen width in integer arithmetic; a 1080 px wide
            // screen gives 1080 * 2 / 7 = 308 px.
            bannerParams.height = screenWidth * 2 / 7;
            convenientBanner.setLayoutParams(bannerParams);
            bannerHeightSet = true;
        }
    }

    public void setSlogan(String slogan) {
        // With no banner data yet, one entry with an empty image is added so the carousel has a
        // page; initBanner reads the list's size and would fail on null.
        if (bannerList == null) {
            bannerList = new ArrayList<>();
            SlideImageBean.DataBean.BannerBean banner = new SlideImageBean.DataBean.BannerBean();
            banner.setImg("");
            bannerList.add(banner);
        }
        // A null or empty slogan falls back to the app name.
        if (slogan == null || slogan.isEmpty()) {
            sloganText.setText(getString(R.string.app_name));
        } else {
            sloganText.setText(slogan);
        }
        // The banner is rebuilt from bannerList, placeholder or real, every time a slogan is set.
        initBanner();
    }

    @SuppressLint("")
    private void initViews(View view) {
        authLayout = view.findViewById(R.id.auth);
        driverNoAuthLayout = view.findViewById(R.id.driver_noauth);
        authNoPassInvisibleLayout = view.findViewById(R.id.auth_nopass_invisi);
        authPassLayout = view.findViewById(R.id.auth_pass);
        authNoPassText = view.findViewById(R.id.auth_nopass);
        driverFindLayout = view.findViewById(R.id.driver_find);
        localPassengerText = view.findViewById(R.id.local_passenger);
        localPassengerText.setText("");
        spanCityPassengerText = view.findViewById(R.id.span_city_passenger);
        spanCityPassengerText.setText("");
        banner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        passengerNameText = (TextView) view.findViewById(R.id.passenger_name);
        sloganText = (TextView) view.findViewById(R.id.ridesharing_slogan);
        localRideButton = (TextView) view.findViewById(R.id.ridesharing_local);
        transRegionalButton = (TextView) view.findViewById(R.id.ridesharing_trans_regional);
        publishedScheduleList = (RecyclerView) view.findViewById(R.id.rv_published_schedule);
        publishedStrokeLayout = view.findViewById(R.id.fl_published_stroke);
        publishedScheduleTitle = (TextView) view.findViewById(R.id.published_schedule);
        commonRouteList = (RecyclerView) view.findViewById(R.id.rv_common_route);
        addCommonRouteButton = (TextView) view.findViewById(R.id.add_common_route);
        commonRouteButton = (TextView) view.findViewById(R.id.common_route);
        tjyjIcon = view.findViewById(R.id.ridesharing_tjyj);
        czfcIcon = view.findViewById(R.id.ridesharing_czfc);
        // The nickname comes from the "user" object stored in preferences; a missing user or
        // nickname leaves the text blank.
        UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getActivity(), "user");
        if (user == null || user.getNickname() == null) {
            passengerNameText.setText("");
        } else {
            passengerNameText.setText(user.getNickname() + "");
        }
        tjyjIcon.setOnClickListener(this);
        czfcIcon.setOnClickListener(this);
        localPassengerText.setOnClickListener(this);
        spanCityPassengerText.setOnClickListener(this);
        // These visibilities are set only here and are not changed anywhere else in this class.
        authLayout.setVisibility(View.VISIBLE);
        driverNoAuthLayout.setVisibility(View.GONE);
        authNoPassInvisibleLayout.setVisibility(View.VISIBLE);
        authPassLayout.setVisibility(View.VISIBLE);
        authNoPassText.setVisibility(View.GONE);
        driverFindLayout.setVisibility(View.VISIBLE);
        localRideButton.setOnClickListener(this);
        transRegionalButton.setOnClickListener(this);
        addCommonRouteButton.setOnClickListener(this);
        commonRouteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ridesharing_local) {
            // Both publish buttons open PublishStrokeActivity, with 1 for the local button and 2
            // for the trans-regional one, and null for the other two arguments.
            PublishStrokeActivity.start(getActivity(), 1, null, null);

        } else if (view.getId() == R.id.ridesharing_trans_regional) {
            PublishStrokeActivity.start(getActivity(), 2, null, null);
        } else if (view.getId() == R.id.add_common_route) {
            Intent intent = new Intent(getActivity(), AddCommonRouteAty.class);
            startActivity(intent);
        } else if (view.getId() == R.id.common_route) {
            CommonRouteAty.start(getActivity(), false);
        } else if (view.getId() == R.id.ridesharing_tjyj) {
        } else if (view.getId() == R.id.ridesharing_czfc) {
            Intent intent = (Intent) ScreenRouter.buildIntent(getActivity(), "activity://app.AboutAty");
            intent.putExtra("type", 24);
            startActivity(intent);
        } else if (view.getId() == R.id.local_passenger) {
            // A tap is dropped until setSystemConfig has stored a time; onDestroy puts it back to
            // 0.
            if (systemTime == 0) {
                return;
            }
            Intent intent = new Intent(getActivity(), NearbyPassengerAty.class);
            intent.putExtra("time", systemTime);
            // This button sends type 1 and the span-city button sends type 2; both pass is_driver
            // 1 and the stored system time.
            intent.putExtra("type", 1);
            intent.putExtra("is_driver", 1);
            intent.putExtra("title", "");
            startActivity(intent);
        } else if (view.getId() == R.id.span_city_passenger) {
            if (systemTime == 0) {
                return;
            }
            Intent intent = new Intent(getActivity(), NearbyPassengerAty.class);
            intent.putExtra("time", systemTime);
            intent.putExtra("type", 2);
            intent.putExtra("is_driver", 1);
            intent.putExtra("title", "");
            startActivity(intent);
        }
    }

    public void setPublishedStrokes(List<StrokeBean> published) {
        if (strokeList == null) {
            strokeList = new ArrayList<>();
        }
        // Null or empty input leaves the list empty and hides the whole published-trip block.
        strokeList.clear();
        if (published != null && published.size() > 0) {
            strokeList.addAll(published);
        }
        if (strokeList.size() > 0) {
            publishedStrokeLayout.setVisibility(View.VISIBLE);
        } else {
            publishedStrokeLayout.setVisibility(View.GONE);
        }
        // The first call builds a non-scrolling layout manager, a divider, the adapter and its
        // click listener; later calls only notify the adapter, which already holds strokeList.
        if (publishedStrokeAdapter == null) {
            NotSlideLinearLayoutManager notSlideLinearLayoutManager = new NotSlideLinearLayoutManager(getActivity());
            notSlideLinearLayoutManager.setScrollable(false);
            publishedScheduleList.setLayoutManager(notSlideLinearLayoutManager);
            publishedScheduleList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            publishedStrokeAdapter = new PublishedStrokeAdapter(getActivity(), strokeList);
            publishedScheduleList.setAdapter(publishedStrokeAdapter);
            publishedStrokeAdapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerViewHolder holder, int position) {
                    // is_start 0 opens the waiting-for-acceptance screen and 1 or 2 opens the trip
                    // detail; any other value ignores the tap.
                    int isStart = strokeList.get(position).getIs_start();
                    if (isStart == 0) {
                        WaitAcceptOrderActivity.launch(getActivity(), strokeList.get(position));
                    } else if (isStart == 1 || isStart == 2) {
                        StrokeDetailActivity.startWithStroke(getActivity(), strokeList.get(position));
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        } else {
            publishedStrokeAdapter.notifyDataSetChanged();
        }
    }

    public void setCommonRoutes(List<CommonrouteBean.DataBean.RouteBean> routes) {
        if (routeList == null) {
            routeList = new ArrayList<>();
        }
        routeList.clear();
        // At most two routes are shown: one route is shown with the add button kept; two or more
        // show the first two and hide the add button, so five routes give two rows and no add
        // button.
        if (routes != null && routes.size() > 0) {
            commonRouteList.setVisibility(View.VISIBLE);
            if (routes != null && routes.size() < 2) {
                routeList.addAll(routes.subList(0, 1));
                addCommonRouteButton.setVisibility(View.VISIBLE);
            } else {
                routeList.addAll(routes.subList(0, 2));
                addCommonRouteButton.setVisibility(View.GONE);
            }
            if (commonRouteAdapter == null) {
                NotSlideLinearLayoutManager notSlideLinearLayoutManager = new NotSlideLinearLayoutManager(getActivity());
                notSlideLinearLayoutManager.setScrollable(false);
                commonRouteList.setLayoutManager(notSlideLinearLayoutManager);
                commonRouteAdapter = new CommonRouteAdapter(getActivity(), routeList, R.layout.item_ride_common_route);
                commonRouteList.setAdapter(commonRouteAdapter);
                commonRouteList.addOnItemTouchListener(new OnRecyclerItemClickListener(commonRouteList) {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {
                        Intent intent = new Intent(getActivity(), SearchCommonDriverRouteAty.class);
                        // getLayoutPosition indexes routeList, which the adapter displays; the
                        // route goes to the search screen as a Serializable extra, so the cast
                        // fails if its class does not implement Serializable.
                        intent.putExtra("routeBean", (Serializable) routeList.get(vh.getLayoutPosition()));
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
            // With no routes the list stays cleared and the add button is shown; a built adapter
            // is notified so old rows disappear, while the RecyclerView's own visibility is left
            // as it was.
            addCommonRouteButton.setVisibility(View.VISIBLE);
            if (commonRouteAdapter != null) {
                commonRouteAdapter.notifyDataSetChanged();
            }
        }
    }

    public class BannerViewHolder implements Holder<SlideImageBean.DataBean.BannerBean> {
        /**
         * Each holder owns one ImageView made in createView and reused by UpdateUI for whichever
         * page it is bound to.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, SlideImageBean.DataBean.BannerBean data) {
            RequestBuilder<Drawable> builder = Glide.with(getActivity())
                    .load(data.getImg());
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure the default banner image is set and true is returned, which tells
                    // Glide the failure is handled so it does not update the target itself.
                    imageView.setImageResource(R.mipmap.icon_rider_sharing_banner_def);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded drawable into the view as usual.
                    return false;
                }
            });
            builder.apply(RequestOptions.bitmapTransform(new ImageTransformation(25, 0)))
                    .into(imageView);
        }

    }

    private void initBanner() {
        // With fewer than two pages the banner neither loops nor shows page dots; the same size
        // test at the point-view step decides both.
        if (bannerList.size() < 2) {
            banner.setCanLoop(false);
        } else {
            banner.setCanLoop(true);
        }
        if (bannerHolderCreator == null) {
            bannerHolderCreator = new CBViewHolderCreator<BannerViewHolder>() {

                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }

            };
        }
        if (bannerIndicators == null) {
            bannerIndicators = new int[]{};
        }

        if (bannerListener == null) {
            bannerListener = new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only entries whose isRedirect is 1 react: their url is passed to AboutAty
                    // with type 100, and other entries ignore the tap.
                    if (bannerList.get(position).getIsRedirect() == 1) {
                        Intent aboutIntent = (Intent) ScreenRouter.buildIntent(getActivity(), "activity://app.AboutAty");
                        aboutIntent.putExtra("type", 100);
                        aboutIntent.putExtra("url", bannerList.get(position).getUrl());
                        startActivity(aboutIntent);
                    }
                }
            };
        }
        banner.setOnItemClickListener(bannerListener);
        banner.setPageIndicator(bannerIndicators);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        if (bannerList.size() < 2) {
            banner.setPointViewVisible(false);
        } else {
            banner.setPointViewVisible(true);
        }
        // setPages gets the same list each time, so calling initBanner after a refill redraws the
        // pages from the new contents.
        banner.setPages(bannerHolderCreator, bannerList);
        // Pages turn every 5000 ms; onPause stops this, and turning starts again only when
        // initBanner runs again.
        banner.startTurning(5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden, the nickname refresh and the banner, route and config loads are all
        // skipped.
        if (!hidden) {
            if (passengerNameText != null) {
                UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getActivity(), "user");
                if (user == null || user.getNickname() == null || user.getNickname().isEmpty()) {
                    passengerNameText.setText("");
                } else {
                    passengerNameText.setText(user.getNickname() + "");
                }
            }
            presenter.loadBanners(14);
            presenter.loadCommonRoutes();
            presenter.loadSystemConfig();
        }
        // Published trips reload on every resume, whether or not the fragment is hidden.
        presenter.loadPublishStrokes();
    }

    @SuppressLint("")
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored first so that a later onResume sees the current state.
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes the nickname, banners, routes and config as
        // onResume does, but does not reload published trips.
        if (!hidden) {
            if (passengerNameText != null) {
                UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getActivity(), "user");
                if (user == null || user.getNickname() == null || user.getNickname().isEmpty()) {
                    passengerNameText.setText("");
                } else {
                    passengerNameText.setText(user.getNickname() + "");
                }
            }
            presenter.loadBanners(14);
            presenter.loadCommonRoutes();
            presenter.loadSystemConfig();
        }
    }

    public void setBannerData(SlideImageBean.DataBean data) {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
        // The banner list contents are replaced with the new data, and the slogan is set straight
        // from the response, without the app-name fallback that setSlogan uses.
        bannerList.addAll(data.getBanner());
        indexSlogan = data.getIndex_slogan();
        sloganText.setText(indexSlogan);
        initBanner();
    }

    public void setSystemConfig(SystemconfigurationBean.DataBean data) {
        // A nonzero value here enables the two nearby passenger buttons.
        systemTime = data.getSystem_time();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so that share flows started from this
        // screen can complete their callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        Log.e("onDestroy", "");
        // Resetting to 0 makes the nearby passenger buttons wait for a new configuration if this
        // instance is used again.
        systemTime = 0;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters belong to the lists of this view; a new view gets new ones.
        publishedStrokeAdapter = null;
        commonRouteAdapter = null;
    }
}
