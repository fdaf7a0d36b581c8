/*
 * A grid view that measures its full height, so it can sit inside another scrolling list without
 * clipping rows.
 */
package net.jalrenix.cityselectlibrary.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class InsertGridView extends GridView {

    public InsertGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsertGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InsertGridView(Context context) {
        super(context);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height bound lets the grid report the height of all its rows
        // instead of a scrollable viewport.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
