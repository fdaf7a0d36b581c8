/*
 * Builds a lottery wheel as a `RelativeLayout` with two centred children: a `WheelSurfPanView`
 * panel that fills the view and an `ImageView` start button on top of it. Every constructor runs
 * `init`, which reads the button image from the XML attributes and adds both children. `onMeasure`
 * forces the view to be square, with each side equal to the measured width. On the first pass it
 * also registers a one-shot layout listener that resizes the button relative to that width.
 * `setConfig`, `setRotateListener` and `startRotate` forward their settings and commands to the
 * panel, and clicks on the button are reported to the rotate listener.
 */
package cn.seldenor.lianyouclient.onlinecar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.pro.WheelRotateListener;

import java.util.List;

import net.galtenex.vellanix.R;

public class WheelSurfView extends RelativeLayout {
    private WheelSurfPanView panView;
    private ImageView centerImage;
    private Integer centerImageRes;
    /**
     * Stays true only until the first measure, so the button-resize listener is registered at most
     * once.
     */
    private boolean firstLayout = true;
    /**
     * Kept here as well as on the panel, because clicks on the centre button are reported through
     * it.
     */
    private WheelRotateListener rotateListener;
    private Context context;

    public WheelSurfView(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // `getDefaultSize(0, spec)` gives the spec's size for `AT_MOST` and `EXACTLY`, and 0 when
        // the spec is `UNSPECIFIED`.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        final int width = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (firstLayout) {
            //首次布局时按面板宽度调整中间按钮的大小
            firstLayout = false;
            centerImage.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes it run once; otherwise the
                            // `setLayoutParams` call below would re-run it on every layout pass.
                            centerImage.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            float imageWidth = centerImage.getMeasuredWidth();
                            float imageHeight = centerImage.getMeasuredHeight();
                            ViewGroup.LayoutParams params = centerImage.getLayoutParams();
                            // The button's width is 17% of the panel width, and its height keeps
                            // the image's aspect ratio. For example, a width of 1000 with a
                            // 200×100 image gives 170×85.
                            params.width = (int) (width * 0.17);
                            params.height = (int) (width * 0.17 * imageHeight / imageWidth);
                            centerImage.setLayoutParams(params);
                        }
                    });
        }
        // Passing the exact width spec for both dimensions makes the layout square. For example, a
        // measured width of 1080 lays out at 1080×1080.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * A null or zero field means "keep the panel's current value", so no setting can be set to
     * zero through this method. For `huanImgRes` and `mainImgRes`, null and 0 are treated the
     * same.
     */
    public void setConfig(Config2 config) {
        if (config.colors != null) {
            panView.setmColors(config.colors);
        }
        if (config.deses != null) {
            panView.setmDeses(config.deses);
        }
        if (config.huanImgRes != null && config.huanImgRes != 0) {
            panView.setmHuanImgRes(config.huanImgRes);
        }
        if (config.icons != null) {
            panView.setmIcons(config.icons);
        }
        if (config.mainImgRes != null && config.mainImgRes != 0) {
            panView.setmMainImgRes(config.mainImgRes);
        }
        if (config.minTimes != 0) {
            panView.setmMinTimes(config.minTimes);
        }
        if (config.textColor != 0) {
            panView.setmTextColor(config.textColor);
        }
        if (config.textSize != 0) {
            panView.setmTextSize(config.textSize);
        }
        if (config.type != 0) {
            panView.setmType(config.type);
        }
        if (config.varTime != 0) {
            panView.setmVarTime(config.varTime);
        }
        if (config.typeNum != 0) {
            panView.setmTypeNum(config.typeNum);
        }
        // Called once after all setters, so the panel applies the whole configuration together.
        panView.refresh();
    }

    public void setRotateListener(WheelRotateListener rotateListener) {
        panView.setRotateListener(rotateListener);
        this.rotateListener = rotateListener;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.wheelSurfView);
            try {
                // Reads index 2 of the `wheelSurfView` styleable and falls back to 0 when the
                // attribute is absent.
                centerImageRes = typedArray.getResourceId(2, 0);
            } finally {
                // Recycling in `finally` returns the `TypedArray` even if the read throws.
                typedArray.recycle();
            }
        }
        panView = new WheelSurfPanView(this.context, attrs);
        LayoutParams params1 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        panView.setLayoutParams(params1);
        // The panel is added before the image, so the image is drawn on top of it.
        addView(panView);
        centerImage = new ImageView(this.context);
        // When no attributes were given or the resource id is 0, the button is left without an
        // image.
        if (centerImageRes != null && centerImageRes != 0) {
            centerImage.setImageResource(centerImageRes);
        }
        LayoutParams params2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerImage.setLayoutParams(params2);
        addView(centerImage);
        centerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before `setRotateListener` has been called are ignored.
                if (rotateListener != null) {
                    rotateListener.onStartButtonClick((ImageView) v);
                }
            }
        });
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WheelSurfView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void startRotate(int angle) {
        // The null check skips the call when the panel is null.
        if (panView != null) {
            panView.startRotate(angle);
        }
    }

    /**
     * Settings bundle read by `setConfig`. Zero or null fields are skipped there and leave the
     * panel's values unchanged.
     */
    public final static class Config2 {
        private String[] deses;
        private List<Bitmap> icons;
        private Integer huanImgRes;
        private Integer mainImgRes;
        private Integer[] colors;
        private int minTimes;
        private int varTime;
        private int type;
        private int typeNum;
        private float textSize;
        private int textColor;
    }
}
