/*
 * Shows a fixed list of industry categories, pre-selects the one whose title arrives as
 * "oldtitle", and returns the title the user taps. setFirstLoadDone builds fourteen EvaluateBean
 * entries from string resources and passes the categories list to CategoryAdapter. It then
 * attaches a click listener that changes the onclick flag on each bean. The flags hold the
 * selection state, and the adapter is redrawn from them. A tap that selects a row returns its
 * title under "title" with RESULT_OK and closes the screen.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.CategoryAdapter;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class CategoryAty extends OldBaseActivity {
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    private CategoryAdapter categoryAdapter;
    /**
     * The click listener and the pre-selection loop change flags on these beans in place, then
     * call notifyDataSetChanged so the adapter redraws from them.
     */
    List<EvaluateBean> categories = new ArrayList<>();
    /**
     * selectedTitle stays empty until a tap leaves a row flagged, and only a non-empty value ends
     * the screen.
     */
    String oldTitle = "", selectedTitle = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_category;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter and builds its list locally.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvOrder through CategoryAty$$ViewBinder; setFirstLoadDone uses rvOrder and needs
        // it set.
        ButterKnife.bind(this);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        Intent intent = getIntent();
        // Compared with every category title at the end of this method to choose the row shown as
        // selected.
        oldTitle = intent.getStringExtra("oldtitle");
        LogHelper.log("qjb", "initData:oldtitle== " + oldTitle);

        // Every entry starts unselected, and the order of the add calls is the order of the rows.
        EvaluateBean bean = new EvaluateBean();
        bean.setTitle(getString(R.string.software));
        bean.setOnclick(false);
        categories.add(bean);

        EvaluateBean bean1 = new EvaluateBean();
        bean1.setTitle(getString(R.string.hardware));
        bean1.setOnclick(false);
        categories.add(bean1);

        EvaluateBean bean2 = new EvaluateBean();
        bean2.setTitle(getString(R.string.building));
        bean2.setOnclick(false);
        categories.add(bean2);

        EvaluateBean bean3 = new EvaluateBean();
        bean3.setTitle(getString(R.string.media));
        bean3.setOnclick(false);
        categories.add(bean3);

        EvaluateBean bean4 = new EvaluateBean();
        bean4.setTitle(getString(R.string.financial));
        bean4.setOnclick(false);
        categories.add(bean4);

        EvaluateBean bean5 = new EvaluateBean();
        bean5.setTitle(getString(R.string.consumption));
        bean5.setOnclick(false);
        categories.add(bean5);

        EvaluateBean bean6 = new EvaluateBean();
        bean6.setTitle(getString(R.string.car));
        bean6.setOnclick(false);
        categories.add(bean6);

        EvaluateBean bean7 = new EvaluateBean();
        bean7.setTitle(getString(R.string.education));
        bean7.setOnclick(false);
        categories.add(bean7);

        EvaluateBean bean8 = new EvaluateBean();
        bean8.setTitle(getString(R.string.logistics));
        bean8.setOnclick(false);
        categories.add(bean8);

        EvaluateBean bean9 = new EvaluateBean();
        bean9.setTitle(getString(R.string.medical));
        bean.setOnclick(false);
        categories.add(bean9);

        EvaluateBean bean10 = new EvaluateBean();
        bean10.setTitle(getString(R.string.chemical));
        bean10.setOnclick(false);
        categories.add(bean10);

        EvaluateBean bean11 = new EvaluateBean();
        bean11.setTitle(getString(R.string.government));
        bean11.setOnclick(false);
        categories.add(bean11);

        EvaluateBean bean12 = new EvaluateBean();
        bean12.setTitle(getString(R.string.services));
        bean12.setOnclick(false);
        categories.add(bean12);

        EvaluateBean bean13 = new EvaluateBean();
        bean13.setTitle(getString(R.string.others_industry));
        bean13.setOnclick(false);
        categories.add(bean13);

        // The adapter is created only after the list is complete, so the list already holds all
        // fourteen entries.
        rvOrder.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
        categoryAdapter = new CategoryAdapter(getBaseContext(), categories, R.layout.item_usercenter_category);
        rvOrder.setAdapter(categoryAdapter);
        rvOrder.addOnItemTouchListener(new OnRecyclerItemClickListener(rvOrder) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Tapping an unselected row clears every flag and sets that row. Tapping the
                // selected row clears all flags. At most one row is flagged, e.g. with row 2 set,
                // a tap on row 5 leaves only row 5 set.
                if (!categories.get(vh.getLayoutPosition()).isOnclick()) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setOnclick(false);
                    }
                    categories.get(vh.getLayoutPosition()).setOnclick(true);
                } else {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setOnclick(false);
                    }
                }
                categoryAdapter.notifyDataSetChanged();

                // Copies the title of the flagged row into selectedTitle. If no row is flagged,
                // selectedTitle keeps whatever value it had before.
                for (int i = 0; i < categories.size(); i++) {
                    EvaluateBean carType = categories.get(i);
                    if (carType.isOnclick()) {
                        selectedTitle = categories.get(i).getTitle();
                    }
                }

                // While nothing has been selected yet, selectedTitle is empty and the screen stays
                // open.
                if (!TextUtils.isEmpty(selectedTitle)) {
                    Intent intent = new Intent();
                    intent.putExtra("title", selectedTitle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });


        // Runs after the adapter exists, so notifyDataSetChanged can redraw the pre-selected row.
        // If oldtitle matches no title, every row stays unselected.
        if (categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                String title = categories.get(i).getTitle();
                if (oldTitle.equals(title)) {//相等就默认选中
                    categories.get(i).setOnclick(true);
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
