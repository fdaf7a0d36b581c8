/*
 * Callbacks for a row's delete, edit and set-top actions, each given a view and the row position.
 */
package cn.seldenor.lianyouclient.timecar.slidingitem;

import android.view.View;

public interface SlidingItemListener {
    void onDeleteClick(View view, int position);

    void onEditClick(View view, int position);

    void onSetTopClick(View view, int position);
}
