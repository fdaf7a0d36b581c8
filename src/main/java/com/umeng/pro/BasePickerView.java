/*
 * Shows a popup panel over the hosting Activity's content frame and removes it again with
 * animations. The constructor calls initViews, initAnimations and initEvents in that order: it
 * inflates one of two layouts, finds content_container inside it, and loads the in and out
 * animations chosen for the gravity. show attaches the popup and animates the container in.
 * dismiss animates it out, then posts dismissImmediately, which detaches the view, resets both
 * flags and notifies the dismiss listener. The context must be an Activity, because initViews
 * casts it to reach the window.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import ezcx.seldenor.thirdlibrary.R;

public class BasePickerView {
    /**
     * Root of the inflated layout; it is attached to contentRoot while shown, and whether it has a
     * parent is what isShowing checks.
     */
    protected ViewGroup popupView;
    protected ViewGroup contentContainer;
    private Context context;
    private Animation inAnimation, outAnimation;
    private ViewGroup contentRoot;
    private boolean isShowing;
    /**
     * Field initializers run before the constructor body, so this value is already in place when
     * initAnimations picks the animation resources.
     */
    private int gravity = Gravity.BOTTOM;
    private ResultListener dismissListener;
    private boolean useOldLayout;

    protected void initEvents() {

    }


    public BasePickerView(Context context) {
        this(context, false);

    }

    /**
     * Overridable hooks are called from here, so a subclass override of initViews, initAnimations
     * or initEvents runs before that subclass's own field initializers.
     */
    public BasePickerView(Context context, boolean useOldLayout) {

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        this.context = context;
        this.useOldLayout = useOldLayout;
        initViews();
        initAnimations();

        initEvents();
    }

    /**
     * 取消弹框,并销毁了view
     */
    public void dismissImmediately() {
        // Reached from dismiss through a posted Runnable, or called directly to skip the out
        // animation.
        contentRoot.removeView(popupView);
        isShowing = false;
        isDismissing = false;
        if (dismissListener != null) {
            dismissListener.onResult(this);
        }

    }

    protected void initAnimations() {
        inAnimation = createInAnimation();
        outAnimation = createOutAnimation();
    }


    public Animation createInAnimation() {

        int res = PickerAnimator.getAnimationStyle(gravity, true);

        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation createOutAnimation() {

        int res = PickerAnimator.getAnimationStyle(gravity, false);

        return AnimationUtils.loadAnimation(context, res);
    }

    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The cast throws ClassCastException when the context is not an Activity.
        Window window = ((Activity) context).getWindow();
        View decorView = window.getDecorView();
        contentRoot = (ViewGroup) decorView.findViewById(android.R.id.content);
        int layoutId;
        if (useOldLayout) {
            layoutId = R.layout.pickerview_layout_base_old2;
        } else {
            layoutId = R.layout.pickerview_layout_base_old;
        }
        // Passing contentRoot with attachToRoot false gives the popup layout params for that
        // parent without adding it; show does the adding.
        popupView = (ViewGroup) inflater.inflate(layoutId, contentRoot, false);
        contentContainer = (ViewGroup) popupView.findViewById(R.id.content_container);
    }


    public boolean isShowing() {
        return popupView.getParent() != null || isShowing;
    }


    public void show() {

        // A second show would call addView on a view that already has a parent, which Android
        // rejects with IllegalStateException.
        if (isShowing()) {
            return;
        }
        isShowing = true;
        addPopupView(popupView);

    }


    private void addPopupView(View popupView) {


        contentRoot.addView(popupView);

        contentContainer.startAnimation(inAnimation);
    }

    //是否正确正在执行消失动画
    private boolean isDismissing;


    public void dismiss() {
        if (isDismissing) return;

        isDismissing = true;

        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the removal until after this animation callback returns, instead
                // of changing the view tree inside it.
                contentRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissImmediately();
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentContainer.startAnimation(outAnimation);
    }


    public BasePickerView setOutsideTouchable(boolean canceledOnTouchOutside) {

        View outMost = popupView.findViewById(R.id.outmost_container);

        if (canceledOnTouchOutside) {
            outMost.setOnTouchListener(outsideTouchListener);
        } else {
            outMost.setOnTouchListener(null);
        }
        return this;
    }

    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();

            // Dismisses on the first touch down; returning false in both branches leaves the event
            // unconsumed by this listener.
            if (action == MotionEvent.ACTION_DOWN) {
                dismiss();
                return false;
            } else {
                return false;
            }
        }
    };


    public View findView(int id) {
        return contentContainer.findViewById(id);
    }
}
