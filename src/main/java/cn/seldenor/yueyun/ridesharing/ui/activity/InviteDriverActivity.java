/*
 * Shows a driver's trip on an AMap map with the driver's profile and lets the passenger ask that
 * driver to pick them up, by one of three paths chosen by the "from" extra. For "Main", the bottom
 * button opens InviteConfirmPopup, whose confirm calls changeStrokeState. For "common", a seat
 * pick requests a price, and onPriceLoaded then opens a route popup whose confirm calls
 * modifyStroke. For "Main_ChengKe", seat count and pooling sit on the page, and the button
 * publishes a PublishStrokeInfoBean. Every path writes seat count, pooling flag and price into the
 * shared passengerStroke.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.GetStrokePriceBean;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.widget.InviteConfirmPopup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.pro.InviteDriverPresenter;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.NumberUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 邀请车主
 * 1.发布行程
 * 2.发送邀请
 */
public class InviteDriverActivity extends OldBaseActivity<InviteDriverActivity, InviteDriverPresenter> implements View.OnClickListener {
    private MapView mapView;
    private AMap aMap;
    private LinearLayout bottomLayout;
    private ImageView avatarImage;
    private TextView orderNumText;
    private ImageView genderImage;
    private TextView nameText;
    private TextView creditText;
    private TextView ageText;
    private TextView carText;
    private ImageView telImage;
    private ImageView chatImage;
    private TextView releaseTimeText;
    private TextView routeSimilarText;
    private TextView startText;
    private TextView originDistanceText;
    private TextView endText;
    private TextView destinationDistanceText;
    private TextView confirmText;
    private LinearLayout bottomInviteLayout;
    private TextView inviteSuccessText;
    private PassingDriverlistBean passingDriver;
    private StrokeBean passengerStroke;
    private InviteConfirmPopup confirmDialog;
    private ImageView promptImage;
    private BuilderPopupWindow remarkPopup;
    private ImageView showDownImage;
    private RelativeLayout renNumLayout;
    private LinearLayout pzUnPzLayout;
    private TextView renNumText;
    private RelativeLayout pingZuoLayout;
    private RelativeLayout unPingZuoLayout;
    private TextView pingZuoText;
    private TextView unPingZuoText;
    private ImageView pingZuoImage;
    private ImageView unPingZuoImage;
    /**
     * Selects the invite path in onClick, setFirstLoadDone and onPriceLoaded; initView overwrites
     * this default with the "from" extra.
     */
    private String fromType = "Main";
    /**
     * Seat count from the last picker choice, one more than the zero-based option index.
     */
    int selectedSeatNum = 1;
    /**
     * Built once on first use, so its option list keeps the seat limit passed on that first call.
     */
    private OptionsPickerView seatPicker = null;

    /**
     * Last price reply from the presenter; it stays null until onPriceLoaded runs, and
     * updatePriceTexts and selectPingZuoOption fall back to "0.0" while it is null.
     */
    private GetStrokePriceBean.DataBean priceData;
    /**
     * Non-null while a route popup exists; the seat picker only requests a new price while this is
     * null, and onPriceLoaded only opens a popup while this is null.
     */
    private BuilderPopupWindow routePopup;
    private RelativeLayout togetherLayout, unTogetherLayout;
    private TextView carpoolText, notCarpoolText;
    private ImageView togetherImage, unTogetherImage;
    private LinearLayout priceLayout;
    /**
     * Four builders reused across calls; each is cleared before it is refilled, so labels never
     * accumulate old text.
     */
    private StringBuilder carpoolBuilder;
    private StringBuilder notCarpoolBuilder;
    private StringBuilder poolingPriceBuilder;
    private StringBuilder soloPriceBuilder;

    private PublishStrokeInfoBean publishStrokeInfo;

    /**
     * 邀请司机
     */
    private void inviteDriver() {
        // Sends the driver trip id together with the passenger stroke id; passengerStroke must
        // already carry a stroke id, for example one set by submitStrokeId.
        presenter.changeStrokeState(passingDriver.getId(), passengerStroke.getStroke_id());
    }

