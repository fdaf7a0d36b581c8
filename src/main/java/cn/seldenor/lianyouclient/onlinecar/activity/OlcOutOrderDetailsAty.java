/*
 * Shows the details of one travel record. onCreate reads a serialized TravelListBean.DataBean from
 * the "travelBean" extra and looks up the views. setupButton then decides whether the use-car
 * button shows and calls bindData to fill the name, the status badge and the list. Tapping use-car
 * posts a BusinessTripSelectedEvent carrying that bean on the default EventBus and closes the
 * screen, so the selection reaches whatever subscriber is listening.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcOutOrderDetailsAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;

import com.umeng.pro.BusinessTripSelectedEvent;
import com.umeng.pro.OlcOutOrderDetailsPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

//出车单明细界面
public class OlcOutOrderDetailsAty extends OldBaseActivity<OlcOutOrderDetailsAty, OlcOutOrderDetailsPresenter> implements View.OnClickListener {
    private Context context;

    private ArrayList<TravelListBean.DataBean> dataList;
    private OlcOutOrderDetailsAdapter orderAdapter;
    private RecyclerView recyclerView;
    private TextView useCarText;
    private ImageView headImage;
    private TextView nameText;
    private ImageView statusImage;
    /**
     * Read from the intent in onCreate before setupButton runs. setupButton, bindData and the
     * use-car click all use this bean.
     */
    private TravelListBean.DataBean travelBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_outorder_details;
    }


    /**
     * Use-car is visible only when status is "1", travel status is "1" and
     * BusinessTripActivity.tripType is not 1. For example, status "1" with travel status "2" hides
     * it, and status "2" hides it regardless of the rest.
     */
    private void setupButton() {
        useCarText.setOnClickListener(this);

        if (travelBean.getStatus().equals("1")) {
            if ("1".equals(travelBean.getTravelStatus())) {
                if (BusinessTripActivity.tripType == 1) {
                    useCarText.setVisibility(View.GONE);
                } else {
                    useCarText.setVisibility(View.VISIBLE);
                }
            } else {
                useCarText.setVisibility(View.GONE);
            }
        } else {
            useCarText.setVisibility(View.GONE);
        }

        // Binding happens after the visibility choice, so it always runs, whether or not the
        // button shows.
        bindData(travelBean);
    }

    protected void initView() {
        headImage = (ImageView) findViewById(R.id.img_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        statusImage = (ImageView) findViewById(R.id.img_statue);
        useCarText = (TextView) findViewById(R.id.tv_usecar);
    }

    /**
     * Status "1" with travel status "1" shows the outed flag. Status "1" with any other travel
     * status, or status "2", shows the used icon. Status "3" shows the not-out icon. Any other
     * status leaves the image the layout gave it.
     */
    private void setStatusImage(TravelListBean.DataBean item) {
        if (item.getStatus().equals("1")) {
            if ("1".equals(item.getTravelStatus())) {
                statusImage.setImageResource(R.mipmap.ic_olc_outed_flag);
            } else {
                statusImage.setImageResource(R.mipmap.icon_used);
            }
        } else if (item.getStatus().equals("2")) {
            statusImage.setImageResource(R.mipmap.icon_used);
        } else if (item.getStatus().equals("3")) {
            statusImage.setImageResource(R.mipmap.ic_olc_outno_out);
        }
    }

    public void bindData(TravelListBean.DataBean item) {
        nameText.setText(item.getTravelName());
        setStatusImage(item);

        //设置适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new list and a new adapter are made on every bind. No existing adapter is updated.
        dataList = new ArrayList<>();
        for(int i = 0; i < 7; i++){
            dataList.add(item);
        }
        orderAdapter = new OlcOutOrderDetailsAdapter(this.context, dataList, R.layout.item_olc_outorder_details);
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_usecar:            // 点击用车
                    // The event is posted before finish, so the subscriber gets the selected bean
                    // while this screen closes.
                    EventBus.getDefault().post(new BusinessTripSelectedEvent(travelBean));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        // Must come before initView and setupButton, because setupButton reads this bean right
        // away.
        travelBean = (TravelListBean.DataBean) getIntent().getSerializableExtra("travelBean");
        initView();
        setupButton();
    }


    @Override
    protected OlcOutOrderDetailsPresenter createPresenter() {
        return new OlcOutOrderDetailsPresenter();
    }
}
