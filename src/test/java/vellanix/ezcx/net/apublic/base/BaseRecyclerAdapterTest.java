/*
 * Lays out a three-item TextViewAdapter in a real RecyclerView sized 480 by 800. It checks each
 * row's text, the colour and enabled state that mark the selected row, and that a row click
 * reports its adapter position to the listener. A second test checks that a HeaderAndFooterWrapper
 * passes a move in its inner adapter to observers as a single move event, not as a range change.
 */
package vellanix.ezcx.net.apublic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.TextViewAdapter;

import com.galtenex.baselibrary.base.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void rowsAreInflatedBoundFromTheItemsAndReportTheTappedPosition() {
        Context context = RuntimeEnvironment.getApplication();
        TextViewAdapter adapter = new TextViewAdapter(context, Arrays.asList("今天", "明天", "后天"), R.layout.item_textview);
        // Selecting index 1 makes the second row the one drawn in the highlight colour and
        // disabled, as the asserts below expect.
        adapter.select(1);
        // A one-element array lets the lambda store the position, because captured locals must be
        // effectively final.
        final int[] tapped = {-1};
        adapter.setOnItemClickListener((view, holder, position) -> tapped[0] = position);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measure and layout are run by hand because nothing else lays the list out in this test;
        // until layout runs, the RecyclerView has no child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_textview);
        TextView selected = list.getChildAt(1).findViewById(R.id.tv_textview);
        assertEquals("今天", first.getText().toString());
        assertEquals("明天", selected.getText().toString());
        assertEquals(Color.parseColor("#656a73"), first.getCurrentTextColor());
        assertEquals(Color.parseColor("#1f75fe"), selected.getCurrentTextColor());
        assertTrue(list.getChildAt(0).isEnabled());
        assertFalse(list.getChildAt(1).isEnabled());

        // Clicking child 2 must reach the listener as position 2, which is the third item.
        list.getChildAt(2).performClick();
        assertEquals(2, tapped[0]);
    }

    @Test
    public void wrapperPassesOnAMoveOfTheInnerList() {
        Context context = RuntimeEnvironment.getApplication();
        TextViewAdapter adapter = new TextViewAdapter(context, Arrays.asList("今天", "明天", "后天"), R.layout.item_textview);
        // No header or footer is added, so the wrapper's positions match the inner adapter's, and
        // the move keeps its indices 0 to 2.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        final List<String> events = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + " +" + count);
            }

            @Override public void onItemRangeMoved(int from, int to, int count) {
                events.add("moved " + from + " to " + to);
            }
        });

        adapter.notifyItemMoved(0, 2);

        // Comparing the whole list also proves that no range-changed event was sent alongside the
        // move.
        assertEquals(Arrays.asList("moved 0 to 2"), events);
    }
}
