/*
 * Shows a bottom-anchored popup with a close icon and a three-column grid of service-type labels,
 * and reports the tapped grid position to a registered listener. The constructor sets up and
 * inflates the layout through the BuilderPopupWindow setters, then looks up the close icon and the
 * grid. That is why setServiceTypes can only run after construction. The listener is read at tap
 * time, so setOnServiceTypeClickListener may be called before or after setServiceTypes.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.AllServiceTypeAdapter;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.decoration.DividerGridItemDecoration;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class AllServiceTypePopup extends BuilderPopupWindow {
    private RecyclerView recyclerView;
    private AllServiceTypeAdapter adapter;
    private OnServiceTypeClickListener listener;

    public AllServiceTypePopup(Activity activity) {
        super(activity);
        layoutResource(R.layout.popup_all_service_type);
        gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        outsideTouchable(false);
        height(WindowManager.LayoutParams.WRAP_CONTENT);
        inflateFixedHeight();
        computeContentHeight();
    }

    /**
     * Wires the close icon to dismiss the popup and keeps the RecyclerView for setServiceTypes to
     * fill; no height is computed here.
     */
    private void computeContentHeight() {
        View contentView = getContentView();
        ImageView ivClose = contentView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = contentView.findViewById(R.id.rvServiceType);
    }

    /**
     * Each call builds a new adapter and layout manager, but the divider decoration is added
     * rather than replaced. The reported position is the index in serviceTypes: the fifth label is
     * position 4, shown in row 1, column 1 of the three-column grid.
     */
    public AllServiceTypePopup setServiceTypes(List<String> serviceTypes) {
        adapter = new AllServiceTypeAdapter(activity, R.layout.item_all_service_type, serviceTypes);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerViewHolder holder, int position) {
                // Only the position is passed, so the caller maps it back to its own list; with no
                // listener set, taps are ignored.
                if (listener != null) listener.onServiceTypeClick(position);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return this;
    }

    public AllServiceTypePopup setOnServiceTypeClickListener(OnServiceTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnServiceTypeClickListener {
        void onServiceTypeClick(int position);
    }
}