    /**
     * Runs only from onPriceLoaded, after priceData is assigned, so the parseDouble calls on its
     * prices below have a reply to read.
     */
    private void showRoutePopup() {
        if (routePopup == null) {
            BuilderPopupWindow builder = new BuilderPopupWindow(this);
            builder.layoutResource(R.layout.pop_passenger_common_route);
            builder.inflateFixedHeight();

            routePopup = builder;
            View view = builder.getContentView();

            RelativeLayout rl_hanxing = view.findViewById(R.id.rl_price_instruction);
            // The price-instruction row is hidden in this popup.
            rl_hanxing.setVisibility(View.GONE);

            TextView tv_title = view.findViewById(R.id.pop_invite_title);
            tv_title.setText("请完善行程信息");
            TextView tv_release_time = view.findViewById(R.id.tv_release_time);
            // Shows only the clock time of the passenger start, prefixed with "today", and notes
            // that the driver's departure time decides.
            tv_release_time.setText("今天  " + DateUtils.formatTime(passengerStroke.getStart_time()));
            TextView tv_seat_number = view.findViewById(R.id.tv_seat_number);
            tv_seat_number.setText(" （时间根据车主出发时间为准）");

            TextView tv_start = view.findViewById(R.id.tv_start);
            // The district name after the place name is passed as the part to highlight in grey.
            tv_start.setText(SpannableUtil.highlight(getBaseContext(), 3, R.color.gray_999, 10, passengerStroke.getOrigin()+"  "+passengerStroke.getOrigin_district(), new String[]{passengerStroke.getOrigin_district()}));
            TextView tv_end = view.findViewById(R.id.tv_end);
            tv_end.setText(SpannableUtil.highlight(getBaseContext(), 3, R.color.gray_999, 10, passengerStroke.getDestination()+"  "+passengerStroke.getDestination_district(), new String[]{passengerStroke.getDestination_district()}));

            priceLayout = view.findViewById(R.id.ll_price);
            priceLayout.setVisibility(View.VISIBLE);
            togetherLayout = view.findViewById(R.id.rl_together);
            unTogetherLayout = view.findViewById(R.id.rl_unTogether);
            carpoolText = view.findViewById(R.id.tv_carpool);
            notCarpoolText = view.findViewById(R.id.tv_not_carpool);
            togetherImage = view.findViewById(R.id.img_together);
            unTogetherImage = view.findViewById(R.id.img_unTogether);

            if (carpoolBuilder == null) {
                carpoolBuilder = new StringBuilder();
            }
            // The builder is emptied first, so a rebuilt popup does not append to the earlier
            // label.
            carpoolBuilder.delete(0, carpoolBuilder.length());
            String carpoolPrice = CommonUtils.formatAmount(Double.parseDouble(priceData.getPinzuo_price()));

            carpoolBuilder.append(getString(R.string.car_pooling))
                    .append("\n")
                    .append(carpoolPrice)
                    .append(getString(R.string.rmb_yuan));
            // The label has two lines, the option name and then the amount with the currency unit;
            // only the amount substring is highlighted.
            carpoolText.setText(SpannableUtil.highlight(this, 2, 26,
                    carpoolBuilder.toString(),
                    new String[]{carpoolPrice}));

            if (notCarpoolBuilder == null) {
                notCarpoolBuilder = new StringBuilder();
            }
            notCarpoolBuilder.delete(0, notCarpoolBuilder.length());
            String notCarpoolPrice = CommonUtils.formatAmount(Double.parseDouble(priceData.getPrice()));

            notCarpoolBuilder.append(getString(R.string.not_car_pooling))
                    .append("\n")
                    .append(notCarpoolPrice)
                    .append(getString(R.string.rmb_yuan));
            notCarpoolText.setText(SpannableUtil.highlight(this, 2, 26,
                    notCarpoolBuilder.toString(),
                    new String[]{notCarpoolPrice}));

            // Defaults to pooling, which also writes is_pooling 1 and the pooling price into
            // passengerStroke before the user picks anything.
            selectTogetherOption(1);

            togetherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int is_pooling = 1;
                    selectTogetherOption(is_pooling);
                }
            });

            unTogetherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int is_pooling = 0;
                    selectTogetherOption(is_pooling);
                }
            });

            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_confirm_invite = view.findViewById(R.id.tv_confirm_invite);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routePopup.dismiss();
                    // Clearing the field lets the next price reply build a fresh popup and lets
                    // the seat picker request prices again.
                    routePopup = null;
                }
            });
            tv_confirm_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends whatever seat count, pooling flag and price passengerStroke holds at
                    // that moment, as set by the seat picker and selectTogetherOption.
                    presenter.modifyStroke(passengerStroke.getStroke_id(), passengerStroke.getSeat_num(), passengerStroke.getIs_pooling(), passengerStroke.getPrice(), passingDriver.getId());
                }
            });
        }
        routePopup.show();
    }

    private void showRemarkPopup() {
        if (remarkPopup == null) {
            BuilderPopupWindow builder = new BuilderPopupWindow(this);
            builder.layoutResource(R.layout.pop_remark);
            builder.anchorView(promptImage);
            builder.alpha(1f);
            builder.inflateFixedHeight();
            remarkPopup = builder;

            // Centres the popup above promptImage. With an icon 60 px wide and content 200 px
            // wide, x is (60 - 200) / 2 = -70. The y offset lifts it by the icon height plus the
            // content height, less 10 dp. The offset is computed only once, when the popup is
            // first built.
            int[] measuredSize = builder.measureContent();
            remarkPopup.offset((promptImage.getWidth() - measuredSize[0]) / 2,
                    -(promptImage.getHeight() + measuredSize[1] - DensityUtils2.dp2px(this, 10.0F)));

            View view = builder.getContentView();
            TextView tvRemark = view.findViewById(R.id.remark);
            tvRemark.setText(R.string.invite_driver_to_pick_you_up);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remarkPopup.dismiss();
                }
            });
        }
        remarkPopup.show();
    }

    /**
     * Only valid in "Main_ChengKe" mode, because renNumText is looked up only there.
     */
    private void updateSeatNum(int num) {
        passengerStroke.setSeat_num(num);
        renNumText.setText(String.valueOf(num) + "   人");
    }

    private void showSeatPicker(int seat_num) {
        if (null == seatPicker) {
            seatPicker = new OptionsPickerView<String>(this);
            // The presenter builds the labels from the seat limit; the options are indexed from
            // zero.
            ArrayList<String> datalist = presenter.buildSeatNumList(seat_num);
            seatPicker.setPicker(datalist);
            seatPicker.setCyclic(false);
            seatPicker.setTitle("乘车人数");
            seatPicker.setSelectOptions(0);

            seatPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int seatNum1, int item2, int item3) {

                    // Option index 0 means one passenger, so 1 is added before it is stored.
                    selectedSeatNum = seatNum1 + 1;
                    passengerStroke.setSeat_num(selectedSeatNum);

                    // A price reply reaches onPriceLoaded, which in "Main_ChengKe" refreshes the
                    // seat text and prices and otherwise opens the route popup. While a popup is
                    // up, the pick only changes the stroke.
                    if (null == routePopup) {
                        presenter.requestStrokePrice(passengerStroke);
                    }
                }

            });
        }
        seatPicker.show();
    }

    /**
     * Records the stroke id of the newly created stroke, then asks for confirmation, so
     * inviteDriver sends the right id.
     */
    public void submitStrokeId(int strokeId) {
        passengerStroke.setStroke_id(strokeId);
        showConfirmDialog(passengerStroke);
    }

    public AMap getAMap() {
        return aMap;
    }

    /**
     * Also closes any route popup and clears its reference, then replaces the invite buttons with
     * a notice that ends in the driver's start time.
     */
    public void showInviteSuccess() {
        if (routePopup != null) {
            routePopup.dismiss();
            routePopup = null;
        }
        bottomInviteLayout.setVisibility(View.GONE);
        inviteSuccessText.setVisibility(View.VISIBLE);
        // start_time is taken as seconds; multiplying by the long 1000L gives milliseconds in long
        // arithmetic, so a value such as 1,700,000,000 cannot overflow int.
        inviteSuccessText.setText(getString(R.string.you_have_successfully_sent_an_invitation) + DateUtils.formatDateTime(passingDriver.getStart_time() * 1000L) + "失效");
    }

    public void submitStroke() {
        int id = passengerStroke.getStroke_id();
        presenter.cancelStroke(id);
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (vId == R.id.tv_confirm) {//bottom
            if ("Main".equals(fromType)) {
                //顺风车邀请车主
                showConfirmDialog(passengerStroke);
            } else if ("common".equals(fromType)) {
                // The common path caps the picker at four seats, whereas the on-page seat row uses
                // the driver's seat count.
                showSeatPicker(4);
            } else if ("Main_ChengKe".equals(fromType)) {
                publishStrokeInfo = new PublishStrokeInfoBean();
                // The presenter copies the driver trip, passenger stroke and current prices into
                // the new bean before publishing it.
                presenter.fillPublishInfo(publishStrokeInfo, passingDriver, passengerStroke, priceData);
                presenter.publishStroke(publishStrokeInfo);
            }
        } else if (vId == R.id.iv_tel) {//tel
            callPhone2(passingDriver.getMobile());
        } else if (vId == R.id.iv_chat) {
            // The router returns an untyped object that is cast to an Intent; the driver's mobile
            // number serves as the chat identity for a one-to-one conversation.
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.ChatActivity");
            intent.putExtra("identify", passingDriver.getMobile());
            intent.putExtra("nickName", passingDriver.getNickname());
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        } else if (vId == R.id.iv_prompt) {
            showRemarkPopup();
        } else if (vId == R.id.iv_avatar) {//头像
            MyHomepageAty.start(this, passingDriver.getUser_id(), 1);
        } else if (vId == R.id.img_show_down) {
            // Toggles the bottom panel, then reads its visibility back so the arrow icon matches
            // the new state.
            boolean open = bottomLayout.getVisibility() == View.VISIBLE;
            bottomLayout.setVisibility(open ? View.GONE : View.VISIBLE);
            open = bottomLayout.getVisibility() == View.VISIBLE;
            showDownImage.setImageResource(open ? R.mipmap.ic_down_all : R.mipmap.ic_up_all2);
        } else if (vId == R.id.tv_renNum) {
            showSeatPicker(passingDriver.getSeat_num());
        } else if (vId == R.id.rl_pingZuo) {
            int is_pooling = 1;
            updatePriceTexts(is_pooling);
        } else if (vId == R.id.rl_unPingZuo) {
            int is_pooling = 0;
            updatePriceTexts(is_pooling);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is only assigned in initView, so that must have run by the time super.onCreate
        // returns, or this call fails on null.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_invite_driver;
    }

    /**
     * Fills the page once the first load is done: map settings, driver details, the driver's route
     * and, in "Main_ChengKe" mode, the passenger's seat and pooling controls.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Keeps any map instance already fetched, so repeated calls reuse it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        UiSettings uiSetting = aMap.getUiSettings();
        uiSetting.setLogoBottomMargin(-50);
        uiSetting.setZoomControlsEnabled(false);
        uiSetting.setRotateGesturesEnabled(false);

        // Route search is set up before calculateDriveRoute below uses it.
        presenter.initRouteSearch();

        orderNumText.setText(passingDriver.getOrder_num() + "单");
        Glide.with(this).load(passingDriver.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarImage);
        genderImage.setImageResource(passingDriver.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        nameText.setText(passingDriver.getNickname());
        creditText.setText(getString(R.string.credit_value) + passingDriver.getCredit() + getString(R.string.score));
        // The age line is shown only when a decade value exists; otherwise the layout's own
        // visibility is kept.
        if (!TextUtils.isEmpty(passingDriver.getDecade())) {
            ageText.setText(passingDriver.getDecade() + getString(R.string.after));
            ageText.setVisibility(View.VISIBLE);
        }
        carText.setText(passingDriver.getCar_color() + "·" + passingDriver.getCar_version());

        releaseTimeText.setText(DateUtils.formatDateTime(passingDriver.getStart_time() * 1000L));
        routeSimilarText.setText(passingDriver.getSeat_num() + getString(R.string.seat) + "  " + getString(R.string.the_way_similar) + passingDriver.getSimilarity());//路线相似度

        startText.setText(passingDriver.getOrigin_city() + "-" + passingDriver.getOrigin());
        // Distances are divided by 1000 to one decimal and labelled km, so 2500 is shown as 2.5
        // km.
        originDistanceText.setText(passingDriver.getOrigin_district() + "  " + NumberUtil.divide(passingDriver.getOrigin_distance(), 1000f, 1) + "km");
        endText.setText(passingDriver.getDestination_city() + "-" + passingDriver.getDestination());
        destinationDistanceText.setText(passingDriver.getDestination_district() + "  " + NumberUtil.divide(passingDriver.getDestination_distance(), 1000f, 1) + "km");

        confirmText.setText("请他接我");

        //车主行程的起点和终点
        presenter.calculateDriveRoute(new LatLonPoint(Double.parseDouble(passingDriver.getOrigin_lat()), Double.parseDouble(passingDriver.getOrigin_lon())),
                new LatLonPoint(Double.parseDouble(passingDriver.getDestination_lat()), Double.parseDouble(passingDriver.getDestination_lon())),
                null);

        //在该页面展示乘客需要填的内容
        if (fromType.equals("Main_ChengKe")) {
            showDownImage.setVisibility(View.VISIBLE);
            renNumLayout.setVisibility(View.VISIBLE);
            pzUnPzLayout.setVisibility(View.VISIBLE);
            // Starts at one seat and pooling, showing zero prices until requestStrokePrice answers
            // through onPriceLoaded.
            updateSeatNum(1);

            int is_pooling = 1;
            updatePriceTexts(is_pooling);
            presenter.requestStrokePrice(passengerStroke);
        } else {
            showDownImage.setVisibility(View.GONE);
            renNumLayout.setVisibility(View.GONE);
            pzUnPzLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // These extra keys must match the ones written in start().
        passingDriver = (PassingDriverlistBean) getIntent().getSerializableExtra("driver_stroke");
        passengerStroke = (StrokeBean) getIntent().getSerializableExtra("passenger_stroke");
        getIntent().getBooleanExtra("is_driver", false);
        fromType = getIntent().getStringExtra("from");

        mapView = (MapView) findViewById(R.id.map);
        bottomLayout = findViewById(R.id.ll_bottom);
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        genderImage = (ImageView) findViewById(R.id.iv_gender);
        telImage = (ImageView) findViewById(R.id.iv_tel);
        chatImage = (ImageView) findViewById(R.id.iv_chat);
        nameText = (TextView) findViewById(R.id.tv_name);
        creditText = (TextView) findViewById(R.id.tv_credit);
        ageText = (TextView) findViewById(R.id.tv_age);
        carText = findViewById(R.id.tv_car);
        releaseTimeText = (TextView) findViewById(R.id.tv_release_time);
        routeSimilarText = (TextView) findViewById(R.id.tv_route_similar);
        startText = (TextView) findViewById(R.id.tv_start);
        originDistanceText = findViewById(R.id.tv_origin_district_and_distance);
        endText = (TextView) findViewById(R.id.tv_end);
        destinationDistanceText = findViewById(R.id.tv_destination_district_and_distance);
        confirmText = findViewById(R.id.tv_confirm);
        bottomInviteLayout = findViewById(R.id.ll_bottom_invite);
        inviteSuccessText = findViewById(R.id.tv_invite_success);
        promptImage = findViewById(R.id.iv_prompt);
        orderNumText = findViewById(R.id.tv_ordernum);
        orderNumText.setVisibility(View.VISIBLE);

        // The chat icon is hidden when chat is disabled, though its listener is still set.
        if (!AppGlobals.chatEnabled) {
            chatImage.setVisibility(View.GONE);
        }
        chatImage.setOnClickListener(this);
        telImage.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        promptImage.setOnClickListener(this);
        avatarImage.setOnClickListener(this);

        showDownImage = findViewById(R.id.img_show_down);
        renNumLayout = findViewById(R.id.rl_renNum);
        pzUnPzLayout = findViewById(R.id.ll_pz_unPz);
        // The seat and pooling views are looked up only in this mode; the other modes never touch
        // them.
        if (fromType.equals("Main_ChengKe")) {
            renNumText = findViewById(R.id.tv_renNum);
            pingZuoLayout = findViewById(R.id.rl_pingZuo);
            unPingZuoLayout = findViewById(R.id.rl_unPingZuo);
            pingZuoText = findViewById(R.id.tv_pingZuo);
            unPingZuoText = findViewById(R.id.tv_unPingZuo);
            pingZuoImage = findViewById(R.id.img_pingZuo);
            unPingZuoImage = findViewById(R.id.img_unPingZuo);

            showDownImage.setOnClickListener(this);
            renNumText.setOnClickListener(this);
            pingZuoLayout.setOnClickListener(this);
            unPingZuoLayout.setOnClickListener(this);
        }

    }

    /**
     * Option 1 means pooling and 0 means travelling alone. It marks the chosen row, stores the
     * flag, and stores the matching price string, or "0.0" while no price has arrived.
     */
    private void selectPingZuoOption(int option) {
        unPingZuoLayout.setSelected(option == 0);
        pingZuoLayout.setSelected(option == 1);
        unPingZuoText.setSelected(option == 0);
        pingZuoText.setSelected(option == 1);
        unPingZuoImage.setVisibility(option == 0 ? View.VISIBLE : View.GONE);
        pingZuoImage.setVisibility(option == 1 ? View.VISIBLE : View.GONE);
        passengerStroke.setIs_pooling(option);
        if (null != priceData) {
            passengerStroke.setPrice(option == 1 ? priceData.getPinzuo_price() : priceData.getPrice());
        } else {
            passengerStroke.setPrice("0.0");
        }
    }

    /**
     * Same selection rule as selectPingZuoOption, but for the route popup's views. It reads
     * priceData without a null check, which holds because the popup is only built after a price
     * reply.
     */
    private void selectTogetherOption(int option) {
        unTogetherLayout.setSelected(option == 0);
        togetherLayout.setSelected(option == 1);
        notCarpoolText.setSelected(option == 0);
        carpoolText.setSelected(option == 1);
        unTogetherImage.setVisibility(option == 0 ? View.VISIBLE : View.GONE);
        togetherImage.setVisibility(option == 1 ? View.VISIBLE : View.GONE);

        passengerStroke.setIs_pooling(option);
        passengerStroke.setPrice(option == 1 ? priceData.getPinzuo_price() : priceData.getPrice());
    }

    /**
     * Rebuilds both on-page price labels from priceData, using zero when it is null, then applies
     * the selection, so the stored price follows the latest reply.
     */
    public void updatePriceTexts(int isPooling) {

        if (poolingPriceBuilder == null) {
            poolingPriceBuilder = new StringBuilder();
        }
        poolingPriceBuilder.delete(0, poolingPriceBuilder.length());
        String poolingPrice = CommonUtils.formatAmount(Double.parseDouble(priceData != null ? priceData.getPinzuo_price() : "0.0"));

        poolingPriceBuilder.append(getString(R.string.car_pooling))
                .append("\n")
                .append(poolingPrice)
                .append(getString(R.string.rmb_yuan));
        pingZuoText.setText(SpannableUtil.highlight(this, 2, 26,
                poolingPriceBuilder.toString(),
                new String[]{poolingPrice}));

        if (soloPriceBuilder == null) {
            soloPriceBuilder = new StringBuilder();
        }
        soloPriceBuilder.delete(0, soloPriceBuilder.length());
        String soloPrice = CommonUtils.formatAmount(Double.parseDouble(priceData != null ? priceData.getPrice() : "0.0"));

        soloPriceBuilder.append(getString(R.string.not_car_pooling))
                .append("\n")
                .append(soloPrice)
                .append(getString(R.string.rmb_yuan));
        unPingZuoText.setText(SpannableUtil.highlight(this, 2, 26,
                soloPriceBuilder.toString(),
                new String[]{soloPrice}));

        selectPingZuoOption(isPooling);
    }

    @Override
    protected InviteDriverPresenter createPresenter() {
        return new InviteDriverPresenter();
    }

    /**
     * Packs the driver trip, passenger stroke, driver flag and path name under the keys that
     * initView reads back.
     */
    public static void start(Context context, PassingDriverlistBean passingDriver, StrokeBean passengerStroke, boolean isDriver, String from) {
        Intent intent = new Intent(context, InviteDriverActivity.class);
        intent.putExtra("driver_stroke", passingDriver);
        intent.putExtra("passenger_stroke", passengerStroke);
        intent.putExtra("is_driver", isDriver);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public void doNothing() {

    }

    /**
     * In "Main_ChengKe" mode it keeps the current seat count and pooling choice but refreshes
     * their text and price. In other modes it opens the route popup only if none is showing, so a
     * repeated reply does not stack popups.
     */
    public void onPriceLoaded(GetStrokePriceBean.DataBean data) {
        this.priceData = data;
        if (fromType.equals("Main_ChengKe")) {
            updateSeatNum(passengerStroke.getSeat_num());

            int is_pooling = passengerStroke.getIs_pooling();
            updatePriceTexts(is_pooling);
        } else {
            //弹窗尚未创建时显示弹窗
            if (null == routePopup) {
                showRoutePopup();
            }
        }
    }

    /**
     * Creates the dialog once and afterwards only swaps in the stroke, so the confirm listener is
     * attached a single time. Confirming dismisses the dialog and then sends the invite.
     */
    private void showConfirmDialog(StrokeBean strokeBean) {
        if (confirmDialog == null) {
            confirmDialog = new InviteConfirmPopup(this, strokeBean);
            confirmDialog.setOnConfirmListener(new InviteConfirmPopup.OnConfirmInviteListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    inviteDriver();
                }
            });
        } else {
            confirmDialog.updateStroke(strokeBean);
        }
        confirmDialog.show();
    }
}
