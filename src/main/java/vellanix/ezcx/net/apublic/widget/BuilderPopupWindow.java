/*
 * Builds and shows a PopupWindow from a layout resource through chained setters, changing the host
 * activity's window alpha while it is open. The setters only store fields. Whichever inflate
 * method runs first copies those fields into the PopupWindow once and marks it initialized; show()
 * does that inflation itself, with the fixed height, if nothing has run yet. show() then either
 * drops the popup below an anchor view or places it with gravity on a parent view. dismiss() puts
 * the window back to full opacity, and subclasses configure in their constructor or override
 * show().
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BuilderPopupWindow extends PopupWindow {

    private View contentView;
    protected Activity activity;
    private View anchorView;
    /**
     * Defaults to MATCH_PARENT and is copied into the window only during inflation, so calling
     * width() after the window is initialized no longer changes the popup.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private Drawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
    /**
     * Passed to setAnimationStyle, where -1 selects PopupWindow's default animations.
     */
    private int animationStyle = -1;
    private boolean outsideTouchable = true;
    /**
     * Read only when no anchor view is set; with the default decor-view parent, BOTTOM places the
     * popup at the bottom of the screen.
     */
    private int gravity = Gravity.BOTTOM;
    private int xOffset;
    private int yOffset;
    private int layoutResource;
    private View parent;
    /**
     * Set by either inflate method; it blocks a second inflation and tells show() whether it must
     * inflate first.
     */
    private boolean initialized;
    /**
     * Window alpha applied to the activity while the popup is shown; 1 leaves the window
     * unchanged.
     */
    private float alpha = 1;

    public BuilderPopupWindow(Activity activity) {
        this.activity = activity;
        parent = activity.getWindow().getDecorView();
    }

    /**
     * Gives the height used by inflate2: display height plus status bar height, for example 2200 +
     * 66 = 2266 px.
     */
    private int computeContentHeight() {
        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels + getStatusBarHeight(activity);
    }


    public void show() {
        if (initialized) {
            // Replaces any y offset given to offset() with the navigation bar height, or 0 when no
            // bar is detected.
            yOffset = getNavigationBarHeight(activity);
            dimBackground(activity, alpha);
            if (anchorView != null) {
                showAsDropDown(anchorView, xOffset, yOffset);
            } else {
                // Posted to the decor view so that showAtLocation runs from its message queue
                // instead of inside this call.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        showAtLocation(parent, gravity, xOffset, yOffset);
                    }
                });
            }
        } else {
            // An uninitialized window gets the fixed-height inflation, and the recursive call then
            // takes the initialized branch. Being a virtual call, it reaches a subclass's override
            // of show().
            inflateFixedHeight();
            show();
        }
    }


    /**
     * 设置弹出框宽度
     */
    public BuilderPopupWindow width(int width) {
        this.width = width;
        return this;
    }

    /**
     * 设置弹出框高度
     */
    public BuilderPopupWindow height(int height) {
        this.height = height;
        return this;
    }

    /**
     * 设置弹出窗口显示的布局文件
     */
    public BuilderPopupWindow layoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
        return this;
    }

    /**
     * PopupWindow是否可触摸外部关闭
     */
    public BuilderPopupWindow outsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * 选择有无动画
     */
    public BuilderPopupWindow animationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /**
     * 关闭弹窗
     */
    @Override
    public void dismiss() {
        // Restores opacity before closing; subclasses that call super.dismiss() get this too.
        dimBackground(activity, 1f);
        super.dismiss();
    }

    public BuilderPopupWindow alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * PopupWindow展示的位置相对偏移
     */
    public BuilderPopupWindow offset(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    /**
     * 显示位置的参照view
     */
    public BuilderPopupWindow anchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    /**
     * 设置显示位置的对齐方式
     */
    public BuilderPopupWindow gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BuilderPopupWindow parent(View parent) {
        this.parent = parent;
        return this;
    }


    /**
     * 加载布局文件，高度为屏幕高度加状态栏高度
     */
    public BuilderPopupWindow inflate2() {
        // Only the first of inflate2 and inflateFixedHeight takes effect, and layoutResource must
        // be set before it. Unlike inflateFixedHeight, this one ignores the height field.
        if (!initialized) {
            contentView = View.inflate(activity, layoutResource, null);
            setContentView(contentView);
            setWidth(width);
            setHeight(computeContentHeight());
            setBackgroundDrawable(backgroundDrawable);
            setAnimationStyle(animationStyle);
            setFocusable(true);
            setOutsideTouchable(outsideTouchable);
            // INPUT_METHOD_NEEDED with ADJUST_PAN lets the soft keyboard open for fields in this
            // focusable popup and pans the window so the focused field stays visible.
            setInputMethodMode(INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            initialized = true;
        }
        return this;
    }

    /*
     * 测量布局文件的宽、高
     */
    public int[] measureContent() {
        // Works only after inflation, since contentView is null before that. UNSPECIFIED lets the
        // view report its natural size with no parent limit; the result is {width, height} in
        // pixels.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new int[]{contentView.getMeasuredWidth(), contentView.getMeasuredHeight()};
    }

    /**
     * 加载布局文件，给它加上布局文件的默认高
     */
    public BuilderPopupWindow inflateFixedHeight() {
        // Same setup as inflate2, but it uses the height field and adds no soft-input settings;
        // show() calls this when nothing has been inflated yet.
        if (!initialized) {
            contentView = View.inflate(activity, layoutResource, null);
            setContentView(contentView);
            setWidth(width);
            setHeight(height);
            setBackgroundDrawable(backgroundDrawable);
            setAnimationStyle(animationStyle);
            setFocusable(true);
            setOutsideTouchable(outsideTouchable);
            initialized = true;
        }
        return this;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * Looks up the framework dimen by name at runtime and returns its size in pixels.
     */
    private int getStatusBarHeight(Context context) {
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static int getNavigationBarHeight(Activity activity) {
        // From API 17, a navigation bar is inferred from the gap between real and usable display
        // height. With a 126 px dimen, a gap of 126 satisfies 126 > 116 and returns 126, while a
        // gap of 0 returns 0. Because of the 10 px slack, a gap as small as the dimen minus 9
        // still counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            int realHeight = realSize.y;
            int showHeight = size.y;
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int heightResource = resources.getDimensionPixelSize(resourceId);
            if (realHeight - showHeight > heightResource - 10) {
                return heightResource;
            }
            return 0;
        }
        // Below API 17 no real size is available, so a device with neither a permanent menu key
        // nor a hardware back key is treated as having an on-screen bar.
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            // 这个设备有一个导航栏
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Sets the alpha of the whole activity window, so a value below 1 makes the window translucent
     * rather than adding a dim layer; dismiss() passes 1f to undo it.
     */
    protected void dimBackground(Activity activity, float percent) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.alpha = percent;
        w.setAttributes(lp);
    }

}
