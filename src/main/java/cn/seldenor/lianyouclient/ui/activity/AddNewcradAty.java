/*
 * Screen for binding a new bank card. The fields are injected in onCreate, the holder name is
 * filled from cached user info once the first load finishes, and the user picks a bank type from a
 * fixed list and a city from the shared address picker. Taps on get-code and submit pass the raw
 * text of the fields to the presenter. startCountDown locks the get-code view for a minute, and
 * onBindSuccess shows a toast and closes the screen; the timer is cancelled in onDestroy.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.utils.AddressPicker;

import com.umeng.pro.AddNewCardPresenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.pro.OnAddressPickedListener;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.ClearEditText;

public class AddNewcradAty extends OldBaseActivity<AddNewcradAty, AddNewCardPresenter> {


    /**
     * Each bound field is null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.cardholder)// 持卡人
    TextView cardholder;
    @Bind(R.id.bankcardno)//  卡号
    ClearEditText bankcardno;
    @Bind(R.id.bankcardlhh)// 联行号
    ClearEditText bankcardlhh;
    @Bind(R.id.bankcardtype)// 卡类型
    TextView bankcardtype;
    @Bind(R.id.bankcardcity)// 城市
    TextView bankcardcity;
    @Bind(R.id.bankcardphone)//电话号码
    ClearEditText bankcardphone;
    @Bind(R.id.bankcardselect)// 获取验证码
    TextView bankcardselect;
    @Bind(R.id.bankcardcode)// 验证码
    ClearEditText bankcardcode;
    @Bind(R.id.bankcardcommit)//提交数据
    TextView bankcardcommit;
    @Bind(R.id.remark)
    TextView remark;
    /**
     * Created by startCountDown; onDestroy cancels it so its callbacks stop touching this screen's
     * views.
     */
    private SendCodeTimer countDownTimer;//倒计时器
    /**
     * Built on the first tap of the card-type view and reused after that.
     */
    private OptionsPickerView bankTypePicker;
    /**
     * Holds the same list the picker shows, so the index the picker reports maps straight to an
     * entry here.
     */
    ArrayList<String> bankTypes = null;



    @Override
    protected AddNewCardPresenter createPresenter() {
        return new AddNewCardPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewcard;
    }
    /**
     * Only the city is kept; the picked province and district are ignored.
     */
    private void selectCity() {
        AddressPicker.getInstance().showPicker(this, new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(String province, String city, String district) {
                bankcardcity.setText(city);
            }
        });
    }
    /**
     * Ticks once a second and keeps the get-code view locked until the countdown ends.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Unlocks the view and relabels it with the resend text, so the user can request a new
            // code.
            bankcardselect.setText(getString(R.string.reset_verification_code));
            bankcardselect.setTextColor(getResources().getColor(R.color.btn_blue_pressed));
            bankcardselect.setClickable(true);
            bankcardselect.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The lock is reapplied on every tick rather than once, so the view stays disabled for
            // the whole run; only onFinish releases it.
            bankcardselect.setTextColor(Color.parseColor("#666666"));
            bankcardselect.setClickable(false);
            bankcardselect.setEnabled(false);
            // Integer division truncates the seconds, e.g. 42500 ms left shows 42 followed by the
            // send_again text.
            bankcardselect.setText(millisUntilFinished / 1000 + getString(R.string.send_again));
        }
    }


    public void startCountDown() {
        // Sixty seconds in total, with a tick every 1000 ms.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);
        countDownTimer.start();
    }


    public void onBindSuccess() {
        // The toast uses the base context so it can still show while the activity finishes.
        ToastUtil.showShort(getBaseContext(), getString(R.string.bindcardsuccess));
        finish();
    }

    /**
     * 银行卡类型选择器
     */
    private void showBankTypePicker() {
        // The picker is built only once; later taps just show it again with its last state.
        if (bankTypePicker == null) {
            bankTypePicker = new OptionsPickerView(this);
            bankTypes = new ArrayList<>();
            bankTypes = getBankTypes();
            bankTypePicker.setPicker(bankTypes);
            bankTypePicker.setCyclic(false);
            bankTypePicker.setTitle(getString(R.string.choosebankcardtype));
            // Starts the wheel on the first bank in the list.
            bankTypePicker.setSelectOptions(0);
            bankTypePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // options1 is the row index in the single-level list; options2 and options3
                    // are unused here.
                    bankcardtype.setText(bankTypes.get(options1));

                }
            });
        }
        bankTypePicker.show();
    }


    /**
     * Returns a new list of 18 localized bank names on each call. The order sets the picker row
     * indices.
     */
    public ArrayList<String> getBankTypes() {
        ArrayList<String> bankTypes = new ArrayList<>();
        bankTypes.add(getString(R.string.bankofchina));
        bankTypes.add(getString(R.string.icbc));
        bankTypes.add(getString(R.string.ccb));
        bankTypes.add(getString(R.string.agriculturalbank));
        bankTypes.add(getString(R.string.trafficbank));
        bankTypes.add(getString(R.string.cmbc));
        bankTypes.add(getString(R.string.ms_bank));
        bankTypes.add(getString(R.string.pfbank));
        bankTypes.add(getString(R.string.xybank));
        bankTypes.add(getString(R.string.gdbank));
        bankTypes.add(getString(R.string.shanghaibank));
        bankTypes.add(getString(R.string.fzbank));
        bankTypes.add(getString(R.string.shenzhenfzbank));
        bankTypes.add(getString(R.string.hxbank));
        bankTypes.add(getString(R.string.zxbank));
        bankTypes.add(getString(R.string.hfbank));
        bankTypes.add(getString(R.string.yzbank));
        bankTypes.add(getString(R.string.beijingbank));
        return bankTypes;
    }

    @OnClick({R.id.bankcardcity, R.id.bankcardcommit, R.id.bankcardselect, R.id.bankcardtype})
    public void onClick(View v) {
        // Only the four ids registered above reach this switch; any other id does nothing.
        switch (v.getId()) {
            case R.id.bankcardselect://获取验证码
                // Sends the phone text as typed, with no check in this class.
                presenter.sendSmsCode(bankcardphone.getText().toString());
                break;
            case R.id.bankcardtype://银行卡类型
                showBankTypePicker();
                break;
            case R.id.bankcardcity:// 城市
                selectCity();
                break;
            case R.id.bankcardcommit: // 提交信息
                // Arguments go in the order holder, card number, type, code, phone, city,
                // bankcardlhh. Type and city come from display views, so whatever text they hold
                // is sent even if the user never picked a value.
                presenter.bindBankCard(cardholder.getText().toString(), bankcardno.getText().toString()
                        , bankcardtype.getText().toString(), bankcardcode.getText().toString(), bankcardphone.getText().toString()
                        , bankcardcity.getText().toString(), bankcardlhh.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Gives the card-number input focus when the screen opens.
        bankcardno.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel, a running countdown would keep updating views after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        RentCarUserInfo.DataBean.UserInfoBean userCdzInfo = App.getUserCdzInfo();
        // If no cached user info exists, the holder view keeps the text from the layout.
        if (userCdzInfo != null) {
            cardholder.setText(userCdzInfo.getRealName());
        }

    }


}
