/*
 * Builds the ride-sharing requests for strokes, common routes, orders, invitations, payments,
 * ratings, follows and lookups, and returns each as an ApiCall for callers such as
 * HomepagePresenter to compose and subscribe to. RideApi is a lazily created singleton, and
 * getServiceClass hands RideSharingApi.class to the RetrofitService base. The methods keep no
 * state between calls; each builds a fresh map per request. Optional fields are left out of the
 * map rather than sent empty, and the test for leaving one out differs per method: empty text,
 * zero, -1, or a flag other than 1.
 */
package com.umeng.pro;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.seldenor.yueyun.ridesharing.bean.AreaBean;
import cn.seldenor.yueyun.ridesharing.bean.BreachOfContractBean;
import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonroutedriverBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonroutepstrokeBean;
import cn.seldenor.yueyun.ridesharing.bean.ConcernBean;
import cn.seldenor.yueyun.ridesharing.bean.CouponPriceBean;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.EvaluatefinishBean;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.bean.FollowerBean;
import cn.seldenor.yueyun.ridesharing.bean.GetStrokePriceBean;
import cn.seldenor.yueyun.ridesharing.bean.HomePage2Bean;
import cn.seldenor.yueyun.ridesharing.bean.HomePageBean;
import cn.seldenor.yueyun.ridesharing.bean.InviteBean;
import cn.seldenor.yueyun.ridesharing.bean.MeethimBean;
import cn.seldenor.yueyun.ridesharing.bean.PassengerOrderDetailBean;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverBean;
import cn.seldenor.yueyun.ridesharing.bean.PeiceDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeListBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokesharelinkBean;

import vellanix.ezcx.net.apublic.base.RetrofitService;
import vellanix.ezcx.net.apublic.model.entity.AliPayBean;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.model.entity.WXPayBean;
import vellanix.ezcx.net.apublic.utils.RequestJsonUtil;

/**
 * Single entry point for ride-sharing requests. Each method puts its parameters into a map, passes
 * the map through RequestJsonUtil.getRequestBody, and hands the result to the matching RideSharingApi method.
 * The map keys are the parameter names the request carries, so renaming a key changes the request.
 * Every call sends uid and token except getEmergencyCall and getNearbyFellowTravelers.
 */
public class RideApi extends RetrofitService<RideSharingApi, RideApi> {
    /**
     * 单例模式
     */
    private static volatile RideApi instance;

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private RideApi() {
    }

