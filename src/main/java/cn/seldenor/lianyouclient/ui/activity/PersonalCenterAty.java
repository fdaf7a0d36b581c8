/*
 * Shows the signed-in user's profile and the state of three verifications, and sends taps to the
 * screens that edit or complete them. On each resume the user object is read again from
 * ObjectCacheUtils under "user". The activity fills in the avatar, the name with a gender icon, a
 * multi-line remark and the colored status labels, and derives carAuthStep from certify_one and
 * certify_two. onClick uses that step to pick the car-owner verification screen. saveCertifyStatus
 * writes new step states into the cached user, caches both step records and opens
 * ReauthenticationAty; it relies on user having been loaded.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.mvp.presenter.personal.PersonalCenterPresenter;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthNextAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.ReauthenticationAty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtenex.baselibrary.tools.ActivityTools;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.image.transform.AvatarTransformation;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.ObjectCacheUtils;

public class PersonalCenterAty extends OldBaseActivity<PersonalCenterAty, PersonalCenterPresenter> {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.mycenter_name)
    TextView mycenterName;
    @Bind(R.id.mycenter_remark)
    TextView mycenterRemark;

    /**
     * Null until onResume finds a cached user; saveCertifyStatus dereferences it without a check.
     */
    UserEntry.DataBean.UserBean user;
    @Bind(R.id.edit_profile)
    TextView editProfile;
    @Bind(R.id.mycenter_avator)
    ImageView mycenterAvator;
    @Bind(R.id.regular_members)
    TextView regularMembers;
    /**
     * Created on the first showLoading and reused after that.
     */
    private Dialog loadingDialog;
    /**
     * Gender icon drawn to the right of the name.
     */
    Drawable mDrawable;
    /**
     * 实名认证状态
     */
    @Bind(R.id.realname_authentication_status)
    TextView realnameAuthenticationStatus;
    /**
     * 车主认证状态
     */
    @Bind(R.id.car_authentication_status)
    TextView carAuthenticationStatus;
    /**
     * 支付认证状态
     */
    @Bind(R.id.car_payment_status)
    TextView carPaymentStatus;
    Intent intent;


    /**
     * Both start at 3, which computeCarAuthStep maps to step 1 when both hold it, matching
     * carAuthStep's initial value.
     */
    int certify_one = 3;
    int certify_two = 3;
    /**
     * Passed to DriverAuthNextAty when carAuthStep is 2.
     */
    int certify_id = 0;

    /**
     * Set and cached under "beanOne" and "beanTwo" in saveCertifyStatus.
     */
    CertificationstatusBean.DataBean.CertifyOneBean beanOne;
    CertificationstatusBean.DataBean.CertifyTwoBean beanTwo;

    @Override
    public void showLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * 根据两步认证状态计算车主认证进度
     */
    private void computeCarAuthStep(int certify_one, int certify_two) {
        // The branches are checked in order, so later ones only see pairs the earlier ones
        // rejected. Examples: (3,3) gives 1; (1,3) gives 2; (1,2) gives 3; (3,0) gives 3, because
        // two is not 3 and one is 3; (1,1) and (3,1) give 4.
        if (certify_one == 3 && certify_two == 3) {
            carAuthStep = 1;
        } else if (certify_one != 3 && certify_two == 3) {
            carAuthStep = 2;
        } else if (certify_one == 2 || certify_two == 2 || certify_one == 0 || certify_two == 0) {
            carAuthStep = 3;
        } else {
            carAuthStep = 4;
        }
    }


    /**
     * Read by onClick. Its value of 1 holds until onResume finds a cached user.
     */
    int carAuthStep = 1;


    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the screen shows whatever is cached under "user" when the user
        // comes back from another screen.
        user = (UserEntry.DataBean.UserBean) ObjectCacheUtils.get(this, "user");
        // With no cached user the views keep their previous content and carAuthStep keeps its last
        // value.
        if (user == null) return;


        Glide.with(this).load(user.getAvatar()).apply(RequestOptions.bitmapTransform(new AvatarTransformation(this))).into(mycenterAvator);
        mycenterName.setText(user.getNickname());
        // Any gender value other than 0 gets the male icon.
        if (user.getGender() == 0) {
            mDrawable = getResources().getDrawable(R.mipmap.passenger_sex_female);
        } else {
            mDrawable = getResources().getDrawable(R.mipmap.passenger_sex_male);
        }
        // Icon placed on the right at its intrinsic size; the left, top and bottom slots are
        // cleared.
        mycenterName.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable, null);

        certify_one = user.getCertify_one();
        certify_two = user.getCertify_two();
        certify_id = user.getCertify_id();
        // Recomputed each resume so onClick follows the cached states.
        computeCarAuthStep(certify_one, certify_two);
        // Placeholders are set on the in-memory user object; this method does not put the object
        // back into the cache.
        if (TextUtils.isEmpty(user.getProfession())) {
            user.setProfession(getString(R.string.others_industry));
        }
        if (TextUtils.isEmpty(user.getSignature())) {
            user.setSignature(getString(R.string.write_sign));
        }
        // A null or empty hobby becomes "", so "null" is never printed; signature and profession
        // already hold placeholders when empty.
        String hobby123 = TextUtils.isEmpty(user.getHobby()) ? "" : user.getHobby();
        String sign123 = TextUtils.isEmpty(user.getSignature()) ? "" : user.getSignature();
        String pro123 = TextUtils.isEmpty(user.getProfession()) ? "" : user.getProfession();
        // Empty hometown: the placeholder is joined onto the first line with "·", giving three
        // lines. Otherwise the hometown gets its own line, giving four.
        if (TextUtils.isEmpty(user.getHometown())) {
            user.setHometown(getResources().getString(R.string.live));

            mycenterRemark.setText(user.getDecade() + getResources().getString(R.string.after) + "·" + pro123 + "·" +
                    user.getHometown() + "\n" + sign123 + "\n" + hobby123);
        } else {
            mycenterRemark.setText(user.getDecade() + getResources().getString(R.string.after) + "·" + pro123 + "\n" +
                    user.getHometown() + "\n" + sign123 + "\n" + hobby123);
        }


        // An autonym value other than 0 or 1 leaves the label's text and color unchanged.
        if (user.getAutonym() == 0) {
            realnameAuthenticationStatus.setText(R.string.unauthorized);
            realnameAuthenticationStatus.setTextColor(Color.parseColor("#1f75fe"));
        } else if (user.getAutonym() == 1) {
            realnameAuthenticationStatus.setText(R.string.certified);
            realnameAuthenticationStatus.setTextColor(Color.parseColor("#41b97e"));
        }



        // 0 shows under review, 1 shows certified, and any other value shows unauthorized; review
        // and unauthorized share one color.
        if(user.getOwner_certify() ==0){
            carAuthenticationStatus.setText(R.string.review);
            carAuthenticationStatus.setTextColor(Color.parseColor("#1f75fe"));
        }else if(user.getOwner_certify() ==1){
            carAuthenticationStatus.setText(R.string.certified);
            carAuthenticationStatus.setTextColor(Color.parseColor("#41b97e"));
        }else{
            carAuthenticationStatus.setText(R.string.unauthorized);
            carAuthenticationStatus.setTextColor(Color.parseColor("#1f75fe"));
        }




        // Same three-way mapping as owner_certify, applied to payment verification.
        if (user.getPay_certification() == 0) {
            carPaymentStatus.setText(R.string.review);
            carPaymentStatus.setTextColor(Color.parseColor("#1f75fe"));
        } else if (user.getPay_certification() == 1) {
            carPaymentStatus.setText(R.string.certified);
            carPaymentStatus.setTextColor(Color.parseColor("#41b97e"));
        } else {
            carPaymentStatus.setText(R.string.unauthorized);
            carPaymentStatus.setTextColor(Color.parseColor("#1f75fe"));
        }


    }

    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    /**
     * certify_id is taken from step one's record only. carAuthStep is not recomputed here; it
     * changes on the next onResume, which reads the cached user.
     */
    public void saveCertifyStatus(CertificationstatusBean.DataBean data) {
        certify_one = data.getCertify_one().getState();
        certify_two = data.getCertify_two().getState();
        certify_id = data.getCertify_one().getCertify_id();


        user.setCertify_one(certify_one);
        user.setCertify_two(certify_two);
        user.setCertify_id(certify_id);

        // The user and both step records are cached before the next screen starts.
        ObjectCacheUtils.put(this, "user", user);
        beanOne = data.getCertify_one();
        beanTwo = data.getCertify_two();
        ObjectCacheUtils.put(this, "beanOne", beanOne);
        ObjectCacheUtils.put(this, "beanTwo", beanTwo);


        startActivity(new Intent(this, ReauthenticationAty.class));


    }

    @Override
    public void showLoading(String msg) {
        // Empty text falls back to the default. The text is only used when the dialog is first
        // created; later calls reuse that dialog with its first text.
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        // Showing only when hidden keeps repeated calls from re-showing the dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTools.setup(this, true);
        super.onCreate(savedInstanceState);
    }

    /**
     * These five ids are the same five that the ViewBinder wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.edit_profile, R.id.regular_members, R.id.realname_authentication_status, R.id.car_authentication_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                // Returns RESULT_OK to the caller when the user leaves through the back button.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.edit_profile: // 个人资料
                startActivity(new Intent(PersonalCenterAty.this, PersonnalMessageAty.class));
                break;
            case R.id.regular_members: // 成为正式会员
                intent = new Intent(this, AboutAty.class);
                // AboutAty is started with type 5 in its extras.
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.realname_authentication_status: // 实名认证
                startActivity(new Intent(PersonalCenterAty.this, RelanameAuthAty.class));
                break;

            case R.id.car_authentication_status: // 车主认证
                // Step 1 opens the first form and step 2 the second form with certify_id; both
                // pass "from" as "driverfragment". Step 3 shows the review tip, and any other step
                // starts nothing.
                if (carAuthStep == 1) {
                    intent = new Intent(this, DriverAuthAty.class);
                    intent.putExtra("from", "driverfragment");
                    startActivity(intent);
                } else if (carAuthStep == 2) {
                    intent = new Intent(this, DriverAuthNextAty.class);
                    intent.putExtra("from", "driverfragment");
                    intent.putExtra("certify_id", certify_id);
                    startActivity(intent);
                } else if (carAuthStep == 3) {
                    AuthReviewTip.show();
                }


                break;


        }
    }

}
