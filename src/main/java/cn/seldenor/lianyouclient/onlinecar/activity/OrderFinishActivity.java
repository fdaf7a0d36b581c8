/*
 * Shows a finished ride-hailing order and collects or displays its review. onCreate asks the
 * presenter for the order detail. onOrderDetailLoaded stores it, fills the driver and trip views,
 * and branches on the sub-status: for an unreviewed order it requests review tags, so the rider
 * can score the driver and the trip, pick tags and submit; for a reviewed order it shows the saved
 * review read-only. The stored detail also gates submitting, calling the driver through a privacy
 * dialog and the CALL_PHONE permission, and the prize draw that runs when the launching intent
 * carries "needprize". evaluateList feeds the tag grid, and lotteryState with luckDraw carries
 * each draw result from the presenter callback to the dialog's dismissal.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcDoTellAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitOrderComBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LuckDraw;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ReviewTagBean;
import cn.seldenor.lianyouclient.onlinecar.view.LYRatingBar;
import cn.seldenor.lianyouclient.ui.activity.AboutAty;
import cn.seldenor.lianyouclient.widget.HasPrizeDialog;
import cn.seldenor.lianyouclient.widget.LuckDrawDialog;
import cn.seldenor.lianyouclient.widget.NoPrizeDialog;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.umeng.pro.OrderFinishPresenter;
import com.umeng.pro.AmountFormatUtil;
import com.bumptech.glide.request.RequestOptions;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.PrivacyCallDialog;

public class OrderFinishActivity extends OldBaseActivity<OrderFinishActivity, OrderFinishPresenter> implements View.OnClickListener {

    private ImageView headImage;
    private TextView nameText;
    private TextView scoreText;
    private TextView danText;
    private TextView carNumberText;
    private TextView carTypeText;
    private ImageView phoneButton;
    private LYRatingBar driverRatingBar;
    private RecyclerView recyclerView;
    private EditText commentEdit;
    private TextView moneyText;
    private TextView seeMoreText;
    private TextView needHelpText;
    private TextView timeText;
    private TextView startAddressText;
    private TextView endAddressText;
    private LYRatingBar ratingBarTrip;
    private TextView commitButton;
    private String orderId;
    /**
     * Both scores start at 5 because initViews presets each rating bar to 5 stars and reads the
     * count back, so a rider who never touches the bars submits 5 and 5.
     */
    private int driverScore;
    private int tripScore;
    private OlcDoTellAdapter adapter;
    /**
     * Backs the tag grid: tags filtered by driver score while reviewing, or the saved tag titles
     * when the order is already reviewed.
     */
    private List<EvaluateBean> evaluateList = new ArrayList<>();
    private TextView commentText;
    /**
     * Cleared only for an already-reviewed order, after which taps on tags no longer toggle them.
     */
    private boolean evaluable = true;
    /**
     * Full tag list from the server, kept so that every later driver-rating change can refilter it
     * by score; null until setupTags runs.
     */
    private List<ReviewTagBean.DataBean> reviewTags;
    /**
     * Number handed from the privacy dialog and read when the call intent is built, possibly after
     * a permission prompt.
     */
    private String phoneNumber;
    private Context context10;
    /**
     * Remaining draws, computed in onLaborDayInfoLoaded and decremented each time a result dialog
     * is closed.
     */
    private int prizeCount;
    /**
     * 抽奖状态
     * -1、未获取抽奖结果  0、没中奖  1、中奖
     */
    private int lotteryState = -1;
    /**
     * Set only when a draw wins; its winning prizes are shown by the result dialog in onDismissed.
     */
    private LuckDraw.DataBean luckDraw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_comment;
    }

    @Override
    protected OrderFinishPresenter createPresenter() {
        return new OrderFinishPresenter();
    }

    private OrderDetailBean.DataBean orderDetail;
    /**
     * Non-empty value of the "needprize" intent extra turns on the prize-draw request after the
     * order detail loads.
     */
    private String needPrize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context10=this;
        initViews();
    }

    private void initViews() {
        headImage = (ImageView) findViewById(R.id.img_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        scoreText = (TextView) findViewById(R.id.tv_score);
        danText = (TextView) findViewById(R.id.tv_dan);
        carNumberText = (TextView) findViewById(R.id.tv_carNumber);
        carTypeText = (TextView) findViewById(R.id.tv_carType);
        phoneButton = (ImageView) findViewById(R.id.img_phone);

        // Presetting 5 stars and reading the count back keeps driverScore matching the bar before
        // any touch; setupTags likewise starts by showing the score-5 tags.
        driverRatingBar = (LYRatingBar) findViewById(R.id.ratingBar_siJi);
        driverRatingBar.setCountSelected(5);
        driverScore = driverRatingBar.getCountSelected();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        commentEdit = (EditText) findViewById(R.id.edt_comment);
        moneyText = (TextView) findViewById(R.id.tv_money);
        seeMoreText = (TextView) findViewById(R.id.tv_seeMore);
        needHelpText = (TextView) findViewById(R.id.tv_needHelp);
        timeText = (TextView) findViewById(R.id.tv_time_txt);
        startAddressText = (TextView) findViewById(R.id.tv_startAddress_txt);
        endAddressText = (TextView) findViewById(R.id.tv_endAddress_txt);

        ratingBarTrip = (LYRatingBar) findViewById(R.id.ratingBar_xingCheng);
        ratingBarTrip.setCountSelected(5);
        tripScore = ratingBarTrip.getCountSelected();
        commitButton = (TextView) findViewById(R.id.tv_commit);
        commentText = (TextView) findViewById(R.id.tv_comment);

        // The order id comes from the launching intent and is reused for the detail request, help
        // screen, fare screen and review submission.
        orderId = getIntent().getStringExtra("orderId");
        needPrize = getIntent().getStringExtra("needprize");
        // Only the detail request starts here; review tags and prize info are requested later,
        // from onOrderDetailLoaded, once the order status is known.
        presenter.loadOrderDetail(orderId, App.getUserCdzInfo().getId());

        setListeners();

    }

    private void setListeners() {
        phoneButton.setOnClickListener(this);
        seeMoreText.setOnClickListener(this);
        needHelpText.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        driverRatingBar.setOnRatingChangeListener(new LYRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int ratingCount) {
                // The tag list is cleared before refilling, so only tags whose score equals the
                // new driver rating stay; a count outside 1 to 5 leaves the grid empty without a
                // refresh.
                driverScore = ratingCount;
                evaluateList.clear();
                switch (ratingCount) {
                    case 1:
                        fillTagsByScore(1);
                        break;
                    case 2:
                        fillTagsByScore(2);
                        break;
                    case 3:
                        fillTagsByScore(3);
                        break;
                    case 4:
                        fillTagsByScore(4);
                        break;
                    case 5:
                        fillTagsByScore(5);
                        break;
                }
            }
        });
        ratingBarTrip.setOnRatingChangeListener(new LYRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int ratingCount) {
                // Trip score only feeds the submitted travel grade; it does not change the tags.
                tripScore = ratingCount;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_phone:
                callDriver();
                break;
            case R.id.tv_needHelp:
                openNeedHelp();
                break;
            case R.id.tv_seeMore:
                openFareDetail();
                break;
            case R.id.tv_commit:
                // Both scores start at 5, so these prompts only appear if a rating bar reports
                // zero stars.
                if (driverScore == 0) {
                    Toast.makeText(context10, "请对司机进行评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tripScore == 0) {
                    Toast.makeText(context10, "请对本次行程进行评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                String comment = commentEdit.getText().toString();
                String labels = getSelectedTagTitles();
                String driverGrad = String.valueOf(driverScore);
                String travelGrad = String.valueOf(tripScore);
                // Submitting does nothing until the order detail has arrived, because the driver
                // id comes from it.
                if (orderDetail == null) {
                    return;
                }
                String driverId = orderDetail.getDriver().getUuid();
                String userName = App.getUserCdzInfo().getUserName();
                String mobile = App.getUserCdzInfo().getMobile();
                // Location comes from saved preferences, defaulting to "0"; the longitude is
                // stored under the key "lon".
                String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "0");
                String lng = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "0");
                presenter.commitReview(comment, driverId, lat, lng, mobile, userName, orderId, travelGrad, labels, driverGrad);
                break;

        }
    }

    private void openNeedHelp() {

        Intent intent = new Intent(this, NeedHelpActivity.class);
        intent.putExtra("orderId", orderId);
        // Request code 100 marks the help screen; no result handling for it appears in this class.
        startActivityForResult(intent, 100);
    }

    private void callDriver() {
        // A tap before the order detail arrives is ignored; an empty driver mobile only shows a
        // toast.
        if (orderDetail != null) {
            String phone = orderDetail.getDriver().getMobile();
            if (!TextUtils.isEmpty(phone)) {
                showPrivacyDialog(phone, false, "立即拨打");
            } else {
                showToast("获取司机手机号失败!");
            }
        }
    }

    private void openFareDetail() {
        Intent intent = new Intent(this, OrderFareDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


    private void registerItemClick() {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder childViewHolder) {
                // The tapped position indexes evaluateList directly, so the list must match what
                // the adapter shows.
                int position = childViewHolder.getLayoutPosition();

                // Each tap flips the tag's selected flag, which getSelectedTagTitles reads on
                // submit; for a reviewed order evaluable is false and taps change nothing.
                if (evaluable) {
                    if (evaluateList.get(position).isOnclick()) {
                        evaluateList.get(position).setOnclick(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        evaluateList.get(position).setOnclick(true);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }


    /**
     * Until setupTags has set reviewTags and adapter, no tags are offered.
     */
    private void fillTagsByScore(int score) {
        // With no tags loaded yet, the cleared list is only redrawn empty, if an adapter exists.
        if (reviewTags == null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        for (ReviewTagBean.DataBean data : reviewTags) {
            EvaluateBean bean = new EvaluateBean();
            bean.setTitle(data.getTagName());
            // The tag's numeric score is formatted as a whole number and parsed back to an int; a
            // tag whose result is 3 appears only when the driver rating is 3.
            int tagScore = Integer.valueOf(AmountFormatUtil.formatWholeNumber(data.getScore().doubleValue()));
            bean.setSocre(tagScore);
            if (tagScore == score) {
                evaluateList.add(bean);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPhoneAndRequestCall(String phone) {
        phoneNumber = phone;
        // Dialing always goes through the permission check, which either calls at once or asks
        // first.
        checkCallPermission(Manifest.permission.CALL_PHONE);
    }


    /**
     * 请求拨打电话的权限
     */
    private void checkCallPermission(String... permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            callPhoneDelayed();
        } else {
            // Request code 600 is matched in onRequestPermissionsResult; if the rider grants it,
            // the call is placed there.
            EasyPermissions.requestPermissions(this, "", 600, permissions);
        }

    }

    /**
     * 延时拨打电话
     */
    private void callPhoneDelayed() {
        // The Handler binds to the calling thread's looper, so the call intent starts 300 ms later
        // on that thread; ACTION_CALL dials directly and needs the CALL_PHONE permission.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        }, 300);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 600:
                // Only a grant of the first requested permission places the call; a denial does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhoneDelayed();
                }
                break;
        }
    }

    private void setupTags(List<ReviewTagBean.DataBean> data) {
        // Tags are stored before filtering so later rating changes can refilter them; the first
        // pass keeps score-5 tags to match the preset 5-star driver rating.
        reviewTags = data;
        for (ReviewTagBean.DataBean dataBean : data) {
            EvaluateBean bean = new EvaluateBean();
            bean.setTitle(dataBean.getTagName());
            int score = Integer.valueOf(AmountFormatUtil.formatWholeNumber(dataBean.getScore().doubleValue()));
            bean.setSocre(score);
            if (score == 5) {
                evaluateList.add(bean);
            }
        }
        // With two spans and horizontal orientation, the tags fill two rows and scroll sideways.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        // 设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // 设置adapter
        adapter = new OlcDoTellAdapter(this, evaluateList, R.layout.item_olc_dotell);
        recyclerView.setAdapter(adapter);
        registerItemClick();

    }

    /**
     * 获取选中的标签title  逗号隔开的字符串
     */
    public String getSelectedTagTitles() {
        StringBuffer sb = new StringBuffer();
        sb.delete(0, sb.length());
        // Titles of selected tags are joined in list order with commas, giving the labels string
        // sent with the review.
        for (int i = 0; i < evaluateList.size(); i++) {
            if (evaluateList.get(i).isOnclick()) {
                sb.append(evaluateList.get(i).getTitle());
                if (i != evaluateList.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    public void showReviewTags(List<ReviewTagBean.DataBean> data) {
        setupTags(data);
    }

    /**
     * The thank-you toast is shown at once, and finish is posted 1000 ms later on the main looper.
     */
    public void onCommitSuccess(CommitOrderComBean.DataBean data) {
        Toast.makeText(context10, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }


    private void showPrivacyDialog(final String phone, boolean isMySelf, String text) {
        // The dialog shows the driver's number; its dial button starts the permission and call
        // path, and its other listener opens AboutAty with type 4 and a slide-in animation.
        PrivacyCallDialog.Builder
                .show(OrderFinishActivity.this,
                        "匿名小号守护隐私",
                        phone,
                        "",
                        false,
                        true,
                        "",
                        null,
                        "立即拨号",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPhoneAndRequestCall(phone);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrderFinishActivity.this, AboutAty.class);
                                intent.putExtra("type", 4);
                                startActivity(intent);
                                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            }
                        });
    }

    public void onOrderDetailLoaded(OrderDetailBean.DataBean data) {
        // Saved first because submitting, calling and the prize-draw check all read it.
        orderDetail = data;

        // Status 90 closes the screen; finish does not return from this method, so the views below
        // are still filled.
        if (data.getMainStatus() == 90) {
            finish();
        }
        moneyText.setText("共" + data.getActualFare() + "元");
        if (TextUtils.isEmpty(data.getPayTime())) {
            timeText.setText("--");
        } else {
            timeText.setText(data.getPayTime());
        }
        startAddressText.setText(data.getOriginAddress());
        endAddressText.setText(data.getDestAddress());
        if (TextUtils.isEmpty(data.getDriver().getAvatar())) {
            headImage.setImageResource(R.mipmap.ic_olc_siji);
        } else {
            // An avatar URL is loaded through Glide, cropped to a circle, with the same drawable
            // used as placeholder and error image; an empty URL uses a fixed driver icon instead.
            Glide.with(this).load(data.getDriver().getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_rentcar_home_cx_bg).error(R.mipmap.ic_rentcar_home_cx_bg).transform(new CircleCrop())).into(headImage);
        }
        nameText.setText(data.getDriver().getServiceName() + "-" + data.getDriver().getVehicleLevelName() + " " + data.getDriver().getName());
        scoreText.setText(String.valueOf(data.getDriver().getScore()));
        danText.setText(String.valueOf(data.getDriver().getCountComplete()) + "单");
        carNumberText.setText(data.getDriver().getVehicleNo());
        carTypeText.setText(data.getDriver().getVehicleBrand() + "  " + data.getDriver().getVehicleColor());

        // Sub-status 40100 means completed but not reviewed and requests the tag list; 40200 shows
        // the saved review read-only; any other value leaves the rating area as first set up.
        switch (data.getSubStatus()) {
            case 40100://订单完成 未评论
                //去获取评价的标签
                presenter.loadReviewTags();
                break;
            case 40200://已评价完成

                driverRatingBar.setCanEdit(false);
                ratingBarTrip.setCanEdit(false);

                // Locked bars show the stored scores: the order score is truncated by intValue,
                // while the driver score is rounded by DecimalFormat("0"), so 4.6 shows 5 stars.
                ratingBarTrip.setCountSelected(Integer.valueOf(data.getOrderScore().intValue()));
                driverRatingBar.setCountSelected(Integer.parseInt(new DecimalFormat("0").format(data.getOrderRate().getScore())));

                commitButton.setVisibility(View.GONE);
                evaluable = false;
                commentEdit.setVisibility(View.GONE);

                if (TextUtils.isEmpty(data.getOrderRate().getContent())) {
                    commentText.setText("暂无评价");
                } else {
                    commentText.setText(data.getOrderRate().getContent());
                }
                commentText.setVisibility(View.VISIBLE);

                // Saved tags are one comma-separated string; "clean,quiet" becomes two titles with
                // no score, shown in the same two-row grid but not selectable.
                String tags = data.getOrderRate().getRateTag();
                //当不存在标签时
                if (TextUtils.isEmpty(tags)) {
                    evaluateList.clear();
                } else {
                    String[] split = tags.split(",");
                    for (String string : split) {
                        EvaluateBean bean = new EvaluateBean();
                        bean.setTitle(string);
                        evaluateList.add(bean);
                    }
                }
                LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
                // 设置布局管理器
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(mLayoutManager);
                // 设置adapter
                adapter = new OlcDoTellAdapter(this, evaluateList, R.layout.item_olc_dotell);
                recyclerView.setAdapter(adapter);
                registerItemClick();
                break;
        }

        // The prize request uses the saved adCode and coordinates, defaulting to empty strings,
        // unlike the "0" defaults used on submit.
        if (!TextUtils.isEmpty(needPrize)) {
            //请求抽奖信息
            String adcode = (String) PreferenceUtil.getObjectWithDefault(context10, "adCode", "");
            String lon = (String) PreferenceUtil.getObjectWithDefault(context10, "lon", "");
            String lat = (String) PreferenceUtil.getObjectWithDefault(context10, "lat", "");
            presenter.loadLuckDrawInfo(adcode, lon, lat, "1");
        }
    }

    public void onLaborDayInfoLoaded(LaborDayInfoBean.DataBean data) {
        if (data.getRaffle() != null) {
            // Remaining draws equal the record's count minus its use count; with count 3 and
            // useCount 1 the rider has 2 draws.
            prizeCount = data.getRecord().getCount() - data.getRecord().getUseCount();
            if (prizeCount > 0) {
                //有抽奖资格
                if (!TextUtils.isEmpty(orderDetail.getTripId()) && !TextUtils.isEmpty(orderDetail.getTravelId())) {
                    //有抽奖资格且有行程信息 显示弹窗
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPrizeDialog(prizeCount);
                        }
                    }, 800);

                }
            }
        }
    }

    /**
     * One dialog per draw: the spin asks the presenter for a result, onLuckDrawLoaded records it,
     * and dismissing the dialog shows the matching result dialog.
     */
    private void showPrizeDialog(final Integer count) {
        // 创建弹窗
        LuckDrawDialog dialog = new LuckDrawDialog(context10);
        dialog.updateRemaining(count);

        // 设置抽奖监听
        dialog.setListener(new LuckDrawDialog.LuckDrawListener() {
            @Override
            public void onSpinStart() {
                // 抽奖开始时调用抽奖接口
                Log.e("OrderFinishActivity", "onGetPrizeResult: 进入抽奖开始回调了");
                String adcode = (String) PreferenceUtil.getObjectWithDefault(context10, "adCode", "");
                String lon = (String) PreferenceUtil.getObjectWithDefault(context10, "lon", "");
                String lat = (String) PreferenceUtil.getObjectWithDefault(context10, "lat", "");
                presenter.luckDraw(adcode, lon, lat, "1");

            }
            @Override
            public void onDismissed() {
                Log.e("OrderFinishActivity", "onGetPrizeResult: 进入抽奖完成回调了");
                // If no result has come back by dismissal, lotteryState is still -1 and no result
                // dialog is shown.
                if (lotteryState != -1) {
                    if (lotteryState == 0) {
                        //没中奖
                        final NoPrizeDialog noPrizeDialog = new NoPrizeDialog(context10);
                        noPrizeDialog.showCentered();
                        noPrizeDialog.setListener(new NoPrizeDialog.NoPrizeListener() {
                            @Override
                            public void onClose() {
                                // Closing a result dialog uses up a draw and reopens the draw
                                // dialog while any remain; from 2 draws, the first close leaves 1
                                // and reopens, the second leaves 0 and just dismisses.
                                prizeCount--;
                                if (prizeCount == 0) {
                                    noPrizeDialog.dismiss();
                                } else {
                                    noPrizeDialog.dismiss();
                                    showPrizeDialog(prizeCount);
                                }
                            }
                        });
                    } else {
                        //中奖
                        if (luckDraw != null && luckDraw.getWinningPrizes() != null) {
                            final HasPrizeDialog hasPrizeDialog = new HasPrizeDialog(context10);
                            hasPrizeDialog.showPrize(luckDraw.getWinningPrizes());
                            hasPrizeDialog.showCentered();
                            hasPrizeDialog.setListener(new HasPrizeDialog.CloseListener() {
                                @Override
                                public void onClose() {
                                    prizeCount--;
                                    if (prizeCount == 0) {
                                        hasPrizeDialog.dismiss();
                                    } else {
                                        hasPrizeDialog.dismiss();
                                        showPrizeDialog(prizeCount);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        dialog.showCentered();
    }

    public void onLuckDrawLoaded(LuckDraw.DataBean data) {
        // 统一处理 在onDismissed中
        if (data.getIsWinning() == 0) {
            //没中奖
            lotteryState = 0;
        } else {
            //中奖了 保存对象
            lotteryState = 1;
            luckDraw = data;
        }
    }
}
