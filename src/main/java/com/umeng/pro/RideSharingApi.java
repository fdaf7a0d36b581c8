package com.umeng.pro;

import okhttp3.RequestBody;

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
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeListBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokesharelinkBean;

import vellanix.ezcx.net.apublic.model.entity.AliPayBean;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.model.entity.EmergencycalleBean;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.model.entity.WXPayBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every endpoint except getEmergencyCalling is a POST that takes one RequestBody body.
 * getEmergencyCalling is a GET with no parameters. Paths have no leading slash, so Retrofit
 * resolves them against the base URL's path. ApiCall is not a built-in Retrofit return type, so
 * the Retrofit instance that creates this interface needs a call adapter for it.
 * order/confirmgeton and order/liquidateddamages are each declared twice with the same path and
 * body type. Only the response type differs (WXPayBean or AliPayBean), so choosing the method
 * decides only how the reply is parsed. The method called must match the reply the server sends
 * for those params, or the body is read into the wrong bean. In the same way, publishDriverStroke,
 * publishStroke and modifyStroke all parse into PublishStrokeBean. getPassengerStrokeList,
 * getNearbyPassengers and getDesignatingDetail all parse into FellowtravelerBean.
 */
public interface RideSharingApi {

    /**
     * 首页
     */
    @POST("user/shunfengchehomepage")
    ApiCall<HomePageBean> getShunfengcheHomePage(@Body RequestBody requestParams);

    /**
     * 获取城区列表
     */
    @POST("stroke/districtlist")
    ApiCall<AreaBean> getDistrictList(@Body RequestBody requestParams);

    /**
     * 车主发布行程
     */
    @POST("stroke/driverpublishstroke")
    ApiCall<PublishStrokeBean> publishDriverStroke(@Body RequestBody requestParams);

    /**
     * 获取路线预估价
     */
    @POST("price/strokeestimatedprice")
    ApiCall<GetStrokePriceBean> getStrokeEstimatedPrice(@Body RequestBody requestParams);

    /**
     * 获取乘客行程列表
     */
    @POST("stroke/passengerstrokelist")
    ApiCall<FellowtravelerBean> getPassengerStrokeList(@Body RequestBody requestParams);

    /**
     * 获取车主行程列表
     */
    @POST("stroke/ownerstrokelist")
    ApiCall<PassingDriverBean> getOwnerStrokeList(@Body RequestBody requestParams);

    /**
     * 接单
     */
    @POST("order/orderreceiving")
    ApiCall<InviteBean> receiveOrder(@Body RequestBody requestParams);

    /**
     * 获取订单明细
     */
    @POST("order/orderinfo")
    ApiCall<PassengerOrderDetailBean> getOrderInfo(@Body RequestBody requestParams);

    /**
     * 到达起点
     */
    @POST("order/arriveorigin")
    ApiCall<MeethimBean> arriveOrigin(@Body RequestBody requestParams);

    /**
     * 提交理由
     */
    @POST("order/submitreasons")
    ApiCall<BaseBean> submitReasons(@Body RequestBody requestParams);

    /**
     * 确认上车（微信支付）
     */
    @POST("order/confirmgeton")
    ApiCall<WXPayBean> confirmGetOnWxPay(@Body RequestBody requestParams);

    /**
     * 取消订单
     */
    @POST("order/cancelorder")
    ApiCall<BaseBean> cancelOrder(@Body RequestBody requestParams);

    /**
     * 确认上车（支付宝支付）
     */
    @POST("order/confirmgeton")
    ApiCall<AliPayBean> confirmGetOnAliPay(@Body RequestBody requestParams);

    /**
     * 确认到达
     */
    @POST("order/confirmarrive")
    ApiCall<BaseBean> confirmArrive(@Body RequestBody requestParams);

    /**
     * 提交订单评价
     */
    @POST("comments/ordercomments")
    ApiCall<BaseBean> submitOrderComments(@Body RequestBody requestParams);

    /**
     * 获取用户认证状态
     */
    @POST("user/certificationstatus")
    ApiCall<CertificationstatusBean> getCertificationStatus(@Body RequestBody requestParams);

    /**
     * 关注用户
     */
    @POST("user/concern")
    ApiCall<ConcernBean> concernUser(@Body RequestBody requestParams);

    /**
     * 取消行程
     */
    @POST("stroke/cancelstroke")
    ApiCall<BaseBean> cancelStroke(@Body RequestBody requestParams);

    /**
     * 发布行程
     */
    @POST("stroke/publishstroke")
    ApiCall<PublishStrokeBean> publishStroke(@Body RequestBody requestParams);

    /**
     * 添加常用路线
     */
    @POST("user/addcommonroute")
    ApiCall<BaseBean> addCommonRoute(@Body RequestBody requestParams);

    /**
     * 获取常用路线列表
     */
    @POST("user/commonroutelist")
    ApiCall<CommonrouteBean> getCommonRouteList(@Body RequestBody requestParams);

    /**
     * 删除常用路线
     */
    @POST("user/deletecommonroute")
    ApiCall<BaseBean> deleteCommonRoute(@Body RequestBody requestParams);

