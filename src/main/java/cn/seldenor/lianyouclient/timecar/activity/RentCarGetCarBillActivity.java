/*
 * Shows one rental order's records on two swipeable tabs. The first tab lists pickup and return
 * inspections with their dates, remarks and photo grids. The second tab is a WebView loading the
 * contract H5 page, with a JavaScript bridge. initView inflates both pages and fills the view
 * fields. setFirstLoadDone reads the order from the intent and asks the presenter for the car
 * photos. The result comes back through showCarPhotos, which fills the inspection page. It writes
 * to the fields that initCheckCarViews set, so it depends on initView having run first.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.sharecar.activity.ShareCarPhotoActivity;
import cn.seldenor.lianyouclient.timecar.adapter.ImageGridAdapter;

import com.alibaba.fastjson.JSON;
import com.umeng.pro.WebJsBridge;
import com.umeng.pro.RentCarGetCarBillPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPhotoCarBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 验车记录页面
 */
public class RentCarGetCarBillActivity extends OldBaseActivity<RentCarGetCarBillActivity, RentCarGetCarBillPresenter> {

    private String TAG = "RentCarGetCarBillActivity";

    @Bind(R.id.tabstrip)
    TabLayout tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page order here matches tab order: index 0 is the inspection page, index 1 the contract web
     * page.
     */
    List<View> pageViews = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();

    private WebView webView;//h5界面
    private ProgressBar progressBar;//进度条

    private TextView tackDataText;//提车日期
    private TextView tackRemarkText;//提车情况
    private GridView tackImagesGrid;//提车图片网格视图
    private ImageGridAdapter tackAdapter;//提车图片适配器
    /**
     * The same list object is reused across responses and handed to the grid adapter and the photo
     * viewer, so it is cleared rather than replaced.
     */
    private ArrayList<String> tackImagePaths = new ArrayList<>();
    private TextView tackRemarkTipText;//提车情况后面提示文字

    private TextView returnDataText;//还车日期
    private TextView returnRemarkText;//还车情况
    private GridView returnImagesGrid;//还车图片网格视图
    private ImageGridAdapter returnAdapter;//还车图片适配器
    private ArrayList<String> returnImagePaths = new ArrayList<>();
    private TextView returnRemarkTipText;//还车情况后面提示文字

    private RentCarOderInfoBean.DataBean orderInfo;

    @Override
    protected RentCarGetCarBillPresenter createPresenter() {
        return new RentCarGetCarBillPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcargetcarbill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this,true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The cast needs the caller to put a RentCarOderInfoBean.DataBean under this key; a
        // missing extra leaves orderInfo null and the next line throws.
        orderInfo = (RentCarOderInfoBean.DataBean) getIntent().getSerializableExtra("RentCarOderInfoBean");
        // Concatenating with "" turns the vehicle id into the string the presenter call takes.
        String vehicleId = orderInfo.getVehicleid()+"";
        presenter.loadCarPhotos(vehicleId,orderInfo.getId(),"1");
    }

