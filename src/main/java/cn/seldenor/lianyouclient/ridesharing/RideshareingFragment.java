/*
 * Shows the ride-sharing home screen: a header with safety and recommendation entries, passenger
 * and driver tabs, a normal or enterprise (OA) user switch, start and destination pickers, a
 * driver-certification panel and a list of the user's published trips. A RideSharingPresenter is
 * created and attached in onCreate, views are bound and sized in onCreateView, and each onResume
 * restores the saved start place and asks the presenter for certification status. The public
 * methods updateAuthStatus, onPublishLoaded, onCarouselLoaded and onStrokeDetail turn loaded data
 * into visibility changes, list updates, a popup or navigation. The isDriver and isOaOrder fields,
 * set by the tab and user-type switches, are shared state copied into the position-picker and trip
 * intents and into the adapter.
 */
package cn.seldenor.lianyouclient.ridesharing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.adapter.PassengerTripAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.ridesharing.driverauth.DriverAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.driverauth.OADriverAuthActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.MyRidesharingPageActivity;
import cn.seldenor.lianyouclient.ridesharing.selectpos.SelectPositionActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.WaitDriverActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.widget.BottomBannerPopup;

import com.galtenex.baselibrary.tools.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CarOwnerCertifyStatusBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MyPublishBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.LoadingDialog;

public class RideshareingFragment extends Fragment {
    /**
     * Set from getActivity() in onCreateView, so it is null until the view is created; initView
     * later casts it to MainActivity.
     */
    private Context context;

    /**
     * Created and attached in onCreate, before any view exists, so every click handler and
     * onResume can call it.
     */
    private RideSharingPresenter presenter;

    public TextView passengerTab;
    public ImageView passengerIndicator;
    public TextView driverTab;
    public ImageView driverIndicator;

    public TextView normalUserText;
    public ImageView normalUserIndicator;
    public TextView firmUserText;
    public ImageView firmUserIndicator;

    public ImageView myPageImage;

    private RelativeLayout selectStartLayout;
    private TextView selectStartText;
    private RelativeLayout destinationLayout;

    private RecyclerView tripRecycler;
    private PassengerTripAdapter tripAdapter;

    private TextView authButton;
    private TextView updateText;
    private TextView authFailText;
    private TextView authingText;
    private LinearLayout authingLayout;
    private LinearLayout authFailLayout;
    private LinearLayout noSubmitLayout;
    private ImageView cxBgImage;
    private TextView cxText;
    private LinearLayout passDriverAuthLayout;
    private LinearLayout noDriverAuthLayout;

    private RelativeLayout safetyRuleLayout;
    private RelativeLayout recommendLayout;

    private ImageView headBgImage;
    private ImageView safetyImage;
    private ImageView recommendImage;
    private LinearLayout setPosLayout;

    private RelativeLayout oaUserLayout;
    private TextView notOaUserText;

    /**
     * Account type read from App.getUserCdzInfo() in initView; "0" selects the normal-user layout
     * there and the first branch of updateAuthStatus.
     */
    private String userType;

    /**
     * Page passed to loadPublishList; nothing in this class changes it from 1.
     */
    private int pageNum = 1;
    /**
     * True after switchUserType receives any value other than "0"; it is forwarded as IS_OA_ORDER
     * to the position picker and the wait-driver screen.
     */
    private boolean isOaOrder;
    /**
     * 0 for the passenger tab and 1 for the driver tab. It is set by selectTab and the tab clicks
     * and forwarded as IS_DRIVER to other screens, the adapter and loadPublishList.
     */
    private int isDriver;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Created in onCreateView and nulled in onDestroy, so every use checks for null first.
     */
    LoadingDialog loadingDialog;

    /**
     * Built lazily by showCarousel and reused afterwards.
     */
    BottomBannerPopup carouselDialog;

