/*
 * Shows a full-height bottom popup where the user toggles requirement tags and picks who pays,
 * then reports the choice to a listener. Two index-aligned lists hold the tags. remarks is the
 * working copy that the adapter shows and edits, and originalRemarks is the last confirmed state.
 * Confirm copies working flags into the confirmed list, and close copies them back. The last tag
 * acts as an "other" choice that excludes the first four, and show must run before
 * computeContentHeight because that method uses the adapter that show creates.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.manager.AutoNewLineLayoutManager;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/* 描述：
 * 行程需求
 */
public class StrokeRemarkPopup extends BuilderPopupWindow implements View.OnClickListener {

    private RecyclerView requireTagList;
    private RemarkTagAdapter tagAdapter;
    private TextView payByMeView;
    private TextView payByDriverView;


    //已确认支付方式
    private int payType;
    //选中的支付方式
    private int confirmedPayType;

    private OnRemarkSelectedListener listener;
    /**
     * Working selection bound to the adapter; it must hold the same items in the same order as
     * originalRemarks, since restore and confirm copy flags between them by index.
     */
    private List<RemarkItem> remarks;
    /**
     * Selection as of the last confirm; it stays null until setupTagList or setRemarks first fills
     * both lists, and setupTagList uses that null to decide whether to load the default tags.
     */
    private List<RemarkItem> originalRemarks;


    /**
     * Sets up the base popup to inflate the layout at full height with the bottom slide animation,
     * then binds views; the tag list is only filled later, on show.
     */
    public StrokeRemarkPopup(Activity activity) {
        super(activity);
        layoutResource(R.layout.pop_ride_stroke_remark);
        animationStyle(R.style.showBottomPopAnim);
        height(WindowManager.LayoutParams.MATCH_PARENT);
        alpha(1f);
        inflateFixedHeight();
        bindViews();
    }

    /**
     * 还原上次的选择
     */
    private void restoreRemarks() {
        // Drops unconfirmed edits: the pending pay choice falls back to the confirmed payType, and
        // each working flag is copied back from originalRemarks by index. The pay buttons are
        // redrawn on the next show through setupTagList.
        confirmedPayType = payType;

        for (int i = 0, length = remarks.size(); i < length; i++) {
            remarks.get(i).setSelected(originalRemarks.get(i).getSelected());
        }
    }

    /**
     * 确认备注
     */
    private void confirmRemarks() {

        List<String> selectedRemarkList = new ArrayList<>();
        boolean isOtherSelected = false;

        // Collects the texts of selected tags in list order; a selected last item, the "other"
        // tag, is flagged and ends the scan.
        for (int i = 0, size = remarks.size(); i < size; i++) {
            if (remarks.get(i).getSelected()) {
                if (i == size - 1) {//其他项
                    isOtherSelected = true;
                    break;
                }
                selectedRemarkList.add(remarks.get(i).getText());
            }
        }
        // The pending pay choice becomes the confirmed one in both branches below.
        payType = confirmedPayType;
        if (!isOtherSelected) {
            //拼接字符串
            StringBuilder builder = new StringBuilder();
            // Joins with commas and no trailing separator, e.g. [A, B, C] gives "A,B,C"; an empty
            // list gives "".
            for (int i = 0, size = selectedRemarkList.size(); i < size; i++) {
                if (i == size - 1) {
                    builder.append(selectedRemarkList.get(i));
                } else {
                    builder.append(selectedRemarkList.get(i)).append(",");
                }
            }

            //更新选项
            for (int i = 0, size = remarks.size(); i < size; i++) {
                // Only this branch saves the working flags as the new baseline; when "other" is
                // chosen, originalRemarks keeps its earlier state and the listener receives an
                // empty remark.
                originalRemarks.get(i).setSelected(remarks.get(i).getSelected());
            }

            if (listener != null) {
                listener.onRemarkSelected(builder.toString(), payType);
            }

        } else {//"其他..."
            if (listener != null)
                listener.onRemarkSelected("", payType);
        }

        dismiss();

    }


