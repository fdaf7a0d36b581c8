/*
 * Shows a user's ride-sharing profile: avatar, gender icon, bio lines, four certification badges,
 * trip and route counts, and a credit score with a rating bar. start puts the target uid and the
 * entry source into the Intent, and setFirstLoadDone reads them back to show or hide sections.
 * That step uses views that initView looks up, so initView must have run first. onResume asks the
 * presenter for data on every resume: loadHomePage for the own page, loadHomePageV2 with the
 * target uid otherwise. The two bindHomePage overloads fill the views and store certification
 * codes in fields that onClick later reads to pick the certification screen.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.HomePage2Bean;
import cn.seldenor.yueyun.ridesharing.bean.HomePageBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.OaDriverAuditStatusActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input.OaDriverAuditInputActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.umeng.pro.HomepagePresenter;
import com.bumptech.glide.request.RequestOptions;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.NoScrollGridView;

/**
 * Registers itself as the click listener for the views wired in initView and dispatches on view
 * id.
 */
public class MyHomepageAty extends OldBaseActivity<MyHomepageAty, HomepagePresenter> implements View.OnClickListener {

    ImageView backView;
    TextView titleView;
    TextView nameView;
    TextView remarkView;
    ImageView avatarView;
    TextView carView;

    CardView carCard;
    TextView ownerAuthView;
    TextView autonymAuthView;
    TextView creditAuthView;
    TextView payAuthView;
    TextView tripNumView;
    TextView ridesharingNumView;
    TextView balanceView;
    TextView commonRouteView;
    TextView fellowTravellerView;
    ProgressBar creditProgressBar;
    TextView creditValuesView;
    XLHRatingBar starRatingBar;
    NoScrollGridView carLicenceGrid;

    ImageView attentionIconView;
    TextView attentionTextView;
    LinearLayout attentionLayout;

    ImageView followIconView;
    TextView followTextView;
    LinearLayout followLayout;

    LinearLayout fellowLayout;
    LinearLayout tripLayout;
    /**
     * Each Drawable field holds the icon last chosen by a bindHomePage call and is reassigned on
     * every bind before it is set on its view.
     */
    Drawable genderDrawable;

    Drawable ownerDrawable;

    Drawable autonymDrawable;

    Drawable creditDrawable;

    Drawable payDrawable;

    int sourceType = 0;// 0 代表'我的主页'   1 代表 ’TA的主页'    2 代表 '司乘评价'
    int driverFlag = 0; // 0代表是乘客 1代表是司机
    int targetUid = 0; // 被查看的用户的id
    /**
     * Owner certification code copied from the user data; onClick sends 3 to DriverAuthAty and 0
     * or 2 to ReauthenticationAty, and any other value opens nothing.
     */
    int ownerCertify = 0;
    int autonymStatus = 0;
    int userType = 0; //0普通司机  1 OA司机
    int oaCertifyStatus = 0; //0,1,2,3未认证、已认证、待审核、审核失败

    /**
     * Pay certification code; only 1 shows the verified pay badge.
     */
    int payCertStatus = 0;

