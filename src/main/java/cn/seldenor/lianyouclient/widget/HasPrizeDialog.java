/*
 * Centered dialog announcing a won prize. showPrize fills the level, name and image from a
 * LuckDraw.DataBean.WinningPrizesBean, and showCentered sizes the window and shows it. The close
 * button does not dismiss the dialog itself; it only notifies an optional CloseListener. The share
 * button posts an activity web page to the WEIXIN channel, using the current activity.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.LuckDraw;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.pro.UrlImageLoader;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class HasPrizeDialog extends Dialog {

    private TextView levelView;
    private TextView nameView;
    private ImageView prizeImage;

    public HasPrizeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_activities_hasprize);
        setCanceledOnTouchOutside(true);
        initViews(context);
    }

    private void initViews(final Context context){
        levelView = (TextView) findViewById(R.id.tv_prize_level);
        nameView = (TextView) findViewById(R.id.tv_prize_name);
        prizeImage = (ImageView) findViewById(R.id.iv_prize);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is left to the listener. With no listener set, tapping close has no
                // visible effect.
                if (listener != null) listener.onClose();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built on each click from the configured base URL, a channel code,
                // the logged-in user's id and a fragment route. It therefore reflects the base URL
                // and user id current at the moment of the tap.
                ShareHelper.shareWebPage(ActivityUtils.getCurrentActivity(), SHARE_MEDIA.WEIXIN,
                        "戳一下，超值福利犒劳你！百分百中奖！",
                        "劳有所获！完成企业出差用车，就能抽大奖！",
                        UrlUtils.getBaseUrl(context)+"/?channelCode=m006&userId="
                                +App.getUserCdzInfo().getId()+"#/activity/20210501");
            }
        });
    }

    private CloseListener listener;

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    public void showPrize(LuckDraw.DataBean.WinningPrizesBean prizesBean){
        // Both lines reuse the same congratulation prefix, followed by the level and the name
        // respectively.
        levelView.setText("恭喜您获得" + prizesBean.getLevel());
        nameView.setText("恭喜您获得" + prizesBean.getName());
        // The prize picture is loaded by URL straight into the image view.
        UrlImageLoader.load(prizesBean.getUrl(),prizeImage);
    }

    /**
     * Clears the decor view padding and sets full width, wrapped height and centre gravity, so the
     * transparent window spans the screen width edge to edge. The attributes are applied before
     * show().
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

    public interface CloseListener{
        void onClose();
    }
}
