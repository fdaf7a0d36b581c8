package com.umeng.umzid.pro;

import android.text.TextUtils;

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

public class t extends yj0<u,t> {

    /**
     * volatile is needed for the double-checked lock in n(). Without it, another thread could see
     * a reference to an instance whose construction is not yet visible.
     */
    private static volatile t c = null;

    static {
        // Runs once, when the class is first loaded, before any request is built.
        mc0.b("application/json; charset=utf-8");
    }

    /**
     * Private, so n() is the only way to get an instance.
     */
    private t() {
    }

    /**
     * Lazily creates the single shared instance. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static t n() {
        if (c == null) {
            synchronized (t.class) {
                if (c == null) {
                    c = new t();
                }
            }
        }
        return c;
    }

    /**
     * Returns u.class, matching the first type argument given to yj0.
     */
    @Override
    protected Class<u> b() {
        return u.class;
    }

    /**
     * Returns the same bean type as i(), but through the call c() rather than f().
     */
    public pl0<AllOpenCityBean> c() {
        return a().c();
    }

    /**
     * Returns the same bean type as c(), but through the call f() rather than c().
     */
    public pl0<AllOpenCityBean> i() {
        return a().f();
    }

    public pl0<TravelListBean> g(String passId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("passId", passId);
        return a().o(builder.a());
    }

    public pl0<LeaveMsgBean> h() {
        return a().e();
    }