    /**
     * Overwritten from the user data on each bind and empty until the first bind.
     */
    String mobilePhone = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_my_homepage;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Both extras default to 0, so a launch without them is treated as the own page with uid
        // 0.
        sourceType = getIntent().getIntExtra("from", 0);
        // The stored preference is cast to Integer, so it must have been saved as an int; a
        // missing value means passenger (0).
        driverFlag = (Integer) PreferenceUtil.getObjectWithDefault(this, "is_driver", 0);
        targetUid = getIntent().getIntExtra("v_uid", 0);
        // Only sources 0, 1 and 2 change visibility, and any other value keeps the layout's
        // defaults; the car card is hidden in all three branches.
        if (sourceType == 0) {//"我的主页"
            // On the own page the fellow-traveller section appears only when the current user is a
            // driver.
            if (driverFlag == 0)
                fellowLayout.setVisibility(View.GONE);
            else
                fellowLayout.setVisibility(View.VISIBLE);
            titleView.setText("我的主页");

            followLayout.setVisibility(View.GONE);
            carCard.setVisibility(View.GONE);
            tripLayout.setVisibility(View.VISIBLE);
        } else if (sourceType == 1) {//"TA的主页"
            followLayout.setVisibility(View.GONE);
            carCard.setVisibility(View.GONE);
            fellowLayout.setVisibility(View.VISIBLE);
            tripLayout.setVisibility(View.GONE);
            titleView.setText("TA的主页");
        } else if (sourceType == 2) {//从'司乘评价'跳转过来
            // Entry from evaluations hides every optional section and leaves the title text as the
            // layout sets it.
            followLayout.setVisibility(View.GONE);
            carCard.setVisibility(View.GONE);
            fellowLayout.setVisibility(View.GONE);
            tripLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Seven views get this activity as click listener; taps on any other view never reach
        // onClick.
        super.initView();
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        nameView = (TextView) findViewById(R.id.tv_name);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        carView = (TextView) findViewById(R.id.tv_mycar);
        carCard = (CardView) findViewById(R.id.cv_car);
        ownerAuthView = (TextView) findViewById(R.id.tv_owner_authentication);
        autonymAuthView = (TextView) findViewById(R.id.tv_autonym_authentication);
        creditAuthView = (TextView) findViewById(R.id.tv_credit_authentication);
        payAuthView = (TextView) findViewById(R.id.tv_pay_authentication);
        tripNumView = (TextView) findViewById(R.id.trip_num);
        ridesharingNumView = (TextView) findViewById(R.id.tv_ridesharing_num);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        commonRouteView = (TextView) findViewById(R.id.common_route);
        fellowTravellerView = (TextView) findViewById(R.id.tv_fellow_traveller);
        creditProgressBar = (ProgressBar) findViewById(R.id.pb_credit);
        creditValuesView = (TextView) findViewById(R.id.tv_credit_values);
        starRatingBar = (XLHRatingBar) findViewById(R.id.river_xin);
        carLicenceGrid = (NoScrollGridView) findViewById(R.id.gv_mycars_licence_grid);
        attentionIconView = (ImageView) findViewById(R.id.iv_guanzhu);
        attentionTextView = (TextView) findViewById(R.id.tv_guanzhu);
        attentionLayout = (LinearLayout) findViewById(R.id.ll_guanzhu);
        followIconView = (ImageView) findViewById(R.id.iv_attention);
        followTextView = (TextView) findViewById(R.id.tv_attention);
        followLayout = (LinearLayout) findViewById(R.id.ll_attention);
        fellowLayout = (LinearLayout) findViewById(R.id.ll_ff);
        tripLayout = (LinearLayout) findViewById(R.id.ll_trip);
        backView.setOnClickListener(this);
        commonRouteView.setOnClickListener(this);
        balanceView.setOnClickListener(this);
        ridesharingNumView.setOnClickListener(this);
        fellowTravellerView.setOnClickListener(this);
        autonymAuthView.setOnClickListener(this);
        ownerAuthView.setOnClickListener(this);
    }

    @Override
    protected HomepagePresenter createPresenter() {
        return new HomepagePresenter();
    }

