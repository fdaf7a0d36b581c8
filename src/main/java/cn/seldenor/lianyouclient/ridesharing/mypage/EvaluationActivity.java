/*
 * Shows the user's comment tags as a wrapping list of labelled chips, each with a "+N" badge when
 * the tag was given more than once. The base class's initView hook looks up the back button and
 * list, and setFirstLoadDone builds the flow layout, spacing and adapter and then asks the
 * presenter to load the tags. showComTags swaps the list for an empty view when there are no tags,
 * and showDataError reports a response without data. tagAdapter exists only after setFirstLoadDone
 * has run, so showComTags must not be reached before that.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.ridesharing.myutils.FlowLayoutManager;

import com.galtenex.baselibrary.tools.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class EvaluationActivity extends OldBaseActivity<EvaluationActivity, EvaluationPresenter> implements View.OnClickListener {
    private ImageView backButton;
    private RecyclerView tagList;
    /**
     * Assigned only in setFirstLoadDone; showComTags writes into its list directly.
     */
    private TagAdapter tagAdapter;
    private LinearLayout emptyView;

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_sfc;
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        tagList = findViewById(R.id.rvEva);
        emptyView = findViewById(R.id.ll_noTag);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Base setup runs first, then view lookup before listener wiring, because initListeners
        // dereferences backButton, which initViews assigns.
        super.initView();
        initViews();
        initListeners();
    }


    public void showDataError() {
        ToastUtil.showLong(getApplicationContext(), "数据错误");
    }

    public void showComTags(SfcCustomerInfoBean bean) {
        // A response with no data shows the error toast and leaves the list and empty view as they
        // were.
        if (bean.getData() == null) {
            showDataError();
        } else {
            SfcCustomerInfoBean.DataBean data = bean.getData();
            List<SfcCustomerInfoBean.DataBean.ComTagInfoBean> tags = data.getComTagInfo();
            // A null or empty tag list hides the list and shows the empty view, so only one of the
            // two is visible at a time.
            if (tags != null && tags.size() > 0) {
                tagList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The adapter's list is cleared before refilling, so a repeated load replaces the
                // old tags instead of appending to them.
                tagAdapter.tags.clear();
                tagAdapter.tags.addAll(tags);
                tagAdapter.notifyDataSetChanged();
            } else {
                tagList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        if (getIntent() != null) {
            // The layout manager, the 10 dp spacing decoration and the adapter are installed once
            // here, before the load is requested, so the result has an adapter to fill.
            FlowLayoutManager manager = new FlowLayoutManager();
            tagAdapter = new TagAdapter(this);
            tagList.setLayoutManager(manager);
            tagList.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dpToPx(this, 10.0F), true));
            tagList.setAdapter(tagAdapter);
            presenter.loadCommentTags();
        }
    }

    /**
     * Holds its own mutable tag list, which the activity refills directly and then signals with
     * notifyDataSetChanged.
     */
    static class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
        List<SfcCustomerInfoBean.DataBean.ComTagInfoBean> tags;
        private Context context;

        TagAdapter(Context context) {
            this.tags = new ArrayList<>();
            this.context = context;
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_tag, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            SfcCustomerInfoBean.DataBean.ComTagInfoBean tagBean = tags.get(position);
            // The count arrives as a string; a non-numeric or null value makes parseInt throw
            // NumberFormatException, which is not caught here.
            int tagNum = Integer.parseInt(tagBean.getLabelCount());
            holder.labelText.setText(tagBean.getLabel());
            // A count above one shows a badge, for example "3" becomes "+3"; a count of "1" hides
            // it.
            if (tagNum > 1){
                holder.countText.setText("+" + tagBean.getLabelCount());
                holder.countText.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set in both branches because holders are recycled and could
                // otherwise keep a badge from an earlier tag.
                holder.countText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        /**
         * Caches the label and badge views so binding does not look them up again for each item.
         */
        static class TagViewHolder extends RecyclerView.ViewHolder {
            TextView labelText;
            TextView countText;

            TagViewHolder(@NonNull View itemView) {
                super(itemView);
                labelText = itemView.findViewById(R.id.text);
                countText = itemView.findViewById(R.id.count);
            }
        }
    }


}
