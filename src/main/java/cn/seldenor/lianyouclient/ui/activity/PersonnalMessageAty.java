/*
 * Profile editing screen. onCreate asks the presenter to load the user, and applyUserInfo fills
 * the views from the reply and saves it in App. Taps on the sex, age and hometown rows open
 * pickers that write into the text views, the profession row opens CategoryAty, and the avatar
 * opens a photo dialog whose image returns through onActivityResult, is shrunk and is uploaded.
 * The commit button sets commitPending, reads every field and sends it through
 * presenter.updateUserInfo. When the next applyUserInfo call arrives with commitPending set, the
 * screen returns result 100 and closes.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.utils.AddressPicker;

import com.bumptech.glide.Glide;
import com.umeng.pro.PersonalMessagePresenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.OnAddressPickedListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.PhotoPickerDialog;

public class PersonnalMessageAty extends OldBaseActivity<PersonnalMessageAty, PersonalMessagePresenter> {

    @Bind(R.id.ll_fd)
    LinearLayout ll_fd;
    @Bind(R.id.person_avator)
    ImageView personAvator;
    @Bind(R.id.person_nickname)
    EditText personNickname;
    @Bind(R.id.img_sex)//性别图片
    ImageView img_sex;
    @Bind(R.id.person_gender)//性别
    TextView personGender;
    @Bind(R.id.person_age)
    TextView personAge;
    @Bind(R.id.person_signature)
    EditText personSignature;
    @Bind(R.id.person_profession)
    TextView personProfession;
    @Bind(R.id.person_hometown)
    TextView personHometown;
    @Bind(R.id.person_hobby)
    EditText personHobby;
    @Bind(R.id.personal_commit)
    TextView personalCommit;
    /**
     * Filled the first time each picker is opened. The picker listeners turn the chosen index back
     * into text through these lists.
     */
    ArrayList<String> sexList = null;
    ArrayList<String> ageList = null;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private Dialog loadingDialog13;//加载的dialog
    private PhotoPickerDialog avatarPopup;
    /**
     * Holds the local path of the last image chosen for upload.
     */
    private String avatarPath;

    /**
     * False until the commit button is pressed. It tells applyUserInfo whether the reply answers a
     * save, which closes the screen, or the first load.
     */
    private boolean commitPending;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first; initData uses the presenter, so it comes after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information2;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            focusEditTexts(this.personNickname, this.personSignature, this.personHobby);
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog13 != null && loadingDialog13.isShowing()) {
            loadingDialog13.dismiss();
        }
    }
    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }
    @Override
    public void showLoading(String msg) {
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog13 == null) {
            loadingDialog13 = com.galtenex.baselibrary.widget.LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);
        }
        if (!loadingDialog13.isShowing()) {
            loadingDialog13.show();
        }
    }


    @Override
    protected PersonalMessagePresenter createPresenter() {
        return new PersonalMessagePresenter();
    }

    private OptionsPickerView sexPicker; //性别选择器

    private OptionsPickerView agePicker; //年龄选择器

    @OnClick({R.id.iv_back, R.id.person_avator, R.id.rl_sex, R.id.rl_age, R.id.rl_work, R.id.rl_home, R.id.personal_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.person_avator:
                showAvatarPopup();
                break;
            case R.id.rl_sex://性别选择
                showSexPicker();
                break;
            case R.id.rl_age://年龄选择
                showAgePicker();
                break;
            case R.id.rl_work://职业选择
                // Passes the current profession as "oldtitle" and starts CategoryAty with request
                // code 3. The chosen title comes back in onActivityResult.
                Intent i = new Intent(PersonnalMessageAty.this, CategoryAty.class);
                i.putExtra("oldtitle",personProfession.getText().toString());
                PersonnalMessageAty.this.startActivityForResult(i, 3);
                break;
            case R.id.rl_home://家乡选择
                selectHometown();
                break;
            case R.id.personal_commit://个人信息提交（编辑）
                // Set before the request goes out so that the reply in applyUserInfo sees it and
                // closes the screen.
                commitPending = true;
                String nickName = personNickname.getText().toString();
                String gender = personGender.getText().toString();
                // The server takes gender as a code. Text "男" becomes "1", and any other text, an
                // empty field included, becomes "2".
                if (gender.equals("男"))//性别 1男2女
                    gender = "1";
                else
                    gender = "2";
                String age = personAge.getText().toString();
                String signature = personSignature.getText().toString();//个性签名
                String industry = personProfession.getText().toString();
                String hometown = personHometown.getText().toString();
                String hobby = personHobby.getText().toString();
                presenter.updateUserInfo(nickName, gender, age, signature, industry, hometown, hobby);
                break;
        }
    }

    /**
     * 显示并保存用户信息，提交后关闭页面
     */
    public void applyUserInfo(RentCarUserInfo entity) {
        // The user record sits two levels down in the reply. It is shown and also stored app-wide
        // through App.setUserCdzInfo.
        RentCarUserInfo.DataBean.UserInfoBean data = entity.getData().getUserInfo();
        fillUserInfo(data);
        App.setUserCdzInfo(data);
        if (commitPending) {
            // Result 100 lets the caller know the profile was saved.
            setResult(100);
            finish();
        }
    }

    private void fillUserInfo(RentCarUserInfo.DataBean.UserInfoBean data) {
        // Loads the avatar URL into a circular crop and shows ic_car_logo2 while loading and when
        // loading fails.
        Glide.with(this).load(data.getImgPath()).apply(RequestOptions.placeholderOf(R.mipmap.ic_car_logo2)).apply(RequestOptions.errorOf(R.mipmap.ic_car_logo2)).apply(RequestOptions.circleCropTransform()).into(personAvator);
        personNickname.setText(data.getUserName());
        // Only gender code "2" shows female. Any other value, null included, shows male with the
        // male icon.
        if ("2".equals(data.getGender())) {
            personGender.setText(R.string.female);
            img_sex.setImageResource(R.mipmap.ic_woman);
        } else {
            personGender.setText(R.string.man);
            img_sex.setImageResource(R.mipmap.ic_man);
        }
        String age = data.getAge();
        // An age of "0" means no age is set and is shown as an empty field. For example "0" shows
        // "" and "25" shows "25".
        personAge.setText((age.equals("0") ? "" : age));
        personSignature.setText(data.getSignature());
        personProfession.setText(data.getIndustry());
        personHometown.setText(data.getHometown());
        personHobby.setText(data.getHobby());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (data != null && data.getData() != null) {
                    Uri selectedImage = data.getData();
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(selectedImage);
                        // Copies the picked image into the default cache directory as avator.jpg
                        // so that it can be handled as a local file.
                        String fullFileName = FileUtil.saveStream(FileUtil.getDefaultCacheDir(), "avator.jpg", inputStream);
                        // Decodes a downsampled bitmap of about 200 by 200 pixels, then writes it
                        // back to the same path as a JPEG at quality 70. Only a non-null
                        // compressed file is uploaded; otherwise a failure toast is shown.
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(fullFileName, 200, 200);
                        File bitmapFile = BitmapUtil.compressBitmap(bitmap, 70, fullFileName, Bitmap.CompressFormat.JPEG);
                        avatarPath = fullFileName;
                        LogHelper.setDefaultTag(fullFileName);
                        if (bitmapFile != null) {
                            presenter.uploadAvatar(bitmapFile);
                        } else {
                            showToast("获取图片失败!");
                        }
                    } catch (FileNotFoundException e) {
                        // A Uri that cannot be opened is only logged, and no upload happens.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:

                if (resultCode == 100) {
                    // The image comes from the "filePath" extra and goes through the same shrink,
                    // compress and upload steps as code 2.
                    String fullFileName = data.getStringExtra("filePath");
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmap(fullFileName, 200, 200);
                    File bitmapFile = BitmapUtil.compressBitmap(bitmap, 70, fullFileName, Bitmap.CompressFormat.JPEG);
                    avatarPath = fullFileName;
                    LogHelper.setDefaultTag(fullFileName);
                    if (bitmapFile != null) {
                        presenter.uploadAvatar(bitmapFile);
                    } else {
                        showToast("获取图片失败!");
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // The title comes back in the "title" extra and replaces the profession text.
                    // It is sent to the server only on the next commit.
                    String title = data.getStringExtra("title");
                    personProfession.setText(title);
                }
                break;
        }

    }

    /**
     * 性别选择器
     */
    private void showSexPicker() {
        // The keyboard is hidden so that it does not cover the picker. The picker is built on the
        // first call and reused after that, and each open starts at index 0.
        ActivityUtils2.hideKeyboard(this);
        if (sexPicker == null) {
            sexPicker = new OptionsPickerView<>(this);
            sexList = buildSexList();
            sexPicker.setPicker(sexList);
            sexPicker.setCyclic(false);
            sexPicker.setTitle(getString(R.string.choose_sex));
            sexPicker.setSelectOptions(0);
            sexPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 indexes sexList (0 is female, 1 is male). The icon is male only
                    // when the chosen text equals "男".
                    String s = sexList.get(options1);
                    personGender.setText(s);
                    if(s.equals("男"))
                        img_sex.setImageResource(R.mipmap.ic_man);
                    else
                        img_sex.setImageResource(R.mipmap.ic_woman);
                }
            });
        }
        sexPicker.show();
    }

    /**
     * 年龄选择器
     */
    private void showAgePicker() {
        ActivityUtils2.hideKeyboard(this);
        if (agePicker == null) {
            agePicker = new OptionsPickerView<>(this);
            ageList = buildAgeList();
            agePicker.setPicker(ageList);
            agePicker.setCyclic(false);
            agePicker.setTitle(getString(R.string.select_age));
            agePicker.setSelectOptions(0);
            agePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 indexes ageList, so 0 gives "18".
                    personAge.setText(ageList.get(options1));
                }
            });
        }
        agePicker.show();
    }

    /**
     * 家乡选择器
     */
    private void selectHometown() {
        ActivityUtils2.hideKeyboard(this);
        AddressPicker.getInstance().showPicker(this, new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(String province, String city, String district) {
                // When province and city are the same, the city is left out. For example, province
                // "A", city "A" and district "B" gives "A B", and province "A", city "C" and
                // district "B" gives "A C B".
                if (province.equals(city)) {
                    personHometown.setText(province + " " + district);
                } else {
                    personHometown.setText(province + " " + city + " " + district);
                }
            }
        });
    }

    private void showAvatarPopup() {
        ActivityUtils2.hideKeyboard(this);
        // The dialog is built once and anchored to ll_fd. The file name is set again before each
        // show.
        if (avatarPopup == null) {
            avatarPopup = new PhotoPickerDialog(this);
            avatarPopup.anchorView(ll_fd);
            avatarPopup.layoutResource(R.layout.popup_personal_avatar);
            avatarPopup.inflateFixedHeight();
        }
        avatarPopup.setFileName("avator.jpg");
        avatarPopup.show();

    }

    private void initData() {
        presenter.loadUserInfo();
    }



    //性别选择集合
    public ArrayList<String> buildSexList() {
        // Female comes first, so picker index 0 is female and index 1 is male.
        ArrayList<String> sex_list = new ArrayList<>();
        sex_list.add(getString(R.string.female));
        sex_list.add(getString(R.string.man));
        return sex_list;
    }

    //年龄选择集合
    public ArrayList<String> buildAgeList() {
        ArrayList<String> age_list = new ArrayList<>();
        // Holds the ages 18 through 70 as strings, 53 entries, so index n is age 18 + n.
        int age = 18;
        for (int i = age; i < 71; i++) {
            age_list.add(i + "");
        }
        return age_list;
    }

    private boolean editFocusInitialized;
    /**
     * The flag lets the body run only once per activity instance. After 300 ms each given EditText
     * becomes focusable, shows its cursor and has the cursor moved to the end of its current text,
     * so that text filled in by then is not cut off by the cursor.
     */
    private void focusEditTexts (final EditText ... editTexts) {
        Log.e("PersonnalMessageAty", "initEditTextFocu: 初始化EditTextView光标");
        if (!editFocusInitialized) editFocusInitialized = true;
        else return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < editTexts.length; i++) {
                    final int length = editTexts[i].length();
                    editTexts[i].setFocusable(true);
                    editTexts[i].setFocusableInTouchMode(true);
                    editTexts[i].setCursorVisible(true);
                    editTexts[i].setSelection(length);
                }
            }
        }, 300);

    }
}
