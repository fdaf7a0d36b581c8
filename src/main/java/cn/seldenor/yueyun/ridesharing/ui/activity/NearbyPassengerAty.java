/*
 * Lists passengers travelling nearby, filtered by a district and ordered by one of six sort
 * options, with paging, pull-to-refresh and load-more. Every reload goes through
 * presenter.loadNearbyPassengers using the shared fields type, cityCode, sortType and page. The
 * two popups write to those fields before asking for page 1 again. The public methods setDistricts
 * and showPassengers fill the district list and the passenger list. requestCall stores a number
 * and dials it once the phone-call permission is held.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.NearbyPassengerListAdapter;
import cn.seldenor.yueyun.ridesharing.adapter.TextView2Adapter;
import cn.seldenor.yueyun.ridesharing.adapter.TextViewAdapter;
import cn.seldenor.yueyun.ridesharing.bean.AreaBean;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.NearbyPassengerPresenter;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class NearbyPassengerAty extends OldBaseActivity<NearbyPassengerAty, NearbyPassengerPresenter> implements View.OnClickListener {

    TextView driverNumView;
    TextView destinationView;
    TextView sortView;
    LinearLayout popupAnchor;
    RecyclerView fellowList;
    MaterialRefreshLayout refreshLayout;
    HeadLayout headLayout;
    Drawable arrowDrawable;
    private BuilderPopupWindow sortPopup;
    private BuilderPopupWindow areaPopup;
    private ArrayList<AreaBean.DataBean.DistrictBean> districts = new ArrayList<>();
    private ArrayList<String> sortItems = new ArrayList<>();
    final List<AreaBean.DataBean.DistrictBean> selectedDistricts = new ArrayList<>();
    final List<String> selectedSorts = new ArrayList<>();
    /**
     * Read from the "type" extra, default 1; only 1 and 2 are handled, and they decide which
     * district field becomes cityCode.
     */
    private int type = 1;
    TextViewAdapter sortAdapter;
    TextView2Adapter areaAdapter;
    private int isDriver;
    /**
     * The same list instance is handed to passengerAdapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    List<FellowtravelerBean.DataBean.StrokeBean> passengers = new ArrayList<>();
    NearbyPassengerListAdapter passengerAdapter;
    /**
     * Page numbers start at 1. The page is reset to 1 on resume, on refresh and on every area or
     * sort tap, and it is only increased by load-more.
     */
    private int page = 1;
    /**
     * An empty string means no district filter. For type 1 it holds the district name and for type
     * 2 the district's citycode.
     */
    String cityCode = "";
    private String phoneNumber;
    private String title;
    private long departureTime;
    /**
     * Equals the index of the chosen label in sortItems, 0 to 5.
     */
    int sortType = 0;

    /**
     * ACTION_CALL dials without user confirmation, so it needs CALL_PHONE. Both callers reach this
     * method only after that permission is confirmed. The call uses phoneNumber as set by
     * requestCall and is posted 300 ms later on a Handler.
     */
    private void makeCall() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);//直接拨打
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        }, 300);
    }

    @Override
    public void onClick(View view) {
        // The current label text is passed in so the popup can preselect the row with the same
        // text.
        if (view.getId() == R.id.different_city_destination) {
            showAreaPopup(destinationView.getText().toString());
        } else if (view.getId() == R.id.different_city_sort) {
            showSortPopup(sortView.getText().toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 600 is the request code used in checkCallPermission. The permission is checked again
        // directly instead of reading grantResults.
        if (requestCode == 600 && EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            Toast.makeText(this, "授权成功！", Toast.LENGTH_SHORT).show();
            makeCall();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the first page with the current filter and sort.
        page = 1;
        if (type == 1) {
            presenter.loadNearbyPassengers(isDriver, type, cityCode, sortType, 1);
        } else if (type == 2) {
            presenter.loadNearbyPassengers(isDriver, type, cityCode, sortType, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_search_nearby_passenger;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Intent extras are read here; missing ones default to type 1, time 0 and is_driver 0.
        type = getIntent().getIntExtra("type", 1);
        departureTime = getIntent().getLongExtra("time", 0);
        isDriver = getIntent().getIntExtra("is_driver", 0);
        title = getIntent().getStringExtra("title");
        headLayout.setTitle(title);
        // Asks for the districts of this type. setDistricts is the public method that stores such
        // a list for the area popup.
        presenter.loadDistricts(type);
        // 刷新和加载更多回调
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                presenter.loadNearbyPassengers(isDriver, type, cityCode, sortType, page);
                // The spinner is stopped as soon as the request is issued, without waiting for
                // results.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page only advances when something is already listed. For example, with an
                // empty list on page 1, load-more asks for page 1 again rather than page 2.
                if (passengers.size() > 0) {
                    page++;
                }
                presenter.loadNearbyPassengers(isDriver, type, cityCode, sortType, page);
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        driverNumView = findViewById(R.id.different_city_drivernum);
        destinationView = findViewById(R.id.different_city_destination);
        sortView = findViewById(R.id.different_city_sort);
        popupAnchor = findViewById(R.id.tttt);
        fellowList = findViewById(R.id.rv_fellow);
        refreshLayout = findViewById(R.id.mrl_refresh);
        headLayout = findViewById(R.id.hl_head);
        destinationView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        sortItems.add("智能排序");
        sortItems.add("按出行人数");
        sortItems.add("出发时间最早");
        sortItems.add("价格最高");
        sortItems.add("评价最好");
        sortItems.add("男士优先");
    }

    @Override
    protected NearbyPassengerPresenter createPresenter() {
        return new NearbyPassengerPresenter();
    }

    /**
     * The list is copied into the existing instance because areaAdapter is built over that same
     * instance.
     */
    public void setDistricts(List<AreaBean.DataBean.DistrictBean> list) {
        districts.clear();
        districts.addAll(list);
    }

    private void showAreaPopup(String text) {
        // A null popup means it is closed. Each opening builds a new popup, adapter and click
        // listener. Closing sets the field back to null and flips the arrow icon, so the next tap
        // toggles the popup again.
        if (areaPopup == null) {
            areaPopup = new BuilderPopupWindow(this);
            areaPopup.layoutResource(R.layout.pop_listview);
            areaPopup.anchorView(popupAnchor);
            areaPopup.height(WindowManager.LayoutParams.MATCH_PARENT);
            areaPopup.alpha(1);
            areaPopup.inflateFixedHeight();

            View contentView = areaPopup.getContentView();
            arrowDrawable = getResources().getDrawable(R.mipmap.inverted_triangle_t);
            destinationView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            ((LinearLayout) contentView.findViewById(R.id.ll_title)).setVisibility(View.GONE);
            final RecyclerView listView = contentView.findViewById(R.id.rv_pop);
            listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            listView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
            areaAdapter = new TextView2Adapter(getBaseContext(), districts, R.layout.item_pop_area);
            listView.setAdapter(areaAdapter);

            // Preselection: the first district is chosen by default. Any district whose name
            // equals the current label then replaces it in selectedDistricts.
            selectedDistricts.clear();
            // 获取当前选中值
            if (selectedDistricts.size() == 0 && districts.size() > 0) {
                areaAdapter.select(0);
                selectedDistricts.add(districts.get(0));
            }
            for (int item = 0; item < districts.size(); item++) {
                if (text.equals(districts.get(item).getName())) {
                    selectedDistricts.clear();
                    selectedDistricts.add(districts.get(item));
                    areaAdapter.select(item);
                }
            }
            listView.addOnItemTouchListener(new OnRecyclerItemClickListener(listView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // Tapping a selected row deselects it. Tapping any other row makes it the only
                    // entry in selectedDistricts. The popup closes only if a district remains
                    // selected.
                    if (areaAdapter.isSelected(vh.getLayoutPosition())) {
                        areaAdapter.deselect(vh.getLayoutPosition());
                        selectedDistricts.remove(districts.get(vh.getLayoutPosition()));
                    } else {
                        areaAdapter.select(vh.getLayoutPosition());
                        selectedDistricts.clear();
                        selectedDistricts.add(districts.get(vh.getLayoutPosition()));
                    }
                    areaAdapter.notifyDataSetChanged();
                    if (selectedDistricts.size() > 0) {
                        destinationView.setText(selectedDistricts.get(0).getName());
                        areaPopup.dismiss();
                        areaPopup = null;
                    }
                    // Any tap discards the current results and restarts from page 1 with the new
                    // filter.
                    passengers.clear();
                    page = 1;
                    // For example, with type 2 and a selected district, cityCode becomes that
                    // district's getCitycode(); with nothing selected it becomes "".
                    if (type == 1) {
                        if (selectedDistricts.size() <= 0) {
                            cityCode = "";
                        } else {
                            cityCode = selectedDistricts.get(0).getName();
                        }
                    } else if (type == 2) {
                        if (selectedDistricts.size() <= 0) {
                            cityCode = "";
                        } else {
                            cityCode = selectedDistricts.get(0).getCitycode();
                        }
                    }

                    presenter.loadNearbyPassengers(isDriver, type, cityCode, sortType, page);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                }
            });

            areaPopup.show();

        } else {
            areaPopup.dismiss();
            areaPopup = null;
            arrowDrawable = getResources().getDrawable(R.mipmap.inverted_triangle_b);
            destinationView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        }
    }

    private void showSortPopup(String text) {
        if (sortPopup == null) {
            sortPopup = new BuilderPopupWindow(this);
            sortPopup.layoutResource(R.layout.pop_listview);
            sortPopup.height(WindowManager.LayoutParams.MATCH_PARENT);
            sortPopup.anchorView(popupAnchor);
            sortPopup.alpha(1);
            sortPopup.inflateFixedHeight();

            View contentView = sortPopup.getContentView();
            arrowDrawable = getResources().getDrawable(R.mipmap.inverted_triangle_t);
            sortView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            ((LinearLayout) contentView.findViewById(R.id.ll_title)).setVisibility(View.GONE);
            final RecyclerView listView = contentView.findViewById(R.id.rv_pop);
            listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            listView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
            sortAdapter = new TextViewAdapter(getBaseContext(), sortItems, R.layout.item_pop_sort);
            listView.setAdapter(sortAdapter);

            // The same preselection as the area popup: the first label is chosen unless a label
            // equals the current text.
            selectedSorts.clear();
            // 获取当前选中值
            if (selectedSorts.size() == 0) {
                sortAdapter.select(0);
                selectedSorts.add(sortItems.get(0));
            }
            for (int item = 0; item < sortItems.size(); item++) {
                if (text.equals(sortItems.get(item))) {
                    sortAdapter.select(item);
                    selectedSorts.clear();
                    selectedSorts.add(sortItems.get(item));
                }
            }
            listView.addOnItemTouchListener(new OnRecyclerItemClickListener(listView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // The tap logic mirrors the area list: deselect if already selected, otherwise
                    // replace the single selection, and close only when one remains.
                    if (sortAdapter.isSelected(vh.getLayoutPosition())) {
                        sortAdapter.deselect(vh.getLayoutPosition());
                        selectedSorts.remove(sortItems.get(vh.getLayoutPosition()));
                    } else {
                        sortAdapter.select(vh.getLayoutPosition());
                        selectedSorts.clear();
                        selectedSorts.add(sortItems.get(vh.getLayoutPosition()));
                    }
                    sortAdapter.notifyDataSetChanged();
                    if (selectedSorts.size() > 0) {
                        sortView.setText(selectedSorts.get(0));
                        sortPopup.dismiss();
                        sortPopup = null;
                    }

                    // sortType follows the label's position in sortItems; for example, the third
                    // label gives 2. If nothing is selected, sortType falls back to 0 and the
                    // label is reset to the first item.
                    if (selectedSorts.size() == 0) {
                        sortType = 0;
                        sortView.setText(sortItems.get(0));
                    } else if ("智能排序".equals(selectedSorts.get(0))) {
                        sortType = 0;
                    } else if ("按出行人数".equals(selectedSorts.get(0))) {
                        sortType = 1;
                    } else if ("出发时间最早".equals(selectedSorts.get(0))) {
                        sortType = 2;
                    } else if ("价格最高".equals(selectedSorts.get(0))) {
                        sortType = 3;
                    } else if ("评价最好".equals(selectedSorts.get(0))) {
                        sortType = 4;
                    } else if ("男士优先".equals(selectedSorts.get(0))) {
                        sortType = 5;
                    }
                    passengers.clear();
                    page = 1;
                    presenter.loadNearbyPassengers(isDriver, type, cityCode, sortType, page);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                }
            });

            sortPopup.show();


        } else {
            sortPopup.dismiss();
            sortPopup = null;
            arrowDrawable = getResources().getDrawable(R.mipmap.inverted_triangle_b);
            sortView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        }
    }

    /**
     * On page 1 the list is replaced; on later pages results are appended. The header count shows
     * the accumulated size, so 10 rows from page 1 plus 10 from page 2 shows 20.
     */
    public void showPassengers(FellowtravelerBean.DataBean passengers) {
        if (page == 1) {
            this.passengers.clear();
        }
        // A null result or an empty stroke list adds nothing, but the header and load-more flag
        // are still updated.
        if (passengers != null && passengers.getStroke().size() > 0) {
            this.passengers.addAll(passengers.getStroke());
        }

        // The count also goes in as the substring to highlight within the header text.
        driverNumView.setText(SpannableUtil.highlight(getBaseContext(), 1, R.color.btn_blue_pressed, "顺路乘客（" + (this.passengers != null ? this.passengers.size() : 0) + "位）", new String[]{String.valueOf((this.passengers != null ? this.passengers.size() : 0) + "")}));

        // 创建列表adapter
        if (passengerAdapter == null) {
            fellowList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            passengerAdapter = new NearbyPassengerListAdapter(this, R.layout.item_near_order,
                    this.passengers, isDriver == 1 ? true : false);
            passengerAdapter.setHasStableIds(true);
            passengerAdapter.setBaseTime(departureTime);
            fellowList.setAdapter(passengerAdapter);
        } else {
            passengerAdapter.notifyDataSetChanged();
        }
        // 设置是否显示加载更多
        refreshLayout.setLoadMore(passengers == null || passengers.getMore() == 0 ? false : true);
    }

    /**
     * If the permission is already held, the call is made at once. Otherwise it is made from
     * onRequestPermissionsResult after the user grants it.
     */
    public void requestCall(String callPhone) {
        phoneNumber = callPhone;
        checkCallPermission(Manifest.permission.CALL_PHONE);
    }

    // 检测拨打电话权限
    private void checkCallPermission(String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            makeCall();
        } else {
            // Requests with code 600, which onRequestPermissionsResult matches, and an empty
            // rationale.
            EasyPermissions.requestPermissions(this, "", 600, perms);
        }
    }

}