    /**
     * travelId is added only when id is non-null. An empty string is still sent.
     */
    public pl0<LookTravelBean> j(String id) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        if (id != null) {
            builder.a("travelId", id);
        }
        return a().v(builder.a());
    }

    public pl0<CancleOrderListBean> g(String passId, String current, String pageSize, String status) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("passId", passId);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        // A status of "99" leaves status out of the request entirely. Any other value, including
        // null, is passed to the builder.
        if (!"99".equals(status)) {
            builder.a("status", status);
        }
        return a().w(builder.a());
    }

    /**
     * A null originCity, destCity, adcode, originAdcode or destAdcode is sent as "" so those keys
     * are always present. Every other argument is passed through as given.
     */
    public pl0<OpenAreaBusinessBean> a(String appid, String operateAreaId, String planTrip, String planTime, String originCity, String destCity, String pattern, String departTime, String originLng, String originLat, String adcode, String originAdcode, String destLng, String destLat, String destAdcode, String appVersion, String typeTime) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("appid", appid);
        builder.a("operateAreaId", operateAreaId);
        builder.a("planTrip", planTrip);
        builder.a("planTime", planTime);
        if(originCity!=null){
        builder.a("originCity", originCity);
        }else {
            builder.a("originCity","");
        }
        if(destCity!=null){
        builder.a("destCity", destCity);
        }else {
            builder.a("destCity", "");
        }
        builder.a("pattern", pattern);
        builder.a("departTime", departTime);
        builder.a("originLng", originLng);
        builder.a("originLat", originLat);
        if(adcode!=null){
        builder.a("adcode", adcode);
        }else {
            builder.a("adcode","");
        }
        if(originAdcode!=null){
        builder.a("originAdcode", originAdcode);
        }else {
            builder.a("originAdcode","");
        }
        builder.a("destLng", destLng);
        builder.a("destLat", destLat);
        if(destAdcode!=null){
        builder.a("destAdcode", destAdcode);
        }else {
            builder.a("destAdcode", "");
        }
        builder.a("appVersion", appVersion);
        builder.a("typeTime", typeTime);
        return a().F(builder.a());
    }

    /**
     * Same fields and null handling as the overload above, plus orderSource. It returns through x
     * instead of F.
     */
    public pl0<OpenAreaBusinessBean> a(String appid, String operateAreaId, String planTrip, String planTime, String originCity, String destCity, String pattern, String departTime, String originLng, String originLat, String adcode, String originAdcode, String destLng, String destLat, String destAdcode, String appVersion, String typeTime, String orderSource) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("appid", appid);
        builder.a("operateAreaId", operateAreaId);
        builder.a("planTrip", planTrip);
        builder.a("planTime", planTime);
        if(originCity!=null){
        builder.a("originCity", originCity);
        }else {
            builder.a("originCity","");
        }
        if(destCity!=null){
        builder.a("destCity", destCity);
        }else {
            builder.a("destCity", "");
        }
        builder.a("pattern", pattern);
        builder.a("departTime", departTime);
        builder.a("originLng", originLng);
        builder.a("originLat", originLat);
        if(adcode!=null){
        builder.a("adcode", adcode);
        }else {
            builder.a("adcode","");
        }
        if(originAdcode!=null){
        builder.a("originAdcode", originAdcode);
        }else {
            builder.a("originAdcode","");
        }
        builder.a("destLng", destLng);
        builder.a("destLat", destLat);
        if(destAdcode!=null){
        builder.a("destAdcode", destAdcode);
        }else {
            builder.a("destAdcode", "");
        }
        builder.a("appVersion", appVersion);
        builder.a("typeTime", typeTime);
        builder.a("orderSource", orderSource);
        return a().x(builder.a());
    }

    public pl0<LaborDayInfoBean> e(String adcode, String lng, String lat, String raffleId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("adcode", adcode);
        builder.a("lng", lng);
        builder.a("lat", lat);
        builder.a("raffleId", raffleId);
        return a().D(builder.a());
    }

    public pl0<ComplainTagBean> c(String orderId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", orderId);
        return a().z(builder.a());
    }

    /**
     * identity is always "1". etCommentId is sent as "complainTag", etComment as "remark" and
     * typeId as "type".
     */
    public pl0<CommitComplainBean> c(String id, String etCommentId, String etComment, String typeId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", id);
        builder.a("complainTag", etCommentId);
        builder.a("remark", etComment);
        builder.a("type", typeId);
        builder.a("identity", "1");
        return a().q(builder.a());
    }

    public pl0<RecordInviteBean> h(String adcode, String lng, String lat, String inviter) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("adcode", adcode);
        builder.a("lng", lng);
        builder.a("lat", lat);
        builder.a("inviter", inviter);
        return a().e(builder.a());
    }

    /**
     * siteId is sent as "cityBusinessId" and cityId as "businessVehicleLevelId", so callers must
     * pass the business id first and the vehicle level id second.
     */
    public pl0<PriceRulesBean> d(String siteId, String cityId, String typeTime) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("cityBusinessId", siteId);
        builder.a("businessVehicleLevelId", cityId);
        builder.a("typeTime", typeTime);
        return a().i(builder.a());
    }

    public pl0<LuckDraw> f(String adcode, String lng, String lat, String raffleId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("adcode", adcode);
        builder.a("lng", lng);
        builder.a("lat", lat);
        builder.a("raffleId", raffleId);
        return a().u(builder.a());
    }

    public pl0<UseCarTipBean> i(String adcode) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("adcode", adcode);
        return a().h(builder.a());
    }

    public pl0<BalanceInfoBean> d() {
        return a().h();
    }
    public pl0<SystemInfomationBean> f(String type) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        //参数，获取轮播信息
        builder.a("pictureType", "WYC-center-Carousel");
        // The argument goes under the key "page", not "type".
        builder.a("page", type);
        return a().p(builder.a());
    }

    public pl0<AgainCallCarBean> b(String id) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId",id);
        return a().s(builder.a());
    }

    public pl0<UsableCouponListBean> h(String id) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId",id);
        return a().r(builder.a());
    }

    public pl0<HomeOrderStatusBean> j() {
        return a().i();
    }

    public pl0<ReviewTagBean> k() {
        return a().g();
    }

    public pl0<WalletCouponListBean> l() {
        return a().j();
    }

    public pl0<FenceBean> d(String id) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", id);
        return a().f(builder.a());
    }

    /**
     * type is sent as "billType" and currentTime as "timestamp".
     */
    public pl0<BalanceBillBean> b(String current, String type, String currentTime) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("current", current);
        builder.a("billType", type);
        builder.a("timestamp", currentTime);
        return a().C(builder.a());
    }

    public pl0<LastDriverPositionBean> e(String orderId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", orderId);
        return a().A(builder.a());
    }

    /**
     * userId is sent under the key "passId".
     */
    public pl0<OrderDetailBean> b(String orderId, String userId) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", orderId);
        builder.a("passId", userId);
        return a().c(builder.a());
    }

    public pl0<CancleFeedbackBean> e() {
        return a().b();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one leaves couponUuid out.
     */
    public pl0<FareDetailBean> a(String orderId, String couponId) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderUuid",orderId);
        if (!TextUtils.isEmpty(couponId))
        builder.a("couponUuid",couponId);
        return a().l(builder.a());
    }

    public pl0<CommitCancleFeedbackBean> b(String id, String feedback, String lat, String lng) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId",id);
        builder.a("cancelMsg",feedback);
        builder.a("lat", lat);
        builder.a("lng", lng);
        return a().d(builder.a());
    }

    /**
     * Builds an order request. departTime must not be null because equals is called on it. When
     * departTime is "0" it is left out and the request goes to G; any other value is sent and the
     * request goes to n.
     */
    public pl0<GenerateOrderBean> a(String actualMobile, String actualName, String appVersion, String busiUuid, String content, String dest, String destAdcode, String destCity, String destLat, String destLng, String destPoi, String destTitle, String lat, String lng, String origin, String originAdcode, String originCity, String originLat, String originLng, String originPoi, String originTitle, String passUuid, String planFare, String planTime, String planTrip, String vehLvUuid, String actType, String adcode, String appid, String channelNo, String channel, String isValuation, String source, String tip, String travelUuid, String tripUuid, String departTime, String operateAreaId, String flightId, String departureTime, String landingTime) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("actualMobile",actualMobile);
        builder.a("actualName",actualName);
        builder.a("appVersion",appVersion);
        builder.a("busiUuid",busiUuid);
        builder.a("content",content);
        builder.a("dest",dest);
        builder.a("destAdcode",destAdcode);
        // Here destCity is dropped when null, while the other city and adcode fields in this
        // method are passed through as given.
        if(destCity!=null){
        builder.a("destCity",destCity);
        }
        builder.a("destLat",destLat);
        builder.a("destLng",destLng);
        builder.a("destPoi",destPoi);
        builder.a("destTitle",destTitle);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("origin",origin);
        builder.a("originAdcode",originAdcode);
        builder.a("originCity",originCity);
        builder.a("originLat",originLat);
        builder.a("originLng",originLng);
        builder.a("originPoi",originPoi);
        builder.a("originTitle",originTitle);
        builder.a("passUuid",passUuid);
        builder.a("planFare",planFare);
        builder.a("planTime",planTime);
        builder.a("planTrip",planTrip);
        builder.a("vehLvUuid",vehLvUuid);
        builder.a("actType",actType);
        builder.a("adcode",adcode);
        builder.a("appid",appid);
        builder.a("channel", channel);
        builder.a("isValuation", isValuation);
        builder.a("source", source);
        builder.a("tip", tip);
        // deviceType is fixed at "1" for every order created here.
        builder.a("deviceType", "1");
        // travelUuid and tripUuid are sent only as a pair. If either is null or empty, neither is
        // sent.
        if(!TextUtils.isEmpty(travelUuid)&&!TextUtils.isEmpty(tripUuid)){
            builder.a("travelUuid",travelUuid);
            builder.a("tripUuid",tripUuid);
        }
        if (!departTime.equals("0"))
            builder.a("departTime",departTime);
        if (!TextUtils.isEmpty(flightId)) {
            builder.a("flightId", flightId);
        }
        if (!TextUtils.isEmpty(departureTime)) {
            builder.a("departureTime", departureTime);
        }
        if (!TextUtils.isEmpty(landingTime)) {
            builder.a("landingTime", landingTime);
        }
        builder.a("operateAreaId",operateAreaId);
        // This must use the same departTime test as the field above, so a request that carries
        // departTime is always the one sent to n.
        if (!departTime.equals("0")) {
            return a().n(builder.a());
        }
        return a().G(builder.a());
    }

    /**
     * force is always sent as "true". cancelledStatusCode goes under the key "status".
     */
    public pl0<CancleOrderBean> a(String orderId, String cancelledStatusCode, String lng, String lat) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", orderId);
        builder.a("status", cancelledStatusCode);
        builder.a("lng", lng);
        builder.a("lat", lat);
        builder.a("force", "true");
        return a().g(builder.a());
    }

    /**
     * The body matches the method that returns through k. Only the call made here, L, differs, so
     * keep the two in step when changing fields.
     */
    public pl0<OnlineCarWXPayBean> d(String orderId, String couponId, String lat, String lng,String adcode) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", orderId);
        if (!TextUtils.isEmpty(couponId))
            builder.a("couponId", couponId);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("adcode",adcode);
        return a().L(builder.a());
    }

    /**
     * The body matches the method that returns through L. Only the call made here, k, differs.
     */
    public pl0<OnlineCarWXPayBean> a(String orderId, String couponId, String lat, String lng,String adcode) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("orderId", orderId);
        if (!TextUtils.isEmpty(couponId))
            builder.a("couponId", couponId);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("adcode",adcode);
        return a().k(builder.a());

    }

    /**
     * Fields are taken in a different order from the other payment methods (lat, lng, orderId,
     * adcode, couponId). The coupon is sent only when non-empty.
     */
    public pl0<BalancePayBean> b(String lat, String lng, String orderId, String adcode,String couponId) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("orderId", orderId);
        builder.a("adcode",adcode);
        if (!TextUtils.isEmpty(couponId))
            builder.a("couponId", couponId);
        return a().j(builder.a());
    }

    /**
     * travelUuid is sent under the key "travelId" while tripUuid keeps its own name. The coupon
     * goes under "couponUuid" here, not "couponId" as in the other payment methods, so the keys
     * cannot be unified.
     */
    public pl0<EnterprisePayBean> a(String lat, String lng, String orderId, String adcode,String couponId,String travelUuid,String tripUuid) {
        nc0.a builder=new nc0.a();
        builder.a(nc0.f);
        builder.a("travelId", travelUuid);
        builder.a("tripUuid", tripUuid);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("orderId", orderId);
        builder.a("adcode",adcode);
        if (!TextUtils.isEmpty(couponId))
        builder.a("couponUuid", couponId);
        return a().y(builder.a());
    }



    public pl0<ConfigParamsBean> f() {
        return a().d();
    }

    /**
     * platform is fixed at "android".
     */
    public pl0<WhiteListBean> m() {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("platform","android");
        return a().J(builder.a());
    }

    /**
     * Arguments map to keys by position, not by parameter name: orderId is sent as "comment",
     * etCommentContent as "mobile", userId as "name" and etMobile as "orderUuid". Callers must
     * pass values in the order of these keys.
     */
    public pl0<CommitOrderComBean> a(String orderId, String driverId, String lat, String lng, String etCommentContent, String userId, String etMobile, String ratingBarRating, String concatedTagId,String score) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("comment", orderId);
        builder.a("driverUuid", driverId);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("mobile", etCommentContent);
        builder.a("name", userId);
        builder.a("orderUuid", etMobile);
        builder.a("orderScore", ratingBarRating);
        builder.a("commentTag", concatedTagId);
        builder.a("score", score);
        return a().K(builder.a());
    }

    /**
     * Same fields and null handling as the orderSource overload, but it returns a different bean
     * through B.
     */
    public pl0<YueXingCarDataBean> b(String appid, String operateAreaId, String planTrip,
                                     String planTime, String originCity, String destCity,
                                     String pattern, String departTime, String originLng,
                                     String originLat, String adcode, String originAdcode,
                                     String destLng, String destLat, String destAdcode,
                                     String appVersion, String typeTime, String orderSource) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("appid", appid);
        builder.a("operateAreaId", operateAreaId);
        builder.a("planTrip", planTrip);
        builder.a("planTime", planTime);
        if (originCity != null) {
            builder.a("originCity", originCity);
        } else {
            builder.a("originCity", "");
        }
        if (destCity != null) {
            builder.a("destCity", destCity);
        } else {
            builder.a("destCity", "");
        }
        builder.a("pattern", pattern);
        builder.a("departTime", departTime);
        builder.a("originLng", originLng);
        builder.a("originLat", originLat);
        if (adcode != null) {
            builder.a("adcode", adcode);
        } else {
            builder.a("adcode", "");
        }
        if (originAdcode != null) {
            builder.a("originAdcode", originAdcode);
        } else {
            builder.a("originAdcode", "");
        }
        builder.a("destLng", destLng);
        builder.a("destLat", destLat);
        if (destAdcode != null) {
            builder.a("destAdcode", destAdcode);
        } else {
            builder.a("destAdcode", "");
        }
        builder.a("appVersion", appVersion);
        builder.a("typeTime", typeTime);
        builder.a("orderSource", orderSource);
        return a().B(builder.a());
    }

    public pl0<OlcDestAddressBean> a(String lat,String lng,String adcode){
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("adcode", adcode);
        return a().E(builder.a());
    }
    public pl0<IntegrateInfoBean> c(String current, String orderStatus, String orderType, String pageSize, String userId){
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("current", current);
        builder.a("orderStatus", orderStatus);
        builder.a("orderType", orderType);
        builder.a("pageSize", pageSize);
        builder.a("userId", userId);
        return a().H(builder.a());
    }
    public pl0<EmergencyContact> g(){
        return a().a();
    }

    /**
     * pictureType and the stored city are added only when not blank. The city is read from
     * preferences under "city", with "" as the default, so a missing preference leaves the field
     * out.
     */
    public pl0<RentCarLunBoImgBean> c(String status, String pictureType, String plate){
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("status", status);
        if(!CommonUtils.isBlank(pictureType))
            builder.a("pictureType", pictureType);
        builder.a("plate", plate);
        // The preference is read each time this method runs, so a city change takes effect on the
        // next call without rebuilding anything.
        String city_name=(String) PreferenceUtil.getObjectWithDefault(AppContext.instance.getApplicationContext(),"city",(Object) "");
        if (!CommonUtils.isBlank(city_name))
            builder.a("ctiyName",city_name);
        return a().b(builder.a());
    }

    /**
     * isDelete picks the single field that is sent. When true, isEnable is sent and value is
     * ignored. When false, value is sent as "isReaded" and isEnable is ignored.
     */
    public pl0<UpdateDeleteStatusBean> a(String messageId, String value, String isEnable, boolean isDelete){
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("messageId", messageId);
        if(isDelete){
            builder.a("isEnable", isEnable);
        }else {
            builder.a("isReaded", value);
        }
        return a().I(builder.a());
    }

    public pl0<MessageActivitiesBean> d(String pageSize, String curPage, String page, String cityName) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("page", page);
        builder.a("cityName", cityName);
        return a().m(builder.a());
    }

    /**
     * Same fields and rules as the order request above, plus selfOperatedOrder, priceMark,
     * selfOperatedVehLvId and typeTime. departTime must not be null. Whatever its value, the
     * request always goes to t.
     */
    public pl0<YuexingOrderSuccessBean> a(String actualMobile, String actualName, String appVersion, String busiUuid, String content, String dest, String destAdcode, String destCity, String destLat, String destLng, String destPoi, String destTitle, String lat, String lng, String origin, String originAdcode, String originCity, String originLat, String originLng, String originPoi, String originTitle, String passUuid, String planFare, String planTime, String planTrip, String vehLvUuid, String actType, String adcode, String appid, String channelNo, String channel, String isValuation, String source, String tip, String travelUuid, String tripUuid, String departTime, String operateAreaId, String flightId, String departureTime, String landingTime, String selfOperatedOrder, String priceMark, String typeTime) {
        nc0.a builder = new nc0.a();
        builder.a(nc0.f);
        builder.a("actualMobile", actualMobile);
        builder.a("actualName", actualName);
        builder.a("appVersion", appVersion);
        builder.a("busiUuid", busiUuid);
        builder.a("content", content);
        builder.a("dest", dest);
        builder.a("destAdcode", destAdcode);
        if(destCity!=null){
            builder.a("destCity", destCity);
        }
        builder.a("destLat", destLat);
        builder.a("destLng", destLng);
        builder.a("destPoi", destPoi);
        builder.a("destTitle", destTitle);
        builder.a("lat", lat);
        builder.a("lng", lng);
        builder.a("origin", origin);
        builder.a("originAdcode", originAdcode);
        builder.a("originCity", originCity);
        builder.a("originLat", originLat);
        builder.a("originLng", originLng);
        builder.a("originPoi", originPoi);
        builder.a("originTitle", originTitle);
        builder.a("passUuid", passUuid);
        builder.a("planFare", planFare);
        builder.a("planTime", planTime);
        builder.a("planTrip", planTrip);
        builder.a("vehLvUuid", vehLvUuid);
        builder.a("actType", actType);
        builder.a("adcode", adcode);
        builder.a("appid", appid);
        builder.a("channel", channel);
        builder.a("isValuation", isValuation);
        builder.a("source", source);
        builder.a("tip", tip);
        builder.a("deviceType", "1");
        if (!TextUtils.isEmpty(travelUuid) && !TextUtils.isEmpty(tripUuid)) {
            builder.a("travelUuid", travelUuid);
            builder.a("tripUuid", tripUuid);
        }
        // "0" leaves departTime out of the request, but unlike the other order method it does not
        // change which call is made.
        if (!departTime.equals("0"))
            builder.a("departTime", departTime);
        if (!TextUtils.isEmpty(flightId)) {
            builder.a("flightId", flightId);
        }
        if (!TextUtils.isEmpty(departureTime)) {
            builder.a("departureTime", departureTime);
        }
        if (!TextUtils.isEmpty(landingTime)) {
            builder.a("landingTime", landingTime);
        }
        builder.a("operateAreaId", operateAreaId);
        builder.a("selfOperatedOrder", selfOperatedOrder);
        builder.a("priceMark", priceMark);
        // the vehicle level id is also sent as the self-operated level id
        builder.a("selfOperatedVehLvId",vehLvUuid);
        builder.a("typeTime", typeTime);
        return a().t(builder.a());
    }


}
