/*
 * Shows a festival discount offer: a banner carousel with its own dot indicators, the pickup
 * branch, the rental start and end, and a list of branches that opens map navigation when tapped.
 * initView sizes the banner, shows a one-item placeholder banner, binds the branch list and asks
 * the presenter to refresh. showDiscountInfo stores the order status, coupon, rentable dates and
 * branches and fills the screen. applyRentalDates derives rentStartTime, rentEndTime and
 * rentalDays, which submitBooking checks before calling presenter.calculateFee. openOrderPage then
 * takes a fee result and opens DiscountOrderActivity with the chosen branch and the times as epoch
 * milliseconds.
 */
package cn.seldenor.lianyouclient.discount.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.discount.adapter.BranchSelectAdapter;
import cn.seldenor.lianyouclient.discount.adapter.DiscountBranchAdapter;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderListActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.alibaba.idst.nls.internal.utils.L;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.umeng.pro.RentDateUtil;
import com.umeng.pro.FestivalDiscountPresenter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDiscountCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.NewMapNavigationHelper;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class FestivalDiscountActivity extends OldBaseActivity<FestivalDiscountActivity, FestivalDiscountPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created with the activity, so its messages run on the thread that built the activity;
     * onRefresh posts through it.
     */
    private Handler handler = new Handler();
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;    //轮播图
    @Bind(R.id.ll_indicator)
    LinearLayout ll_indicator;            //指示器容器
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_start_data)
    TextView tv_start_data;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_data)
    TextView tv_end_data;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    @Bind(R.id.tv_time_hint)
    TextView tv_time_hint;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list; //网点列表
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;  //下拉刷新布控

    @Bind(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * Backs the banner pages; the same list object is passed to setPages each time, and
     * resetBanner and showAdverts always leave at least one entry in it.
     */
    private List<RentCarLunBoImgBean.DataBean.Advert> adverts = new ArrayList<>();    //轮播图集合
    /**
     * Number of dot views last built in ll_indicator; selectIndicator loops this many times.
     */
    private int indicatorCount;    //指示器数量
    private BuilderPopupWindow branchDialog;    //选择弹窗
    private ViewPager.OnPageChangeListener pageChangeListener;
    private CBViewHolderCreator<BannerHolder> bannerHolderFactory;
    /**
     * Makes adjustBannerHeight a one-time step, so later calls keep the first computed height.
     */
    private boolean bannerSized;    //是否已经设置过轮播图大小了
    private int lastAdvertCount;    //上一次页面中显示的广告数量
    /**
     * Set when a new advert count is smaller than the previous one; setupBanner then sets the
     * pages a second time and clears the flag.
     */
    private boolean pendingBannerReset;
    private BranchSelectAdapter dialogListAdapter; //弹窗适配器
    private final String logTag = "FestivalDiscountActivity";
    private List<String> availableDates = new ArrayList<>();  //可租赁的日期
    private List<RentCarDiscountCarPointBean.DataBean.BranchIdBean> branches = new ArrayList<>(); //可选网点
    private RentCarDiscountCarPointBean.DataBean.BranchIdBean selectedBranch; //选择网点实体
    private RentCarDiscountCarPointBean.DataBean.CouponBean coupon;   //优惠券
    private DiscountBranchAdapter branchAdapter;
    /**
     * Drives tv_ok: "0" submits a booking, "1" opens the order list, and any other value,
     * including the empty string set during a refresh, makes a tap do nothing.
     */
    private String orderStatus = ""; //是否已经预定  0 为未预定  1为已预定 其他为未购买无法预定
    private String rentStartTime = ""; //用户选择的租车开始时间
    private String rentEndTime = "";    //用户选择租车结束时间
    private String defaultStartDate = ""; //默认时间(和服务器时间)
    private String defaultEndDate = ""; //默认结束时间(和服务器时间)
    /**
     * Stays 0 until applyRentalDates runs; submitBooking refuses to book while it is 0.
     */
    private int rentalDays = 0;  //租赁时长

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_festivaldiscount;
    }

    @Override
    protected FestivalDiscountPresenter createPresenter() {
        return new FestivalDiscountPresenter();
    }


    /**
     * A single handler for every bound click, chosen by view id; tv_start_time is bound but has no
     * case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_ok, R.id.tv_start_data, R.id.tv_start_time, R.id.tv_end_data, R.id.tv_end_time, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                if ("0".equals(orderStatus)) {     //未预定
                    submitBooking();
                } else if ("1".equals(orderStatus)) {    //已预定
                    // Opens the order list, then closes this screen and any open
                    // RentCarWebActivity.
                    openActivity(RentCarOrderListActivity.class);
                    finish();
                    //关闭老的租车页面。
                    ActivityUtils.finishActivity(RentCarWebActivity.class);
                }
                break;
            case R.id.tv_address:
                // With one branch there is nothing to pick, because showDiscountInfo has already
                // selected the first branch.
                if (branches.size() > 1) {
                    showPickerDialog("选择取车网点", branches);
                }
                break;
            case R.id.tv_start_data:
                // A single date is already applied by showDiscountInfo, so the picker opens only
                // when there are at least two; an empty list means no data arrived.
                if (availableDates != null && availableDates.size() > 0) {
                    if (availableDates.size() > 1) {
                        showPickerDialog("选择取车时间", availableDates);
                    }
                } else {
                    showToast("获取数据失败，请重新刷新");
                }
                break;
            case R.id.tv_end_data:
            // The end date and time are not picked directly, because applyRentalDates derives them
            // from the start date plus rentalDays.
            case R.id.tv_end_time:
                showToast("请选择开始时间");
                break;
        }
    }

    //预定提交
    private void submitBooking() {
        // All three values come from applyRentalDates, so a failure here means no dates have been
        // applied since the coupon arrived.
        if (rentalDays == 0 || CommonUtils.isBlank(rentStartTime) || CommonUtils.isBlank(rentEndTime)) {
            showToast("获取数据失败，请重新刷新");
            return;
        }
        if (selectedBranch == null) {
            showToast("请选择取车网点");
            return;
        }
        if (coupon == null) {
            showToast("当前没有优惠券");
            return;
        }
        // The branch id, model id and the two times come from the current selection; the other
        // arguments are fixed values.
        presenter.calculateFee("0", selectedBranch.getId(), selectedBranch.getModelId(), rentStartTime, rentEndTime, "1", "", "");
    }

    @Override
    public void onRefresh() {
        // The refresh runs on the next pass of the message loop; orderStatus is cleared first so
        // tv_ok taps do nothing until new status arrives.
        handler.post(new Runnable() {
            @Override
            public void run() {
                orderStatus = "";
                presenter.refresh();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Sizes the banner before resetBanner gives it its first pages.
        adjustBannerHeight();
        //赋值
        resetBanner();
        //商家列表
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same branches list that showDiscountInfo later clears and refills
        // before calling updateBranches.
        branchAdapter = new DiscountBranchAdapter(this, branches);
        rlv_list.setAdapter(branchAdapter);
        branchAdapter.setOnItemClickListener(new DiscountBranchAdapter.OnItemClickListener() {
            @Override
            public void onBranchClick(RentCarDiscountCarPointBean.DataBean.BranchIdBean b) {
                // Longitude, latitude and position text go to openRouteMap, which rejects missing
                // or zero coordinates.
                openRouteMap(b.getLongitude(),b.getLatitude(),b.getPosition());
            }
        });
        //刷新数据
        presenter.refresh();
    }

    /**
     * 调整轮播图的高度
     */
    public void adjustBannerHeight() {
        // Height is width × 325 / 375, multiplied first so integer division loses little; a
        // 1080-pixel-wide screen gives 1080 × 325 / 375 = 936 pixels.
        if (!bannerSized) {
            //设置 根据比例调整轮播图高度
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            ViewGroup.LayoutParams lp = convenientBanner.getLayoutParams();
            lp.height = screenWidth * 325 / 375;
            convenientBanner.setLayoutParams(lp);
            bannerSized = true;
        }
    }

    /**
     * 创建指示器
     */
    private void createIndicators(int cnt) {
        // Removes old dots first so a second call does not append to the first set.
        indicatorCount = cnt;
        ll_indicator.removeAllViews();
        ImageView imageView;
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < indicatorCount; i++) {
            imageView = new ImageView(context);
            // The view is added before its LayoutParams are read, because LinearLayout.addView
            // gives it LinearLayout.LayoutParams, which makes the cast below valid.
            ll_indicator.addView(imageView);
            layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = layoutParams.width = DensityUtils2.dip2px(context, 8.0F);
            layoutParams.rightMargin = DensityUtils2.dip2px(context, 8.0F);
            imageView.setLayoutParams(layoutParams);
        }
        // Marks the first dot as current, matching the first banner page.
        selectIndicator(0);
    }

    public void stopRefreshing() {
        // The field is null before binding and after unbind, so a late call is ignored.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Puts the banner into its empty state: after clearing, the size check always passes, so the
     * banner shows one blank advert, which BannerHolder draws with the local default image.
     */
    public void resetBanner() {
        adverts.clear();
        if (adverts.size() == 0) {
            RentCarLunBoImgBean.DataBean.Advert ad = new RentCarLunBoImgBean.DataBean.Advert();
            ad.title = "";
            ad.pictureUrl = "";
            ad.redirectUrl = "";
            adverts.add(ad);
        }

        int currentAdvertCount = adverts.size();
        // Example: going from 3 adverts to 1 sets pendingBannerReset, while going from 1 to 3 does
        // not.
        if (currentAdvertCount < lastAdvertCount) {
            pendingBannerReset = true;
        }
        lastAdvertCount = currentAdvertCount;

        createIndicators(currentAdvertCount);
        setupBanner();
    }

    /**
     * 显示轮播图广告,只保留底部轮播类型的广告
     */
    public void showAdverts(List<RentCarLunBoImgBean.DataBean.Advert> list) {
        // Keeps only adverts whose pictureType is "CDZ-bottom-Carousel"; a null list or no match
        // leaves one blank placeholder, as in resetBanner.
        adverts.clear();
        if (list != null) {
            for (RentCarLunBoImgBean.DataBean.Advert advert : list) {
                if ("CDZ-bottom-Carousel".equals(advert.pictureType)) {
                    adverts.add(advert);
                }
            }
        }
        if (adverts.size() == 0) {
            RentCarLunBoImgBean.DataBean.Advert ad = new RentCarLunBoImgBean.DataBean.Advert();
            ad.title = "";
            ad.pictureUrl = "";
            ad.redirectUrl = "";
            adverts.add(ad);
        }

        int currentAdvertCount = adverts.size();
        if (currentAdvertCount < lastAdvertCount) {
            pendingBannerReset = true;
        }
        lastAdvertCount = currentAdvertCount;

        createIndicators(currentAdvertCount);
        setupBanner();
    }

    private void setupBanner() {
        // The holder factory and the page listener are built once and reused, so repeated
        // setupBanner calls share the same objects.
        if (bannerHolderFactory == null) {
            bannerHolderFactory = new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            };
        }

        if (pageChangeListener == null) {
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the custom dots in step with the visible page; the library's own dots
                    // are hidden just below.
                    selectIndicator(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
        }

        convenientBanner.setOnPageChangeListener(pageChangeListener);
        convenientBanner.setPointViewVisible(false);
        // With one advert, the dots are hidden and looping is turned off; two or more show the
        // dots and allow looping.
        if (adverts.size() < 2) {
            ll_indicator.setVisibility(View.GONE);
        } else {
            ll_indicator.setVisibility(View.VISIBLE);
        }
        convenientBanner.setPages(bannerHolderFactory, adverts);
        if (adverts.size() < 2) {
            convenientBanner.setCanLoop(false);
        } else {
            convenientBanner.setCanLoop(true);
        }
        // When the advert count has shrunk, the pages are set again after looping has been
        // updated, and the flag is cleared so this happens only once per shrink.
        if (pendingBannerReset) {
            pendingBannerReset = false;
            convenientBanner.setPages(bannerHolderFactory, adverts);
        }
        // Pages advance every 5000 ms.
        convenientBanner.startTurning(5 * 1000L);
    }

    private void selectIndicator(int currentIndex) {
        for (int i = 0; i < indicatorCount; i++) {
            // Nothing is changed while the dot container is missing or hidden, which is the case
            // with fewer than two adverts.
            if (ll_indicator == null || ll_indicator.getVisibility() != View.VISIBLE) {
                continue;
            }
            ImageView indicator = (ImageView) ll_indicator.getChildAt(i);
            // getChildAt returns null for an index past the children, so a mismatch between
            // indicatorCount and the actual dots is skipped.
            if (indicator == null) {
                continue;
            }
            if (i == currentIndex) {
                indicator.setImageResource(R.mipmap.ic_indicator_fouced);
            } else {
                indicator.setImageResource(R.mipmap.ic_indicator_default);
            }
        }
    }

    /**
     * Each holder owns one ImageView: createView builds it, and UpdateUI loads the advert picture
     * into that same view.
     */
    private class BannerHolder implements Holder<RentCarLunBoImgBean.DataBean.Advert> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the picture to fill the banner's ratio-based size, ignoring the
            // picture's own ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, RentCarLunBoImgBean.DataBean.Advert data) {
            // A blank URL, as in the placeholder advert, loads the local default image; a real URL
            // uses that same image while loading and on error.
            if (CommonUtils.isBlank(data.pictureUrl)) {
                com.bumptech.glide.Glide.with(FestivalDiscountActivity.this.context)
                        .load(R.mipmap.ic_rentcar_home_bg)
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg))
                        .apply(com.bumptech.glide.request.RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg))
                        .into(imageView);
            } else {
                com.bumptech.glide.Glide.with(FestivalDiscountActivity.this.context)
                        .load(data.pictureUrl)
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg))
                        .apply(com.bumptech.glide.request.RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg))
                        .into(imageView);
            }
        }
    }

    /**
     * 创建弹窗
     *
     * @param string  弹窗标题
     * @param baseBns 传入集合不是RentCarDiscountCarPointBean.DataBean 即 List<String> 即包含网点 和 可租日集合
     */
    private void showPickerDialog(String string, final List baseBns) {
        final BuilderPopupWindow dialog = new BuilderPopupWindow(this);
        dialog.layoutResource(R.layout.dialog_usercar_apply);
        dialog.inflateFixedHeight();
        branchDialog = dialog;
        View contentView = dialog.getContentView();
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.img_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchDialog.dismiss();
            }
        });
        ListView lv_content = (ListView) contentView.findViewById(R.id.list_view);
        dialogListAdapter = new BranchSelectAdapter(this, baseBns);
        lv_content.setAdapter(dialogListAdapter);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = baseBns.get(position);
                // Moves the highlight to the tapped row before the popup closes.
                dialogListAdapter.setSelectedPosition(position);
                dialogListAdapter.notifyDataSetChanged();
                L.i(logTag, "Object:::::::::::::::" + object);
                if (object instanceof RentCarDiscountCarPointBean.DataBean.BranchIdBean) {   //网点
                    selectedBranch = (RentCarDiscountCarPointBean.DataBean.BranchIdBean) object;
                    tv_address.setText(selectedBranch.getBranchName());
                    tv_city.setText(selectedBranch.getShowName());
                } else if (object instanceof String) {   //可租时间
                    String selectStartTime = (String) object;
                    // Type 1 leaves the default dates alone and keeps the current rentalDays, so
                    // the end becomes the chosen start plus the same number of days.
                    applyRentalDates(1, selectStartTime, "", rentalDays);
                }
                // The popup closes 500 ms after the tap, so the new highlight stays visible for
                // that time.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        branchDialog.dismiss();
                    }
                }, 500);
            }
        });
        TextView tv_title = (TextView) branchDialog.getContentView().findViewById(R.id.tv_title);
        tv_title.setText(string);
        //刷新活的最新数据
        dialogListAdapter.setData(baseBns);
        dialogListAdapter.notifyDataSetChanged();
        branchDialog.show();
    }


    //更新信息
    public void showDiscountInfo(RentCarDiscountCarPointBean.DataBean dataBean) {
        // A null bean returns early and keeps all earlier state and text.
        if(dataBean==null) {
            return;
        }
        orderStatus = dataBean.getStatus();
        if ("0".equals(orderStatus)) {    //未预定
            tv_ok.setText("确认预定");
            tv_ok.setEnabled(true);
        } else if ("1".equals(orderStatus)) { //已预定
            tv_ok.setText("已预定，点击前往订单详情");
            tv_ok.setEnabled(true);
        } else {
            // Any status other than "0" or "1" disables tv_ok, matching onClick, which ignores
            // such values.
            tv_ok.setText("请先购买套餐，再在此处预定");
            tv_ok.setEnabled(false);
        }

        coupon = dataBean.getCoupon();
        // Dates are applied only with a coupon, because the rental length comes from
        // coupon.getCouponDays(); without one, the earlier dates and rentalDays stay as they were.
        if (coupon != null) {
            List<String> date = dataBean.getDate();
            // An empty or null date list keeps the dates already held, so a partial response does
            // not clear the picker.
            if (date != null && date.size() > 0) {
                availableDates.clear();
                availableDates.addAll(date);
            }
            if (availableDates.size() > 0) {
                // Example: for dates [d1, d2, d3] with 3 coupon days, the start is d1, d3 is kept
                // only as defaultEndDate, and rentEndTime becomes d1 plus 3 days.
                String startTime = availableDates.get(0);    //开始时间
                String endTime = availableDates.get(availableDates.size() - 1);
                applyRentalDates(0, startTime, endTime, coupon.getCouponDays());
            }
        }

        List<RentCarDiscountCarPointBean.DataBean.BranchIdBean> branchId = dataBean.getBranchId();
        if (branchId != null && branchId.size() > 0) {
            branches.clear();
            branches.addAll(branchId);
            //解析 显示
            selectedBranch = branchId.get(0);
            tv_address.setText(selectedBranch.getBranchName());
            tv_city.setText(selectedBranch.getShowName());
        }
        // Called even when the response had no branches, so the list redraws with what branches
        // already holds.
        branchAdapter.updateBranches(branches);
    }

    /**
     * Shows the start and the derived end, and stores what booking needs. Type 0 also records the
     * given start and end as defaults. The end is always startTime plus riseDays, whatever endTime
     * is passed.
     */
    private void applyRentalDates(int type, String startTime, String endTime, int riseDays) {
        //计算结束时间
        tv_time_hint.setText("共" + riseDays + "天");
        Date startDate = RentDateUtil.parseServerTime(startTime);
        Date rentEndDate = RentDateUtil.addDays(startDate, riseDays);
        String bb = RentDateUtil.formatShowTime(startDate);
        // The display string is split on a space into date and time; if it does not give exactly
        // two parts, that pair of labels keeps its old text.
        String[] split = bb.split(" ");
        if (split.length == 2) {
            tv_start_data.setText(split[0]);
            tv_start_time.setText(split[1]);
        }
        //默认结束时间
        String b = RentDateUtil.formatShowTime(rentEndDate);
        String[] split1 = b.split(" ");
        if (split1.length == 2) {
            tv_end_data.setText(split1[0]);
            tv_end_time.setText(split1[1]);
        }
        if (type == 0) {    //默认初始时间
            defaultStartDate = startTime;
            defaultEndDate = endTime;
        }
        rentStartTime = startTime;
        // Stored with formatServerTime, the counterpart to the parseServerTime that openOrderPage
        // uses to read it back.
        rentEndTime = RentDateUtil.formatServerTime(rentEndDate);
        rentalDays = riseDays;
    }

    /**
     * Takes a fee-calculation result and passes it on with the chosen branch and the rental times
     * as epoch milliseconds; any check that fails shows a toast and opens nothing.
     */
    public void openOrderPage(RentCarAlFeeCalc.DataBean dataBean) {
        if (CommonUtils.isBlank(rentStartTime) || CommonUtils.isBlank(rentEndTime)) {
            showToast("获取数据失败");
            return;
        }
        long start, end;
        // Any exception while parsing or reading either time, including a null Date, ends with the
        // conversion toast.
        try {
            //计算开始时间
            Date startDate = RentDateUtil.parseServerTime(rentStartTime);
            start = startDate.getTime();
            //计算结束时间
            Date endDate = RentDateUtil.parseServerTime(rentEndTime);
            end = endDate.getTime();
        } catch (Exception e) {
            showToast("时间转化异常");
            return;
        }
        if (selectedBranch == null) {
            showToast("请选择取车网点");
            return;
        }
        if (coupon == null) {
            showToast("获取优惠券失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarAlFeeCalc.DataBean", dataBean);
        bundle.putLong("START_KEY_LONG", start); //开始时间
        bundle.putLong("END_KEY_LONG", end); //结束时间
        bundle.putSerializable("RentCarDiscountCarPointBean.DataBean.BranchIdBean", selectedBranch); //取车网点
        openActivityWithBundle(DiscountOrderActivity.class, bundle);
    }

    //打开路径规划页面
    private void openRouteMap(String lon, String lat, String position) {
        // A null or unparseable value leaves its coordinate at 0, and 0 is then treated as
        // missing, so a real coordinate of exactly 0 is also rejected.
        double lng = 0;
        double delat = 0;

        try {
            delat = Double.valueOf(lat);
        } catch (Exception e) {
        }
        try {
            lng = Double.valueOf(lon);
        } catch (Exception e2) {
        }
        if (delat ==0 || lng==0) {
            showToast("订单位置获取失败");
            return;
        }
        // Passes latitude before longitude, followed by the branch position text and ll_main.
        NewMapNavigationHelper.getInstance().openMapNavigation(this, 0, 0, delat, lng, position, ll_main);
    }

}