    @Override
    protected void initView() {
        super.initView();

        // Inflating with a null parent is fine here because the views are attached later by the
        // pager adapter, not by the inflater.
        View carView = LayoutInflater.from(this).inflate(R.layout.layout_rentcar_checkcar, null);
        initCheckCarViews(carView);
        View hetongView = LayoutInflater.from(this).inflate(R.layout.layout_rentcar_web, null);
        initWebView(hetongView);

        pageViews.add(carView);
        pageViews.add(hetongView);

        tabTitles.add("验车记录");
        tabTitles.add("租车合同");

        tabstrip.setTabMode(TabLayout.MODE_FIXED);
        tabstrip.addTab(tabstrip.newTab().setText(tabTitles.get(0)));
        tabstrip.addTab(tabstrip.newTab().setText(tabTitles.get(1)));
        // A zero height hides the selected-tab underline; the selected tab is then shown only by
        // its text styling.
        tabstrip.setSelectedTabIndicatorHeight(0);
        // With only two pages, a limit of 2 keeps both within range, so the pager does not ask the
        // adapter to destroy either page while swiping.
        viewpager.setOffscreenPageLimit(2);
        ViewPagerBaseAdapter adapter = new ViewPagerBaseAdapter(pageViews, tabTitles);
        viewpager.setAdapter(adapter);
        // Linking the strip to the pager keeps the tab selection and the swiped page in sync both
        // ways.
        tabstrip.setupWithViewPager(viewpager);
        tabstrip.setTabsFromPagerAdapter(adapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @OnClick({ R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 初始化webview
     */
    private  void initWebView(View hetongView){

        //租车合同
        webView = hetongView.findViewById(R.id.web_view);
        // Pages open inside this WebView instead of an external browser, because a WebViewClient
        // is set.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书校验失败时不加载页面
            }
        });
        progressBar = hetongView.findViewById(R.id.progressBar);

        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new ProgressWebChromeClient());
        settings.setAllowUniversalAccessFromFileURLs(false);//不允许文件URL跨域访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);//不允许访问本地文件数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for the H5 page and for the LymWebAction bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        // With app cache off and LOAD_NO_CACHE, together with the timestamp in the URL, each open
        // fetches the contract page fresh.
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);

        // The geolocation database lives in an app-private directory, so other apps cannot read
        // it.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);

        settings.setDomStorageEnabled(true);

