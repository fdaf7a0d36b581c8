/*
 * Declares the online-car gateway's endpoints as a Retrofit interface, one POST method per server
 * action, and Retrofit builds the implementation from the annotations. Each @POST path is
 * relative, so Retrofit joins it to the client's base URL, and the same urlname header is attached
 * to each request. A method with a RequestBody parameter sends the body its caller built, while a
 * method without one posts no body. Each method returns an ApiCall typed with its reply bean, so
 * the return type decides what the response is read into.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.bean.AgainCallCarBean;
import cn.seldenor.lianyouclient.onlinecar.bean.AllOpenCityBean;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceBillBean;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.BalancePayBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleFeedbackBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderListBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitCancleFeedbackBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitComplainBean;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitOrderComBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ComplainTagBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ConfigParamsBean;
import cn.seldenor.lianyouclient.onlinecar.bean.EmergencyContact;
import cn.seldenor.lianyouclient.onlinecar.bean.EnterprisePayBean;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.FenceBean;
import cn.seldenor.lianyouclient.onlinecar.bean.GenerateOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.HomeOrderStatusBean;
import cn.seldenor.lianyouclient.onlinecar.bean.IntegrateInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LastDriverPositionBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LeaveMsgBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LookTravelBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LuckDraw;
import cn.seldenor.lianyouclient.onlinecar.bean.MessageActivitiesBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarWXPayBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.PriceRulesBean;
import cn.seldenor.lianyouclient.onlinecar.bean.RecordInviteBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ReviewTagBean;
import cn.seldenor.lianyouclient.onlinecar.bean.SystemInfomationBean;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;
import cn.seldenor.lianyouclient.onlinecar.bean.UpdateDeleteStatusBean;
import cn.seldenor.lianyouclient.onlinecar.bean.UsableCouponListBean;
import cn.seldenor.lianyouclient.onlinecar.bean.UseCarTipBean;
import cn.seldenor.lianyouclient.onlinecar.bean.WalletCouponListBean;
import cn.seldenor.lianyouclient.onlinecar.bean.WhiteListBean;
import cn.seldenor.lianyouclient.onlinecar.bean.YueXingCarDataBean;
import cn.seldenor.lianyouclient.onlinecar.bean.YuexingOrderSuccessBean;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service of the online-car (wyc) endpoints, used through the client OnlineCarApi. Every
 * request goes to the gateway (urlname "appinforent"); the ones with parameters post them as a form
 * body.
 */