    /**
     * 设置标签适配器
     */
    private void setupTagList() {

        // Default tags come from the string array with only the last entry preselected; this runs
        // only while nothing is loaded, so later shows keep the current selection.
        if (originalRemarks == null) {
            remarks = new ArrayList<>();
            originalRemarks = new ArrayList<>();

            List<String> tagArray = Arrays.asList(activity.getResources().getStringArray(R.array.stroke_remark_require));
            for (int i = 0, size = tagArray.size(); i < size; i++) {
                if (i == size - 1) {
                    remarks.add(new RemarkItem(tagArray.get(i), true));
                    originalRemarks.add(new RemarkItem(tagArray.get(i), true));
                } else {
                    remarks.add(new RemarkItem(tagArray.get(i), false));
                    originalRemarks.add(new RemarkItem(tagArray.get(i), false));
                }
            }
        }

        if (tagAdapter == null) {

            // The layout manager wraps tags onto new lines; it is created only once, together with
            // the adapter.
            AutoNewLineLayoutManager mAutoNewLineLayoutManager = new AutoNewLineLayoutManager();
            mAutoNewLineLayoutManager.setAutoMeasureEnabled(true);

            requireTagList.setLayoutManager(mAutoNewLineLayoutManager);

            tagAdapter = new RemarkTagAdapter(activity, R.layout.item_ride_stroke_require_tag, remarks);
            requireTagList.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerViewHolder vh, int position) {

                    RemarkItem item = remarks.get(position);

                    // Positions 0-3 toggle on their own and clear the last tag, while tapping the
                    // last tag selects it and clears 0-3. Any other position, such as 4 in a list
                    // of six, changes nothing. The list needs at least four items for this
                    // handler.
                    if (position >= 0 && position <= 3) {
                        item.setSelected(!item.getSelected());
                        remarks.get(remarks.size() - 1).setSelected(false);
                    } else if (position == remarks.size() - 1) {
                        item.setSelected(true);
                        for (int i = 0; i <= 3; i++)
                            remarks.get(i).setSelected(false);
                    }

                    // The whole list is refreshed because a single tap can change several items.
                    tagAdapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerViewHolder vh, int position) {
                    return false;
                }
            });

        } else {
            // On later shows the adapter already exists and only redraws the current flags.
            tagAdapter.notifyDataSetChanged();
        }

        // Redraws the pay buttons from the confirmed payType, which also resets the pending choice
        // to it.
        updatePayType(payType);
    }

    private void bindViews() {
        View view = getContentView();

        payByMeView = view.findViewById(R.id.tv_pay_by_me);
        payByDriverView = view.findViewById(R.id.tv_pay_by_driver);

        TextView confirmView = view.findViewById(R.id.tv_confirm);
        ImageView closeView = view.findViewById(R.id.iv_close);
        requireTagList = view.findViewById(R.id.rv_require_tag);


        payByMeView.setOnClickListener(this);
        payByDriverView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();
        // Tag setup runs after the base show, and again on every show, so restored or externally
        // set selections are displayed.
        setupTagList();
    }

    /**
     * 设置支付方式
     *
     * @param payType 1,我支付；0，司机支付
     */
    public void setPayType(int payType) {

        // Sets both the confirmed and the pending choice and highlights the matching button; a
        // value other than 0 or 1 leaves neither button highlighted.
        this.payType = payType;

        updatePayType(payType);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        if (viewId == R.id.tv_pay_by_me) {//我支付
            // The pay buttons change only the pending choice, which is kept only if confirm is
            // tapped.
            updatePayType(1);
        } else if (viewId == R.id.tv_pay_by_driver) {//司机支付
            updatePayType(0);
        } else if (viewId == R.id.tv_confirm) {
            confirmRemarks();
        } else if (viewId == R.id.iv_close) {//关闭
            restoreRemarks();
            dismiss();
        }
    }

    /**
     * 设置选择完成监听器
     *
     * @param listener listener
     */
    public void setOnRemarkSelectedCompleteListener(OnRemarkSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both lists with new RemarkItem copies of the given items, so later toggles leave
     * the caller's objects as they are; null input changes nothing. Clearing in place keeps the
     * list instance the adapter already holds. Because originalRemarks is then non-null,
     * setupTagList skips the defaults.
     */
    public void setRemarks(List<RemarkItem> remarks) {
        if (remarks != null) {

            //reset
            if (originalRemarks == null) {
                this.remarks = new ArrayList<>();
                originalRemarks = new ArrayList<>();
            } else {
                originalRemarks.clear();
                this.remarks.clear();
            }

            for (int i = 0, size = remarks.size(); i < size; i++) {
                this.remarks.add(new RemarkItem(remarks.get(i).getText(), remarks.get(i).getSelected()));
                this.originalRemarks.add(new RemarkItem(remarks.get(i).getText(), remarks.get(i).getSelected()));
            }
        }
    }

    public void computeContentHeight() {
        // Marks index 4 as selected in both the working and the confirmed lists and redraws; this
        // needs at least five items and an adapter created by an earlier show.
        this.remarks.get(4).setSelected(true);
        this.originalRemarks.get(4).setSelected(true);

        tagAdapter.notifyDataSetChanged();
    }

    private void updatePayType(int payType) {
        confirmedPayType = payType;
        // The pending choice is set, and each button is highlighted only when its code matches: 1
        // for the user, 0 for the driver.
        payByMeView.setSelected(payType == 1 ? true : false);
        payByDriverView.setSelected(payType == 0 ? true : false);
    }

    public interface OnRemarkSelectedListener {
        void onRemarkSelected(String remark, int payType);
    }

    /**
     * Mutable text and flag pair; the popup keeps separate instances in its two lists so toggling
     * one list does not change the other.
     */
    public static class RemarkItem {
        String text;
        boolean selected;

        public RemarkItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        public String getText() {
            return text;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 行程需求标签
     */
    private static class RemarkTagAdapter extends RecyclerSingleAdapter<StrokeRemarkPopup.RemarkItem> {
        public RemarkTagAdapter(Context context, int layoutId, List<StrokeRemarkPopup.RemarkItem> data) {
            super(context, layoutId, data);
        }

        /**
         * Each chip shows the item text, and its selected state drives the highlighted look.
         */
        @Override
        protected void bindData(RecyclerViewHolder vh, StrokeRemarkPopup.RemarkItem item, int position) {

            TextView tag = (TextView) vh.getView(R.id.tv_tag);
            tag.setText(item.getText());
            tag.setSelected(item.getSelected());
        }
    }
}
