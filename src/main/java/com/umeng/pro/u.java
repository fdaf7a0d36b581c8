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
 * Retrofit service of the online-car (wyc) endpoints, used through the client t. Every request goes
 * to the gateway (urlname "appinforent"); the ones with parameters post them as a form body.
 */
public interface u {
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/lastDriverPosition")
    ApiCall<LastDriverPositionBean> A(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/user/emergencyContact")
    ApiCall<EmergencyContact> a();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/yuexing/carData")
    ApiCall<YueXingCarDataBean> B(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/getCancelFeedback")
    ApiCall<CancleFeedbackBean> b();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/ad/getBannerList")
    ApiCall<RentCarLunBoImgBean> b(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/wallet/balanceBill")
    ApiCall<BalanceBillBean> C(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/city/getAllOpenCity")
    ApiCall<AllOpenCityBean> c();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/orderDetail")
    ApiCall<OrderDetailBean> c(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/activity/laborDayInfo")
    ApiCall<LaborDayInfoBean> D(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/config/getConfigParams")
    ApiCall<ConfigParamsBean> d();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/commitCancelFeedback")
    ApiCall<CommitCancleFeedbackBean> d(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/address/destAddress")
    ApiCall<OlcDestAddressBean> E(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/leaveMsg/getLeaveMsg")
    ApiCall<LeaveMsgBean> e();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/invite/recordInvite")
    ApiCall<RecordInviteBean> e(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/area/openAreaBusiness")
    ApiCall<OpenAreaBusinessBean> F(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/city/getOpenCity")
    ApiCall<AllOpenCityBean> f();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/getFence")
    ApiCall<FenceBean> f(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/generateOrder")
    ApiCall<GenerateOrderBean> G(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/comment/getReviewTag")
    ApiCall<ReviewTagBean> g();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/cancelOrder")
    ApiCall<CancleOrderBean> g(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/integrateInfo")
    ApiCall<IntegrateInfoBean> H(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/wallet/getBalanceInfo")
    ApiCall<BalanceInfoBean> h();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/useCarTip")
    ApiCall<UseCarTipBean> h(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/message/updateDeleteStatus")
    ApiCall<UpdateDeleteStatusBean> I(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/homeOrderStatus")
    ApiCall<HomeOrderStatusBean> i();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/price/getPriceRules")
    ApiCall<PriceRulesBean> i(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/config/whiteList")
    ApiCall<WhiteListBean> J(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/coupon/walletCouponList")
    ApiCall<WalletCouponListBean> j();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/balancePay")
    ApiCall<BalancePayBean> j(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/comment/commitOrderComment")
    ApiCall<CommitOrderComBean> K(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/wxPay")
    ApiCall<OnlineCarWXPayBean> k(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/wxPayCoupon")
    ApiCall<OnlineCarWXPayBean> L(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/fareDetail")
    ApiCall<FareDetailBean> l(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/message/activities")
    ApiCall<MessageActivitiesBean> m(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/generateReserveOrder")
    ApiCall<GenerateOrderBean> n(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/travel/travelList")
    ApiCall<TravelListBean> o(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/message/systemInformation")
    ApiCall<SystemInfomationBean> p(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/complain/commitComplain")
    ApiCall<CommitComplainBean> q(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/coupon/usableCouponList")
    ApiCall<UsableCouponListBean> r(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/againCallCar")
    ApiCall<AgainCallCarBean> s(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/yuexing/generateOrder")
    ApiCall<YuexingOrderSuccessBean> t(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/activity/luckDraw")
    ApiCall<LuckDraw> u(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/travel/lookTravel")
    ApiCall<LookTravelBean> v(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/cancelOrderList")
    ApiCall<CancleOrderListBean> w(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/area/openAreaBusinessBySource")
    ApiCall<OpenAreaBusinessBean> x(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/pay/enterprisePay")
    ApiCall<EnterprisePayBean> y(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/complain/getComplainTag")
    ApiCall<ComplainTagBean> z(@Body RequestBody requestParams);
}
