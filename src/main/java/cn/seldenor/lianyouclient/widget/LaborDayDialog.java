/*
 * Promotion dialog whose single image does one of two things depending on inviteMode: share the
 * activity page to the WEIXIN channel, or open that page in RentCarWebActivity. setInviteMode
 * chooses both the picture and the action. Until it is called, inviteMode is false and the image
 * is whatever the layout declares. The close button dismisses the dialog, and showCentered shows
 * it centered at full width.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * description： 网约车活动弹框
 */
public class LaborDayDialog extends Dialog {

    private ImageView laborImage;
    /**
     * Read on each image click, so changing the mode while the dialog is shown switches the action
     * immediately.
     */
    private boolean inviteMode;
    public LaborDayDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_activities_laborday);
        setCanceledOnTouchOutside(true);
        initViews(context);

    }

    public void setInviteMode(boolean mode) {
        this.inviteMode = mode;
        // Swaps the drawable so the picture matches the action the next click will take.
        if (mode)
            laborImage.setImageResource(R.drawable.img_laborday_invite);
        else laborImage.setImageResource(R.drawable.img_laborday);
    }

    private void initViews(final Context context) {
        laborImage = findViewById(R.id.iv_laborday);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        laborImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invite mode shares the page link with fixed title and description texts, and the
                // dialog stays open.
                if (inviteMode) {
                    ShareHelper.shareWebPage(ActivityUtils.getCurrentActivity(), SHARE_MEDIA.WEIXIN,
                            "戳一下，超值福利犒劳你！百分百中奖！",
                            "劳有所获！完成企业出差用车，就能抽大奖！",
                            UrlUtils.getBaseUrl(context)+"/?channelCode=m006&userId="
                                    +App.getUserCdzInfo().getId()+"#/activity/20210501");
                } else {
                    // The page title and the same link as the share branch are passed in a Bundle
                    // under the Title and URL keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "网约车五一活动");
                    bundle.putString("URL", UrlUtils.getBaseUrl(context)+"/?channelCode=m006&userId="
                            +App.getUserCdzInfo().getId()+"#/activity/20210501");
                    // Logs the base URL in use at error level each time the page is opened.
                    Log.e("ActivitiesWidowLay","当前的后台配置地址是======="+UrlUtils.getBaseUrl(context));

                    Intent intent = new Intent(context, RentCarWebActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a RentCarWebActivity already in the task
                    // instead of stacking another one, and closes any activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtras(bundle);
                    // The dialog is not dismissed after launching, so it is still showing when the
                    // user returns.
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Same window setup as the other activity dialogs: transparent background, no decor padding,
     * full width, wrapped height, centered, then show().
     */
    public void showCentered() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        show();
    }
}
