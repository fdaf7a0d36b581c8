package cn.seldenor.lianyouclient.timecar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * XRecyclerView that survives the "Inconsistency detected" IndexOutOfBoundsException RecyclerView
 * throws when its adapter's list changed without a notify before the next layout: the layout is
 * skipped and redone after the adapter has been told the data changed.
 */
public class NeverCarshXRecyclerView extends XRecyclerView {
    private static final String TAG = "NeverCarshXRecyclerView";

    public NeverCarshXRecyclerView(Context context) {
        super(context);
    }

    public NeverCarshXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeverCarshXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "layout skipped: " + e.getMessage());
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }
    }
}
