/*
 * Wraps OnlineCarApiService as one lazily created instance that every caller reaches through
 * getInstance(). Each request method fills a fresh RequestParams.Builder with
 * RequestParams.DEFAULT_HEADER and form fields, then returns the ApiCall from the matching method
 * of service(). Methods with no fields call the service directly. Each method handles null or
 * empty input in its own way. Some replace null with "". Some leave the field out. The rest pass
 * the value to builder.add as given. Nothing from one request is kept for the next. The class's
 * only static field is the instance.
 */
package com.umeng.pro;

import android.text.TextUtils;

import okhttp3.MediaType;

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

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Every request method ends in service(), inherited from RetrofitClientBase. service() hands back
 * the OnlineCarApiService type named by the first type argument, so each method here calls a
 * service method of the same or a near name.
 */
public class OnlineCarApi extends RetrofitClientBase<OnlineCarApiService,OnlineCarApi> {

    /**
     * volatile is needed for the double-checked lock in getInstance(). Without it, another thread
     * could see a reference to an instance whose construction is not yet visible.
     */
    private static volatile OnlineCarApi instance = null;

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    /**
     * Private, so getInstance() is the only way to get an instance.
     */
    private OnlineCarApi() {
    }

    /**
     * The first null test lets callers skip the lock once the instance exists. The second test,
     * inside the lock, covers two threads that both saw null. Thread A builds the instance. Thread
     * B then gets the lock, sees the instance is set and returns it, so only one instance is ever
     * created.
     */
    public static OnlineCarApi getInstance() {
        if (instance == null) {
            synchronized (OnlineCarApi.class) {
                if (instance == null) {
                    instance = new OnlineCarApi();
                }
            }
        }
        return instance;
    }

    /**
     * Returns OnlineCarApiService.class, matching the first type argument given to
     * RetrofitClientBase.
     */
    @Override
    protected Class<OnlineCarApiService> serviceClass() {
        return OnlineCarApiService.class;
    }

    /**
     * Returns the same bean type as getOpenCity(), but through the service call getAllOpenCity()
     * rather than getOpenCity().
     */
    public ApiCall<AllOpenCityBean> getAllOpenCity() {
        return service().getAllOpenCity();
    }

    /**
     * Returns the same bean type as getAllOpenCity(), but through the service call getOpenCity()
     * rather than getAllOpenCity().
     */
    public ApiCall<AllOpenCityBean> getOpenCity() {
        return service().getOpenCity();
    }

    /**
     * The passId argument is the only field besides the header, and it is passed to the builder
     * without a null check.
     */
    public ApiCall<TravelListBean> getTravelList(String passId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("passId", passId);
        return service().getTravelList(builder.build());
    }

    public ApiCall<LeaveMsgBean> getLeaveMsg() {
        return service().getLeaveMsg();
    }