    /**
     * 获取行程详情
     */
    @POST("order/strokedetails")
    ApiCall<DriverRouteDetailedBean> getStrokeDetails(@Body RequestBody requestParams);

    /**
     * 评价结果
     */
    @POST("comments/commentdetails")
    ApiCall<EvaluatefinishBean> getCommentDetails(@Body RequestBody requestParams);

    /**
     * 获取车主行程分享链接
     */
    @POST("order/driverstrokesharelink")
    ApiCall<StrokesharelinkBean> getDriverStrokeShareLink(@Body RequestBody requestParams);

    /**
     * 获取行程分享链接
     */
    @POST("order/strokesharelink")
    ApiCall<StrokesharelinkBean> getStrokeShareLink(@Body RequestBody requestParams);

    /**
     * 修改行程
     */
    @POST("stroke/modifystroke")
    ApiCall<PublishStrokeBean> modifyStroke(@Body RequestBody requestParams);

    /**
     * 修改备注
     */
    @POST("stroke/modifyremark")
    ApiCall<BaseBean> modifyRemark(@Body RequestBody requestParams);

    /**
     * 用户首页
     */
    @POST("user/othershomepage")
    ApiCall<HomePage2Bean> getOthersHomePage(@Body RequestBody requestParams);

    /**
     * 粉丝列表
     */
    @POST("user/followerlist")
    ApiCall<FollowerBean> getFollowerList(@Body RequestBody requestParams);

    /**
     * 修改感谢费
     */
    @POST("stroke/modifythankfee")
    ApiCall<BaseBean> modifyThankFee(@Body RequestBody requestParams);

    /**
     * 获取附近乘客列表
     */
    @POST("stroke/passengersnearby")
    ApiCall<FellowtravelerBean> getNearbyPassengers(@Body RequestBody requestParams);

    /**
     * Posts to order/pickme and parses the reply only as a BaseBean, with no typed payload.
     * pickMeCommonRoute is its counterpart under the common-route path, the same pairing as
     * receiveOrder and receiveCommonRouteOrder.
     */
    @POST("order/pickme")
    ApiCall<BaseBean> pickMe(@Body RequestBody requestParams);

    /**
     * 获取指定行程详情信息
     */
    @POST("stroke/requestdesignatingdetail")
    ApiCall<FellowtravelerBean> getDesignatingDetail(@Body RequestBody requestParams);

    /**
     * 获取常用路线乘客行程列表
     */
    @POST("stroke/commonroutepassengerstrokelist")
    ApiCall<CommonroutepstrokeBean> getCommonRoutePassengerStrokes(@Body RequestBody requestParams);

    /**
     * 获取常用路线车主行程列表
     */
    @POST("stroke/commonroutedriverstrokelist")
    ApiCall<CommonroutedriverBean> getCommonRouteDriverStrokes(@Body RequestBody requestParams);

    /**
     * 常用路线接单
     */
    @POST("order/commonrouteorderreceiving")
    ApiCall<InviteBean> receiveCommonRouteOrder(@Body RequestBody requestParams);

    /**
     * Same shape as pickMe but posts to order/commonroutepickme. The reply is likewise parsed only
     * as a BaseBean.
     */
    @POST("order/commonroutepickme")
    ApiCall<BaseBean> pickMeCommonRoute(@Body RequestBody requestParams);

    /**
     * 发布的行程列表
     */
    @POST("stroke/mystrokelist")
    ApiCall<PublishStrokeListBean> getMyStrokeList(@Body RequestBody requestParams);

    /**
     * 获取支付金额
     */
    @POST("order/getpaymentamount")
    ApiCall<CouponPriceBean> getPaymentAmount(@Body RequestBody requestParams);

    /**
     * 平台系统配置
     */
    @POST("config/systemconfiguration")
    ApiCall<SystemconfigurationBean> getSystemConfiguration(@Body RequestBody requestParams);

    /**
     * 获取紧急求助电话
     */
    @GET("user/emergencycalling")
    ApiCall<EmergencycalleBean> getEmergencyCalling();

    /*价格明细*/
    @POST("price/pricedetail")
    ApiCall<PeiceDetailedBean> getPriceDetail(@Body RequestBody requestParams);

    /*获取违约金金额*/
    @POST("order/getamountliquidateddamages")
    ApiCall<BreachOfContractBean> getLiquidatedDamagesAmount(@Body RequestBody requestParams);

    /*支付违约金（微信支付）*/
    @POST("order/liquidateddamages")
    ApiCall<WXPayBean> payLiquidatedDamagesWxPay(@Body RequestBody requestParams);

    /*支付违约金（支付宝支付）*/
    @POST("order/liquidateddamages")
    ApiCall<AliPayBean> payLiquidatedDamagesAliPay(@Body RequestBody requestParams);

    /**
     * 修改行程状态
     */
    @POST("stroke/updatestrokestatus")
    ApiCall<BaseBean> updateStrokeStatus(@Body RequestBody requestParams);
}