    public RideshareingFragment() {
        isDriver = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RideSharingPresenter();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_ridesharing, container, false);
        initView(rootView);
        initLoadingDialog();
        return rootView;
    }

    /**
     * Only the "poiName" preference reaches the screen, falling back to a fixed city name when
     * nothing was saved. It runs from initData and again on each onResume, so a place chosen in
     * SelectPositionActivity appears on return.
     */
    private void restoreLocation() {
        String address = (String) PreferenceUtil.getObjectWithDefault(context, "city" , (Object) "");
        String name = (String) PreferenceUtil.getObjectWithDefault(context, "poiName" , (Object) "");
        String posDetailString = (String) PreferenceUtil.getObjectWithDefault(context, "address" , (Object) "");
        String adCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode" , (Object) "");
        String cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode" , (Object) "");
        String nearDescription = (String) PreferenceUtil.getObjectWithDefault(context, "poiName" , (Object) "广州市");
        String latitude = (String) PreferenceUtil.getObjectWithDefault(context, "lat" , (Object) "");
        String longitude = (String) PreferenceUtil.getObjectWithDefault(context, "lon" , (Object) "");

        selectStartText.setText(nearDescription);
    }

    /**
     * Scales the header to the screen width. For example, a 1080 px wide screen gives a header
     * about 648 px tall (width / 1.6667) and square icons about 144 px (height × 0.2222). The
     * position picker is then pulled up by the same 144 px through a negative top margin, so it
     * overlaps the header's bottom edge.
     */
    private void adjustHeaderSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams fl = headBgImage.getLayoutParams();
        fl.height = (int)(width / 1.66666667f);
        headBgImage.setLayoutParams(fl);

        int imageSize = (int)(fl.height * 0.22222222f);
        ViewGroup.LayoutParams fl2 = safetyImage.getLayoutParams();
        fl2.height = imageSize;
        fl2.width = imageSize;
        safetyImage.setLayoutParams(fl2);

        ViewGroup.LayoutParams fl3 = recommendImage.getLayoutParams();
        fl3.height = imageSize;
        fl3.width = imageSize;
        recommendImage.setLayoutParams(fl3);

        int offset = (int)(fl.height * 0.22222222f);
        // The cast requires setPosLayout to sit inside a LinearLayout in fragment_ridesharing; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams fl4 = (LinearLayout.LayoutParams)setPosLayout.getLayoutParams();
        fl4.topMargin = -offset;
        setPosLayout.setLayoutParams(fl4);
    }

    private void bindClickListeners() {
        // Switching to passengers shows the trip list panel immediately, because updateAuthStatus
        // only rearranges the panels while the driver tab is selected.
        passengerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDriver = 0;
                selectTab(0);
                passDriverAuthLayout.setVisibility(View.VISIBLE);
                noDriverAuthLayout.setVisibility(View.GONE);
                presenter.loadCertifyStatus();
            }
        });

        // Unlike the passenger tab, this leaves the panels alone; the certification result decides
        // whether the trip list or the certification prompt is shown.
        driverTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDriver = 1;
                selectTab(1);
                presenter.loadCertifyStatus();
            }
        });

        // The normal-user switch sets adapter service type 1 and the OA switch sets 0, matching
        // the choice made in initView.
        normalUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchUserType("0");
                tripAdapter.setServiceType(1);
                presenter.loadCertifyStatus();
            }
        });

        firmUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "0" selects the OA side, so "2" here and "1" in initView
                // act the same.
                switchUserType("2");
                tripAdapter.setServiceType(0);
                presenter.loadCertifyStatus();
            }
        });

        myPageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyRidesharingPageActivity.class));
            }
        });

        // Both pickers open SelectPositionActivity; DST_SELECTED is added only for the destination
        // so that screen can tell which end was tapped.
        selectStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectPositionActivity.class);
                intent.putExtra("IS_DRIVER", isDriver);
                intent.putExtra("IS_OA_ORDER", isOaOrder);
                startActivity(intent);
            }
        });

        destinationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectPositionActivity.class);
                intent.putExtra("IS_DRIVER", isDriver);
                intent.putExtra("IS_OA_ORDER", isOaOrder);
                intent.putExtra("DST_SELECTED", true);
                startActivity(intent);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.status_bar_color);
        // Pulling to refresh reloads the certification status, which in turn reloads the trip list
        // through updateAuthStatus.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCertifyStatus();
            }
        });

        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identity status "0" sends the user to identity authentication first, using
                // request code 98; any other status goes straight to OA or normal driver
                // certification, depending on the user-type switch.
                if ("0".equals(App.getUserCdzInfo().getIdentityStatus())) {
                    Intent intent = new Intent(getActivity(), RentCarAuthenticationCarActivity.class);
                    startActivityForResult(intent, 98);
                } else {
                    if (firmUserText.isSelected()) {
                        Intent intent = new Intent(getActivity(), OADriverAuthActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), DriverAuthActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If neither user-type switch is selected, the tap does nothing.
                if (firmUserText.isSelected()) {
                    Intent intent = new Intent(getActivity(), OADriverAuthActivity.class);
                    startActivity(intent);
                } else if (normalUserText.isSelected()) {
                    Intent intent = new Intent(getActivity(), DriverAuthActivity.class);
                    startActivity(intent);
                }
            }
        });

        safetyRuleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Title","安全出行须知");
                // The current time is appended as the timestamp query value, so each open requests
                // a distinct URL.
                bundle.putString("URL",(UrlUtils.getBaseUrl(context) + "/#/rule?timestamp=") + System.currentTimeMillis());
                bundle.putString("ruleType", "3");
                bundle.putString("type", "SFC");

                Intent intent = new Intent(getActivity(), RentCarWebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    protected void initData() {
        restoreLocation();
    }

    /**
     * The order matters: bindViews fills the fields that adjustHeaderSize and bindClickListeners
     * use, and initData needs selectStartText.
     */
    protected void initView(View view) {
        bindViews(view);
        adjustHeaderSize();
        bindClickListeners();
        initData();

        // The fragment must be hosted by MainActivity or this cast throws. The refresh spinner
        // moves between tabHeight − 30 and tabHeight × 3; for a tab 150 px tall, that is 120 px to
        // 450 px.
        MainActivity activity = (MainActivity)context;
        int tabHeight = activity.getTabHeight();
        refreshLayout.setProgressViewOffset(true, tabHeight - 30, tabHeight * 3);
        passengerTab.setSelected(true);
        passDriverAuthLayout.setVisibility(View.VISIBLE);
        selectTab(0);

        LinearLayoutManager x = new LinearLayoutManager(getContext());
        tripRecycler.setLayoutManager(x);
        // A negative spacing of 6 dp is passed, so list items overlap slightly instead of being
        // spaced apart.
        tripRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dpToPx(getContext(), -6.0F)));

        tripAdapter = new PassengerTripAdapter(getContext(), itemListener);
        tripRecycler.setAdapter(tripAdapter);

        // Normal users ("0") see a single label and service type 1. Every other type gets the OA
        // switch with the enterprise side preselected, which sets isOaOrder to true and service
        // type 0.
        userType = App.getUserCdzInfo().getUserType();
        if ("0".equals(userType)) {
            notOaUserText.setVisibility(View.VISIBLE);
            oaUserLayout.setVisibility(View.GONE);
            tripAdapter.setServiceType(1);
        } else {
            oaUserLayout.setVisibility(View.VISIBLE);
            notOaUserText.setVisibility(View.GONE);
            firmUserText.setSelected(true);
            switchUserType("1");
            tripAdapter.setServiceType(0);
        }

        // Requests the carousel pictures and status once per view creation, with the same
        // picture-type key that onCarouselLoaded filters on.
        presenter.loadBannerAndStatus("0", "SFC-Center-Carousel", "SFC");
    }

    private void bindViews(View rootView) {
        headBgImage = (ImageView)rootView.findViewById(R.id.img_headBg);
        setPosLayout = (LinearLayout)rootView.findViewById(R.id.ll_setpos);
        safetyImage = (ImageView)rootView.findViewById(R.id.img_safty);
        recommendImage = (ImageView)rootView.findViewById(R.id.img_recomend);

        normalUserText = (TextView)rootView.findViewById(R.id.normaluser);
        normalUserIndicator = (ImageView)rootView.findViewById(R.id.img_normaluser_indicator);

        firmUserText = (TextView)rootView.findViewById(R.id.firmuser);
        firmUserIndicator = (ImageView)rootView.findViewById(R.id.img_firmuser_indicator);

        selectStartLayout = (RelativeLayout)rootView.findViewById(R.id.rl_selectstartpos);
        destinationLayout = (RelativeLayout)rootView.findViewById(R.id.rl_destination);

        oaUserLayout = (RelativeLayout)rootView.findViewById(R.id.isOAuser);
        notOaUserText = (TextView)rootView.findViewById(R.id.notOAuser);

        selectStartText = (TextView)rootView.findViewById(R.id.tv_selectstartpos);
        tripRecycler = (RecyclerView)rootView.findViewById(R.id.rv_trip);
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);

        authButton = (TextView)rootView.findViewById(R.id.tv_auth);
        noSubmitLayout = (LinearLayout)rootView.findViewById(R.id.ll_noSubmit);
        authingLayout = (LinearLayout)rootView.findViewById(R.id.ll_authing);
        authFailLayout = (LinearLayout)rootView.findViewById(R.id.ll_authFail);
        authingText = (TextView)rootView.findViewById(R.id.tv_authing);
        authFailText = (TextView)rootView.findViewById(R.id.tv_fail);
        updateText = (TextView)rootView.findViewById(R.id.tv_update);

        safetyRuleLayout = (RelativeLayout)rootView.findViewById(R.id.rl_aqcx);
        recommendLayout = (RelativeLayout)rootView.findViewById(R.id.rl_tjyj);

        passDriverAuthLayout = (LinearLayout)rootView.findViewById(R.id.ll_passDriverAuth);
        noDriverAuthLayout = (LinearLayout)rootView.findViewById(R.id.ll_noDriverAuth);
        cxBgImage = (ImageView)rootView.findViewById(R.id.cxBg);
        cxText = (TextView)rootView.findViewById(R.id.cxText);
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * When a dialog exists, this calls show() on it.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here and clearing the field turns later hideLoading and dismissLoading calls
        // into no-ops.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the start place and the certification panel
        // reflect work done in the activities this fragment launched.
        restoreLocation();
        presenter.loadCertifyStatus();
    }

    /**
     * Besides the selected state and indicators, this also sets isDriver, so it keeps the tab
     * field in step with the visible tab.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex == 0) {
            passengerTab.setSelected(true);
            passengerIndicator.setVisibility(View.VISIBLE);

            driverTab.setSelected(false);
            driverIndicator.setVisibility(View.INVISIBLE);
            isDriver = 0;
        } else {
            passengerTab.setSelected(false);
            passengerIndicator.setVisibility(View.INVISIBLE);

            driverTab.setSelected(true);
            driverIndicator.setVisibility(View.VISIBLE);
            isDriver = 1;
        }
    }

    /**
     *
     * @param userType "0"：普通用户，其他值：OA企业用户
     */
    private void switchUserType(String userType) {
        // isOaOrder follows the switch so the next picker or wait-driver intent carries the right
        // order type.
        if ("0".equals(userType)) {
            normalUserText.setSelected(true);
            normalUserIndicator.setVisibility(View.VISIBLE);
            firmUserText.setSelected(false);
            firmUserIndicator.setVisibility(View.INVISIBLE);
            isOaOrder = false;
        } else {
            normalUserText.setSelected(false);
            normalUserIndicator.setVisibility(View.INVISIBLE);
            firmUserText.setSelected(true);
            firmUserIndicator.setVisibility(View.VISIBLE);
            isOaOrder = true;
        }

    }

    public void showNetworkError() {
        ToastUtil.show(getContext(), "网络错误，请检查后重试");
    }

    /**
     * The advert list is passed only when the popup is first built; later calls reshow that same
     * popup with its first list and ignore the new adverts.
     */
    private void showCarousel(List<RentCarLunBoImgBean.DataBean.Advert> adverts) {
        if (null == carouselDialog) {
            carouselDialog = new BottomBannerPopup(getActivity());
            carouselDialog.showBanner(adverts);
        }

        if (!carouselDialog.isShowing()) {
            carouselDialog.show();
        }
    }

    public void showMessage(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * Keeps only adverts whose pictureType is "SFC-Center-Carousel"; a null or empty list, or no
     * match, shows nothing.
     */
    public void onCarouselLoaded(RentCarLunBoImgBean.DataBean data){
        if (data != null) {
            if (data.picList != null && data.picList.size() > 0) {
                List<RentCarLunBoImgBean.DataBean.Advert> adverts = new ArrayList<>();
                for (RentCarLunBoImgBean.DataBean.Advert it : data.picList) {
                    if ("SFC-Center-Carousel".equals(it.pictureType))
                        adverts.add(it);
                }

                if (adverts.size() > 0)
                    showCarousel(adverts);
            }
        }
    }

    /**
     * The driver mode is set before the records so the adapter renders the rows for the tab that
     * is current when the data arrives. A null response, data or record list gives only a toast
     * and leaves the old rows on screen.
     */
    public void onPublishLoaded(MyPublishBean res) {
        if (res != null && res.getData() != null && res.getData().getRecords() != null) {
            tripAdapter.setDriverMode(isDriver);
            tripAdapter.setRecords(res.getData().getRecords());
            tripAdapter.notifyDataSetChanged();
        } else {
            showToast("服务器错误");
        }
    }

    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    public void stopRefresh() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    public void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    public void updateAuthStatus(CarOwnerCertifyStatusBean res) {
        // The publish list is requested before the response is checked, so the trip list reloads
        // even when certification data is missing.
        presenter.loadPublishList(pageNum, isDriver);
        if (res != null && res.getData() != null) {
            String identityCertify = res.getData().getIdentityCertify();
            String carCertify = res.getData().getCarCertify();
            String driverCertify = res.getData().getDriverCertify();
            String carOwnerCertifyOA = res.getData().getCarOwnerCertifyOA();

            // Only the driver tab changes the panels; on the passenger tab this method just
            // reloads the list.
            if (driverTab.isSelected()) {
                // Each certify field uses "1" for passed, "2" for failed and "0" for the remaining
                // in-review cases. authing is true for every mix of "0" and "1" except all "1".
                // For example, identity "1", car "0", driver "1" is authing. Identity "1", car
                // "2", driver "0" is also partly in review, but failed is tested first and wins.
                // Null or other values fall through to the not-submitted panel.
                boolean checked = ("1".equals(identityCertify) && "1".equals(carCertify) && "1".equals(driverCertify));
                boolean failed = ("2".equals(identityCertify) || "2".equals(carCertify) || "2".equals(driverCertify));
                boolean authing = (("0".equals(identityCertify) && "0".equals(carCertify) && "0".equals(driverCertify))
                        || ("0".equals(identityCertify) && "0".equals(carCertify) && "1".equals(driverCertify))
                        || ("0".equals(identityCertify) && "1".equals(carCertify) && "0".equals(driverCertify))
                        || ("0".equals(identityCertify) && "1".equals(carCertify) && "1".equals(driverCertify))
                        || ("1".equals(identityCertify) && "0".equals(carCertify) && "0".equals(driverCertify))
                        || ("1".equals(identityCertify) && "0".equals(carCertify) && "1".equals(driverCertify))
                        || ("1".equals(identityCertify) && "1".equals(carCertify) && "0".equals(driverCertify)));

                // Normal accounts take this branch whatever the user-type switch shows. OA
                // accounts are decided by the switch below.
                if ("0".equals(userType)) {
                    if (checked) {
                        passDriverAuthLayout.setVisibility(View.VISIBLE);
                        noDriverAuthLayout.setVisibility(View.GONE);
                    } else {
                        passDriverAuthLayout.setVisibility(View.GONE);
                        noDriverAuthLayout.setVisibility(View.VISIBLE);

                        if (failed) {
                            noSubmitLayout.setVisibility(View.GONE);
                            authingLayout.setVisibility(View.GONE);
                            authFailLayout.setVisibility(View.VISIBLE);
                            // The dif_msg_color string resource is filled with the user name and
                            // the server message, then rendered as HTML so its markup styles the
                            // text.
                            String s = String.format(getResources().getString(R.string.dif_msg_color),
                                    App.getUserCdzInfo().getUserName(), res.getMessage());
                            authFailText.setText(Html.fromHtml(s));
                        } else if (authing) {
                            cxText.setVisibility(View.GONE);
                            cxBgImage.setImageResource(R.mipmap.bg_nosubmit_normal);
                            noSubmitLayout.setVisibility(View.GONE);
                            authingLayout.setVisibility(View.VISIBLE);
                            authFailLayout.setVisibility(View.GONE);
                        } else {
                            noSubmitLayout.setVisibility(View.VISIBLE);
                            authingLayout.setVisibility(View.GONE);
                            authFailLayout.setVisibility(View.GONE);
                        }
                    }
                } else if (firmUserText.isSelected()){
                    // OA certification uses the single carOwnerCertifyOA field: "1" shows the
                    // list, "0" in review, "2" failed and "3" not submitted with the OA
                    // background. Any other value leaves the three sub-panels as they were.
                    if ("1".equals(carOwnerCertifyOA)) {
                        passDriverAuthLayout.setVisibility(View.VISIBLE);
                        noDriverAuthLayout.setVisibility(View.GONE);
                    } else {
                        passDriverAuthLayout.setVisibility(View.GONE);
                        noDriverAuthLayout.setVisibility(View.VISIBLE);

                        if ("0".equals(carOwnerCertifyOA)) {
                            noSubmitLayout.setVisibility(View.GONE);
                            authingLayout.setVisibility(View.VISIBLE);
                            authFailLayout.setVisibility(View.GONE);
                        } else if ("2".equals(carOwnerCertifyOA)) {
                            noSubmitLayout.setVisibility(View.GONE);
                            authingLayout.setVisibility(View.GONE);
                            authFailLayout.setVisibility(View.VISIBLE);
                            String s = String.format(getResources().getString(R.string.dif_msg_color),
                                    " " + App.getUserCdzInfo().getUserName() + " ", res.getMessage());
                            authFailText.setText(Html.fromHtml(s));
                        }
                    else if ("3".equals(carOwnerCertifyOA)) {
                            cxBgImage.setImageResource(R.mipmap.bg_oa_noauth);
                            cxText.setVisibility(View.VISIBLE);
                        noSubmitLayout.setVisibility(View.VISIBLE);
                            authingLayout.setVisibility(View.GONE);
                            authFailLayout.setVisibility(View.GONE);
                        }
                    }
                } else if (normalUserText.isSelected()){
                    // Same rules as the normal-account branch above, except that the cx text stays
                    // visible while certification is in review.
                    if (checked) {
                        passDriverAuthLayout.setVisibility(View.VISIBLE);
                        noDriverAuthLayout.setVisibility(View.GONE);
                    } else {
                        passDriverAuthLayout.setVisibility(View.GONE);
                        noDriverAuthLayout.setVisibility(View.VISIBLE);

                        if (failed) {
                            noSubmitLayout.setVisibility(View.GONE);
                            authingLayout.setVisibility(View.GONE);
                            authFailLayout.setVisibility(View.VISIBLE);
                            String s = String.format(getResources().getString(R.string.dif_msg_color),
                                    App.getUserCdzInfo().getUserName(), res.getMessage());
                            authFailText.setText(Html.fromHtml(s));
                        } else if (authing) {
                            cxText.setVisibility(View.VISIBLE);
                            cxBgImage.setImageResource(R.mipmap.bg_nosubmit_normal);
                            noSubmitLayout.setVisibility(View.GONE);
                            authingLayout.setVisibility(View.VISIBLE);
                            authFailLayout.setVisibility(View.GONE);
                        } else {
                            cxText.setVisibility(View.VISIBLE);
                            cxBgImage.setImageResource(R.mipmap.bg_nosubmit_normal);
                            noSubmitLayout.setVisibility(View.VISIBLE);
                            authingLayout.setVisibility(View.GONE);
                            authFailLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            showMessage("服务器错误");
        }
    }

    /**
     * data must not be null, because it is dereferenced without a check. In passenger mode only
     * the first order is used, and an id of "0" or an empty id means there is no order, so nothing
     * opens.
     */
    public void onStrokeDetail(StrokeDetailBean.DataBean data, int strokeId) {
        if (isDriver == 0) {
            if (data.getOrderList() != null && data.getOrderList().size() > 0) {
                String orderId = String.valueOf(data.getOrderList().get(0).getOrderId());
                if (orderId.isEmpty() || "0".equals(orderId))
                    return;

                // 0: waiting for a driver, 1-5: trip in progress, -1: anything else
                int status;
                // For example, server status "4" maps to 3 and opens InStrokeActivity, while "3"
                // is not listed, maps to -1 and opens nothing.
                switch (String.valueOf(data.getOrderList().get(0).getOrderStatus())) {
                    case "0": status = 0;                       break;
                    case "1": status = 1;                       break;
                    case "2": status = 2;                       break;
                    case "4": status = 3;                       break;
                    case "5": status = 4;                       break;
                    case "6": status = 5;                       break;
                    default: status = -1;
                }

                if (status == 0) {
                    Intent intent = new Intent(getActivity(), WaitDriverActivity.class);
                    intent.putExtra("STROKE_ID", strokeId);
                    intent.putExtra("IS_DRIVER", isDriver);
                    intent.putExtra("IS_OA_ORDER", isOaOrder);
                    startActivity(intent);
                } else if (status == 1 || status == 2 ||
                        status == 3 || status == 4 ||
                        status == 5) {
                    // The trip screen gets the order id as a String, not the stroke id used by the
                    // wait screen.
                    Intent intent = new Intent(getActivity().getApplicationContext(), InStrokeActivity.class);
                    intent.putExtra("ORDER_ID", orderId);
                    intent.putExtra("IS_DRIVER", isDriver);
                    startActivity(intent);
                }

            }
        } else {
            // Driver mode opens the trip screen for the first order with a real id; the break
            // stops a second activity from starting.
            List<StrokeDetailBean.DataBean.OrderListBean> orderList = new ArrayList<>();
            if (data.getOrderList() != null && data.getOrderList().size() > 0) {
                for (StrokeDetailBean.DataBean.OrderListBean it : data.getOrderList()) {
                    String orderId = String.valueOf(it.getOrderId());
                    if (orderId.isEmpty() || "0".equals(orderId))
                        continue;

                    String s = String.valueOf(it.getOrderStatus());

                    Intent intent = new Intent(getActivity().getApplicationContext(), InStrokeActivity.class);
                    intent.putExtra("ORDER_ID", orderId);
                    intent.putExtra("IS_DRIVER", isDriver);
                    startActivity(intent);

                    break;
                }
            }
        }
    }

    /**
     * Passed to the adapter, which reports the stroke id and its keep status. Keep status 0 opens
     * the wait-driver screen directly and closes the dialog. Any other status loads the stroke
     * detail, and the result reaches onStrokeDetail.
     */
    PassengerTripAdapter.TripItemListener itemListener = new PassengerTripAdapter.TripItemListener() {
        @Override
        public void onItemClick(int position, int strokeId, int keepStatus) {
            // Calls hideLoading, which shows the dialog while the tap is handled.
            hideLoading();
            if (keepStatus == 0) {
                Intent intent = new Intent(getActivity(), WaitDriverActivity.class);
                intent.putExtra("STROKE_ID", strokeId);
                intent.putExtra("IS_DRIVER", isDriver);
                intent.putExtra("IS_OA_ORDER", isOaOrder);
                startActivity(intent);

                dismissLoading();
            } else
                presenter.loadStrokeDetail(strokeId);
        }
    };
}
