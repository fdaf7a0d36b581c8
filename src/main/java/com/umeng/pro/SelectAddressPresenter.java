/*
 * Two independent flows. searchPoi runs an asynchronous AMap keyword search and reports every
 * outcome through view.updateSearchResults, an empty list standing for nothing found.
 * setCommonAddress sends a chosen PoiItem to the server under the current user's id and only calls
 * view.saveAddress once the server answers "ok". The same PoiItem and address code are later
 * handed to that call.
 */
package com.umeng.pro;

import android.text.TextUtils;

import cn.seldenor.lianyouclient.base.App;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;

/**
 * Presenter of the address search screen: the keyword search in a city (AMap POI search) and
 * saving a found place as the user's home (0) or company (1) address.
 */
public class SelectAddressPresenter extends BasePresenter<SelectAddressActivity> {

    /** An empty keyword clears the results. */
    public void searchPoi(String city, String keyword) {
        // TextUtils.isEmpty also covers null, so a null or empty keyword clears the list without
        // starting a search.
        if (TextUtils.isEmpty(keyword)) {
            view.updateSearchResults(new ArrayList<PoiItem>());
            return;
        }
        // A null city is turned into an empty string so the query always gets a string.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city == null ? "" : city);
        // Only the first page (number 0) of at most 20 places is asked for; this presenter never
        // loads later pages.
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(view.getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // The answer comes back later, so a result that arrives after the presenter has
                // lost its view is dropped.
                if (view == null) {
                    return;
                }
                // 1000 is AMap's success code; a failure code or a missing list both fall through
                // to an empty result.
                if (code == 1000 && result != null && result.getPois() != null) {
                    view.updateSearchResults(result.getPois());
                } else {
                    view.updateSearchResults(new ArrayList<PoiItem>());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    public void setCommonAddress(final PoiItem poiItem, final int addressCode) {
        // poiItem and its LatLonPoint must not be null; note that longitude is passed before
        // latitude in the request.
        LatLonPoint point = poiItem.getLatLonPoint();
        view.showLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .setCommonAddress(App.getUserCdzInfo().getId(), "", poiItem.getTitle(), point.getLongitude(),
                        point.getLatitude(), poiItem.getCityName(), poiItem.getCityCode(), poiItem.getAdName(),
                        addressCode, poiItem.getAdCode())
                .compose(new DefaultTransformer<BaseRentCarBean>())
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError logs the error before the loading is dismissed and the
                        // network error is shown.
                        super.onError(e);
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissLoading();
                        // The address is saved on the view only after the server accepts it, using
                        // the same poiItem and addressCode.
                        if ("ok".equals(bean.getCode())) {
                            view.saveAddress(poiItem, addressCode);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
