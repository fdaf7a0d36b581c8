/*
 * Shows a dropdown list of sort labels in a RecyclerView, with one label highlighted as current,
 * and reports a newly tapped label with a numeric sort code. The constructor stores the labels and
 * the current label, inflates the layout, then builds the adapter, marks the first selection and
 * installs the row tap handler. Tapping a row that is not already selected updates the adapter and
 * selectedItems, dismisses the popup, maps the label to a code and calls the listener.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.TextViewAdapter;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassingPassengerAty;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class SearchRideSortPopup extends BuilderPopupWindow implements View.OnClickListener {

    private OnSortChangedListener listener;
    private Context context;
    private TextViewAdapter adapter;
    private ArrayList<String> items;
    private List<String> selectedItems = new ArrayList<>();
    private String selectedItem;
    /**
     * Keeps its previous value when a tapped label matches none of the known labels, so the last
     * code carries over.
     */
    int sortType = 0;

    public SearchRideSortPopup(Activity context, List<FellowtravelerBean.DataBean.StrokeBean> strokeList,
                               ArrayList<String> items, String selectedItem) {
        super(context);
        this.context = context;
        this.items = items;
        this.selectedItem = selectedItem;
        layoutResource(R.layout.pop_search_ride_sort);
        width(ViewGroup.LayoutParams.WRAP_CONTENT);
        height(ViewGroup.LayoutParams.WRAP_CONTENT);
        alpha(1f);
        offset(0, 20);
        inflateFixedHeight();
        computeContentHeight();
    }

    private void computeContentHeight() {
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new TextViewAdapter(context, items, R.layout.item_pop_sort);
        adapter.setColors("#0F0F0F", "#0F0F0F", "#E3E3E3", "#EFEFEF");
        recyclerView.setAdapter(adapter);

        // The first label is selected as the default, so items must not be empty.
        selectedItems.clear();
        if (selectedItems.size() == 0) {
            adapter.select(0);
            selectedItems.add(items.get(0));
        }

        // selectedItem must not be null because equals is called on it. If it matches several
        // labels the last match wins, and if it matches none the first label stays selected.
        for (int i = 0; i < items.size(); i++) {
            if (selectedItem.equals(items.get(i))) {
                adapter.select(i);
                selectedItems.clear();
                selectedItems.add(items.get(i));
            }
        }

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Taps are serialized on the PassingPassengerAty class object, and a tap on the
                // row that is already selected does nothing.
                synchronized (PassingPassengerAty.class) {
                    if (!adapter.isSelected(vh.getLayoutPosition())) {
                        adapter.select(vh.getLayoutPosition());
                        selectedItems.clear();
                        selectedItems.add(items.get(vh.getLayoutPosition()));
                        adapter.notifyDataSetChanged();
                        if (selectedItems.size() > 0) {
                            dismiss();
                        }
                        if (selectedItems.size() == 0) {
                            sortType = 0;
                        } else if ("智能排序".equals(selectedItems.get(0))) {
                            sortType = 0;
                        } else if ("按出行人数".equals(selectedItems.get(0))) {
                            sortType = 1;
                        } else if ("出发时间最早".equals(selectedItems.get(0))) {
                            sortType = 2;
                        } else if ("价格最高".equals(selectedItems.get(0))) {
                            sortType = 3;
                        } else if ("评价最好".equals(selectedItems.get(0))) {
                            sortType = 4;
                        }
                        selectedItem = selectedItems.get(0);
                        // The listener must be set before any row is tapped, because it is called
                        // here without a null check.
                        listener.onSortChanged(selectedItem, sortType);
                    }

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnClickListener(OnSortChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSortChangedListener {
        void onSortChanged(String item, int sort_type);
    }
}