    /**
     * A null id leaves travelId out, so the request then carries only the default header. An empty
     * string is not null, so it is still sent as travelId.
     */
    public ApiCall<LookTravelBean> lookTravel(String id) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        if (id != null) {
            builder.add("travelId", id);
        }
        return service().lookTravel(builder.build());
    }

    /**
     * A status of exactly "99" is left out, so the request has no status field. Any other value,
     * null included, is added. The literal is the receiver of equals, so a null status cannot
     * throw here.
     */
    public ApiCall<CancleOrderListBean> getCancelOrderList(String passId, String current, String pageSize, String status) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("passId", passId);
        builder.add("current", current);
        builder.add("pageSize", pageSize);
        if (!"99".equals(status)) {
            builder.add("status", status);
        }
        return service().getCancelOrderList(builder.build());
    }

    /**
     * Five location fields never go out as null: originCity, destCity, adcode, originAdcode and
     * destAdcode. Each is replaced by "" when null, so a caller without a city gets originCity =
     * "" rather than a missing or null field.
     */
    public ApiCall<OpenAreaBusinessBean> getOpenAreaBusiness(String appid, String operateAreaId, String planTrip, String planTime, String originCity, String destCity, String pattern, String departTime, String originLng, String originLat, String adcode, String originAdcode, String destLng, String destLat, String destAdcode, String appVersion, String typeTime) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("appid", appid);
        builder.add("operateAreaId", operateAreaId);
        builder.add("planTrip", planTrip);
        builder.add("planTime", planTime);
        if(originCity!=null){
        builder.add("originCity", originCity);
        }else {
            builder.add("originCity","");
        }
        if(destCity!=null){
        builder.add("destCity", destCity);
        }else {
            builder.add("destCity", "");
        }
        // Unlike the five location fields, pattern, departTime and the four coordinates have no
        // null replacement. Callers must supply them as they should appear in the request.
        builder.add("pattern", pattern);
        builder.add("departTime", departTime);
        builder.add("originLng", originLng);
        builder.add("originLat", originLat);
        if(adcode!=null){
        builder.add("adcode", adcode);
        }else {
            builder.add("adcode","");
        }
        if(originAdcode!=null){
        builder.add("originAdcode", originAdcode);
        }else {
            builder.add("originAdcode","");
        }
        builder.add("destLng", destLng);
        builder.add("destLat", destLat);
        if(destAdcode!=null){
        builder.add("destAdcode", destAdcode);
        }else {
            builder.add("destAdcode", "");
        }
        builder.add("appVersion", appVersion);
        builder.add("typeTime", typeTime);
        return service().getOpenAreaBusiness(builder.build());
    }

    /**
     * Same fields and null handling as the overload above, plus orderSource. It returns through the
     * service's getOpenAreaBusinessBySource instead of getOpenAreaBusiness.
     */
    public ApiCall<OpenAreaBusinessBean> getOpenAreaBusinessBySource(String appid, String operateAreaId, String planTrip, String planTime, String originCity, String destCity, String pattern, String departTime, String originLng, String originLat, String adcode, String originAdcode, String destLng, String destLat, String destAdcode, String appVersion, String typeTime, String orderSource) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("appid", appid);
        builder.add("operateAreaId", operateAreaId);
        builder.add("planTrip", planTrip);
        builder.add("planTime", planTime);
        if(originCity!=null){
        builder.add("originCity", originCity);
        }else {
            builder.add("originCity","");
        }
        if(destCity!=null){
        builder.add("destCity", destCity);
        }else {
            builder.add("destCity", "");
        }
        builder.add("pattern", pattern);
        builder.add("departTime", departTime);
        builder.add("originLng", originLng);
        builder.add("originLat", originLat);
        if(adcode!=null){
        builder.add("adcode", adcode);
        }else {
            builder.add("adcode","");
        }
        if(originAdcode!=null){
        builder.add("originAdcode", originAdcode);
        }else {
            builder.add("originAdcode","");
        }
        builder.add("destLng", destLng);
        builder.add("destLat", destLat);
        if(destAdcode!=null){
        builder.add("destAdcode", destAdcode);
        }else {
            builder.add("destAdcode", "");
        }
        builder.add("appVersion", appVersion);
        builder.add("typeTime", typeTime);
        builder.add("orderSource", orderSource);
        return service().getOpenAreaBusinessBySource(builder.build());
    }

    /**
     * Sends the same four fields as luckDraw: adcode, lng, lat and raffleId, under the same keys.
     * Only the service method called differs.
     */
    public ApiCall<LaborDayInfoBean> getLaborDayInfo(String adcode, String lng, String lat, String raffleId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("adcode", adcode);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("raffleId", raffleId);
        return service().getLaborDayInfo(builder.build());
    }

    /**
     * One field, orderId, goes with the header.
     */
    public ApiCall<ComplainTagBean> getComplainTag(String orderId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", orderId);
        return service().getComplainTag(builder.build());
    }

    /**
     * The parameters go out under other keys: id as orderId, etCommentId as complainTag, etComment
     * as remark, and typeId as type. Every complaint sent here also carries identity = "1", which
     * callers cannot change.
     */
    public ApiCall<CommitComplainBean> commitComplain(String id, String etCommentId, String etComment, String typeId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", id);
        builder.add("complainTag", etCommentId);
        builder.add("remark", etComment);
        builder.add("type", typeId);
        builder.add("identity", "1");
        return service().commitComplain(builder.build());
    }

    /**
     * Sends adcode, lng, lat and inviter as given, with no null handling.
     */
    public ApiCall<RecordInviteBean> recordInvite(String adcode, String lng, String lat, String inviter) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("adcode", adcode);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("inviter", inviter);
        return service().recordInvite(builder.build());
    }

    /**
     * The request keys come from the builder calls, not the parameter names. siteId goes out as
     * cityBusinessId and cityId as businessVehicleLevelId, so callers must pass the city business
     * id first and the vehicle level id second.
     */
    public ApiCall<PriceRulesBean> getPriceRules(String siteId, String cityId, String typeTime) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("cityBusinessId", siteId);
        builder.add("businessVehicleLevelId", cityId);
        builder.add("typeTime", typeTime);
        return service().getPriceRules(builder.build());
    }

    /**
     * Mirrors getLaborDayInfo field for field, so a change to one request's fields usually needs
     * the same change in the other.
     */
    public ApiCall<LuckDraw> luckDraw(String adcode, String lng, String lat, String raffleId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("adcode", adcode);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("raffleId", raffleId);
        return service().luckDraw(builder.build());
    }

    public ApiCall<UseCarTipBean> getUseCarTip(String adcode) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("adcode", adcode);
        return service().getUseCarTip(builder.build());
    }

    /**
     * Like getLeaveMsg, getHomeOrderStatus, getReviewTag, getWalletCouponList, getCancelFeedback,
     * getConfigParams and getEmergencyContact, this call builds no RequestParams. The service
     * method is invoked with no arguments.
     */
    public ApiCall<BalanceInfoBean> getBalanceInfo() {
        return service().getBalanceInfo();
    }
    public ApiCall<SystemInfomationBean> getSystemInformation(String type) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        //参数，获取轮播信息
        builder.add("pictureType", "WYC-center-Carousel");
        // The argument named type is sent under the key page, alongside the fixed pictureType
        // value above.
        builder.add("page", type);
        return service().getSystemInformation(builder.build());
    }

    /**
     * againCallCar, getUsableCouponList and getFence each send the single key orderId; they differ
     * only in the service method called.
     */
    public ApiCall<AgainCallCarBean> againCallCar(String id) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId",id);
        return service().againCallCar(builder.build());
    }

    public ApiCall<UsableCouponListBean> getUsableCouponList(String id) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId",id);
        return service().getUsableCouponList(builder.build());
    }

    public ApiCall<HomeOrderStatusBean> getHomeOrderStatus() {
        return service().getHomeOrderStatus();
    }

    public ApiCall<ReviewTagBean> getReviewTag() {
        return service().getReviewTag();
    }

    public ApiCall<WalletCouponListBean> getWalletCouponList() {
        return service().getWalletCouponList();
    }

    public ApiCall<FenceBean> getFence(String id) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", id);
        return service().getFence(builder.build());
    }

    /**
     * The parameters are renamed on the way out: type goes as billType and currentTime as
     * timestamp, while current keeps its name.
     */
    public ApiCall<BalanceBillBean> getBalanceBill(String current, String type, String currentTime) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("current", current);
        builder.add("billType", type);
        builder.add("timestamp", currentTime);
        return service().getBalanceBill(builder.build());
    }

    public ApiCall<LastDriverPositionBean> getLastDriverPosition(String orderId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", orderId);
        return service().getLastDriverPosition(builder.build());
    }

    /**
     * The userId argument is sent under the key passId, the same key getTravelList and
     * getCancelOrderList use for the passenger.
     */
    public ApiCall<OrderDetailBean> getOrderDetail(String orderId, String userId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", orderId);
        builder.add("passId", userId);
        return service().getOrderDetail(builder.build());
    }

    public ApiCall<CancleFeedbackBean> getCancelFeedback() {
        return service().getCancelFeedback();
    }

    /**
     * Order and coupon go out as orderUuid and couponUuid here, not the orderId and couponId keys
     * most other calls use.
     */
    public ApiCall<FareDetailBean> getFareDetail(String orderId, String couponId) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderUuid",orderId);
        // TextUtils.isEmpty is true for both null and "", so a couponId of "" sends only
        // orderUuid, the same as passing null.
        if (!TextUtils.isEmpty(couponId))
        builder.add("couponUuid",couponId);
        return service().getFareDetail(builder.build());
    }

    /**
     * The feedback text goes out under cancelMsg; the position is sent as lat and lng as given.
     */
    public ApiCall<CommitCancleFeedbackBean> commitCancelFeedback(String id, String feedback, String lat, String lng) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId",id);
        builder.add("cancelMsg",feedback);
        builder.add("lat", lat);
        builder.add("lng", lng);
        return service().commitCancelFeedback(builder.build());
    }

    /**
     * Builds an order request. departTime must not be null because equals is called on it. When
     * departTime is "0" it is left out and the request goes to the service's generateOrder; any
     * other value is sent and the request goes to generateReserveOrder.
     */
    public ApiCall<GenerateOrderBean> generateOrder(String actualMobile, String actualName, String appVersion, String busiUuid, String content, String dest, String destAdcode, String destCity, String destLat, String destLng, String destPoi, String destTitle, String lat, String lng, String origin, String originAdcode, String originCity, String originLat, String originLng, String originPoi, String originTitle, String passUuid, String planFare, String planTime, String planTrip, String vehLvUuid, String actType, String adcode, String appid, String channelNo, String channel, String isValuation, String source, String tip, String travelUuid, String tripUuid, String departTime, String operateAreaId, String flightId, String departureTime, String landingTime) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("actualMobile",actualMobile);
        builder.add("actualName",actualName);
        builder.add("appVersion",appVersion);
        builder.add("busiUuid",busiUuid);
        builder.add("content",content);
        builder.add("dest",dest);
        builder.add("destAdcode",destAdcode);
        // Here a null destCity leaves the field out instead of sending "", while originCity is
        // added below as given.
        if(destCity!=null){
        builder.add("destCity",destCity);
        }
        builder.add("destLat",destLat);
        builder.add("destLng",destLng);
        builder.add("destPoi",destPoi);
        builder.add("destTitle",destTitle);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("origin",origin);
        builder.add("originAdcode",originAdcode);
        builder.add("originCity",originCity);
        builder.add("originLat",originLat);
        builder.add("originLng",originLng);
        builder.add("originPoi",originPoi);
        builder.add("originTitle",originTitle);
        builder.add("passUuid",passUuid);
        builder.add("planFare",planFare);
        builder.add("planTime",planTime);
        builder.add("planTrip",planTrip);
        builder.add("vehLvUuid",vehLvUuid);
        builder.add("actType",actType);
        builder.add("adcode",adcode);
        builder.add("appid",appid);
        builder.add("channel", channel);
        builder.add("isValuation", isValuation);
        builder.add("source", source);
        builder.add("tip", tip);
        // deviceType is fixed at "1" for every order built here.
        builder.add("deviceType", "1");
        // travelUuid and tripUuid are sent only as a pair. If either is null or empty, neither
        // goes out. travelUuid "t1" with tripUuid "" sends neither field.
        if(!TextUtils.isEmpty(travelUuid)&&!TextUtils.isEmpty(tripUuid)){
            builder.add("travelUuid",travelUuid);
            builder.add("tripUuid",tripUuid);
        }
        if (!departTime.equals("0"))
            builder.add("departTime",departTime);
        // The three flight fields are tested one by one, so a flightId with an empty landingTime
        // sends flightId and leaves landingTime out.
        if (!TextUtils.isEmpty(flightId)) {
            builder.add("flightId", flightId);
        }
        if (!TextUtils.isEmpty(departureTime)) {
            builder.add("departureTime", departureTime);
        }
        if (!TextUtils.isEmpty(landingTime)) {
            builder.add("landingTime", landingTime);
        }
        builder.add("operateAreaId",operateAreaId);
        // This must use the same departTime test as the field above, so a request that carries
        // departTime is always the one sent to generateReserveOrder.
        if (!departTime.equals("0")) {
            return service().generateReserveOrder(builder.build());
        }
        return service().generateOrder(builder.build());
    }

    /**
     * force is always "true". The cancelledStatusCode argument goes out as status, together with
     * the position as lng and lat.
     */
    public ApiCall<CancleOrderBean> cancelOrder(String orderId, String cancelledStatusCode, String lng, String lat) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", orderId);
        builder.add("status", cancelledStatusCode);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("force", "true");
        return service().cancelOrder(builder.build());
    }

    /**
     * The body matches the method that returns through the service's wxPay. Only the call made
     * here, wxPayCoupon, differs, so keep the two in step when changing fields.
     */
    public ApiCall<OnlineCarWXPayBean> wxPayCoupon(String orderId, String couponId, String lat, String lng,String adcode) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", orderId);
        // A null or empty couponId is left out, so a payment without a coupon carries only
        // orderId, lat, lng and adcode besides the header.
        if (!TextUtils.isEmpty(couponId))
            builder.add("couponId", couponId);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("adcode",adcode);
        return service().wxPayCoupon(builder.build());
    }

    /**
     * The body matches the method that returns through the service's wxPayCoupon. Only the call
     * made here, wxPay, differs.
     */
    public ApiCall<OnlineCarWXPayBean> wxPay(String orderId, String couponId, String lat, String lng,String adcode) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("orderId", orderId);
        if (!TextUtils.isEmpty(couponId))
            builder.add("couponId", couponId);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("adcode",adcode);
        return service().wxPay(builder.build());

    }

    /**
     * Uses the same couponId key and empty-coupon rule as the WeChat payment calls, with the
     * fields added in a different order.
     */
    public ApiCall<BalancePayBean> balancePay(String lat, String lng, String orderId, String adcode,String couponId) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("orderId", orderId);
        builder.add("adcode",adcode);
        if (!TextUtils.isEmpty(couponId))
            builder.add("couponId", couponId);
        return service().balancePay(builder.build());
    }

    /**
     * travelUuid is sent under travelId, while tripUuid keeps its name. Both are always added
     * here, unlike the order requests, which send them only when both are non-empty. The coupon,
     * when present, goes as couponUuid.
     */
    public ApiCall<EnterprisePayBean> enterprisePay(String lat, String lng, String orderId, String adcode,String couponId,String travelUuid,String tripUuid) {
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("travelId", travelUuid);
        builder.add("tripUuid", tripUuid);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("orderId", orderId);
        builder.add("adcode",adcode);
        if (!TextUtils.isEmpty(couponId))
        builder.add("couponUuid", couponId);
        return service().enterprisePay(builder.build());
    }



    public ApiCall<ConfigParamsBean> getConfigParams() {
        return service().getConfigParams();
    }

    /**
     * The platform field is fixed to "android"; no caller input is sent.
     */
    public ApiCall<WhiteListBean> getWhiteList() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("platform","android");
        return service().getWhiteList(builder.build());
    }

    public ApiCall<CommitOrderComBean> commitOrderComment(String orderId, String driverId, String lat, String lng, String etCommentContent, String userId, String etMobile, String ratingBarRating, String concatedTagId,String score) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("comment", orderId);
        builder.add("driverUuid", driverId);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("mobile", etCommentContent);
        builder.add("name", userId);
        builder.add("orderUuid", etMobile);
        builder.add("orderScore", ratingBarRating);
        builder.add("commentTag", concatedTagId);
        builder.add("score", score);
        return service().commitOrderComment(builder.build());
    }

    /**
     * Same fields and null handling as the orderSource overload, but it returns a different bean
     * through the service's getYueXingCarData.
     */
    public ApiCall<YueXingCarDataBean> getYueXingCarData(String appid, String operateAreaId, String planTrip,
                                     String planTime, String originCity, String destCity,
                                     String pattern, String departTime, String originLng,
                                     String originLat, String adcode, String originAdcode,
                                     String destLng, String destLat, String destAdcode,
                                     String appVersion, String typeTime, String orderSource) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("appid", appid);
        builder.add("operateAreaId", operateAreaId);
        builder.add("planTrip", planTrip);
        builder.add("planTime", planTime);
        if (originCity != null) {
            builder.add("originCity", originCity);
        } else {
            builder.add("originCity", "");
        }
        if (destCity != null) {
            builder.add("destCity", destCity);
        } else {
            builder.add("destCity", "");
        }
        builder.add("pattern", pattern);
        // This call sends departTime as given with no "0" test, and it always uses the same
        // service method whatever departTime holds.
        builder.add("departTime", departTime);
        builder.add("originLng", originLng);
        builder.add("originLat", originLat);
        if (adcode != null) {
            builder.add("adcode", adcode);
        } else {
            builder.add("adcode", "");
        }
        if (originAdcode != null) {
            builder.add("originAdcode", originAdcode);
        } else {
            builder.add("originAdcode", "");
        }
        builder.add("destLng", destLng);
        builder.add("destLat", destLat);
        if (destAdcode != null) {
            builder.add("destAdcode", destAdcode);
        } else {
            builder.add("destAdcode", "");
        }
        builder.add("appVersion", appVersion);
        builder.add("typeTime", typeTime);
        builder.add("orderSource", orderSource);
        return service().getYueXingCarData(builder.build());
    }

    /**
     * Sends lat, lng and adcode as given, with no null handling.
     */
    public ApiCall<OlcDestAddressBean> getDestAddress(String lat,String lng,String adcode){
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("adcode", adcode);
        return service().getDestAddress(builder.build());
    }
    /**
     * The five paging and filter fields are all passed as given. The paging values arrive as
     * strings, so callers convert page numbers before calling.
     */
    public ApiCall<IntegrateInfoBean> getIntegrateInfo(String current, String orderStatus, String orderType, String pageSize, String userId){
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("current", current);
        builder.add("orderStatus", orderStatus);
        builder.add("orderType", orderType);
        builder.add("pageSize", pageSize);
        builder.add("userId", userId);
        return service().getIntegrateInfo(builder.build());
    }
    public ApiCall<EmergencyContact> getEmergencyContact(){
        return service().getEmergencyContact();
    }

    /**
     * pictureType is sent only when CommonUtils.isBlank reports it not blank, while status and
     * plate are always added.
     */
    public ApiCall<RentCarLunBoImgBean> getBannerList(String status, String pictureType, String plate){
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("status", status);
        if(!CommonUtils.isBlank(pictureType))
            builder.add("pictureType", pictureType);
        builder.add("plate", plate);
        // The city is read from preferences under the key "city", with "" as the default. It is
        // added only when not blank, so the request depends on a city saved earlier.
        // AppContext.instance must already be set, since it is dereferenced here.
        String city_name=(String) PreferenceUtil.getObjectWithDefault(AppContext.instance.getApplicationContext(),"city",(Object) "");
        if (!CommonUtils.isBlank(city_name))
            builder.add("ctiyName",city_name);
        return service().getBannerList(builder.build());
    }

    /**
     * isDelete picks exactly one of two fields. true sends isEnable and ignores value. false sends
     * isReaded and ignores isEnable. With isDelete false and value "1", the request holds
     * messageId and isReaded = "1".
     */
    public ApiCall<UpdateDeleteStatusBean> updateDeleteStatus(String messageId, String value, String isEnable, boolean isDelete){
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("messageId", messageId);
        if(isDelete){
            builder.add("isEnable", isEnable);
        }else {
            builder.add("isReaded", value);
        }
        return service().updateDeleteStatus(builder.build());
    }

    public ApiCall<MessageActivitiesBean> getMessageActivities(String pageSize, String curPage, String page, String cityName) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("page", page);
        builder.add("cityName", cityName);
        return service().getMessageActivities(builder.build());
    }

    /**
     * Same fields and rules as the order request above, plus selfOperatedOrder, priceMark,
     * selfOperatedVehLvId and typeTime. departTime must not be null. Whatever its value, the
     * request always goes to the service's generateYueXingOrder.
     */
    public ApiCall<YuexingOrderSuccessBean> generateYueXingOrder(String actualMobile, String actualName, String appVersion, String busiUuid, String content, String dest, String destAdcode, String destCity, String destLat, String destLng, String destPoi, String destTitle, String lat, String lng, String origin, String originAdcode, String originCity, String originLat, String originLng, String originPoi, String originTitle, String passUuid, String planFare, String planTime, String planTrip, String vehLvUuid, String actType, String adcode, String appid, String channelNo, String channel, String isValuation, String source, String tip, String travelUuid, String tripUuid, String departTime, String operateAreaId, String flightId, String departureTime, String landingTime, String selfOperatedOrder, String priceMark, String typeTime) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setHeader(RequestParams.DEFAULT_HEADER);
        builder.add("actualMobile", actualMobile);
        builder.add("actualName", actualName);
        builder.add("appVersion", appVersion);
        builder.add("busiUuid", busiUuid);
        builder.add("content", content);
        builder.add("dest", dest);
        builder.add("destAdcode", destAdcode);
        // destCity follows the same rule as in generateOrder: null is left out rather than sent as
        // "".
        if(destCity!=null){
            builder.add("destCity", destCity);
        }
        builder.add("destLat", destLat);
        builder.add("destLng", destLng);
        builder.add("destPoi", destPoi);
        builder.add("destTitle", destTitle);
        builder.add("lat", lat);
        builder.add("lng", lng);
        builder.add("origin", origin);
        builder.add("originAdcode", originAdcode);
        builder.add("originCity", originCity);
        builder.add("originLat", originLat);
        builder.add("originLng", originLng);
        builder.add("originPoi", originPoi);
        builder.add("originTitle", originTitle);
        builder.add("passUuid", passUuid);
        builder.add("planFare", planFare);
        builder.add("planTime", planTime);
        builder.add("planTrip", planTrip);
        builder.add("vehLvUuid", vehLvUuid);
        builder.add("actType", actType);
        builder.add("adcode", adcode);
        builder.add("appid", appid);
        builder.add("channel", channel);
        builder.add("isValuation", isValuation);
        builder.add("source", source);
        builder.add("tip", tip);
        builder.add("deviceType", "1");
        if (!TextUtils.isEmpty(travelUuid) && !TextUtils.isEmpty(tripUuid)) {
            builder.add("travelUuid", travelUuid);
            builder.add("tripUuid", tripUuid);
        }
        // departTime "0" is still left out here, even though the service method no longer depends
        // on it.
        if (!departTime.equals("0"))
            builder.add("departTime", departTime);
        if (!TextUtils.isEmpty(flightId)) {
            builder.add("flightId", flightId);
        }
        if (!TextUtils.isEmpty(departureTime)) {
            builder.add("departureTime", departureTime);
        }
        if (!TextUtils.isEmpty(landingTime)) {
            builder.add("landingTime", landingTime);
        }
        builder.add("operateAreaId", operateAreaId);
        // selfOperatedOrder and priceMark are passed as given, with no null or empty test, unlike
        // the flight fields above them.
        builder.add("selfOperatedOrder", selfOperatedOrder);
        builder.add("priceMark", priceMark);
        // the vehicle level id is also sent as the self-operated level id
        builder.add("selfOperatedVehLvId",vehLvUuid);
        builder.add("typeTime", typeTime);
        // The only return path; there is no reserve-order branch in this method.
        return service().generateYueXingOrder(builder.build());
    }


}