    /**
     * from should be 0, 1 or 2 as described at sourceType; uid is sent to the server only when
     * from is not 0.
     */
    public static void start(Context context, int uid, int from) {
        Intent intent = new Intent(context, MyHomepageAty.class);
        intent.putExtra("v_uid", uid);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Empty profession, signature and hometown are replaced with default text written back into
     * the bean itself, so later reads of that bean see the defaults.
     */
    public void bindHomePage(HomePageBean.DataBean bean) {
        HomePageBean.DataBean.UserBean userBean = bean.getUser();
        ((RequestBuilder) Glide.with(this)
                .load(userBean.getAvatar())
                .apply(RequestOptions.circleCropTransform()))
                .into(avatarView);
        nameView.setText(userBean.getNickname());
        // Any gender value other than 0 gets the male icon.
        if (userBean.getGender() == 0)
            genderDrawable = getResources().getDrawable(R.mipmap.passenger_sex_female);
        else
            genderDrawable = getResources().getDrawable(R.mipmap.passenger_sex_male);
        mobilePhone = userBean.getMobile_phone();
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, genderDrawable, null);

        if (TextUtils.isEmpty(userBean.getProfession()))
            userBean.setProfession("其他行业");

        if (TextUtils.isEmpty(userBean.getSignature()))
            userBean.setSignature("还未填写个性签名，介绍一下自己吧");

        // A missing hometown becomes a placeholder joined to the first line with "·", while a real
        // hometown gets its own line; e.g. decade 90 with empty profession and hometown gives
        // "90后·其他行业·居住地", then the signature and hobby lines.
        if (TextUtils.isEmpty(userBean.getHometown())) {
            userBean.setHometown("居住地");
            remarkView.setText(userBean.getDecade() + "后" + "·" + userBean.getProfession() + "·" +
                    userBean.getHometown() + "\n" + userBean.getSignature() + "\n" + userBean.getHobby());
        } else
            remarkView.setText(userBean.getDecade() + "后" + "·" + userBean.getProfession() + "\n" +
                    userBean.getHometown() + "\n" + userBean.getSignature() + "\n" + userBean.getHobby());

        // These codes stay in fields because onClick needs them after binding. OA drivers (user
        // type 1) are judged only by oaCertifyStatus and everyone else by owner_certify; in both
        // cases only 1 shows the certified icon and text.
        ownerCertify = userBean.getOwner_certify();
        userType = userBean.getUser_type();
        oaCertifyStatus = userBean.getOa_certify_status();
        //车主认证
        if (userType == 1) {
            if (oaCertifyStatus == 1) {
                ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz_on);
                ownerAuthView.setText("车主认证\n驾驶证、行驶证经严格审核认证");
            } else {
                ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz);
                ownerAuthView.setText("车主认证\n驾驶证、行驶证未认证");
            }
        } else if (ownerCertify == 1) {
            ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz_on);
            ownerAuthView.setText("车主认证\n驾驶证、行驶证经严格审核认证");
        } else {
            ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz);
            ownerAuthView.setText("车主认证\n驾驶证、行驶证未认证");
        }
        ownerAuthView.setCompoundDrawablesWithIntrinsicBounds(ownerDrawable, null, null, null);

        //实名认证
        autonymStatus = userBean.getAutonym();
        // Only 1 counts as verified; every other value shows the unverified text.
        if (autonymStatus == 1) {
            autonymDrawable = getResources().getDrawable(R.mipmap.sfchome_certification_on);
            autonymAuthView.setText("实名认证\n身份信息经公安机关备案");
        } else {
            autonymDrawable = getResources().getDrawable(R.mipmap.sfchome_certification);
            autonymAuthView.setText("实名认证\n未实名认证");
        }
        autonymAuthView.setCompoundDrawablesWithIntrinsicBounds(autonymDrawable, null, null, null);

        //芝麻信用
        //芝麻信用与车主认证是同一个认证，实际上是车主认证
        if (userBean.getOwner_certify() == 1) {
            creditDrawable = getResources().getDrawable(R.mipmap.sfchome_zmxy_on);
            creditAuthView.setText("芝麻信用\n由芝麻信用认证，信用极好");
        } else {
            creditDrawable = getResources().getDrawable(R.mipmap.sfchome_zmxy);
            creditAuthView.setText("芝麻信用\n芝麻信用未认证");
        }
        creditAuthView.setCompoundDrawablesWithIntrinsicBounds(creditDrawable, null, null, null);

        //支付验证
        payCertStatus = userBean.getPay_certification();
        if (payCertStatus == 1) {
            payDrawable = getResources().getDrawable(R.mipmap.sfchome_wxpay_rz_on);
            payAuthView.setText("支付验证\n已通过支付认证");
        } else {
            payDrawable = getResources().getDrawable(R.mipmap.sfchome_wxpay_rz);
            payAuthView.setText("支付验证\n还未通过支付认证");
        }
        payAuthView.setCompoundDrawablesWithIntrinsicBounds(payDrawable, null, null, null);

        tripNumView.setText("出行次数（" + bean.getStroke_num() + ")");
        // The stroke count feeds both the trip label and this highlighted view; the string array
        // names the number itself as the part to highlight, and the next three views use the same
        // pattern.
        ridesharingNumView.setText(SpannableUtil.highlight(MyHomepageAty.this, 3, R.color.btn_blue_pressed, 18, bean.getStroke_num() + "次\n顺风车行程", new String[]{"" + bean.getStroke_num()}));

        balanceView.setText(SpannableUtil.highlight(MyHomepageAty.this, 3, R.color.btn_blue_pressed, 18, userBean.getBalance() + "元\n我的余额", new String[]{"" + userBean.getBalance()}));

        commonRouteView.setText(SpannableUtil.highlight(MyHomepageAty.this, 3, R.color.btn_blue_pressed, 18, bean.getCommon_route_num() + "条\n常用路线", new String[]{"" + bean.getCommon_route_num()}));

        fellowTravellerView.setText(SpannableUtil.highlight(MyHomepageAty.this, 3, R.color.btn_blue_pressed, 18, bean.getFellow_traveler_num() + "位\n同路人", new String[]{"" + bean.getFellow_traveler_num()}));

        // Bands are below 30, 30 to 69, 70 to 89, and 90 or more; e.g. credit 75 fails the first
        // two tests and shows "75分,信用值较高". The raw credit also becomes the progress value.
        if (userBean.getCredit() < 30) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值较差");
        } else if (userBean.getCredit() < 70 && userBean.getCredit() >= 30) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值一般");
        } else if (userBean.getCredit() < 90 && userBean.getCredit() >= 70) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值较高");
        } else if (userBean.getCredit() >= 90) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值超好");
        }
        creditProgressBar.setProgress(userBean.getCredit());
        // The int cast drops any fraction, so a good-rate of 4.8 would select 4.
        starRatingBar.setCountSelected((int) userBean.getComment_goodrate());
    }


    /**
     * Uses the same profile, badge and credit logic as the first overload, and also shows car
     * model and colour, but leaves the four highlighted statistic views as they are.
     */
    public void bindHomePage(HomePage2Bean.DataBean bean) {
        HomePage2Bean.DataBean.UserBean userBean = bean.getUser();
        mobilePhone = userBean.getMobile_phone();

        ((RequestBuilder) Glide.with(this)
                .load(userBean.getAvatar())
                .apply(RequestOptions.circleCropTransform()))
                .into(avatarView);

        nameView.setText(userBean.getNickname());
        if (userBean.getGender() == 0)
            genderDrawable = getResources().getDrawable(R.mipmap.passenger_sex_female);
        else
            genderDrawable = getResources().getDrawable(R.mipmap.passenger_sex_male);
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, genderDrawable, null);

        //字段为空时显示预设值
        if (TextUtils.isEmpty(userBean.getProfession()))
            userBean.setProfession("其他行业");

        if (TextUtils.isEmpty(userBean.getSignature()))
            userBean.setSignature("还未填写个性签名，介绍一下自己吧");

        if (TextUtils.isEmpty(userBean.getHometown())) {
            userBean.setHometown("居住地");
            remarkView.setText(userBean.getDecade() + "后" + "·" + userBean.getProfession() + "·" +
                    userBean.getHometown() + "\n" + userBean.getSignature() + "\n" + userBean.getHobby());
        } else
            remarkView.setText(userBean.getDecade() + "后" + "·" + userBean.getProfession() + "\n" +
                    userBean.getHometown() + "\n" + userBean.getSignature() + "\n" + userBean.getHobby());

        //展示车型和颜色
        carView.setText(bean.getCar_version() + " " + bean.getCar_color());

        // Stored in fields for onClick, exactly as in the first overload.
        ownerCertify = userBean.getOwner_certify();
        userType = userBean.getUser_type();
        oaCertifyStatus = userBean.getOa_certify_status();
        //车主认证
        if (userType == 1) {
            if (oaCertifyStatus == 1) {
                ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz_on);
                ownerAuthView.setText("车主认证\n驾驶证、行驶证经严格审核认证");
            } else {
                ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz);
                ownerAuthView.setText("车主认证\n驾驶证、行驶证未认证");
            }
        } else if (ownerCertify == 1) {
            ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz_on);
            ownerAuthView.setText("车主认证\n驾驶证、行驶证经严格审核认证");
        } else {
            ownerDrawable = getResources().getDrawable(R.mipmap.sfchome_chezhurz);
            ownerAuthView.setText("车主认证\n驾驶证、行驶证未认证");
        }
        ownerAuthView.setCompoundDrawablesWithIntrinsicBounds(ownerDrawable, null, null, null);

        //实名认证
        autonymStatus = userBean.getAutonym();
        if (autonymStatus == 1) {
            autonymDrawable = getResources().getDrawable(R.mipmap.sfchome_certification_on);
            autonymAuthView.setText("实名认证\n身份信息经公安机关备案");
        } else {
            autonymDrawable = getResources().getDrawable(R.mipmap.sfchome_certification);
            autonymAuthView.setText("实名认证\n未实名认证");
        }
        autonymAuthView.setCompoundDrawablesWithIntrinsicBounds(autonymDrawable, null, null, null);

        //芝麻信用
        //芝麻信用与车主认证是同一个认证，实际上是车主认证
        if (userBean.getOwner_certify() == 1) {
            creditDrawable = getResources().getDrawable(R.mipmap.sfchome_zmxy_on);
            creditAuthView.setText("芝麻信用\n由芝麻信用认证，信用极好");
        } else {
            creditDrawable = getResources().getDrawable(R.mipmap.sfchome_zmxy);
            creditAuthView.setText("芝麻信用\n芝麻信用未认证");
        }
        creditAuthView.setCompoundDrawablesWithIntrinsicBounds(creditDrawable, null, null, null);

        //支付验证
        payCertStatus = userBean.getPay_certification();
        if (payCertStatus == 1) {
            payDrawable = getResources().getDrawable(R.mipmap.sfchome_wxpay_rz_on);
            payAuthView.setText("支付验证\n已通过支付认证");
        } else {
            payDrawable = getResources().getDrawable(R.mipmap.sfchome_wxpay_rz);
            payAuthView.setText("支付验证\n还未通过支付认证");
        }
        payAuthView.setCompoundDrawablesWithIntrinsicBounds(payDrawable, null, null, null);

        tripNumView.setText("出行次数（" + bean.getStroke_num() + ")");

        // Same credit bands as the first overload; credit is an int here, since setProgress
        // receives it directly.
        if (userBean.getCredit() < 30) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值较差");
        } else if (userBean.getCredit() < 70 && userBean.getCredit() >= 30) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值一般");
        } else if (userBean.getCredit() < 90 && userBean.getCredit() >= 70) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值较高");
        } else if (userBean.getCredit() >= 90) {

            creditValuesView.setText(userBean.getCredit() + "分,信用值超好");
        }
        creditProgressBar.setProgress(userBean.getCredit());
        starRatingBar.setCountSelected((int) userBean.getComment_goodrate());

        bean.getIs_concern();
        bean.getIs_focus();
    }


    @Override
    public void onClick(View v) {
        // The owner-certification tap navigates only on the own page (sourceType 0); on other
        // pages it matches no branch and nothing happens.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_ridesharing_num
                || v.getId() == R.id.tv_balance
                || v.getId() == R.id.common_route
                || v.getId() == R.id.tv_fellow_traveller) {

        } else if (v.getId() == R.id.tv_owner_authentication && sourceType == 0) {
            // For OA drivers a certified status (1) matches neither branch, so the tap opens
            // nothing.
            if (userType == 1) {
                //若车主认证为失败状态则允许重新认证
                if (oaCertifyStatus == 3) {
                    OaDriverAuditInputActivity.Companion.start(this, "", "", "");
                } else if (oaCertifyStatus == 0 || oaCertifyStatus == 2) {
                    //未认证或 待审核 状态
                    OaDriverAuditStatusActivity.Companion.start(this);
                }
            } else {
                // For ordinary users, 3 opens DriverAuthAty for a new submission; a certified code
                // (1) matches neither branch.
                if (ownerCertify == 3) {
                    startActivity(new Intent(this, DriverAuthAty.class));
                } else if (ownerCertify == 0 || ownerCertify == 2) {
                    //未认证或审核中时进入 ReauthenticationAty 界面
                    startActivity(new Intent(this, ReauthenticationAty.class));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, so the page reloads after a certification
        // screen closes; driverFlag is sent in both calls.
        super.onResume();
        if (sourceType == 0)//从'我的主页'跳转过来
            presenter.loadHomePage(driverFlag);
        else
            presenter.loadHomePageV2(driverFlag, targetUid);
    }


}
