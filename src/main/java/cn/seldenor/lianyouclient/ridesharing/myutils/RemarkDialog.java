/*
 * Bottom popup in which the user picks remark tags and whether highway tolls are accepted, then
 * confirms. Tags come either from setTags or, on the first show, from a string array, and appear
 * in a wrapping RecyclerView where each click toggles a tag. Confirming requires a toll choice; it
 * then passes the selected tag names and the 0/1 toll flag to the RemarkSelectListener and
 * dismisses the popup. highlightCityMatch preselects the toll choice by comparing the passenger
 * and driver cities.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.manager.AutoNewLineLayoutManager;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;

public class RemarkDialog extends BuilderPopupWindow implements View.OnClickListener {
    private TextView acceptTollFeeView, refuseTollFeeView, sameCityView, difCityView;
    /**
     * 1 means tolls are accepted and 0 means they are refused. The value stays 0 until a toll view
     * or highlightCityMatch sets it, so the selected state of the views, not this value, tells
     * whether a choice was made.
     */
    private int tollFeeAccepted;
    private RemarkSelectListener selectListener;
    private RecyclerView recyclerView;
    private RemarkTagAdapter tagAdapter;
    private Context context;
    /**
     * tags backs the adapter and holds the live selection; originalTags gets a parallel copy of
     * each tag with its starting selection.
     */
    private List<RemarkTag> tags, originalTags;

    /**
     * Runs on confirm. If neither toll view is selected, it only shows a toast and leaves the
     * popup open. Otherwise each selected tag name is appended with a trailing comma: tags A and C
     * give "A,C,", and no selection gives an empty string. The listener must be set before this
     * point.
     */
    private void computeContentHeight() {
        if (acceptTollFeeView.isSelected() || refuseTollFeeView.isSelected()) {
            int size = tags.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (tags.get(i).isSelected()) {
                    sb.append(tags.get(i).name);
                    sb.append(",");
                }
            }
            selectListener.onSelected(sb.toString(), tollFeeAccepted);
            dismiss();
        } else ToastUtil.showShort(context, "请选高速费方式");
    }


    public RemarkDialog(Activity activity) {
        super(activity);
        this.context = activity;
        layoutResource(R.layout.my_pop_ride_stroke_remark);
        animationStyle(R.style.showBottomPopAnim);
        height(-1);
        alpha(1f);
        inflateFixedHeight();
        initViews();
    }

    /**
     * Called on every show. Default tags load only when no list exists yet, so tags given earlier
     * through setTags take precedence and selections carry over between shows.
     */
    private void setupTags() {
        if (originalTags == null) {
            tags = new ArrayList<>();
            originalTags = new ArrayList<>();
            List<String> temp = Arrays.asList(activity.getResources().getStringArray(R.array.stroke_remark_require));
            int size = temp.size();
            for (int i = 0; i < size; i++) {
                // The last entry of the array starts out selected; every other entry starts
                // unselected.
                if (i == size - 1) {
                    tags.add(new RemarkTag(temp.get(i), true));
                    originalTags.add(new RemarkTag(temp.get(i), true));
                } else {
                    tags.add(new RemarkTag(temp.get(i), false));
                    originalTags.add(new RemarkTag(temp.get(i), false));
                }
            }
        }
        // The layout manager and adapter are created only once; later shows just refresh the
        // existing adapter.
        if (tagAdapter == null) {
            RecyclerView.LayoutManager m = new AutoNewLineLayoutManager();
            m.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(m);
            tagAdapter = new RemarkTagAdapter(activity, R.layout.item_ride_stroke_require_tag, tags);
            recyclerView.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerViewHolder holder, int position) {
                    // Flips the tapped tag and redraws the whole list so that its selected state
                    // is bound again.
                    tags.get(position).setSelected(!tags.get(position).isSelected());
                    tagAdapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerViewHolder holder, int position) {
                    return false;
                }
            });
        } else tagAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        View contentView = getContentView();
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        ImageView cancelView = contentView.findViewById(R.id.iv_Cancel);
        recyclerView = contentView.findViewById(R.id.rv_require_tag);
        acceptTollFeeView = contentView.findViewById(R.id.tv_acceptTollFee);
        refuseTollFeeView = contentView.findViewById(R.id.tv_refuseTollFee);
        sameCityView = contentView.findViewById(R.id.tv_sameCity);
        difCityView = contentView.findViewById(R.id.tv_difCity);
        //设置监听
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        acceptTollFeeView.setOnClickListener(this);
        refuseTollFeeView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        setupTags();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Cancel:
                // The cancel icon notifies the listener before dismissing, so the listener must
                // already be set.
                selectListener.onClose();
                dismiss();
                break;
            case R.id.tv_confirm:
                computeContentHeight();
                break;
            case R.id.tv_acceptTollFee:
                // The two toll views act as a radio pair: selecting one clears the other and sets
                // the flag to match.
                tollFeeAccepted = 1;
                acceptTollFeeView.setSelected(true);
                refuseTollFeeView.setSelected(false);
                break;
            case R.id.tv_refuseTollFee:
                tollFeeAccepted = 0;
                refuseTollFeeView.setSelected(true);
                acceptTollFeeView.setSelected(false);
                    break;
            default:
                break;

        }
    }

    public void setOnRemarkSelectedCompleteListener(RemarkSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface RemarkSelectListener {
        void onSelected(String selectedList, int acceptTollFee);

        void onClose();
    }

    /**
     * Shows the same-city or different-city label, preselecting accept when the cities match and
     * refuse otherwise. psgCity must not be null, and the comparison is an exact string match.
     */
    public void highlightCityMatch(String psgCity, String driverCity) {
        if (psgCity.equals(driverCity)) {
            sameCityView.setVisibility(View.VISIBLE);
            acceptTollFeeView.setSelected(true);
            tollFeeAccepted = 1;
        } else {
            difCityView.setVisibility(View.VISIBLE);
            refuseTollFeeView.setSelected(true);
            tollFeeAccepted = 0;

        }
    }

    /**
     * A null list is ignored. Existing lists are cleared and refilled in place rather than
     * replaced, so the list object setupTags handed to the adapter is the one refreshed on the
     * next show. When no lists exist yet, new ones are created and setupTags then skips the
     * default array.
     */
    public void setTags(List<StrokeRemarkPopup.RemarkItem> remarkItems){
        if (remarkItems != null) {
            if (originalTags == null)
            {
                tags = new ArrayList<>();
                originalTags = new ArrayList<>();
            }
            else
            {
                originalTags.clear();
                tags.clear();
            }
            int size = remarkItems.size();
            for (int i = 0; i < size; i++) {
                tags.add(new RemarkTag(remarkItems.get(i).getText(),remarkItems.get(i).getSelected()));
                originalTags.add(new RemarkTag(remarkItems.get(i).getText(),remarkItems.get(i).getSelected()));
            }
        }

    }


    private static class RemarkTagAdapter extends RecyclerSingleAdapter<RemarkTag> {

        public RemarkTagAdapter(Context context, int resId, List<RemarkTag> data) {
            super(context, resId, data);
        }

        /**
         * Binds the name and selected flag onto the tag view so that its selected styling follows
         * the model.
         */
        @Override
        protected void bindData(RecyclerViewHolder h, RemarkTag item, int position) {
            TextView requireTagView = (TextView) h.getView(R.id.tv_tag);
            requireTagView.setText(item.getName());
            requireTagView.setSelected(item.isSelected());
        }
    }

    /**
     * Name and selected flag of one remark tag; the flag is changed in place when the tag is
     * tapped.
     */
    public static class RemarkTag {
        String name;
        boolean selected;

        public RemarkTag(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
