/*
 * Bottom-sliding popup offering three map entries plus a cancel button. The constructor configures
 * the base popup, then looks up the entry views and routes all their clicks to onClick, which
 * forwards a map choice to the OnMapSelectListener or dismisses on cancel. Callers chain
 * setListener and showMapOptions, passing which map apps are present. When none are present, a
 * toast names the supported apps and the popup is dismissed instead.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.view.MyTextView;

import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class MapSelectPopup extends BuilderPopupWindow implements View.OnClickListener {
    private Context context;
    private MyTextView baiduView, tencentView, gaodeView, cancelView;
    private View baiduLine, tencentLine;

    OnMapSelectListener listener;

    public MapSelectPopup(Activity context) {
        super(context);
        this.context = context;
        layoutResource(R.layout.pop_mapselect_window);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1f);
        inflateFixedHeight();
        setFocusable(false);
        // Runs last because it reads views from getContentView(), so the content must already be
        // set up by the preceding configuration calls.
        computeContentHeight();
    }

    private void computeContentHeight() {
        baiduView = (MyTextView) getContentView().findViewById(R.id.baidu);
        tencentView = (MyTextView) getContentView().findViewById(R.id.tencent);
        gaodeView = (MyTextView) getContentView().findViewById(R.id.gaode);
        cancelView = (MyTextView) getContentView().findViewById(R.id.cancel);
        baiduLine = getContentView().findViewById(R.id.baiduLine);
        tencentLine = getContentView().findViewById(R.id.tencentLine);

        baiduView.setOnClickListener(this);
        tencentView.setOnClickListener(this);
        gaodeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public MapSelectPopup setListener(OnMapSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // listener is used without a null check, so setListener must be called before any entry
        // can be clicked; choosing a map does not dismiss the popup, only cancel does.
        if (R.id.baidu == id) {
            listener.onBaiduSelected();
        } else if (R.id.tencent == id) {
            listener.onTencentSelected();
        } else if (R.id.gaode == id) {
            listener.onGaodeSelected();
        } else if (R.id.cancel == id) {
            dismiss();
        }
    }

    public MapSelectPopup showMapOptions(boolean hasBaidu, boolean hasTencent, boolean hasGaode) {
        // With all three flags false there is nothing to offer, so the user is told which apps are
        // supported and the popup is closed.
        if (!hasBaidu && !hasTencent && !hasGaode) {
            ToastUtil.showShort(context, "仅支持百度，高德，腾讯，请安装对应地图APP");
            dismiss();
            return this;
        }
        // Entries are only switched to VISIBLE here, never hidden, so an absent app's entry keeps
        // whatever visibility the layout gives it; the third entry has no separator line to show.
        if (hasBaidu) {
            baiduView.setVisibility(View.VISIBLE);
            baiduLine.setVisibility(View.VISIBLE);
        }
        if (hasTencent) {
            tencentView.setVisibility(View.VISIBLE);
            tencentLine.setVisibility(View.VISIBLE);
        }
        if (hasGaode) {
            gaodeView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public interface OnMapSelectListener {
        void onBaiduSelected();

        void onTencentSelected();

        void onGaodeSelected();
    }
}
