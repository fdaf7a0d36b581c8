package cn.seldenor.lianyouclient.onlinecar.activity.yuexing.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom sheet behaviour of the car list sheet that also tells the height of the parent it was
 * laid out in, so GaoDeBtnBehavior can keep the map buttons just above the sheet.
 */
public class GaoDeBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private int parentHeight;

    public GaoDeBottomSheetBehavior() {
    }

    public GaoDeBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parentHeight = parent.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** Height of the CoordinatorLayout at the last layout (0 before the first one). */
    public int getParentHeight() {
        return parentHeight;
    }

    /** The GaoDeBottomSheetBehavior of a direct child of a CoordinatorLayout. */
    @SuppressWarnings("unchecked")
    public static <V extends View> GaoDeBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GaoDeBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with GaoDeBottomSheetBehavior");
        }
        return (GaoDeBottomSheetBehavior<V>) behavior;
    }
}