public interface OnlineCarApiService {
    /**
     * Neither the urlname header nor the lycxgateway/lycxwyc/app prefix is set at interface level,
     * so a new endpoint must repeat both or its request will differ from all the others here.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/lastDriverPosition")
    ApiCall<LastDriverPositionBean> getLastDriverPosition(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/user/emergencyContact")
    ApiCall<EmergencyContact> getEmergencyContact();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/yuexing/carData")
    ApiCall<YueXingCarDataBean> getYueXingCarData(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/getCancelFeedback")
    ApiCall<CancleFeedbackBean> getCancelFeedback();

    /**
     * The reply type comes from the rent-car model package, not the online-car beans, so a change
     * to that class also changes how this banner reply is read.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/ad/getBannerList")
    ApiCall<RentCarLunBoImgBean> getBannerList(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/wallet/balanceBill")
    ApiCall<BalanceBillBean> getBalanceBill(@Body RequestBody requestParams);

    /**
     * getAllOpenCity and getOpenCity call different paths but both read into AllOpenCityBean, so
     * both replies must keep the fields that bean expects.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/city/getAllOpenCity")
    ApiCall<AllOpenCityBean> getAllOpenCity();

    /**
     * OrderFinishPresenter reaches this through OnlineCarApi.getOrderDetail with orderId and
     * passId, and this method receives the body built from them, ready-made.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/orderDetail")
    ApiCall<OrderDetailBean> getOrderDetail(@Body RequestBody requestParams);

    /**
     * Both getLaborDayInfo and luckDraw are fed the same four values (adcode, lng, lat, raffleId)
     * from OrderFinishPresenter. This one reads the draw's state, and luckDraw performs one draw.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/activity/laborDayInfo")
    ApiCall<LaborDayInfoBean> getLaborDayInfo(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/config/getConfigParams")
    ApiCall<ConfigParamsBean> getConfigParams();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/commitCancelFeedback")
    ApiCall<CommitCancleFeedbackBean> commitCancelFeedback(@Body RequestBody requestParams);

    /**
     * OnlineCarSelectAddressPresenter calls this via OnlineCarApi with lat, lng and adcode
     * strings, and the reply's data goes straight to the address list.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/address/destAddress")
    ApiCall<OlcDestAddressBean> getDestAddress(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/leaveMsg/getLeaveMsg")
    ApiCall<LeaveMsgBean> getLeaveMsg();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/invite/recordInvite")
    ApiCall<RecordInviteBean> recordInvite(@Body RequestBody requestParams);

    /**
     * getOpenAreaBusiness and getOpenAreaBusinessBySource differ only in path and share
     * OpenAreaBusinessBean, so a change to that bean affects both.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/area/openAreaBusiness")
    ApiCall<OpenAreaBusinessBean> getOpenAreaBusiness(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/city/getOpenCity")
    ApiCall<AllOpenCityBean> getOpenCity();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/getFence")
    ApiCall<FenceBean> getFence(@Body RequestBody requestParams);

    /**
     * generateOrder and generateReserveOrder post to different paths but read into the same
     * GenerateOrderBean. yuexing/generateOrder is separate and has its own reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/generateOrder")
    ApiCall<GenerateOrderBean> generateOrder(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/comment/getReviewTag")
    ApiCall<ReviewTagBean> getReviewTag();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/cancelOrder")
    ApiCall<CancleOrderBean> cancelOrder(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/integrateInfo")
    ApiCall<IntegrateInfoBean> getIntegrateInfo(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/wallet/getBalanceInfo")
    ApiCall<BalanceInfoBean> getBalanceInfo();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/useCarTip")
    ApiCall<UseCarTipBean> getUseCarTip(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/message/updateDeleteStatus")
    ApiCall<UpdateDeleteStatusBean> updateDeleteStatus(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/homeOrderStatus")
    ApiCall<HomeOrderStatusBean> getHomeOrderStatus();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/price/getPriceRules")
    ApiCall<PriceRulesBean> getPriceRules(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/config/whiteList")
    ApiCall<WhiteListBean> getWhiteList(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/coupon/walletCouponList")
    ApiCall<WalletCouponListBean> getWalletCouponList();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/balancePay")
    ApiCall<BalancePayBean> balancePay(@Body RequestBody requestParams);

    /**
     * The ten values OrderFinishPresenter passes to OnlineCarApi.commitOrderComment all travel in
     * this single body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/comment/commitOrderComment")
    ApiCall<CommitOrderComBean> commitOrderComment(@Body RequestBody requestParams);

    /**
     * wxPay and wxPayCoupon share OnlineCarWXPayBean, so the caller handles both replies the same
     * way and only the path differs.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/wxPay")
    ApiCall<OnlineCarWXPayBean> wxPay(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/wxPayCoupon")
    ApiCall<OnlineCarWXPayBean> wxPayCoupon(@Body RequestBody requestParams);

    /**
     * OrderFareDetailPresenter passes orderId and couponId, and the fare lines that come back are
     * shown as they are.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/fareDetail")
    ApiCall<FareDetailBean> getFareDetail(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/message/activities")
    ApiCall<MessageActivitiesBean> getMessageActivities(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/generateReserveOrder")
    ApiCall<GenerateOrderBean> generateReserveOrder(@Body RequestBody requestParams);

    /**
     * OutOrderPresenter sends the signed-in user's id as a string, and one reply fills whichever
     * tab asked for it.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/travel/travelList")
    ApiCall<TravelListBean> getTravelList(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/message/systemInformation")
    ApiCall<SystemInfomationBean> getSystemInformation(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/complain/commitComplain")
    ApiCall<CommitComplainBean> commitComplain(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/coupon/usableCouponList")
    ApiCall<UsableCouponListBean> getUsableCouponList(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/againCallCar")
    ApiCall<AgainCallCarBean> againCallCar(@Body RequestBody requestParams);

    /**
     * This is under yuexing/, a different path from order/generateOrder, and it reads into
     * YuexingOrderSuccessBean rather than GenerateOrderBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/yuexing/generateOrder")
    ApiCall<YuexingOrderSuccessBean> generateYueXingOrder(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/activity/luckDraw")
    ApiCall<LuckDraw> luckDraw(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/travel/lookTravel")
    ApiCall<LookTravelBean> lookTravel(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/cancelOrderList")
    ApiCall<CancleOrderListBean> getCancelOrderList(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/area/openAreaBusinessBySource")
    ApiCall<OpenAreaBusinessBean> getOpenAreaBusinessBySource(@Body RequestBody requestParams);

    /**
     * enterprisePay, balancePay and the two wxPay methods all sit under pay/ but each has its own
     * path, and only the wxPay pair shares a reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/enterprisePay")
    ApiCall<EnterprisePayBean> enterprisePay(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/complain/getComplainTag")
    ApiCall<ComplainTagBean> getComplainTag(@Body RequestBody requestParams);
}
