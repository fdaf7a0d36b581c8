/*
 * Lets the user search places by keyword within a city, then either returns the chosen one to the
 * caller or saves it as the home or company address. Text typed into the search box waits 300 ms
 * on a main-looper Handler before the presenter's searchPoi runs. updateSearchResults then refills
 * the shared poiItems list shown by the RecyclerView. The launch mode picks the flow: a tapped
 * result is normally returned with result code 1001 plus address, city, district, coordinate and
 * adCode extras. Modes 3 and 4 instead hand it to setCommonAddress, and saveAddress then either
 * refreshes the home/company row or finishes. The city picker is opened with request 1, and its
 * answer changes currentCity.
 */
package vellanix.ezcx.net.apublic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.umeng.pro.SelectAddressPresenter;
import com.umeng.pro.AppConstants;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivity;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.adapter.SearchAddressAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * The generic parameters tie the base activity to this view and to the SelectAddressPresenter that
 * createPresenter supplies.
 */
public class SelectAddressActivity extends OldBaseActivity<SelectAddressActivity, SelectAddressPresenter> implements View.OnClickListener {
    /**
     * 延迟搜索的消息类型
     */
    private static final int MSG_SEARCH_ADDRESS = 0x1111;
    /**
     * 页面模式，3、设置家的地址，4、设置公司地址
     */
    private int mode;
    /**
     * 关键字，搜索
     */
    private String keyword;
    /**
     * Tag
     */
    private final static String TAG = SelectAddressActivity.class.getSimpleName();
    /**
     * 表明当前已经设置了家和公司地址
     */
    private boolean companySet;
    /**
     * Set by refreshHomeCompany when the list holds a home entry; onClick then returns that saved
     * address instead of switching to save mode.
     */
    private boolean homeSet;
    /**
     * 当前搜索的城市
     */
    private String currentCity;
    /**
     * 本地保存的城市
     */
    private String savedCity;
    /**
     * 城市
     */
    private TextView cityView;
    /**
     * 搜索关键字
     */
    private EditText searchEdit;
    /**
     * 取消按钮
     */
    private TextView cancelView;
    /**
     * 显示搜到到地址
     */
    private RecyclerView resultList;
    /**
     * 家
     */
    private TextView homeView;
    /**
     * 家的地址
     */
    private TextView homeStubView;
    /**
     * 家的地址点击区域
     */
    private TextView homeSuperView;
    /**
     * 公司
     */
    private TextView companyView;
    /**
     * 公司的地址
     */
    private TextView companyStubView;
    /**
     * 公司的地址点击区域
     */
    private TextView companySuperView;
    /**
     * 显示搜到到地址
     */
    private SearchAddressAdapter searchAdapter;
    /**
     * Created in setFirstLoadDone and handed to the adapter on the first result, so it must be
     * refilled in place, never replaced, for the list to show new results.
     */
    private List<PoiItem> poiItems;
    /**
     * Delivers the delayed search on the main thread; onDestroy removes any pending message so
     * none runs after the screen is gone.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEARCH_ADDRESS:
                    if (null == msg.obj) {
                        return;
                    }
                    // A message whose text equals the last searched keyword is skipped, so pausing
                    // twice on the same text searches once. The search itself rereads the trimmed
                    // edit box rather than using msg.obj.
                    if (!msg.obj.equals(keyword)) {
                        keyword = msg.obj.toString();
                        searchByKeyword();
                    }
                    break;
            }
        }
    };
    /**
     * “home/company"布局
     */
    private RelativeLayout homeCompanyLayout;
    /**
     * Holds the home (addressCode 0) and company entries. It is set by refreshHomeCompany, edited
     * by saveAddress and read by selectSavedAddress.
     */
    private List<CommonHomeCompanyAddressBean.DataBean> addressList;
    /**
     * 保存家/公司地址后的处理方式，1、刷新显示，2、返回结果
     */
    private int selectMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The default result is RESULT_OK, so leaving without choosing still reports success; a
        // chosen address later replaces it with 1001.
        setResult(RESULT_OK);
        poiItems = new ArrayList<>();
        // getExtras() must be non-null here; start() always puts mode and city.
        currentCity = getIntent().getExtras().getString("city");
        mode = getIntent().getExtras().getInt("mode");
        // This local shadows the keyword field, which stays null, so the first delayed text change
        // is always searched. start() does not put "address", so usually searchByKeyword runs with
        // the empty box.
        String keyword = getIntent().getStringExtra("address");
        savedCity = (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "city", "");
        // Modes 1, 2 and 5 refresh the home/company row after a save (selectMode 1), while modes 3
        // and 4 finish as soon as the address is saved (selectMode 2). Any other mode leaves
        // selectMode at 0, where saveAddress neither refreshes nor finishes.
        switch (mode) {
            case 1:
            case 2:
                selectMode = 1;
                // Mode 2 opens the city picker at once, under the same request code 1 that the
                // city label uses.
                if (mode == 2) {
                    //打开城市选择
                    SelectCityActivity.startForResult(this, savedCity, 1);
                }
                break;
            case 3://home
            case 4://company
                homeCompanyLayout.setVisibility(View.GONE);
                selectMode = 2;
                break;
            case 5:
                selectMode = 1;
                // Mode 5 locks the city: the label loses its drawables and no longer reacts to
                // taps.
                cityView.setCompoundDrawables(null, null, null, null);
                cityView.setClickable(false);
                break;
        }
        cityView.setText(currentCity);
        if (!TextUtils.isEmpty(keyword)) {
            searchAddress(keyword);
        } else {
            searchByKeyword();
        }
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending search and schedules a new one 300 ms later,
                // so typing "abc" quickly triggers a single search for "abc".
                if (handler.hasMessages(MSG_SEARCH_ADDRESS)) {
                    handler.removeMessages(MSG_SEARCH_ADDRESS);
                }
                Message message = handler.obtainMessage();
                message.what = MSG_SEARCH_ADDRESS;
                message.obj = s.toString();
                handler.sendMessageDelayed(message, 300);
            }
        });
    }

    @Override
    protected void initView() {
        cityView = (TextView) findViewById(R.id.tv_city);
        searchEdit = (EditText) findViewById(R.id.et_search);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        homeView = (TextView) findViewById(R.id.tv_home);
        homeStubView = (TextView) findViewById(R.id.tv_home_stub);
        homeSuperView = (TextView) findViewById(R.id.tv_home_super);
        companyView = (TextView) findViewById(R.id.tv_company);
        companyStubView = (TextView) findViewById(R.id.tv_company_stub);
        companySuperView = (TextView) findViewById(R.id.tv_company_super);
        resultList = (RecyclerView) findViewById(R.id.rv_search);
        homeCompanyLayout = (RelativeLayout) findViewById(R.id.ll_home_company_address);
        cityView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        homeSuperView.setOnClickListener(this);
        companySuperView.setOnClickListener(this);
    }

    /**
     * 刷新Home/company位置
     */
    private void refreshHomeCompany(List<CommonHomeCompanyAddressBean.DataBean> addressList) {
        /**
         * 设置家/公司地址模式（mode=3,4）下不刷新
         */
        if (mode == 3 || mode == 4)
            return;
        // The row is shown even when the user is not logged in, but its texts and the stored list
        // are filled only when isLogin() holds.
        homeCompanyLayout.setVisibility(View.VISIBLE);
        if (!isLogin()) {
            return;
        }
        this.addressList = addressList;
        if (this.addressList != null && this.addressList.size() > 0) {
            for (CommonHomeCompanyAddressBean.DataBean item : this.addressList
                    ) {
                // Code 0 marks home and any other code marks company. A non-empty "home_area" or
                // "company_area" preference overrides the entry's adcode, and the matching set
                // flag becomes true.
                if (item.getAddressCode() == 0) {
                    String area = (String) PreferenceUtil.getObjectWithDefault(this, "home_area", "");
                    if (!TextUtils.isEmpty(area)) {
                        item.setAdcode(area);
                    }
                    homeSet = true;
                    homeStubView.setText(item.getAddress());
                } else {
                    String area = (String) PreferenceUtil.getObjectWithDefault(this, "company_area", "");
                    if (!TextUtils.isEmpty(area)) {
                        item.setAdcode(area);
                    }
                    companySet = true;
                    companyStubView.setText(item.getAddress());
                }
            }
        } else {
            // An empty or null list shows the prompts to set each address.
            homeStubView.setText("设置家的地址");
            companyStubView.setText("设置公司地址");
        }
    }

    /**
     * 搜索地址
     */
    private void searchAddress(String address) {
        // An empty address falls back to whatever is in the edit box.
        if (TextUtils.isEmpty(address)) {
            searchByKeyword();
        } else {
            presenter.searchPoi(currentCity, address);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city picker answers with 1001 to request 1. Clearing the edit box starts the
        // debounced search in the new city.
        if (requestCode == 1 && resultCode == 1001) {
            currentCity = data.getStringExtra("selected_city");
            cityView.setText(currentCity);
            keyword = null;
            searchEdit.setText("");
        } else if (requestCode == AppConstants.REQUEST_CODE_LOGIN && resultCode == AppConstants.RESULT_CODE_LOGGED_IN) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes with RESULT_OK and an empty intent, replacing any earlier result.
        finishWithResult();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_city) {
            Log.e(TAG, "onClick: ==================");
            // Request code 1 is what onActivityResult checks to take the picked city.
            SelectCityActivity.startForResult(this, savedCity, 1);
        } else if (id == R.id.tv_home_super) {
            shouldHandleBack(true);
            // With no saved home, the row is hidden and mode becomes 3, so the next tapped result
            // is saved as home; otherwise the saved home is returned at once. The company branch
            // below works the same way with mode 4.
            if (!homeSet) {
                homeCompanyLayout.setVisibility(View.GONE);
                mode = 3;
            } else {
                selectSavedAddress(0);
            }
        } else if (id == R.id.tv_company_super) {
            shouldHandleBack(true);
            if (!companySet) {
                homeCompanyLayout.setVisibility(View.GONE);
                mode = 4;
            } else {
                selectSavedAddress(1);
            }
        } else if (id == R.id.tv_cancel) {
            finishWithResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 选择已保存的地址并返回
     *
     * @param addressCode 用来区分家（0）和公司（1）的地址
     */
    private void selectSavedAddress(int addressCode) {
        shouldHandleBack(true);
        // Nothing is returned when the list was never loaded, and the screen stays open.
        if (addressList == null) {
            return;
        }
        // Each entry with the requested code is returned, so if several match, the last setResult
        // wins. Lat and lon are stored as strings and parsed back here, which throws
        // NumberFormatException if they are not numeric.
        for (int i = 0, size = addressList.size(); i < size; i++) {
            if (addressList.get(i).getAddressCode() == addressCode) {
                CommonHomeCompanyAddressBean.DataBean item = addressList.get(i);
                returnSelectedAddress(item.getCity(),
                        item.getCityCode(),
                        item.getDistrict(),
                        item.getAddress(),
                        Double.parseDouble(item.getLat()),
                        Double.parseDouble(item.getLon()),
                        item.getAdcode());
            }
        }

    }

    /**
     * 更新查询结果
     *
     * @param poiInfos 搜索到的地址
     */
    public void updateSearchResults(List<PoiItem> poiInfos) {
        // The list is cleared in place and refilled, so an empty result empties the shown list.
        poiItems.clear();
        if (!poiInfos.isEmpty()) {
            poiItems.addAll(poiInfos);
        }
        // The adapter, layout manager, divider and click listener are attached once, on the first
        // result. Later calls only notify the adapter, because it already holds poiItems.
        if (searchAdapter == null) {
            searchAdapter = new SearchAddressAdapter(this, poiItems, R.layout.item_search_address);
            resultList.setLayoutManager(new LinearLayoutManager(this));
            resultList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            resultList.setAdapter(searchAdapter);
            resultList.addOnItemTouchListener(new OnRecyclerItemClickListener(resultList) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder) {
                    // The layout position indexes poiItems directly, since the adapter shows that
                    // same list.
                    PoiItem poiItem = poiItems.get(holder.getLayoutPosition());
                    if (mode == 3 || mode == 4) {
                        // Mode 4 saves the place as company (code 1) and mode 3 as home (code 0);
                        // the screen stays open until saveAddress runs.
                        presenter.setCommonAddress(poiItem, mode == 4 ? 1 : 0);
                        return;
                    }
                    returnSelectedAddress(poiItem.getCityName(),
                            poiItem.getCityCode(),
                            poiItem.getAdName(),
                            poiItem.getTitle(),
                            poiItem.getLatLonPoint().getLatitude(),
                            poiItem.getLatLonPoint().getLongitude(),
                            poiItem.getAdCode());
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder) {

                }
            });
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void searchByKeyword() {
        // The trimmed box text may be empty, and it is still passed to searchPoi.
        String search = searchEdit.getText().toString().trim();
        presenter.searchPoi(currentCity, search);
    }

    @Override
    protected SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter();
    }

    /**
     * cxt must be an Activity, because the screen is started for a result through it.
     */
    public static void start(Context cxt, int mode, String city, int requestCode) {
        Intent intent = new Intent(cxt, SelectAddressActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("city", city);
        ((Activity) cxt).startActivityForResult(intent, requestCode);
    }

    private void returnSelectedAddress(String city,
                                       String cityCode,
                                       String distinct,
                                       String address,
                                       double lat,
                                       double lng,
                                       String adCode) {
        ActivityUtils2.hideSoftKeyboard(this);
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("city", city);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("district", distinct);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("adCode", adCode);
        // Result code 1001 rather than RESULT_OK tells the caller an address was chosen; the
        // keyboard is hidden first.
        setResult(1001, intent);
        finish();
    }

    /**
     * 保存地址
     *
     * @param poiItem     地址
     * @param addressCode 用来区分家（0）和公司（1）的地址
     */
    public void saveAddress(PoiItem poiItem, int addressCode) {
        CommonHomeCompanyAddressBean.DataBean addressBean = new CommonHomeCompanyAddressBean.DataBean();
        addressBean.setAddress(poiItem.getTitle());
        addressBean.setAddressCode(addressCode);
        addressBean.setCity(poiItem.getCityName());
        addressBean.setCityCode(poiItem.getCityCode());
        addressBean.setDistrict(poiItem.getAdName());
        // Lat and lon are stored as strings, the form selectSavedAddress parses back.
        addressBean.setLat(Double.toString(poiItem.getLatLonPoint().getLatitude()));
        addressBean.setLon(Double.toString(poiItem.getLatLonPoint().getLongitude()));
        addressBean.setAdcode(poiItem.getAdCode());
        if (addressList != null) {
            // Only the first entry with the same code is removed before the new bean is appended,
            // so one save leaves one fresh entry for that address kind.
            int foundIndex = -1;
            for (int i = 0, size = addressList.size(); i < size; i++) {
                if (addressList.get(i).getAddressCode() == addressCode) {
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex != -1) {
                addressList.remove(foundIndex);
            }
        } else {
            addressList = new ArrayList<>();
        }
        addressList.add(addressBean);
        if (selectMode == 1) {
            // Restores the launch mode, because onClick may have switched it to 3 or 4, and
            // refreshHomeCompany would otherwise return early. For example, launched with mode 1,
            // tapping an unset home sets mode 3. A tapped result is then saved, mode returns to 1,
            // and the row shows the new home.
            mode = getIntent().getExtras().getInt("mode");
            refreshHomeCompany(addressList);
        } else if (selectMode == 2) {
            // Save mode ends with result 1001 and no data, unlike returnSelectedAddress.
            setResult(1001);
            finish();
        }
    }
}
