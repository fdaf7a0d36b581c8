/*
 * Caps the measured height of a RecyclerView at a size read from the MaxHeightRecyclerView
 * styleable attributes. The constructors that receive an AttributeSet read the cap, and onMeasure
 * swaps the height spec for an AT_MOST spec of that size whenever the cap is positive.
 */
package cn.seldenor.lianyouclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.idst.nls.internal.utils.L;

import net.galtenex.vellanix.R;

/**
 * 控制RecyclerView高度的自定义控件
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final String TAG = "MaxHeightRecyclerView";
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        // Without attributes maxHeight stays 0, so onMeasure leaves the height spec unchanged.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads the styleable entry at index 0 as a layout dimension with 0 as the default;
        // match_parent or wrap_content come back negative and so switch the cap off.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        L.i(TAG, "mMaxHeight::::::::::::::::::::::::::::::::::"+maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Custom calculate the new height spec and assign it to super:
        if(maxHeight > 0){
            // Replaces the parent's spec entirely: with maxHeight 600 and the parent offering
            // exactly 900, the list is measured with at most 600 and can shrink to its content.
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