        App.getUserCdzInfo();
        String url = UrlUtils.getH5BaseUrl(context)+"/#/rule?timestamp="+System.currentTimeMillis();
        webView.loadUrl(url);
        // Page scripts reach the bridge object as window.LymWebAction.
        webView.addJavascriptInterface(new WebJsBridge(this,webView,"租赁合同","1","CDZ"),"LymWebAction");
    }


    public void showCarPhotos(RentCarPhotoCarBean carPhotoCarBean) {//type,0:提车，1：还车
        // Both lists are emptied first so a repeated response replaces the old photos instead of
        // adding to them.
        tackImagePaths.clear();
        returnImagePaths.clear();

        // A response with no data object throws here; findVehicleInfo handles a null list but not
        // a null data object.
        List<RentCarPhotoCarBean.DataBean.VehicleInfoBean> vehicleInfo = carPhotoCarBean.getData().getVehicleInfo();

        RentCarPhotoCarBean.DataBean.VehicleInfoBean tackBean = findVehicleInfo(vehicleInfo, "0");
        if (tackBean != null){
            String tackImgs = tackBean.getImgPath();
            String tackTime = tackBean.getUpdateTime();
            // Falls back to the creation time when no update time is set, e.g. updateTime "" and
            // createTime "T" shows "T".
            if (tackTime == null || "".equals(tackTime)){
                tackTime = tackBean.getCreateTime();
            }
            tackDataText.setText(tackTime);//提车日期
            String tackRemark = tackBean.getRemarks();
            if (tackRemark == null || "".equals(tackRemark)){
                tackRemarkText.setText("无");//提车情况
            }else {
                tackRemarkText.setText(tackRemark);
            }
            try {
                // The image path is expected to be a JSON object of name to URL. For example,
                // {"front":"a.jpg","side":""} yields ["a.jpg"], because blank values are skipped.
                // A null, a non-object or a malformed string throws; the empty catch swallows that
                // and keeps only entries added before the failure.
                Map<String, String> tackitem = (Map<String, String>) JSON.parse(tackImgs);
                Set<String> keys = tackitem.keySet();
                for(String key : keys){
                    if (!CommonUtils.isBlank(tackitem.get(key))){
                        tackImagePaths.add(tackitem.get(key));//提车图片纳入数组
                    }
                }
            } catch (Exception e) {
            }
            // The tip next to the remark reads 无 only when no pickup photo was found; otherwise it
            // is hidden.
            if (tackImagePaths.size() > 0){
                tackRemarkTipText.setVisibility(View.GONE);
            }else {
                tackRemarkTipText.setVisibility(View.VISIBLE);
                tackRemarkTipText.setText("无");
            }
            tackAdapter = new ImageGridAdapter(this,tackImagePaths);
            tackImagesGrid.setAdapter(tackAdapter);
            // The click handler passes the live list, so the viewer gets the photos as they stand
            // at tap time, starting at the tapped index.
            tackImagesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("LIST", tackImagePaths);
                    bundle.putInt("position",position);
                    openActivityWithBundle(ShareCarPhotoActivity.class, bundle);
                }
            });
        }else {
            tackRemarkText.setText("无");//提车情况
            tackRemarkTipText.setVisibility(View.VISIBLE);
            tackRemarkTipText.setText("无");
        }

        RentCarPhotoCarBean.DataBean.VehicleInfoBean returnBean = findVehicleInfo(vehicleInfo, "1");
        if (returnBean != null){
            String returnTime = returnBean.getUpdateTime();
            if (returnTime == null || "".equals(returnTime)){
                returnTime = returnBean.getCreateTime();
            }
            returnDataText.setText(returnTime);//还车日期
            String returnRemark = returnBean.getRemarks();
            if (returnRemark == null || "".equals(returnRemark)){
                returnRemarkText.setText("无");//还车情况
            }else {
                returnRemarkText.setText(returnRemark);
            }
            String returnImgs = returnBean.getImgPath();
            try {
                Map<String, String> postCarItems = (Map<String, String>) JSON.parse(returnImgs);
                Set<String> keys = postCarItems.keySet();
                // Each value is added as it stands, so the number of grid cells equals the number
                // of keys in the parsed object.
                for(String key : keys){
                    returnImagePaths.add(postCarItems.get(key));//还车图片纳入数组
                }
            } catch (Exception ex) {
            }
            if (returnImagePaths.size() > 0){
                returnRemarkTipText.setVisibility(View.GONE);
            }else {
                returnRemarkTipText.setVisibility(View.VISIBLE);
                returnRemarkTipText.setText("无");
            }
            returnAdapter = new ImageGridAdapter(this,returnImagePaths);
            returnImagesGrid.setAdapter(returnAdapter);
            returnImagesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("LIST", returnImagePaths);
                    bundle.putInt("position",position);
                    openActivityWithBundle(ShareCarPhotoActivity.class, bundle);
                }
            });
        }else {
            returnRemarkText.setText("暂未还车");//还车情况
            returnRemarkTipText.setVisibility(View.VISIBLE);
            returnRemarkTipText.setText("暂未还车");
        }
    }

    /**
     * Linear search that returns the first record whose type equals the given string. It returns
     * null for a null list or when nothing matches. Duplicate types after the first are ignored.
     */
    private RentCarPhotoCarBean.DataBean.VehicleInfoBean findVehicleInfo(List<RentCarPhotoCarBean.DataBean.VehicleInfoBean> vehicleInfo, String type) {
        if (vehicleInfo != null){
            for (RentCarPhotoCarBean.DataBean.VehicleInfoBean bean:vehicleInfo) {
                // Calling equals on the type argument keeps a null bean type from throwing.
                if (type.equals(bean.getType())){
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Must run before showCarPhotos, since that method writes to every field set here.
     */
    private void initCheckCarViews(View carView) {//验车图片
        //提车
        tackDataText = carView.findViewById(R.id.tv_tack_data);
        tackRemarkText = carView.findViewById(R.id.tv_tack_remack);
        tackImagesGrid = carView.findViewById(R.id.gv_tack_images);
        tackRemarkTipText = carView.findViewById(R.id.tv_tack_remack_tipice);
        //还车
        returnDataText = carView.findViewById(R.id.tv_return_data);
        returnRemarkText = carView.findViewById(R.id.tv_return_remack);
        returnImagesGrid = carView.findViewById(R.id.gv_return_images);
        returnRemarkTipText = carView.findViewById(R.id.tv_return_remack_tipice);
    }

    //自定义WebChromeClient内部类
    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 100 means loaded, so the bar hides. Any lower value shows it again and updates it;
            // for example 40 makes a hidden bar visible at 40, and a later 100 hides it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
