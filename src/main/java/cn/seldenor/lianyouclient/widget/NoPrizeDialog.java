/*
 * Centered dialog for a draw that wins nothing. Its share button posts the activity page to the
 * WEIXIN channel from the current activity. Its close button only notifies an optional
 * NoPrizeListener.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.umeng.socialize.bean.SHARE_MEDIA;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class NoPrizeDialog extends Dialog {


    public NoPrizeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_activities_noprize);
        setCanceledOnTouchOutside(true);

        initViews(context);
    }

    private void initViews(final Context context){
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss the dialog itself; with no listener set, tapping close does
                // nothing.
                if (listener != null) listener.onClose();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built at click time from the base URL, a channel code, the current
                // user's id and a fragment route, with fixed title and description texts.
                ShareHelper.shareWebPage(ActivityUtils.getCurrentActivity(), SHARE_MEDIA.WEIXIN,
                        "戳一下，超值福利犒劳你！百分百中奖！",
                        "劳有所获！完成企业出差用车，就能抽大奖！",
                        UrlUtils.getBaseUrl(context)+"/?channelCode=m006&userId="
                                +App.getUserCdzInfo().getId()+"#/activity/20210501");
            }
        });
    }

    private NoPrizeListener listener;

    public void setListener(NoPrizeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets a transparent background, removes decor padding, and uses full width, wrapped height
     * and centre gravity before calling show().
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

    public interface NoPrizeListener {
        void onClose();
    }
}
