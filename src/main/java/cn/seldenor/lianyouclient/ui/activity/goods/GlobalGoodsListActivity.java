/*
 * Shows the member's card details and a paged grid of goods, and routes taps to the conversion
 * list, the VIN screen or a goods detail request. Data requests go to the presenter, and the
 * public methods setMemberInfo, showGoodsList, openGoodsInfo and finishRefresh apply results to
 * the screen. The refresh listener, onStart, requestGoods and showGoodsList share pageNo,
 * totalPages and goodsList. requestGoods reads the paging state, and showGoodsList replaces the
 * list when pageNo is 1 and appends otherwise. memberBean first comes from the intent and can
 * later be replaced by setMemberInfo.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.GlobalGoodsGridAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.GlobalGoodsListPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class GlobalGoodsListActivity extends OldBaseActivity<GlobalGoodsListActivity, GlobalGoodsListPresenter> {

    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;
    @Bind(R.id.iv_iv_card_member_type)
    ImageView iv_iv_card_member_type;
    @Bind(R.id.tv_carId)
    TextView tv_carId;
    @Bind(R.id.tv_carNum)
    TextView tv_carNum;
    @Bind(R.id.gv_images)
    GridView gv_images;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;

    private final String TAG = "GlobalGoodsListActivity";


    private RentCarMemberInfoBean.DataBean memberBean;
    private GlobalGoodsGridAdapter adapter;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, here the
     * main thread, so handleMessage runs on the UI thread. Message 1 re-fetches member info by VIN
     * and is skipped when memberBean is null or its VIN is blank.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (memberBean != null) {
                    if (!CommonUtils.isBlank(memberBean.getVin())) {
                        presenter.loadMemberInfo(memberBean.getVin());
                    }
                }
            }

        }
    };

    /**
     * 我的积分
     */
    private int points = 0;

    /**
     * 1-based index of the page to request next. onStart and pull-down reset it to 1, and pull-up
     * increments it before requestGoods checks it against totalPages.
     */
    private int pageNo = 1;
    /**
     * Starting at 1 lets the first request pass the page check before any response has set a real
     * count.
     */
    private int totalPages = 1;  //总页数，默认1


    /**
     * The grid adapter is built over this same list, and item clicks index into it by position, so
     * it must match what the grid shows.
     */
    private List<RentCarGlobalGoodsListBean.DataBean.RecordsBean> goodsList = new ArrayList<>();


    /**
     * Copies the integral into points, which ll_goodsConver later passes on, and shows the card
     * number, points and level badge. A level outside 0 to 2 leaves the badge image unchanged.
     * Nothing happens while memberBean is null.
     */
    private void updateMemberInfo() {
        if (memberBean != null) {

            points = memberBean.getIntegral();

            int memberLevel = memberBean.getMemberLevel();
            switch (memberLevel) {
                case 0: // 普通会员
                    iv_iv_card_member_type.setImageResource(R.mipmap.iv_card_member_ordinary);
                    break;
                case 1: // 金卡
                    iv_iv_card_member_type.setImageResource(R.mipmap.iv_card_member_golden);
                    break;
                case 2: // 银卡
                    iv_iv_card_member_type.setImageResource(R.mipmap.iv_card_member_silver);
                    break;
            }
            tv_carId.setText(memberBean.getCard_no());
            tv_carNum.setText(String.valueOf(points));
        }
    }


    /**
     * Handles the three views wired in the binder, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_goodsConver, R.id.tv_vinInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_goodsConver:

                Bundle bundle = new Bundle();
                // GoodsConvertListActivity reads this key with getIntExtra. The value is whatever
                // updateMemberInfo last set, or 0 if no member data has been shown yet.
                bundle.putInt("pointsPoints", points);
                openActivityWithBundle(GoodsConvertListActivity.class, bundle);

                break;

            case R.id.tv_vinInfo:
                Bundle b_vin = new Bundle();
                // Passes memberBean as it stands under the key that GlobalGoodsVinActivity reads
                // back in setFirstLoadDone.
                b_vin.putSerializable("RentCarMemberInfoBean.DataBean", memberBean);
                openActivityWithBundle(GlobalGoodsVinActivity.class, b_vin);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so coming back from another screen reloads the list from page 1.
        pageNo = 1;
        requestGoods();

        // The member reload is posted 50 ms later through the handler, so it runs after onStart
        // returns. If memberBean is still null when the message runs, nothing is requested.
        handler.sendEmptyMessageDelayed(1, 50);

    }


    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Reads the member passed by the opening screen and shows it at once.
        memberBean = (RentCarMemberInfoBean.DataBean) getIntent().getSerializableExtra("RentCarMemberInfoBean.DataBean");

        updateMemberInfo();

    }

    @Override
    protected void initView() {
        super.initView();

        // The adapter shares goodsList, so the clears and appends in showGoodsList change the data
        // it draws.
        adapter = new GlobalGoodsGridAdapter(context, goodsList);
        gv_images.setAdapter(adapter);

        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

                // Position i maps straight to goodsList because the adapter was built over that
                // same list. Status 2 only produces a toast, and any other status requests details
                // by id.
                RentCarGlobalGoodsListBean.DataBean.RecordsBean bean = goodsList.get(i);

                // 2=已售馨
                if (bean.getGoodsStatus() == 2) {
                    showToast("已售馨");
                } else {
                    // 获取商品详情
                    presenter.loadGoodsInfo(bean.getId());
                }


            }
        });


        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 下拉刷新
                pageNo = 1;
                requestGoods();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // 上拉加载
                pageNo++;
                requestGoods();
            }
        });
        // Enables the pull-up gesture that drives onRefreshLoadMore.
        mrl_refresh.setLoadMore(true);

        // 设置空数据提示
        if (goodsList.size() > 0) {
            // goodsList is normally still empty here, so the empty-data view starts visible until
            // showGoodsList fills the list.
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_globalgoodslist;
    }

    @Override
    protected GlobalGoodsListPresenter createPresenter() {
        return new GlobalGoodsListPresenter();
    }

    /**
     * Gates each request on the paging state. With a known page count, a page past the last one
     * sets pageNo back to totalPages and only stops the loading indicators. For example,
     * totalPages 3 and a pull-up to pageNo 4 gives pageNo 3 and no request, and every further
     * pull-up is refused the same way. With a count of 0 or less, only page 1 is requested.
     */
    private void requestGoods() {
        if (totalPages > 0) {
            if (totalPages < pageNo) {  // 说明没有更多数据
                pageNo = totalPages;
                // 取消Loading效果
                dismissLoading();
                finishRefresh();
                return;
            }
        } else {
            if (pageNo != 1) {
                // 取消Loading效果
                dismissLoading();
                finishRefresh();
                return;
            }
        }

        // Page number and the fixed page size of 20 are sent as strings.
        presenter.loadGoodsList(String.valueOf(pageNo), String.valueOf(20));
    }

    /**
     * Stops both the pull-down and pull-up animations, and is skipped when mrl_refresh is not
     * bound.
     */
    public void finishRefresh() {
        // 刷新完毕
        if (mrl_refresh != null) {
            mrl_refresh.finishRefresh();
            mrl_refresh.finishRefreshLoadMore();
        }

    }


    /**
     * A null result is ignored, keeping the member already shown.
     */
    public void setMemberInfo(RentCarMemberInfoBean.DataBean bean) {
        if (bean != null) {
            memberBean = bean;
            updateMemberInfo();
        }
    }


    /**
     * 显示商品列表
     */
    public void showGoodsList(RentCarGlobalGoodsListBean.DataBean dataBean) {

        // Null data is ignored, leaving goodsList and totalPages unchanged.
        if (dataBean != null) {

            // totalPages is taken from each response, so the next requestGoods checks against the
            // latest count.
            totalPages = dataBean.getPages();
            // Page 1 replaces the list and later pages append. For example, after pages 1 and 2 of
            // 20 items goodsList holds 40, and a pull-down clears it before adding the new first
            // page.
            if (pageNo == 1) {
                goodsList.clear();
            }
            List<RentCarGlobalGoodsListBean.DataBean.RecordsBean> records = dataBean.getRecords();

            goodsList.addAll(records);

            // 设置空数据提示
            if (goodsList.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            } else {
                ll_noData.setVisibility(View.VISIBLE);
            }

            // Passes the same list instance the adapter was constructed with.
            adapter.setData(goodsList);
        }
    }


    /**
     * 商品详情
     */
    public void openGoodsInfo(RentCarGlobalGoodsInfoBean.DataBean dataBean) {
        // Sends the detail data to GlobalGoodsInfoActivity as a serializable extra.
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarGlobalGoodsInfoBean.DataBean", dataBean);
        openActivityWithBundle(GlobalGoodsInfoActivity.class, bundle);
    }


}