    //实例化接口
    public static RideApi getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two threads that both saw null from each creating
        // one; the volatile field makes the fully built instance visible to other threads.
        if (instance == null) {
            synchronized (RideApi.class) {
                if (instance == null) {
                    instance = new RideApi();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<RideSharingApi> getServiceClass() {
        // Tells the RetrofitService base which interface type this subclass serves; it matches the
        // first type argument of the class declaration.
        return RideSharingApi.class;
    }

    /**
     * 我的常用路线api
     */
    public ApiCall<CommonrouteBean> getCommonRoute(String uid, String token, int isDriver, int byno) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // service_type is a fixed 11 here and in saveCommonRoute, so listing and saving common
        // routes send the same value.
        arrayMap.put("service_type", 11);
        arrayMap.put("is_driver", isDriver);
        arrayMap.put("by_no", byno);
        return getService().getCommonRouteList(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 线路途径的同行人api
     */
    public ApiCall<FellowtravelerBean> getFellowTravelers(String uid, String token, int routeid, int sort, int byno) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", routeid);
        arrayMap.put("sort", sort);
        arrayMap.put("by_no", byno);
        // The response bean is FellowtravelerBean, the same type searchNearbyStrokes and
        // getNearbyFellowTravelers return, though each posts to a different service method.
        return getService().getDesignatingDetail(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车乘客/车主订单行程完成评价api
     */
    public ApiCall<EvaluatefinishBean> getEvaluateFinish(String uid, String token, int orderid, int isDriver) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderid);
        arrayMap.put("is_driver", isDriver);

        // Only the order and the side (is_driver) are sent; the result is read back as an
        // EvaluatefinishBean from getCommentDetails.
        return getService().getCommentDetails(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车分享行程路线api
     */
    public ApiCall<StrokesharelinkBean> getOrderShareLink(String uid, String token, int orderid) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // getOrderShareLink and getStrokeShareLink return the same StrokesharelinkBean type; this
        // one keys the request by order_id, the other by stroke_id, and each posts to its own
        // service method.
        arrayMap.put("order_id", orderid);

        return getService().getDriverStrokeShareLink(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 车主发布的行程分享分享行程路线api
     */
    public ApiCall<StrokesharelinkBean> getStrokeShareLink(String uid, String token, int strokeId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", strokeId);

        return getService().getStrokeShareLink(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 乘客中心-其他人的行程进行的拼车api
     */
    public ApiCall<BaseBean> joinStroke(String uid, String token, int ckStrockId, int sjStrockId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("sj_stroke_id", ckStrockId);
        arrayMap.put("ck_stroke_id", sjStrockId);

        return getService().pickMe(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 车主分享顺风车-发布第二步api
     */
    public ApiCall<PublishStrokeBean> publishDriverStroke(String uid, String token, PublishStrokeInfoBean publishStrokeInfoBean) {
        // Unlike publishStroke, this sends no latest_time, is_pooling, price, remark, thank_fee,
        // change, toll_fee or coupon fields, and it always posts to publishDriverStroke, even when
        // the bean carries a stroke id.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("is_transregional", publishStrokeInfoBean.getIsTransregional());
        arrayMap.put("start_time", publishStrokeInfoBean.getStartTime());
        arrayMap.put("origin", publishStrokeInfoBean.getOrigin());
        arrayMap.put("origin_city", publishStrokeInfoBean.getOriginCity());
        arrayMap.put("origin_citycode", publishStrokeInfoBean.getOriginCityCode());
        arrayMap.put("origin_district", publishStrokeInfoBean.getOriginDistrict());
        arrayMap.put("origin_lat", publishStrokeInfoBean.getOriginLat());
        arrayMap.put("origin_lon", publishStrokeInfoBean.getOriginLon());
        arrayMap.put("destination", publishStrokeInfoBean.getDestination());
        arrayMap.put("destination_city", publishStrokeInfoBean.getDestinationCity());
        arrayMap.put("destination_citycode", publishStrokeInfoBean.getDestinationCityCode());
        arrayMap.put("destination_district", publishStrokeInfoBean.getDestinationDistrict());
        arrayMap.put("destination_lat", publishStrokeInfoBean.getDestinationLat());
        arrayMap.put("destination_lon", publishStrokeInfoBean.getDestinationLon());
        arrayMap.put("seat_num", publishStrokeInfoBean.getSeatNum());
        arrayMap.put("destination_adcode", publishStrokeInfoBean.getDestination_adcode());
        arrayMap.put("origin_adcode", publishStrokeInfoBean.getOrigin_adcode());

        return getService().publishDriverStroke(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 关注列表接口
     */
    public ApiCall<FollowerBean> getFollowers(String uid, String token, int type, int by_no) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // type and by_no are forwarded unchanged; nothing here checks their range.
        arrayMap.put("type", type);
        arrayMap.put("by_no", by_no);
        return getService().getFollowerList(RequestJsonUtil.getRequestBody(arrayMap));
    }

    //我的主页
    public ApiCall<HomePage2Bean> getUserHomePage(String uid, String token, int vUid, int isdriver) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // v_uid is the user whose page is wanted, while uid is the caller;
        // HomepagePresenter.loadHomePageV2 passes its vuid here.
        arrayMap.put("v_uid", vUid);
        arrayMap.put("is_driver", isdriver);

        return getService().getOthersHomePage(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 邀请乘客下单api
     *
     * @param routeId     车主常用线路ID
     * @param pssgStrokeId 乘客发布的行程ID
     * @param seatNum     邀请人数
     */
    public ApiCall<InviteBean> inviteByRoute(String uid, String token, int routeId, int pssgStrokeId, int seatNum) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // Differs from inviteByStroke by sending the driver's route_id instead of an sj_stroke_id
        // and by posting to receiveCommonRouteOrder instead of receiveOrder; ck_stroke_id and
        // seat_num are sent the same way in both.
        arrayMap.put("route_id", routeId);
        arrayMap.put("ck_stroke_id", pssgStrokeId);
        arrayMap.put("seat_num", seatNum);
        return getService().receiveCommonRouteOrder(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 获取路径信息详情 api
     */
    public ApiCall<DriverRouteDetailedBean> getRouteDetail(String uid, String token, int routeid) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", routeid);
        return getService().getStrokeDetails(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 关注/取消关注用户api
     */
    public ApiCall<ConcernBean> changeFollow(String uid, String token, int f_uid, int type) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("f_uid", f_uid);
        // type is sent as given; nothing here checks its value, so the method itself does not
        // decide between following and unfollowing.
        arrayMap.put("type", type);

        return getService().concernUser(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /*
    系统配置拉取
     */
    public ApiCall<SystemconfigurationBean> getSystemConfig(String uid, String token) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);

        // Only the session pair is sent, as in getCertificationStatus and getBreachOfContract.
        return getService().getSystemConfiguration(RequestJsonUtil.getRequestBody(arrayMap));
    }


    /*
    订单价格明细api
     */
    public ApiCall<PeiceDetailedBean> getPriceDetail(String uid, String token, int orderId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);

        return getService().getPriceDetail(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /***
     * 车主中心-邀请乘客下单api
     * @param ckStrockId  发布的行程id
     * @param sjStrockId  车主发布的行程id
     * @param seatNum     乘客座位数
     */
    public ApiCall<InviteBean> inviteByStroke(String uid, String token, int ckStrockId, int sjStrockId, int seatNum) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("ck_stroke_id", ckStrockId);
        arrayMap.put("sj_stroke_id", sjStrockId);
        arrayMap.put("seat_num", seatNum);

        // Both stroke ids and the seat count are sent every time, with no zero checks, unlike
        // publishStroke which drops a zero stroke id.
        return getService().receiveOrder(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /***
     * 顺风车查询优惠券金额api接口
     */
    public ApiCall<CouponPriceBean> getCouponPrice(String uid, String token, int orderId, int couponId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        // coupon_id is sent even when it is 0, so a caller that wants no coupon still passes a
        // value.
        arrayMap.put("coupon_id", couponId);
        return getService().getPaymentAmount(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 发布行程api，带行程ID时提交到修改行程接口
     */
    public ApiCall<PublishStrokeBean> publishStroke(String uid, String token, PublishStrokeInfoBean publishStrokeInfoBean) {
        // Worked example: a bean with stroke id 57, isChange 1, tollFee 0, couponId 0 and a blank
        // remark yields the required keys plus is_change, change_name, change_mobile and stroke_id
        // 57, and goes to modifyStroke; with stroke id 0 the same bean goes to publishStroke with
        // no stroke_id key.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("is_transregional", publishStrokeInfoBean.getIsTransregional());
        arrayMap.put("start_time", publishStrokeInfoBean.getStartTime());
        arrayMap.put("latest_time", publishStrokeInfoBean.getLatestTime());
        arrayMap.put("origin", publishStrokeInfoBean.getOrigin());
        arrayMap.put("origin_city", publishStrokeInfoBean.getOriginCity());
        arrayMap.put("origin_citycode", publishStrokeInfoBean.getOriginCityCode());
        arrayMap.put("origin_district", publishStrokeInfoBean.getOriginDistrict());
        arrayMap.put("origin_lat", publishStrokeInfoBean.getOriginLat());
        arrayMap.put("origin_lon", publishStrokeInfoBean.getOriginLon());
        arrayMap.put("destination", publishStrokeInfoBean.getDestination());
        arrayMap.put("destination_city", publishStrokeInfoBean.getDestinationCity());
        arrayMap.put("destination_citycode", publishStrokeInfoBean.getDestinationCityCode());
        arrayMap.put("destination_district", publishStrokeInfoBean.getDestinationDistrict());
        arrayMap.put("destination_lat", publishStrokeInfoBean.getDestinationLat());
        arrayMap.put("destination_lon", publishStrokeInfoBean.getDestinationLon());
        arrayMap.put("seat_num", publishStrokeInfoBean.getSeatNum());
        arrayMap.put("is_pooling", publishStrokeInfoBean.getIsPooling());
        arrayMap.put("price", publishStrokeInfoBean.getPrice());
        arrayMap.put("destination_adcode", publishStrokeInfoBean.getDestination_adcode());
        arrayMap.put("origin_adcode", publishStrokeInfoBean.getOrigin_adcode());
        // TextUtils.isEmpty treats null and zero-length text alike, so remark and thank_fee are
        // added only when they hold text and neither key is ever sent blank.
        if (!TextUtils.isEmpty(publishStrokeInfoBean.getRemark())) {
            arrayMap.put("remark", publishStrokeInfoBean.getRemark());
        }
        if (!TextUtils.isEmpty(publishStrokeInfoBean.getThankFee())) {
            arrayMap.put("thank_fee", publishStrokeInfoBean.getThankFee());
        }
        // The change fields travel together: name and mobile are added only when the flag is
        // exactly 1, so is_change, when present, is always 1; any other value leaves out all
        // three.
        if (publishStrokeInfoBean.getIsChange() == 1) {
            arrayMap.put("is_change", publishStrokeInfoBean.getIsChange());
            arrayMap.put("change_name", publishStrokeInfoBean.getChangeName());
            arrayMap.put("change_mobile", publishStrokeInfoBean.getChangeMobile());
        }
        // toll_fee is likewise only ever sent as 1; 0 or any other value leaves the key out.
        if (publishStrokeInfoBean.getTollFee() == 1) {
            arrayMap.put("toll_fee", publishStrokeInfoBean.getTollFee());
        }
        // A coupon id of 0 leaves out coupon_id, while getCouponPrice and the pay methods send 0
        // as is.
        if (publishStrokeInfoBean.getCouponId() != 0) {
            arrayMap.put("coupon_id", publishStrokeInfoBean.getCouponId());
        }
        // A non-zero stroke id turns publishing into an edit; the id is added only on this branch,
        // so a new stroke never carries stroke_id, and a negative id also takes the edit path.
        if (publishStrokeInfoBean.getStrokeId() != 0) {
            arrayMap.put("stroke_id", publishStrokeInfoBean.getStrokeId());
            return getService().modifyStroke(RequestJsonUtil.getRequestBody(arrayMap));
        } else {
            return getService().publishStroke(RequestJsonUtil.getRequestBody(arrayMap));
        }
    }


    //首页信息
    public ApiCall<HomePageBean> getHomePage(String uid, String token, int isDriver) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);//用户ID
        arrayMap.put("token", token);
        // is_driver is forwarded as given; HomepagePresenter.loadHomePage calls this with its
        // isDriver argument.
        arrayMap.put("is_driver", isDriver);
        return getService().getShunfengcheHomePage(RequestJsonUtil.getRequestBody(arrayMap));
    }


    /**
     * 顺风车订单详情接口
     */
    public ApiCall<PassengerOrderDetailBean> getOrderDetail(String uid, String token, int orderId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        return getService().getOrderInfo(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 经过行程的用户列表
     */
    public ApiCall<PassingDriverBean> getPassingDrivers(String uid, String token, int routeId, int by_no, int count, int sort) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // routeId goes out as stroke_id, and sort, by_no and count are forwarded unchanged.
        arrayMap.put("stroke_id", routeId);
        arrayMap.put("sort", sort);
        arrayMap.put("by_no", by_no);
        arrayMap.put("count", count);
        return getService().getOwnerStrokeList(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车车主计算价格
     * 依据：行程起点，终点，价格计算
     */
    public ApiCall<GetStrokePriceBean> getStrokePrice(String uid, String token, int seatNum, String origin_citycode, double origin_lon, double origin_lat, double destination_lon, double destination_lat, String destination_citycode) {
        // Coordinates are doubles here, while getArea and searchNearbyStrokes take lon and lat as
        // strings, so the same JSON field names can carry different Java types into
        // RequestJsonUtil.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("seat_num", seatNum);
        arrayMap.put("origin_citycode", origin_citycode);
        arrayMap.put("origin_lon", origin_lon);
        arrayMap.put("origin_lat", origin_lat);
        arrayMap.put("destination_lon", destination_lon);
        arrayMap.put("destination_lat", destination_lat);
        arrayMap.put("destination_citycode", destination_citycode);
        return getService().getStrokeEstimatedPrice(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 提交常用路线的座位数、拼车和价格到车主行程
     */
    public ApiCall<BaseBean> joinDriverStroke(String uid, String token, int routeId, int seatNum, int isPooling, String price, int sjStrokeId) {
        // price is a String while seat_num and is_pooling are ints; the text is passed on
        // unparsed.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("route_id", routeId);
        arrayMap.put("seat_num", seatNum);
        arrayMap.put("is_pooling", isPooling);
        arrayMap.put("price", price);
        arrayMap.put("sj_stroke_id", sjStrokeId);
        return getService().pickMeCommonRoute(RequestJsonUtil.getRequestBody(arrayMap));
    }


    /**
     * 顺风车支付宝获得订单信息付钱
     */
    public ApiCall<AliPayBean> getAliPayInfo(String uid, String token, int orderId, int payCode, int couponId) {
        // getAliPayInfo and getWxPayInfo build the same five keys and differ only in the service
        // method and the response bean; coupon_id is always sent, even as 0.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        arrayMap.put("pay_code", payCode);
        arrayMap.put("coupon_id", couponId);
        return getService().confirmGetOnAliPay(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车微信获得支付信息
     */
    public ApiCall<WXPayBean> getWxPayInfo(String uid, String token, int orderId, int payCode, int couponId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        arrayMap.put("pay_code", payCode);
        arrayMap.put("coupon_id", couponId);
        return getService().confirmGetOnWxPay(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 取消常用路线api
     */
    public ApiCall<BaseBean> cancelRoute(String uid, String token, int routeId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("route_id", routeId);
        return getService().deleteCommonRoute(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /*
    获取紧急联系电话api
     */
    public ApiCall<EmergencycalleBean> getEmergencyCall() {
        // The only request here with no body; the service method is called with no arguments.
        return getService().getEmergencyCalling();
    }

    /**
     * 车主忽略接口
     */
    public ApiCall<BaseBean> ignoreStroke(String uid, String token, int strokeId, int isDriver) {
        // Posts to modifyRemark, the same service method modifyStrokeRemark uses; the two differ
        // only in their keys, since this one sends is_driver and no remark or toll_fee.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", strokeId);
        arrayMap.put("is_driver", isDriver);
        return getService().modifyRemark(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 提交订单操作，原因可选
     */
    public ApiCall<BaseBean> cancelOrderWithReason(String uid, String token, int orderId, int isDriver, String remnark) {
        // Shares the cancelOrder service method with cancelOrder; this variant adds is_driver and,
        // only when the text is not empty, a reason key.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        arrayMap.put("is_driver", isDriver);
        if (!TextUtils.isEmpty(remnark)) {
            arrayMap.put("reason", remnark);
        }
        return getService().cancelOrder(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 查询认证状态api
     */
    public ApiCall<CertificationstatusBean> getCertificationStatus(String uid, String token) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        return getService().getCertificationStatus(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 查询违约api
     */
    public ApiCall<BreachOfContractBean> getBreachOfContract(String uid, String token) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        return getService().getLiquidatedDamagesAmount(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车微信获得支付信息
     */
    public ApiCall<WXPayBean> getWxPayInfoWithPrice(String uid, String token, int orderId, int payCode, String payPrice, String orderSn) {
        // Where getWxPayInfo sends a coupon_id, this sends pay_price and order_sn as text and
        // posts to payLiquidatedDamagesWxPay; the price string is not parsed or checked here.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        arrayMap.put("pay_code", payCode);
        arrayMap.put("pay_price", payPrice);
        arrayMap.put("order_sn", orderSn);
        return getService().payLiquidatedDamagesWxPay(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车支付宝获得订单信息付钱
     */
    public ApiCall<AliPayBean> getAliPayInfoWithPrice(String uid, String token, int orderId, int payCode, String payPrice, String orderSn) {
        // Alipay counterpart of getWxPayInfoWithPrice with the same six keys, posting to
        // payLiquidatedDamagesAliPay and returning an AliPayBean.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        arrayMap.put("pay_code", payCode);
        arrayMap.put("pay_price", payPrice);
        arrayMap.put("order_sn", orderSn);
        return getService().payLiquidatedDamagesAliPay(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 同行人向乘客发消息
     */
    public ApiCall<MeethimBean> meetHim(String uid, String token, int selfOrderid, int orderId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", selfOrderid);
        arrayMap.put("type", orderId);
        return getService().arriveOrigin(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 提交订单原因
     */
    public ApiCall<BaseBean> reportOrderReasons(String uid, String token, int orderId, String reasons) {
        // reasons is always sent, even when null or empty, unlike the optional reason in
        // cancelOrderWithReason.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        arrayMap.put("reasons", reasons);
        return getService().submitReasons(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 按位置获取区域信息api
     */
    public ApiCall<AreaBean> getArea(String uid, String token, int type, String lon, String lat) {
        // lon and lat arrive as strings and are forwarded without parsing or range checks.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("type", type);
        arrayMap.put("lon", lon);
        arrayMap.put("lat", lat);
        return getService().getDistrictList(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 分类获取行程api数据
     */
    public ApiCall<PublishStrokeListBean> getStrokeList(String uid, String token, int code, int isDriver, int count, int byno) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        // code, is_driver, count and by_no are forwarded unchanged; the result is read as a
        // PublishStrokeListBean.
        arrayMap.put("code", code);
        arrayMap.put("is_driver", isDriver);
        arrayMap.put("count", count);
        arrayMap.put("by_no", byno);

        return getService().getMyStrokeList(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 常用路线经过的车主行程api数据
     */
    public ApiCall<CommonroutedriverBean> getRouteDriverStrokes(String uid, String token, int routeId, String date, int sort, int by_no) {
        // Builds the same six keys as getRoutePassengerStrokes; only the service method and
        // response bean differ, and date is sent in whatever text form the caller supplies.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("route_id", routeId);
        arrayMap.put("date", date);
        arrayMap.put("sort", sort);
        arrayMap.put("by_no", by_no);

        return getService().getCommonRouteDriverStrokes(RequestJsonUtil.getRequestBody(arrayMap));
    }


    /**
     * 车主行程经过的线路api数据
     */
    public ApiCall<CommonroutepstrokeBean> getRoutePassengerStrokes(String uid, String token, int routeId, String date, int sort, int by_no) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("route_id", routeId);
        arrayMap.put("date", date);
        arrayMap.put("sort", sort);
        arrayMap.put("by_no", by_no);

        return getService().getCommonRoutePassengerStrokes(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 用户取消拼车
     */
    public ApiCall<BaseBean> cancelStroke(String uid, String token, int routeId, String reason) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", routeId);
        // Unlike cancelOrderWithReason, the reason is always sent, under the key remark, even when
        // it is null or empty.
        arrayMap.put("remark", reason);
        return getService().cancelStroke(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 保存常用路线，routeId为-1时不传route_id
     */
    public ApiCall<BaseBean> saveCommonRoute(String uid, String token, double originLat, double originLon, String origin, double destinationLat, double destinationLon, String destination, long startTime, String label, int isDriver, int routeId, String originAdcode, String destinationAdcode) {
        // service_type matches getCommonRoute's fixed 11; for route ids, routeId 12 adds route_id
        // 12 and -1 sends no route_id, but 0 is still sent as route_id 0.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("service_type", 11);
        arrayMap.put("origin_lat", originLat);
        arrayMap.put("origin_lon", originLon);
        arrayMap.put("origin", origin);
        arrayMap.put("destination_lat", destinationLat);
        arrayMap.put("destination_lon", destinationLon);
        arrayMap.put("destination", destination);
        // startTime is a long and is forwarded unconverted.
        arrayMap.put("start_time", startTime);
        arrayMap.put("label", label);
        arrayMap.put("is_driver", isDriver);
        if (routeId != -1) {
            arrayMap.put("route_id", routeId);
        }
        arrayMap.put("origin_adcode", originAdcode);
        arrayMap.put("destination_adcode", destinationAdcode);
        return getService().addCommonRoute(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车订单评价api
     */
    public ApiCall<BaseBean> evaluateOrder(String uid, String token, int orderid, int isDriver, int rank, String content, String tags) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderid);
        arrayMap.put("is_driver", isDriver);
        arrayMap.put("rank", rank);
        // content and tags are optional and are dropped when null or empty; tags go out under the
        // key label, while rank is always sent.
        if (!TextUtils.isEmpty(content)) {
            arrayMap.put("content", content);
        }
        if (!TextUtils.isEmpty(tags)) {
            arrayMap.put("label", tags);
        }
        return getService().submitOrderComments(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 查看推送到地理位置服务的运单信息
     */
    public ApiCall<FellowtravelerBean> searchNearbyStrokes(int is_driver, String uid, String token, String lon, String lat, String city_code, String adcode, int type, String strock_ids, int sort, int by_no) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // is_driver comes first in this parameter list, while most methods here begin with uid and
        // token; all eleven values are forwarded without checks.
        arrayMap.put("is_driver", is_driver);
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("lon", lon);
        arrayMap.put("lat", lat);
        arrayMap.put("city_code", city_code);
        arrayMap.put("adcode", adcode);
        arrayMap.put("type", type);
        arrayMap.put("destination", strock_ids);
        arrayMap.put("sort", sort);
        arrayMap.put("by_no", by_no);
        return getService().getPassengerStrokeList(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 查看推送到地理位置服务的运单信息
     */
    public ApiCall<FellowtravelerBean> getNearbyFellowTravelers(double lat, double lon, int strock_ids) {
        // lat and lon are doubles, and the int id goes out under stroke_id.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("lat", lat);
        arrayMap.put("lon", lon);
        arrayMap.put("stroke_id", strock_ids);
        return getService().getNearbyPassengers(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 提交行程金额
     */
    public ApiCall<BaseBean> submitStrokeAmount(String uid, String token, int strokeId, String amount, int code) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", strokeId);
        arrayMap.put("amount", amount);
        arrayMap.put("code", code);

        // Posts to modifyThankFee; amount is text and code an int, and both are forwarded
        // unchecked.
        return getService().modifyThankFee(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 取消顺风车订单api
     */
    public ApiCall<BaseBean> cancelOrder(String uid, String token, int orderId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        // Sends only order_id with the session pair; cancelOrderWithReason uses the same service
        // method with is_driver and an optional reason added.
        return getService().cancelOrder(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 顺风车乘客确认到达api
     */
    public ApiCall<BaseBean> confirmArrive(String uid, String token, int orderId) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("order_id", orderId);
        return getService().confirmArrive(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 修改行程状态api
     */
    public ApiCall<BaseBean> updateStrokeStatus(String uid, String token, int strokeId, int status) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", strokeId);
        // status is forwarded as given; nothing here limits it to known values.
        arrayMap.put("status", status);
        return getService().updateStrokeStatus(RequestJsonUtil.getRequestBody(arrayMap));
    }

    /**
     * 修改行程备注api
     */
    public ApiCall<BaseBean> modifyStrokeRemark(String uid, String token, int strokeId, String remark, int tollFee) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("token", token);
        arrayMap.put("stroke_id", strokeId);
        // Unlike publishStroke, remark and toll_fee are always sent here, even an empty remark or
        // a toll_fee of 0.
        arrayMap.put("remark", remark);
        arrayMap.put("toll_fee", tollFee);
        return getService().modifyRemark(RequestJsonUtil.getRequestBody(arrayMap));
    }
}
