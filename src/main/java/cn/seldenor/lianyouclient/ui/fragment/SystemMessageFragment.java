/*
 * Shows the user's messages in a paged list with pull-to-refresh and turns taps on rows into
 * navigation. Each load asks the presenter for a page number, and results come back through
 * loadData and refreshFinished. Both first call endRefresh, which reads the shared pageNo to
 * decide whether a refresh or a load-more has ended; for page 1 it also empties the list, so the
 * new page replaces the old rows. The adapter is built on the first loadData after each view
 * creation. Its listeners either pass an unread message to the presenter or open a web page, a
 * detail screen or a route screen.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.AboutAty;
import cn.seldenor.lianyouclient.ui.activity.MessageDetailedAty;
import cn.seldenor.lianyouclient.ui.activity.MyMessageAty;
import cn.seldenor.yueyun.ridesharing.adapter.SystemAdapter;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverRouteDatailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.SystemMessagePresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.common.listener.OnIndexListener;
import vellanix.ezcx.net.apublic.common.listener.OnPositionListener;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean.DataBean.RecordsBean.StrokeInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class SystemMessageFragment extends BaseFragment<SystemMessageFragment, SystemMessagePresenter, MyMessageAty> {

    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrlRefresh;
    /**
     * Rows shown by the adapter, addressed by the index the listeners report; it is changed in
     * place and followed by notifyDataSetChanged.
     */
    private List<MessageListBean.DataBean.RecordsBean> messages;
    private SystemAdapter messageAdapter;
    /**
     * Page last requested: 1 means a fresh refresh, larger values mean load-more, and endRefresh
     * branches on it.
     */
    private int pageNo = 1;
    /**
     * Used by every route-navigation branch; each branch assigns a new Intent before starting it.
     */
    Intent routeIntent;

    /**
     * Runs before any result is applied. On page 1 it stops the refresh spinner and empties
     * messages, so the next records replace the old rows instead of being appended; otherwise it
     * stops the load-more spinner and keeps the rows. The null check skips all of this once unbind
     * has cleared mrlRefresh.
     */
    private void endRefresh() {
        if (mrlRefresh != null) {
            if (pageNo == 1) {
                mrlRefresh.finishRefresh();
                messages.clear();
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
            } else {
                mrlRefresh.finishRefreshLoadMore();
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();

        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pulling down always restarts from the first page, which endRefresh then treats
                // as a replacement.
                pageNo = 1;
                presenter.loadMessageList(pageNo);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page advances only when something is already listed; with an empty list the
                // same page is requested again, e.g. pageNo 1 is sent again and handled as a
                // refresh.
                if (messages.size() > 0) {
                    pageNo++;
                }
                presenter.loadMessageList(pageNo);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvOrder and mrlRefresh from the view just inflated.
        ButterKnife.bind(this, inflate);
        messages = new ArrayList<>();
        // Cleared so that the next loadData builds a new adapter and attaches it to the newly
        // bound rvOrder, rather than keeping one tied to the old view.
        messageAdapter = null;
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rvOrder and mrlRefresh to null, which is what the null check in endRefresh relies
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 and replaces whatever pages were
        // listed.
        pageNo = 1;
        presenter.loadMessageList(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_systemmessage;
    }

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    /**
     * Stops whichever spinner matches pageNo without adding rows; on page 1 this also leaves the
     * list empty.
     */
    public void refreshFinished() {
        endRefresh();
    }


    /**
     * Applies one page: endRefresh clears the list first when pageNo is 1, then the records are
     * appended. Null data adds nothing and leaves the load-more setting unchanged. getRecords must
     * not return null, because addAll throws on null.
     */
    public void loadData(MessageListBean.DataBean data) {
        endRefresh();
        if (data != null) {
            messages.addAll(data.getRecords());
        }
        // The first data after view creation builds the adapter, the layout manager and four
        // listeners; later pages only notify.
        if (messageAdapter == null) {
            messageAdapter = new SystemAdapter(getActivity(), messages);
            rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvOrder.setAdapter(messageAdapter);
            messageAdapter.setOnHomeMessage(new OnIndexListener() {
                @Override
                public void onIndexChanged(int index) {
                    // Unread messages (isReaded 0) go to the presenter instead of opening
                    // anything, and createTime must parse as a long or parseLong throws. A read
                    // message opens its url in AboutAty with type 200 when the url is not blank,
                    // and otherwise opens the plain detail screen.
                    if (messages.get(index).getIsReaded() == 0) {
                        presenter.confirmRentCar(index,messages.get(index).getId(),messages.get(index).getContent(),Long.parseLong(messages.get(index).getCreateTime()),messages.get(index).getType());
                    } else if (!CommonUtils.isBlank(messages.get(index).getUrl())) {
                        Intent intent = new Intent(getActivity(), AboutAty.class);
                        intent.putExtra("url", messages.get(index).getUrl());
                        intent.putExtra("type", 200);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MessageDetailedAty.class);
                        intent.putExtra("content", messages.get(index).getContent());
                        intent.putExtra("time", messages.get(index).getCreateTime());
                        intent.putExtra("imageurl", messages.get(index).getImgurl());
                        startActivity(intent);
                    }
                }
            });
            // Works like the home listener, except that read messages of type 4 or 5 without a url
            // open route screens, and read messages of other types with no url do nothing.
            messageAdapter.setOnSystemMessage(new OnIndexListener() {
                @Override
                public void onIndexChanged(int index) {
                    if (messages.get(index).getIsReaded() == 0) {
                        presenter.confirmRentCar(index,messages.get(index).getId(),messages.get(index).getContent(),Long.parseLong(messages.get(index).getCreateTime()),messages.get(index).getType());
                    } else if (!CommonUtils.isBlank(messages.get(index).getUrl())) {
                        Intent intent = new Intent(getActivity(), AboutAty.class);
                        intent.putExtra("url", messages.get(index).getUrl());
                        intent.putExtra("type", 200);
                        startActivity(intent);
                    }else if (messages.get(index).getType() == 4) {
                        StrokeInfoBean strokeInfo = messages.get(index).getStrokeInfo();
                        // When is_order is 0, the stroke is converted and opened as a passenger
                        // route carrying the driver stroke id, and the host activity is finished;
                        // any other value only shows a toast and stays on this screen.
                        if (strokeInfo.getIs_order() == 0) {
                            FellowtravelerBean.DataBean.StrokeBean bean = convertStroke(strokeInfo);
                            routeIntent = new Intent(getActivity(), PassengerRouteDetailedAty.class);
                            routeIntent.putExtra("stroke", bean);
                            routeIntent.putExtra("from", "driverMain");
                            routeIntent.putExtra("driver_store_id", strokeInfo.getSj_stroke_id());
                            getActivity().startActivity(routeIntent);
                            getActivity().finish();
                        } else {
                            ToastUtil.showShort(getActivity(), "您已经接单了");
                        }

                    } else if (messages.get(index).getType() == 5) {
                        StrokeInfoBean strokeInfo = messages.get(index).getStrokeInfo();

                        // For type 5, is_order 0 opens the passenger route marked "nearby";
                        // otherwise the driver route screen opens with no extras. In both cases
                        // the host activity is finished.
                        if (strokeInfo.getIs_order() == 0) {
                            FellowtravelerBean.DataBean.StrokeBean bean = convertStroke(strokeInfo);
                            routeIntent = new Intent(getActivity(), PassengerRouteDetailedAty.class);
                            routeIntent.putExtra("stroke", bean);
                            routeIntent.putExtra("from", "nearby");
                        } else {
                            routeIntent = new Intent(getActivity(), DriverRouteDatailedAty.class);
                        }
                        getActivity().startActivity(routeIntent);
                        getActivity().finish();
                    }
                }
            });
            // Position callbacks from both message kinds pass both ints unchanged to
            // loadRentCarInfo.
            messageAdapter.setOnSystemMessage(new OnPositionListener() {
                @Override
                public void onPositionChanged(int p1, int p2) {
                    presenter.loadRentCarInfo(p1, p2);
                }
            });
            messageAdapter.setOnHomeMessage(new OnPositionListener() {
                @Override
                public void onPositionChanged(int p1, int p2) {
                    presenter.loadRentCarInfo(p1, p2);
                }
            });
        } else {
            messageAdapter.notifyDataSetChanged();
        }
        if (data != null) {
            // Load-more stays on only while pages remain: pages 3 and current 2 give 1 > 0, so it
            // is enabled; current 3 gives 0, so it is disabled.
            mrlRefresh.setLoadMore(data.getPages() - data.getCurrent() > 0);
        }
    }


    /**
     * Copies a stroke from the message into the bean the passenger route screen receives. The four
     * coordinate strings go through Double.parseDouble, which throws for null or non-numeric text,
     * so all four must be present and numeric.
     */
    private FellowtravelerBean.DataBean.StrokeBean convertStroke(StrokeInfoBean strokeInfo) {
        FellowtravelerBean.DataBean.StrokeBean strokeBean = new FellowtravelerBean.DataBean.StrokeBean();
        strokeBean.setMobile(strokeInfo.getMobile());
        strokeBean.setDecade(strokeInfo.getDecade());
        strokeBean.setGender(strokeInfo.getGender());
        strokeBean.setOrigin_lon(Double.parseDouble(strokeInfo.getOrigin_lon()));
        strokeBean.setOrigin(strokeInfo.getOrigin());
        strokeBean.setDestination(strokeInfo.getDestination());
        strokeBean.setIs_transregional(strokeInfo.getIs_transregional());
        strokeBean.setCreated_at(strokeInfo.getCreated_at());
        strokeBean.setRemark(strokeInfo.getRemark());
        strokeBean.setThank_fee(strokeInfo.getThank_fee());
        strokeBean.setPrice(strokeInfo.getPrice());
        strokeBean.setSimilarity(strokeInfo.getSimilarity());
        strokeBean.setNickname(strokeInfo.getNickname());
        strokeBean.setDestination_lat(Double.parseDouble(strokeInfo.getDestination_lat()));
        strokeBean.setId(strokeInfo.getId());
        strokeBean.setCredit(strokeInfo.getCredit());
        strokeBean.setCar_id(strokeInfo.getCar_id());
        strokeBean.setSeat_num(strokeInfo.getSeat_num());
        strokeBean.setOrigin_district(strokeInfo.getOrigin_district());
        strokeBean.setDestination_distance(strokeInfo.getDestination_distance());
        strokeBean.setAvatar(strokeInfo.getAvatar());
        strokeBean.setDestination_lon(Double.parseDouble(strokeInfo.getDestination_lon()));
        strokeBean.setDestination_city(strokeInfo.getDestination_city());
        strokeBean.setIs_pooling(strokeInfo.getIs_pooling());
        strokeBean.setOrigin_lat(Double.parseDouble(strokeInfo.getOrigin_lat()));
        strokeBean.setStart_time(strokeInfo.getStart_time());
        strokeBean.setOrigin_city(strokeInfo.getOrigin_city());
        strokeBean.setService_type(strokeInfo.getService_type());
        strokeBean.setUser_id(strokeInfo.getUser_id());
        strokeBean.setDestination_district(strokeInfo.getDestination_district());
        strokeBean.setLatest_time(strokeInfo.getLatest_time());
        strokeBean.setOrigin_distance(strokeInfo.getOrigin_distance());
        return strokeBean;
    }

    /**
     * Routes the same way as the system listener but uses the caller's content, time and type, and
     * position must be a valid index into messages. Unlike the listener, type 4 with is_order
     * other than 0 opens the driver route screen instead of showing a toast, and both type 4 cases
     * carry the driver stroke id.
     */
    public void onItemClicked(int position, String content, long time, int type) {
        if (!CommonUtils.isBlank(messages.get(position).getUrl())) {
            Intent intent = new Intent(getActivity(), AboutAty.class);
            intent.putExtra("url", messages.get(position).getUrl());
            intent.putExtra("type", 200);
            startActivity(intent);
        }else if (type == 4) {
            StrokeInfoBean strokeInfo = messages.get(position).getStrokeInfo();
            if (strokeInfo.getIs_order() == 0) {
                FellowtravelerBean.DataBean.StrokeBean bean = convertStroke(strokeInfo);
                routeIntent = new Intent(getActivity(), PassengerRouteDetailedAty.class);
                routeIntent.putExtra("stroke", bean);
                routeIntent.putExtra("from", "driverMain");
            } else {
                routeIntent = new Intent(getActivity(), DriverRouteDatailedAty.class);
            }
            routeIntent.putExtra("driver_store_id", strokeInfo.getSj_stroke_id());
            getActivity().startActivity(routeIntent);
            getActivity().finish();
        } else if (type == 5) {
            StrokeInfoBean strokeInfo = messages.get(position).getStrokeInfo();
            LogHelper.debug("SystemMessageFragment","========getIs_order2==: "+strokeInfo.getIs_order());
            if (strokeInfo.getIs_order() == 0) {
                FellowtravelerBean.DataBean.StrokeBean bean = convertStroke(strokeInfo);
                routeIntent = new Intent(getActivity(), PassengerRouteDetailedAty.class);
                routeIntent.putExtra("stroke", bean);
                routeIntent.putExtra("from", "nearby");
            } else {
                routeIntent = new Intent(getActivity(), DriverRouteDatailedAty.class);
            }
            getActivity().startActivity(routeIntent);
            getActivity().finish();
        } else {
            // Fallback for messages with no url and a type other than 4 or 5: the detail screen
            // gets the content and time as passed, with time stored as a long, plus the image url
            // taken from the list.
            Intent intent = new Intent(getActivity(), MessageDetailedAty.class);
            intent.putExtra("content", content);
            intent.putExtra("time", time);
            intent.putExtra("imageurl", messages.get(position).getImgurl());
            startActivity(intent);
        }


    }

    /**
     * p must be a valid index, and loadData must already have created the adapter; the whole list
     * is redrawn, not just the removed row.
     */
    public void removeItem (int p) {
        messages.remove(p);
        messageAdapter.notifyDataSetChanged();
    }
}
