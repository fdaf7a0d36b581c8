/*
 * Lets the user pick one of six preset avatars and submit the choice. The screen switches between
 * a review mode that shows the current avatar and an edit mode with the six choices and a finish
 * button; tapping the review portrait enters edit mode. selectedHead holds the chosen avatar
 * number from 1 to 6: it starts from the HEAD_IMG extra, changes with each tap, and goes to the
 * presenter when finish is pressed. showEditSuccess switches back to review mode and shows the
 * avatar number it is given.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class EditMsgActivity extends OldBaseActivity<EditMsgActivity, EditMsgPresenter> implements View.OnClickListener {
// ============================== 变量
    private int selectedHead;
// ============================== View声明
    private ImageView backIcon;
    private TextView finishText,usernameText;    //完成与用户名文本TextView
    private LinearLayout editLayout,reviewLayout;        //编辑与审查布局LinearLayout
    private ImageView reviewPortrait,editPortrait;    //审查与编辑头像ImageView
    /**
     * The six avatar choices; onClick maps their ids to avatar numbers 1 to 6.
     */
    private ImageView avatar1, avatar2, avatar3, avatar4, avatar5, avatar6;

// ============================== 功能区

    public void showEditSuccess(int selectedHead){
        // The passed number, not the field, picks the images; a value outside 1 to 6 leaves both
        // portraits unchanged but still switches to review mode.
        showToast("编辑成功");
        editLayout.setVisibility(View.GONE);
        finishText.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        switch (selectedHead){
            case 1:
                reviewPortrait.setImageResource(R.mipmap.headimg_1);
                editPortrait.setImageResource(R.mipmap.headimg_1);
                break;
            case 2:
                reviewPortrait.setImageResource(R.mipmap.headimg_2);
                editPortrait.setImageResource(R.mipmap.headimg_2);
                break;
            case 3:
                reviewPortrait.setImageResource(R.mipmap.headimg_3);
                editPortrait.setImageResource(R.mipmap.headimg_3);
                break;
            case 4:
                reviewPortrait.setImageResource(R.mipmap.headimg_4);
                editPortrait.setImageResource(R.mipmap.headimg_4);
                break;
            case 5:
                reviewPortrait.setImageResource(R.mipmap.headimg_5);
                editPortrait.setImageResource(R.mipmap.headimg_5);
                break;
            case 6:
                reviewPortrait.setImageResource(R.mipmap.headimg_6);
                editPortrait.setImageResource(R.mipmap.headimg_6);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back :
                finish();
                break;
            // Sends the current selectedHead, which is still the Intent's value if no avatar was
            // tapped.
            case R.id.tv_finish :
                //上传
                presenter.updateHeadImg(selectedHead);
                break;
            case R.id.iv_reviewPortrait :
                // Entering edit mode hides the review layout and shows the editor and finish
                // button, the reverse of what showEditSuccess does.
                reviewLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                finishText.setVisibility(View.VISIBLE);
                break;
            case R.id.head1 :
                // A tap only updates the local choice and the preview; nothing is sent until
                // finish is pressed.
                selectedHead = 1;
                editPortrait.setImageResource(R.mipmap.headimg_1);
                break;
            case R.id.head2 :
                selectedHead = 2;
                editPortrait.setImageResource(R.mipmap.headimg_2);
                break;
            case R.id.head3 :
                selectedHead = 3;
                editPortrait.setImageResource(R.mipmap.headimg_3);
                break;
            case R.id.head4 :
                selectedHead = 4;
                editPortrait.setImageResource(R.mipmap.headimg_4);
                break;
            case R.id.head5 :
                selectedHead = 5;
                editPortrait.setImageResource(R.mipmap.headimg_5);
                break;
            case R.id.head6 :
                selectedHead = 6;
                editPortrait.setImageResource(R.mipmap.headimg_6);
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        if (intent!=null){
            usernameText.setText(intent.getStringExtra("USER_NAME"));
            // Defaults to avatar 1 when the extra is absent; a value outside 1 to 6 is kept but
            // sets no image.
            selectedHead = intent.getIntExtra("HEAD_IMG",1);
            switch (selectedHead){
                case 1:
                    reviewPortrait.setImageResource(R.mipmap.headimg_1);
                    editPortrait.setImageResource(R.mipmap.headimg_1);
                    break;
                case 2:
                    reviewPortrait.setImageResource(R.mipmap.headimg_2);
                    editPortrait.setImageResource(R.mipmap.headimg_2);
                    break;
                case 3:
                    reviewPortrait.setImageResource(R.mipmap.headimg_3);
                    editPortrait.setImageResource(R.mipmap.headimg_3);
                    break;
                case 4:
                    reviewPortrait.setImageResource(R.mipmap.headimg_4);
                    editPortrait.setImageResource(R.mipmap.headimg_4);
                    break;
                case 5:
                    reviewPortrait.setImageResource(R.mipmap.headimg_5);
                    editPortrait.setImageResource(R.mipmap.headimg_5);
                    break;
                case 6:
                    reviewPortrait.setImageResource(R.mipmap.headimg_6);
                    editPortrait.setImageResource(R.mipmap.headimg_6);
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills the view fields that setFirstLoadDone and showEditSuccess rely on, then attaches
        // listeners to them.
        initViews();
        initListeners();
    }

    /**
     * 初始化view
     */
    private void initViews(){
        backIcon = findViewById(R.id.iv_back);
        finishText = findViewById(R.id.tv_finish);
        reviewPortrait = findViewById(R.id.iv_reviewPortrait);
        editLayout = findViewById(R.id.ll_editMsg);
        editPortrait = findViewById(R.id.iv_editPortrait);
        reviewLayout = findViewById(R.id.ll_reviewMsg);
        usernameText = findViewById(R.id.tv_username);
        avatar1 = findViewById(R.id.head1);
        avatar2 = findViewById(R.id.head2);
        avatar3 = findViewById(R.id.head3);
        avatar4 = findViewById(R.id.head4);
        avatar5 = findViewById(R.id.head5);
        avatar6 = findViewById(R.id.head6);
    }

    /**
     * 初始化监听
     */
    private void initListeners(){
        // Every clickable view routes to this activity's onClick, which switches on view id;
        // usernameText, both layouts and editPortrait get no listener.
        backIcon.setOnClickListener(this);
        finishText.setOnClickListener(this);
        reviewPortrait.setOnClickListener(this);
        avatar1.setOnClickListener(this);
        avatar2.setOnClickListener(this);
        avatar3.setOnClickListener(this);
        avatar4.setOnClickListener(this);
        avatar5.setOnClickListener(this);
        avatar6.setOnClickListener(this);
    }

    @Override
    protected EditMsgPresenter createPresenter() {
        return new EditMsgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editmsg;
    }
}
