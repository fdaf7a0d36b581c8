/*
 * Builds and issues the app's HTTP requests for car rental, ride sharing, invoices, account,
 * payments and home-screen data through one lazily created, shared client object. Each request
 * method fills a RequestParams.Builder with the default header and named string fields, or file
 * parts for uploads, calls build(), and passes the result to the matching method of the
 * RentRideApiService that the inherited getService() returns, handing that ApiCall back to the
 * caller. Several methods also read the device id, city and location saved in preferences, so
 * those values must be stored beforehand for the server to receive them. A block of methods after
 * prePayment only forwards to earlier ones under the names other code uses.
 */
package com.umeng.pro;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import java.io.File;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.base.RetrofitService;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCommentBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDiscountCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDriverInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarEnterpriseUserInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGoodsConvertListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIdentityInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceRecordBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceOderListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarJudgeCustomerBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMsgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderTipBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOrderListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOwnerInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarParkInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPhotoCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRefundBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarVehicleRepairListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationAndRepairListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoHostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.AliSignBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CarOwnerCertifyStatusBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CheckStatusBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommentDetailsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommentTagsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.DriverInvitePsgResultBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.DriverStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.IdentityAuthBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MyPublishBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OnWayPassengerBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OwnerStrokeListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.PayEstiMateBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SearchPoiBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcBillsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelCountBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCarOwnerAuthDetailBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCustomerInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcListOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcMyOrderListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderCarFriendsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcWeekReportBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SlideImageBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class RentCarApiClient extends RetrofitService<RentRideApiService, RentCarApiClient> {
    /**
     * Holds the one shared client. It is volatile so that a thread passing the unlocked null check
     * in getInstance sees a fully constructed object, not a reference published before the
     * constructor finished.
     */
    private static volatile RentCarApiClient instance = null;

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    /**
     * Private so that getInstance is the only way to get a client, which keeps a single shared
     * instance.
     */
    private RentCarApiClient() {}

    /**
     * 获取单例的细节处理
     *
     * @return
     */
    public static RentCarApiClient getInstance() {
        // First check, without the lock, so that once the client exists later calls return it
        // without entering the synchronized block.
        if (instance == null) {
            synchronized (RentCarApiClient.class) {
                // Second check under the lock: two threads that both saw null above come in here
                // one at a time. Only the first creates the client; the second finds it set and
                // skips creation.
                if (instance == null) {
                    instance = new RentCarApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches one rental order's detail through the service's getOrderDetail request, with the
     * order id as the single field "id". getOrderInfo forwards here unchanged.
     */
    public ApiCall<RentCarOderInfoBean> getRentalOrderInfo(String id) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().getOrderDetail(params.build());
    }

    /**
     * Asks the service's getOrderReturnCarTips request for the tips of one order, keyed by the
     * single field orderId.
     */
    public ApiCall<RentCarOderTipBean> getOrderTip(String orderId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        return getService().getOrderReturnCarTips(params.build());
    }

    /**
     * Sends one vehicle identification number as "vin" to the service's queryUserPoint request;
     * changeUserPointVin sends the same single field to a different request.
     */
    public ApiCall<RentCarMemberInfoBean> getMemberInfoByVin(String vin) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("vin", vin);
        return getService().queryUserPoint(params.build());
    }

    /**
     * Sends one exchange id to the service's updateCouponExchange request. No other field is
     * added, so the server identifies the exchange only from this id and the header.
     */
    public ApiCall<BaseRentCarBean> confirmExchange(String exchangeId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("exchangeId", exchangeId);
        return getService().updateCouponExchange(params.build());
    }

    /**
     * Sends the order id as "id" to updateOrderRefundInfo. sendIdRequest below builds the same
     * one-field payload; the two differ only in which service request receives it.
     */
    public ApiCall<RentCarRefundBean> getRefundInfo(String id) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().updateOrderRefundInfo(params.build());
    }

    /**
     * Same one-field payload as getRefundInfo, but handed to the service's updateOrderRefund
     * request instead.
     */
    public ApiCall<BaseRentCarBean> sendIdRequest(String id) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().updateOrderRefund(params.build());
    }

    @Override
    protected Class<RentRideApiService> getServiceClass() {
        return RentRideApiService.class;
    }

    /**
     * 用户登录
     *
     * @param account   手机号
     * @param password  密码
     * @param loginType 1邀请码绑定，2用户协议
     */
    public ApiCall<RentCarLoginBean> login(String account, String password, String loginType, String pushID) {
        // The login payload: credentials and loginType first, then a device and location block
        // that resetPasswordLogin, updatePassword, oneClickLogin and loginBySmsCode repeat field
        // for field.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("account", account);
        params.add("password", password);
        params.add("loginType", loginType);
        // Each preference read here is cast to String, so a value of another type stored under the
        // key throws ClassCastException; a missing key yields the empty default, which is then
        // sent as is.
        String deviceId = (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "SP_DEVICE_ID", "");
        // platForm and source are fixed values for this client; only the caller's arguments and
        // the saved preferences vary between logins.
        params.add("platForm", "android");
        params.add("deviceId", deviceId);
        params.add("pushId", pushID);
        params.add("version", ApkInstaller.getVersionName(AppContext.application.getApplicationContext()));
        // systemNumber joins the two parts with no separator: if getSystemVersion returns "10",
        // the field is "android10".
        params.add("systemNumber", "android" + ApkInstaller.getSystemVersion());
        params.add("source", "1");
        // phoneName joins brand and model with one space, so brand "B" and model "M X" give "B M
        // X".
        params.add("phoneName", ApkInstaller.getPhoneBrand() + " " + ApkInstaller.getPhoneModel());
        params.add("cityCode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "cityCode", ""));
        // The preference key is "adCode" while the field sent is "adcode"; likewise cityName below
        // is read from the "city" key.
        params.add("adcode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "adCode", ""));
        params.add("lon", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lon", ""));
        params.add("lat", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lat", ""));
        params.add("cityName", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "city", ""));
        return getService().appLogin(params.build());
    }


    /**
     * 获取搜索页面取消原因列表
     *
     * @param cancelLogId 取消原因id
     * @param reason      取消原因
     */
    public ApiCall<BaseRentCarBean> cancelOrder(String cancelLogId, String reason) {
        // Sends the two given values to the service's getCancelLogReason request and nothing else.
        // submitCancelReason forwards here, passing its stroke id in the cancelLogId slot.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("cancelLogId", cancelLogId);
        params.add("reason", reason);
        return getService().getCancelLogReason(params.build());
    }

    /**
     * 获取租车的估价结果
     *
     * @param branchId          门店id
     * @param branchModelId     车型id
     * @param planStartDate     预计开始使用时间 yyyyMMddHHmm
     * @param planEndDate       预计结束使用时间  yyyyMMddHHmm
     * @param orderType         订单类型 1：按天租 2：按小时租 3:8元抵扣券
     * @param giveCarLatLng     取车经纬度
     * @param recoveryCarLatLng 还车经纬度
     */
    public ApiCall<RentCarAlFeeCalc> rentalFeeCalc(String branchId, String branchModelId, String planStartDate, String planEndDate, String orderType, String giveCarLatLng, String recoveryCarLatLng) {
        // The five core fields are sent in every case; the two coordinate fields are added only
        // when CommonUtils.isBlank reports them non-blank. For example, giveCarLatLng "" with a
        // set recoveryCarLatLng sends six fields, leaving giveCarLatLng out rather than sending it
        // empty.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("branchId", branchId);
        params.add("branchModelId", branchModelId);
        params.add("planStartDate", planStartDate);
        params.add("planEndDate", planEndDate);
        params.add("orderType", orderType);
        if (!CommonUtils.isBlank(giveCarLatLng)) {
            params.add("giveCarLatLng", giveCarLatLng);
        }
        if (!CommonUtils.isBlank(recoveryCarLatLng)) {
            params.add("recoveryCarLatLng", recoveryCarLatLng);
        }
        return getService().rentalFeeCalc(params.build());

    }
    /**
     * 获取个人中心或者订单页面的订单列表
     *
     * @param pageNo      显示页码
     * @param pageSize    每页显示数
     * @param orderStatus 获取的订单类别
     * @param orderType   订单类型筛选
     */
    public ApiCall<RentCarOrderListBean> getMineVehicleOrderPage(String pageNo, String pageSize, String orderStatus, String orderType) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // pageNo and pageSize are sent in every case. Each filter equal to "99" is left out, so
        // orderStatus "99" with orderType "2" sends only pageNo, pageSize and orderType "2". A
        // null filter is not "99", so it is passed to add as null.
        params.add("pageNo", pageNo);
        params.add("pageSize", pageSize);
            //99全部
            if(!"99".equals(orderStatus)){
                params.add("orderStatus", orderStatus);
            }
        //99全部
        if (!"99".equals(orderType)) {
            params.add("orderType", orderType);
        }
        return getService().getMineVehicleOrderPage(params.build());


    }

    /**
     * 解结订单金额
     */
    public ApiCall<BaseRentCarBean> getCurrentTrip() {
        // Issues the service's frozenDeposit request with no fields of its own; payDeposit
        // forwards here.
        return getService().frozenDeposit();
    }


    /**
     * 短信验证码验证
     *
     * @param account 手机号
     * @param smsCode 验证码
     * @param type    短信验证码类型(1登录，2注册，3修改密码， 0默认)
     */
    public ApiCall<BaseRentCarBean> checkSmsCode(String account, String smsCode, String type) {
        // All three values go through unchecked; verifySmsCode forwards here with the same
        // argument order.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("account", account);
        params.add("smsCode", smsCode);
        params.add("type", type);
        return getService().checkSmsCode(params.build());
    }

    public ApiCall<BaseRentCarBean> tradePayAccount(String creditAmount, String fundAmount, String buyerId, String outRefundNo) {
        // The amounts are sent as the caller formatted them; nothing here parses, rounds or
        // validates them, so the string given is the string the server sees.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("creditAmount", creditAmount);
        params.add("fundAmount", fundAmount);
        params.add("buyerId", buyerId);
        params.add("outRefundNo", outRefundNo);
        return getService().tradePayAccount(params.build());
    }

    /**
     * 取车页面获取门店列表及车型列表
     */
    public ApiCall<RentCarDiscountCarPointBean> getDiscountPoints() {
        // Issues the service's getBranchListByFestival request with no fields.
        return getService().getBranchListByFestival();
    }

    public ApiCall<RentCarUserInfo> getCustomerInfo() {
        // Logs a debug line each time the request is built, before handing off to the service;
        // getUserInfo forwards here, so its calls log the same line.
        LogHelper.debug("getCustomerInfo ==============请求 getCustomerInfo");
        return getService().getCustomerInfo();
    }

    /**
     * 获取短信验证码
     *
     * @param mobile   手机号
     * @param codeType 验证码类型 1-登录，2-注册，3-修改密码
     */
    public ApiCall<RentCarSmsCodeBean> getSmsCode(String mobile, String codeType) {
        // The phone number goes out as "mobile" together with the code type; sendCode forwards
        // here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("mobile", mobile);
        params.add("codeType", codeType);
        return getService().getSmsCode(params.build());

    }

    public ApiCall<RentCarOwnerInfoBean> getCustomerVehicleInfo() {
        // Issues the service's getCustomerVehicleInfo request with no fields.
        return getService().getCustomerVehicleInfo();
    }


    /**
     * 查询客户的纸质发票记录
     *
     * @param pageNo
     * @param pageSize
     * @param businessType
     */
    public ApiCall<RentCarInvoiceOderListBean> getCustomerInvoicePage(String pageNo, String pageSize, String businessType) {
        // All three fields are sent as given, including a null businessType; no filter is dropped
        // here, unlike getMineVehicleOrderPage.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("pageNo", pageNo);
        params.add("pageSize", pageSize);
        params.add("businessType", businessType);
        return getService().getCustomerInvoicePage(params.build());
    }

    /**
     * 获取卡券列表 和 轮播图等
     *
     * @param status      列表类型 1:开启，0：定时，2：关闭
     * @param pictureType
     * @param plate       车牌号
     * @return
     */
    public ApiCall<RentCarLunBoImgBean> getCouponList(String status, String pictureType, String plate) {
        // status and plate are sent in every case; pictureType only when not blank.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("status", status);
        if (!CommonUtils.isBlank(pictureType)) {
            params.add("pictureType", pictureType);
        }
        params.add("plate", plate);

        // The city comes from the saved "city" preference, not from an argument, so the coupon
        // list depends on the last city the app stored.
        String cityName = (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "city", "");

        // The city is added under the field name "ctiyName" and only when not blank, so with no
        // saved city the request carries status, plate and, if given, pictureType.
        if(!CommonUtils.isBlank(cityName)){
            params.add("ctiyName", cityName);
        }
        return getService().getCouponList(params.build());
    }

    /**
     * 取车页面获取附近车辆列表
     */
    public ApiCall<RentCarNearCarPointBean> getNearVehicleList(String lon, String lat, String value) {
        // Takes longitude before latitude; getNearCarPoints accepts them the other way round and
        // swaps them when forwarding here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("lon", lon);
        params.add("lat", lat);
        params.add("value", value);
        return getService().getNearVehicleList(params.build());
    }

    /**
     * 获取押金金额key
     */
    public ApiCall<RentCarMoneyKey> getDepositKey() {
        // Sends one fixed sysKey constant to getSystemSettingBySysKey. getMoneyKey and the
        // no-argument getSystemSettingBySysKey both forward here, so neither can ask for another
        // key.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("sysKey", "lycx:deposit");
        return getService().getSystemSettingBySysKey(params.build());
    }

    /**
     * 获取消息列表
     * 0:如果服务端又新的 返回1， 否则获取不返回
     * 1：如果有需要弹出的活动或者有有效优惠券快过期返回信息，否则不返回
     */
    public ApiCall<RentCarMsgBean> getSoonOverdueCoupon(String orderType) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // orderType "4" is rewritten to "1" before sending; every other value passes through
        // unchanged, so "2" stays "2". The reassignment changes only this local copy of the
        // argument.
        if ("4".equals(orderType)) {
            orderType = "1";
        }

        params.add("orderType", orderType);
        return getService().getSoonOverdueCoupon(params.build());
    }

    /**
     * 获得违章列表
     */
    public ApiCall<RentCarViolationListBean> getViolationList() {

        // Issues the service's getViolationListByCustomerId request with no fields; the customer
        // is not named in the payload.
        return getService().getViolationListByCustomerId();

    }

    public ApiCall<BaseRentCarBean> getInvoiceEmail() {
        // Issues the service's approveIdentity request with no fields; submitAuthentication
        // forwards here.
        return getService().approveIdentity();
    }
    /**
     * 退出登录
     *
     */
    public ApiCall<BaseRentCarBean> logOff() {
        // Issues the service's logOff request with no fields.
        return getService().logOff();
    }
    /**
     * 申请商家退款
     *
     */
    public ApiCall<BaseRentCarBean> merchantsRefund() {
        // The only field is autoReturn, fixed to "1", so a caller cannot change it; refundDeposit
        // forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("autoReturn", "1");
        return getService().merchantsRefund(params.build());
    }
    /**
     * 购买发票列表地址
     *
     */
    public ApiCall<RentCarIncoiceAddressModeBean> getInvoiceAddressList() {
        // Issues the service's getMineAddressList request with no fields.
        return getService().getMineAddressList();
    }

    /**
     * 购买发票开票人列表
     *
     */
    public ApiCall<RentCarIncoiceEmailModeBean> getMemberList() {
        // Issues the service's getMineEmailList request with no fields.
        return getService().getMineEmailList();
    }

    /**
     * Sends the vehicle id as "vehicleId" to getVehicleInfo; getRentCarInfo forwards here.
     */
    public ApiCall<RentCarInfoBean> getVehicleInfo(String vehicleId) {


        RequestParams.Builder getVehicleInfo = new RequestParams.Builder();
        getVehicleInfo.setHeader(RequestParams.DEFAULT_HEADER);
        getVehicleInfo.add("vehicleId", vehicleId);
        return getService().getVehicleInfo(getVehicleInfo.build());
    }

    /**
     * 获取结押状态
     */
    public ApiCall<BaseRentCarBean> getDepositStatus() {

        // Issues the service's logOut request with no fields; logout forwards here.
        return getService().logOut();
    }

    /**
     * 判断用户是否存在
     *
     * @param account 手机号
     */
    public ApiCall<RentCarJudgeCustomerBean> judgeCustomer(String account) {

        // Sends only the phone number, under "account", to judgeCustomer.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("account", account);
        return getService().judgeCustomer(params.build());
    }

    /**
     * 确认违章信息
     *
     * @param ackId 消息ID
     */
    public ApiCall<BaseRentCarBean> acknowledgeMessage(String ackId) {
        // Sends one message id as "ackId" to acknowledgeMessage; confirmAck forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("ackId", ackId);
        return getService().acknowledgeMessage(params.build());
    }


    /**
     * 选择门店接口
     *
     * @param orderType       订单类型 1：按天租 2：按小时租 4:4天套餐
     * @param pageSize        返回的分页大小
     * @param pageNo          分页页码
     * @param branchId        门店ID
     * @param modelId         未使用
     * @param planStartDate   预计开始使用时间
     * @param planEndDate     预计结束使用时间
     */
    public ApiCall<RentCarPackCar> chooseVehicleByBranch(String orderType, String pageSize, String pageNo, String branchId,
                                                         String modelId, String planStartDate, String planEndDate) {
        // Six of the seven arguments are sent; the two plan dates go as the caller formatted them,
        // with no format check here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderType", orderType);
        params.add("pageSize", pageSize);
        params.add("pageNo", pageNo);
        params.add("branchId", branchId);
        params.add("planStartDate", planStartDate);
        params.add("planEndDate", planEndDate);
        return getService().chooseVehicleByBranch(params.build());
    }


    /**
     * 删除地址
     *
     * @param id
     *
     */

    public ApiCall<BaseRentCarBean> deleteAddress(String id) {
        // Sends the address id as "id" to the service's deleteAddress request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().deleteAddress(params.build());
    }


    /**
     * 联系客服接口
     *
     * @param userId  登录时返回
     * @param extra   未使用
     * @param content 提交反馈内容
     *
     */

    public ApiCall<BaseRentCarBean> submitFeedback(String userId, String extra, String content) {
        // Only userId and content are added to the payload.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("userId", userId);
        params.add("content", content);
        return getService().submitFeedback(params.build());
    }


    /**
     * 获取拼车的详解
     *
     * @param orderId 订单id
     * @return RentCarCommentBean
     */
    public ApiCall<RentCarCommentBean> getComment(String orderId) {
        // Sends the order id as "orderId" to the service's getComment request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        return getService().getComment(params.build());
    }


    /**
     * 获停车场列表  相信信息停车场
     *
     * @param branchId
     */
    public ApiCall<RentCarParkInfoBean> getParkinglotByDate(String branchId) {
        // Sends the branch id to getParkinglotByDate; getRentBranchInfo forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("branchId", branchId);
        return getService().getParkinglotByDate(params.build());
    }

    /**
     * 查询客户信息
     *
     * @param userId
     * @return
     */
    public ApiCall<SfcCustomerInfoBean> querySfcCustomerInfo(String userId) {
        // Sends the user id to the service's querySfcCustomerInfo request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("userId", userId);
        return getService().querySfcCustomerInfo(params.build());
    }

    /**
     * 续租
     *
     * @param modelId
     * @param branchId
     * @param originPlanUsingEndDate 原计划租车结束日期
     * @return
     */
    public ApiCall<BaseRentCarBean> toReletDate(String modelId, String branchId, String originPlanUsingEndDate) {
        // Sends model, branch and the original plan end date, all three as given, to toReletDate.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("modelId", modelId);
        params.add("branchId", branchId);
        params.add("originPlanUsingEndDate", originPlanUsingEndDate);
        return getService().toReletDate(params.build());
    }

    /**
     * 查看同行人列表
     *
     * @param strokeId
     * @return
     */
    public ApiCall<SfcListOrderInfoBean> getPassengerList(String strokeId) {
        // Sends the stroke id to the service's getPassengerList request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("strokeId", strokeId);
        return getService().getPassengerList(params.build());
    }

    /**
     * 获取维修信息
     *
     * @param id
     */
    public ApiCall<RentCarRepairInfoBean> getVehicleRepairById(String id) {

        // Sends the repair record id as "id" to getVehicleRepairById; getRepairInfo forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().getVehicleRepairById(params.build());
    }

    /**
     * 车主获取订单信息
     *
     * @param orderId 订单id
     */
    public ApiCall<BaseRentCarBean> getOrderInfoById(String orderId) {
        // String.valueOf on a String argument uses the Object overload, so a null orderId becomes
        // the text "null" rather than a null field. The request goes to the service's
        // driverSetOut.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", String.valueOf(orderId));
        return getService().driverSetOut(params.build());
    }

    /**
     * 支付超时费用
     *
     * @param orderId
     * @param payType
     * @return
     */
    public ApiCall<WxPayDepositBean> payOrderExtraCharges(String orderId, String payType){
        // Sends the order id and pay type to payOrderExtraCharges; the result type matches
        // payOrder's, so both feed the same payment handling.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("payType", payType);
        return getService().payOrderExtraCharges(params.build());
    }

    /**
     * 维修中 故障车 屏蔽
     *
     * @param vehicleId status（1维修中，2故障车，3正常,4下线屏蔽）
     *
     */

    public ApiCall<BaseRentCarBean> vehicleOperation(String vehicleId, String status) {
        // Sends the vehicle id and the status code, as given, to vehicleOperation.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("vehicleId", vehicleId);
        params.add("status", status);
        return getService().vehicleOperation(params.build());
    }

    /**
     * 申请发票
     *
     * @return
     */
    public ApiCall<RentCarIncoiceModeBean> getInvoiceModes() {
        // Issues the service's getMineInvoiceTemplateList request with no fields.
        return getService().getMineInvoiceTemplateList();
    }

    /**
     * 编辑订单
     *
     * @param strokeId
     * @param remark
     * @param tollFee
     * @param userId
     * @return
     */
    public ApiCall<BaseRentCarBean> modifyStrokeRemark(String userId, String strokeId, String remark, String tollFee) {
        // The fields are added in the order remark, strokeId, tollFee, userId; a null strokeId is
        // sent as the text "null" because String.valueOf takes the Object overload.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("remark", remark);
        params.add("strokeId", String.valueOf(strokeId));
        params.add("tollFee", tollFee);
        params.add("userId", userId);
        return getService().modifyStrokeRemark(params.build());
    }


    /**
     * 获取是否有维修和违章记录
     *
     */

    public ApiCall<RentCarViolationAndRepairListBean> getCustomerRepairAndViolation() {
        // Issues getCustomerRepairAndViolation with no fields; getOwnerInfo forwards here.
        return getService().getCustomerRepairAndViolation();
    }

    /**
     * 获取维修记录合集
     *
     * @param current
     * @param pageSize
     * @return
     */
    public ApiCall<RentCarVehicleRepairListBean> getVehicleRepairsByCustomerId(String current, String pageSize) {
        // Paging is by "current" and "pageSize", both passed as given strings.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", current);
        params.add("pageSize", pageSize);
        return getService().getVehicleRepairsByCustomerId(params.build());
    }

    /**
     * 获取取车或还车的车牌照
     *
     * @param vehicleId 车牌ID
     */
    public ApiCall<RentCarPhotoCarBean> getVehiclePic(String vehicleId, String orderId, String vehiclePicType) {

        // Sends vehicle id, order id and picture type, all three as given, to getVehiclePic.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("vehicleId", vehicleId);
        params.add("orderId", orderId);
        params.add("vehiclePicType", vehiclePicType);

        return getService().getVehiclePic(params.build());
    }

    /**
     * 搜索POI
     *
     * @param cityName
     * @return
     */
    public ApiCall<SearchPoiBean> searchByKeyword(String cityName, String keyWords, String poiType) {
        // Sends keyword, city name and POI type, all as given, to searchByKeyword.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("keyWords", keyWords);
        params.add("cityName", cityName);
        params.add("poiType", poiType);

        return getService().searchByKeyword(params.build());
    }

    /**
     * 乘客修改行程时间
     *
     * @param strokeId
     * @param latestTime
     * @param startTime
     * @return
     */
    public ApiCall<BaseRentCarBean> modifyStrokeTime(String strokeId, String latestTime, String startTime) {
        // The argument order (strokeId, latestTime, startTime) differs from the field order here,
        // which adds startTime before latestTime; fields are matched by name, not position.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("strokeId", strokeId);
        params.add("startTime", startTime);
        params.add("latestTime", latestTime);
        return getService().modifyStrokeTime(params.build());
    }

    /**
     * 查询客户最近一个订单的押金支付方式
     *
     * @return
     */
    public ApiCall<BaseRentCarBean> getPaymentInfo() {
        // Issues queryFundAuthOperationDetail with no fields; getDepositInfo forwards here.
        return getService().queryFundAuthOperationDetail();
    }

    /**
     * 查询紧急联系人列表
     *
     * @param extra  未使用
     * @param userId 用户id
     * @return
     */
    public ApiCall<EmergencyListBean> getEmergencyContactLists(String userId, String extra) {
        // Asks for page "1" with page size "3" in every call, so a caller can never reach a second
        // page through this method. getEmergencyContactList forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", "1");
        params.add("pageSize", "3");
        params.add("userId", userId);
        return getService().getEmergencyContactLists(params.build());
    }

    /**
     * 获取应支付金额
     *
     * @param couPonId 优惠券id
     * @param orderId  订单id
     * @return couponItems
     */
    public ApiCall<CouponReplyBean> getPaymentAmountInPay(String couPonId, String orderId) {
        // The coupon id goes under the field name "couPonId" as spelled here, together with the
        // order id.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("couPonId", couPonId);
        params.add("orderId", orderId);
        return getService().getPaymentAmountInPay(params.build());
    }

    /**
     * 获取车主的审核状态
     *
     * @param userId 用户id
     * @return ownerCert
     */
    public ApiCall<CarOwnerCertifyStatusBean> queryCarOwnerCertifyStatus(String userId) {
        // Sends the user id to queryCarOwnerCertifyStatus.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("userId", userId);
        return getService().queryCarOwnerCertifyStatus(params.build());
    }

    /**
     * 车主获取订单信息
     *
     * @return RentCarDriverInfoBean
     */
    public ApiCall<RentCarDriverInfoBean> getDriverInfo() {
        // Issues the service's getDriverInfo request with no fields.
        return getService().getDriverInfo();
    }

    /**
     * 生成微信支付参数
     *
     * @param id      订单id
     * @param payType 支付方式 1微信 2支付宝
     * @return
     */
    public ApiCall<WxPayDepositBean> payOrder(String id, String payType) {
        // Sends the order id as "id" and the pay type as given to the service's payOrder request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        params.add("payType", payType);
        return getService().payOrder(params.build());
    }

    /**
     * 删除邮箱
     *
     * @param id
     */
    public ApiCall<BaseRentCarBean> deleteEmail(String id) {
        // Sends the e-mail entry id as "id" to the service's deleteEmail request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().deleteEmail(params.build());
    }

    /**
     * Sends the invoice template id as "id" to deleteInvoiceInfoTemplateList.
     */
    public ApiCall<BaseRentCarBean> deleteInvoiceInfoTemplateList(String id) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().deleteInvoiceInfoTemplateList(params.build());
    }

    /**
     * @param current
     * @param pageSize
     * @return
     */
    public ApiCall<RentCarViolationInfoHostBean> getViolationHistoryByCustomerId(String current, String pageSize) {
        // Paging is by "current" and "pageSize", both as given.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", current);
        params.add("pageSize", pageSize);
        return getService().getViolationHistoryByCustomerId(params.build());
    }

    /**
     * Sends the ride order id to the service's getOrderInfo request, a different request from the
     * rental getOrderInfo(String) forwarder further down.
     */
    public ApiCall<SfcOrderInfoBean> getSfcOrderInfo(String orderId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        return getService().getOrderInfo(params.build());
    }


    /**
     * 通过违章id查看具体内容
     *
     * @param vioId
     * @return
     */
    public ApiCall<RentCarViolationInfoBean> getViolationByVoiceId(String vioId) {
        // Sends the violation id as "vioId"; getViolationInfo forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("vioId", vioId);
        return getService().getViolationByVoiceId(params.build());
    }

    /**
     * 获取发票信息
     *
     * @return
     */
    public ApiCall<RentCarInvoiceViewInfoBean> getInvoiceViewInfo(String id) {
        // A single id is sent under the plural field name "invoiceIds", as is, with no joining or
        // splitting here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("invoiceIds", id);
        return getService().getInvoiceViewInfo(params.build());
    }

    /**
     * 续费费用计算
     *
     * @param orderId  订单 id
     * @param endTime  新计划租车结束日期
     * @param orderType 订单类型(1:天租 2:小时租)
     * @return
     */
    public ApiCall<RentCarAlFeeCalc> reletFeeCalc(String orderId, String endTime, String orderType) {
        // The new end time is sent under the field name "planEndDate", the same name rentalFeeCalc
        // uses for the planned end.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("planEndDate", endTime);
        params.add("orderType", orderType);
        return getService().reletFeeCalc(params.build());
    }

    /**
     * 修改手机号
     *
     * @param mobile  手机号
     * @param smsCode 验证码
     * @param type    短信验证码类型(1登录，2注册，3修改密码， 0默认)
     */

    public ApiCall<BaseRentCarBean> updateMobile(String mobile, String smsCode, String type) {
        // Sends the new phone as "mobile" with the code and its type to updateMobile.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("mobile", mobile);
        params.add("smsCode", smsCode);
        params.add("type", type);
        return getService().updateMobile(params.build());
    }

    /***
     * 获取评论
     *
     * @param orderId
     * @return
     */
    public ApiCall<CommentDetailsBean> getCommentDetails(String orderId, String isDriver, String SUser) {
        // Sends order id, isDriver and SUser, all as given, to getCommentDetails.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("isDriver", isDriver);
        params.add("SUser", SUser);
        return getService().getCommentDetails(params.build());
    }

    /**
     * 查询发票列表
     *
     * @param pageNo        当前页
     * @param pageSize      总页数
     * @param businessType  业务类型 1-包年，3-按天，5-按小时
     * @return
     */
    public ApiCall<RentCarIncoiceRecordBean> getCustomerInvoiceHistoryPage(String pageNo, String pageSize, String businessType) {
        // All three fields are sent as given. getInvoiceRecords forwards here with null for
        // businessType; what add does with that null is up to RequestParams.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("pageNo", pageNo);
        params.add("pageSize", pageSize);
        params.add("businessType", businessType);
        return getService().getCustomerInvoiceHistoryPage(params.build());
    }

    /**
     * 获取微信续租支付信息
     */
    public ApiCall<WxPayDepositBean> confirmRelet(String orderType, String endTime, String passCouponIds, String payType) {
        // The first argument goes out as the orderId field and endTime as planEndDate.
        // passCouponIds is sent as couponId only when not blank; payType is sent in every case.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderType);
        params.add("planEndDate", endTime);
        if (!CommonUtils.isBlank(passCouponIds)) {
            params.add("couponId", passCouponIds);
        }
        params.add("payType", payType);
        return getService().confirmRelet(params.build());
    }

    /**
     * 重写过的续费费用计算
     *
     * @param orderId 订单 id
     * @param endTime 新计划租车结束日期
     * @param passCouponIds
     * @param orderType 1:天租
     *                  2:小时租
     * @return
     */
    public ApiCall<RentCarAlFeeCalc> reletFeeCalcByCoupon(String orderId, String endTime, String orderType, String passCouponIds) {
        // Unlike confirmRelet, passCouponIds is sent under its own name in every case, even when
        // blank.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("planEndDate", endTime);
        params.add("orderType", orderType);
        params.add("passCouponIds", passCouponIds);
        return getService().reletFeeCalcByCoupon(params.build());
    }

    public ApiCall<AliSignBean> getAccountInfo() {
        // Issues the service's getAliInfoStr request with no fields; getAliSign forwards here.
        return getService().getAliInfoStr();
    }

    /**
     * 获取每日剩余取消订单次数
     *
     * @param isDriver    是否是司机
     * @param serviceType 行程类型
     * @param userId      登录时返回
     * @return
     */
    public ApiCall<SfcCancelCountBean> getTodayCancelableOrderCount(String isDriver, String serviceType, String userId) {
        // Sends isDriver, serviceType and userId as given; getCancelCount forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("isDriver", isDriver);
        params.add("serviceType", serviceType);
        params.add("userId", userId);
        return getService().getTodayCancelableOrderCount(params.build());
    }

    public ApiCall<RentCarIdentityInfoBean> getIdentityInfo(){
        // Issues the service's getIdentityInfo request with no fields.
        return getService().getIdentityInfo();
    }

    public ApiCall<RentCarEnterpriseUserInfoBean> getEnterpriseUserInfo(){
        // Issues the service's getStaffInfo request with no fields.
        return getService().getStaffInfo();
    }

    /**
     * 商城实物兑换
     *
     * @param current  当前页
     * @param pageSize 当前页总条数
     */

    public ApiCall<RentCarGoodsConvertListBean> queryGoodsConvertList(String current, String pageSize) {
        // Paging is by "current" and "pageSize", both as given.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", current);
        params.add("pageSize", pageSize);
        return getService().queryGoodsConvertList(params.build());
    }

    /**
     * 拒绝乘客邀约
     *
     * @param ckStrokeId 乘客的行程ID
     * @param sjStrokeId 车主的行程ID
     */

    public ApiCall<BaseRentCarBean> denyPassengerInvite(String ckStrokeId, String sjStrokeId) {
        // Sends the passenger stroke id and the owner stroke id to denyPassengerInvite.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("ckStrokeId", ckStrokeId);
        params.add("sjStrokeId", sjStrokeId);
        return getService().denyPassengerInvite(params.build());
    }

    /**
     * @param orderId
     * @param planStartTime 计划使用开始时间
     * @param planEndTime 计划使用结束时间时间
     *
     *
     * @return
     */
    public ApiCall<BaseRentCarBean> changeOrderDate(String orderId, String planStartTime, String planEndTime) {
        // Sends the order id and both new plan times, as given, to changeOrderDate.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("planStartTime", planStartTime);
        params.add("planEndTime", planEndTime);
        return getService().changeOrderDate(params.build());
    }

    public ApiCall<BaseRentCarBean> arriveAtOrigin(String orderId, String type, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // Each value passes through String.valueOf's Object overload, so a null argument is sent
        // as the text "null".
        params.add("orderId", String.valueOf(orderId));
        params.add("type", String.valueOf(type));
        params.add("userId", String.valueOf(userId));
        return getService().arriveAtOrigin(params.build());
    }

    /**
     * @param ackId
     * @return
     */
    public ApiCall<BaseRentCarBean> ackFeignMessage(String ackId) {
        // Sends one message id as "ackId" to ackFeignMessage.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("ackId", ackId);
        return getService().ackFeignMessage(params.build());
    }

    /**
     * 获取常用地址
     *
     * @param userId 登录时返回
     *
     */

    public ApiCall<CommonHomeCompanyAddressBean> getCommonAddress(String userId) {
        // Sends only the user id to getCommonAddress.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("userId", userId);
        return getService().getCommonAddress(params.build());
    }

    /**
     * 小7号存单
     *
     * @param userId 登录时返回
     */

    public ApiCall<SfcWeekReportBean> getCreditWeekReportPage(String current, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", current);
        // The page size is fixed at "10"; only the page number and user id come from the caller.
        params.add("pageSize", "10");
        params.add("userId", userId);
        return getService().getCreditWeekReportPage(params.build());
    }

    /**
     * 获取历史发票信息
     *
     * @param invoiceId
     * @return
     */

    public ApiCall<RentCarInvoiceInfoBean> getHistoryInvoiceInfo(String invoiceId) {
        // Sends the invoice id to getHistoryInvoiceInfo; getInvoiceDetail forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("invoiceId", invoiceId);
        return getService().getHistoryInvoiceInfo(params.build());
    }

    /**
     * 订单列表
     *
     * @param current  当前页
     * @param isDriver 当前用户是否是司机（0是乘客，1是司机）
     * @param userId   用户ID
     * @return SfcMyOrderListBean
     */

    public ApiCall<SfcMyOrderListBean> getOrderList(String current, String isDriver, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", current);
        params.add("isDriver", isDriver);
        // The page size is fixed at "10"; a caller picks the page and the driver or passenger side
        // only.
        params.add("pageSize", "10");
        params.add("userId", userId);
        return getService().getOrderList(params.build());
    }


    /**
     * 获取商品列表
     *
     * @param current  当前页
     * @param pageSize 当前页总条数
     */

    public ApiCall<RentCarGlobalGoodsListBean> queryGlobalGoods(String current, String pageSize) {
        // Paging is by "current" and "pageSize", both as given.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", current);
        params.add("pageSize", pageSize);
        return getService().queryGlobalGoods(params.build());
    }

    public ApiCall<RentCarAlFeeCalc> rentalFeeCalcByCoupon(String userId, String branchId, String branchModelId, String couponIds, String planStartDate, String planEndDate, String orderType, String giveCarLatLng, String recoveryCarLatLng, String passCouponIds) {
        // Builds the same fields as rentalFeeCalc, with the same optional coordinates, and adds
        // passCouponIds in every case before calling rentalFeeCalcByCoupon.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("branchId", branchId);
        params.add("branchModelId", branchModelId);
        params.add("planStartDate", planStartDate);
        params.add("planEndDate", planEndDate);
        params.add("orderType", orderType);
        if (!CommonUtils.isBlank(giveCarLatLng)) {
            params.add("giveCarLatLng", giveCarLatLng);
        }
        if (!CommonUtils.isBlank(recoveryCarLatLng)) {
            params.add("recoveryCarLatLng", recoveryCarLatLng);
        }
        params.add("passCouponIds", passCouponIds);
        return getService().rentalFeeCalcByCoupon(params.build());
    }

    /**
     * 获取用户车主认证详情
     *
     * @param userId 用户ID
     *
     */

    public ApiCall<SfcCarOwnerAuthDetailBean> queryDrivingCertify(String userId) {
        // Sends the user id to queryDrivingCertify.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("userId", userId);
        return getService().queryDrivingCertify(params.build());
    }

    public ApiCall<RentCarLoginBean> resetPasswordLogin(String account, String newPassword, String smsCode, String type, String pushId) {
        // Sends the new password, account and SMS code, then the same device and location block as
        // login, to the service's setPassword request. resetPassword forwards here after
        // reordering its arguments.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("newPassword", newPassword);
        params.add("account", account);
        params.add("smsCode", smsCode);
        params.add("type", type);
        // Reads from the application context rather than a passed Context, like login; the String
        // casts throw if the stored values are not strings.
        String deviceId = (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "SP_DEVICE_ID", "");
        params.add("platForm", "android");
        params.add("deviceId", deviceId);
        params.add("pushId", pushId);
        params.add("version", ApkInstaller.getVersionName(AppContext.application.getApplicationContext()));
        params.add("systemNumber", "android" + ApkInstaller.getSystemVersion());
        params.add("source", "1");
        params.add("phoneName", ApkInstaller.getPhoneBrand() + " " + ApkInstaller.getPhoneModel());
        params.add("cityCode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "cityCode", ""));
        params.add("adcode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "adCode", ""));
        params.add("lon", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lon", ""));
        params.add("lat", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lat", ""));
        params.add("cityName", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "city", ""));
        return getService().setPassword(params.build());
    }

    public ApiCall<BaseRentCarBean> updateHeadImage(String userId, String userHeadImg) {
        // Sends the user id and the image value as given to updateSfcUserHeadImgAndName; no name
        // field is added.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("userId", userId);
        params.add("userHeadImg", userHeadImg);
        return getService().updateSfcUserHeadImgAndName(params.build());
    }

    public ApiCall<BaseRentCarBean> verifyGoods(String goodsId, String verificationCode) {
        // Sends goods id and verification code to the service's exchangeGoods request; the
        // exchangeGoods wrapper below forwards here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("goodsId", goodsId);
        params.add("verificationCode", verificationCode);
        return getService().exchangeGoods(params.build());
    }

    public ApiCall<CommentTagsBean> getCommentTags(String identity, String tagType) {
        // Sends identity and tag type, as given, to the service's getTagsByType request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("identity", identity);
        params.add("tagType", tagType);
        return getService().getTagsByType(params.build());
    }

    public ApiCall<RentCarGlobalGoodsInfoBean> getGlobalGoodsInfo(String goodsId) {
        // Sends the goods id to the service's getGlobalGoodsCouponInfo request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("goodsId", goodsId);
        return getService().getGlobalGoodsCouponInfo(params.build());
    }

    /**
     * 获取优惠券(不自动选中)
     *
     * @param type           租车类型
     * @param Iseffective    状态 1未开启，0：定时，2：关闭
     * @param couponMoney    优惠卷金额
     * @param phone          手机号
     * @param branchId
     * @param vehicleModelID
     * @param start
     * @param end
     * @return
     */
    public ApiCall<RentCarCouponBean> getCouponQuota(String type, String Iseffective, String couponMoney, String phone, String branchId, String vehicleModelID, String start, String end, String isActivity) {
        RequestParams.Builder params = new RequestParams.Builder();
        // types, couponMoney, iseffective and phone are sent in every case; isActivity only when
        // not blank.
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("types", type);
        params.add("couponMoney", couponMoney);
        params.add("iseffective", Iseffective);
        params.add("phone", phone);
        if (!CommonUtils.isBlank(isActivity)) {
            params.add("isActivity", isActivity);
        }
        // If any of branchId, vehicleModelID, start or end is exactly "", none of the four detail
        // fields is sent. null is not equal to "", so null values fall through to the else branch
        // and are added.
        if ("".equals(branchId) || "".equals(vehicleModelID) || "".equals(start) || "".equals(end)) {
        } else {
            // Within that branch, branchId is sent only for type "4": type "4" with all four set
            // sends branchId, vehicleModelID and both dates, while type "1" sends the last three
            // only.
            if ("4".equals(type)) {     //四天
                params.add("branchId", branchId);
            }
            params.add("vehicleModelID", vehicleModelID);
            params.add("planusingstartdate", start);
            params.add("planusingenddate", end);
        }

        return getService().getCouponQuota(params.build());
    }

    public ApiCall<BaseRentCarBean> uploadImage(File file) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // One multipart file field named "fileName", carrying the file's own name and labelled
        // image/png whatever its real format. A null file throws NullPointerException at getName.
        params.addPart("fileName",
                file.getName(),       // 文件名
                RequestBody.create(MediaType.parse("image/png"), file)); // 文件对象
        return getService().uploadHeadPic(params.build());
    }

    public ApiCall<BaseRentCarBean> getOrderComments(String orderId, String rank, String content, String label, String userId) {
        // Sends a rating, text, label and user id to the service's getOrderComments request; a
        // null orderId goes as the text "null" through String.valueOf.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", String.valueOf(orderId));
        params.add("rank", rank);
        params.add("content", content);
        params.add("label", label);
        params.add("userId", userId);
        return getService().getOrderComments(params.build());
    }

    public ApiCall<RentCarOderInfoBean> confirmOrder(String branchId, String branchModelId, String planStartDate, String planEndDate, String orderType, String giveCarLatLng, String recoveryCarLatLng, String giveCarAddress, String recoveryCarAddress, String passCouponIds) {
        // The five core fields and passCouponIds are sent in every case; each of the four location
        // fields, two coordinates and two addresses, is added only when not blank.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("branchId", branchId);
        params.add("branchModelId", branchModelId);
        params.add("planStartDate", planStartDate);
        params.add("planEndDate", planEndDate);
        params.add("orderType", orderType);
        if (!CommonUtils.isBlank(giveCarLatLng)) {
            params.add("giveCarLatLng", giveCarLatLng);
        }
        if (!CommonUtils.isBlank(recoveryCarLatLng)) {
            params.add("recoveryCarLatLng", recoveryCarLatLng);
        }
        if (!CommonUtils.isBlank(giveCarAddress)) {
            params.add("giveCarAddress", giveCarAddress);
        }
        if (!CommonUtils.isBlank(recoveryCarAddress)) {
            params.add("recoveryCarAddress", recoveryCarAddress);
        }
        params.add("passCouponIds", passCouponIds);
        return getService().confirmOrder(params.build());
    }

    /**
     * 取消商户退款
     *
     */

    public ApiCall<BaseRentCarBean> cancelMerchantsRefund() {
        // Issues cancelMerchantsRefund with no fields.
        return getService().cancelMerchantsRefund();
    }

    /**
     * 取消订单接口
     *
     * @param id 订单id
     * @return
     */
    public ApiCall<BaseRentCarBean> cancelRentalOrder(String id) {
        // Sends the rental order id as "id" to cancelRentalOrder.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("id", id);
        return getService().cancelRentalOrder(params.build());
    }

    /**
     * 取消行程\取消报名接口
     *
     * @param id          行程ID
     * @param isDriver    是否是司机 0-乘客 1-司机
     * @param userId      登录时返回
     * @return SfcCancelStrokeBean
     */
    public ApiCall<SfcCancelStrokeBean> cancelStrokeOrder(String id, String isDriver, String userId) {
        // The id argument goes out under the field name "orderId". cancelStroke below takes a
        // boolean instead and sends a strokeId field to a different request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", id);
        params.add("userId", userId);
        params.add("isDriver", isDriver);
        return getService().cancelStrokeOrder(params.build());
    }

    /**
     * 无费用还车
     *
     */
    public ApiCall<BaseRentCarBean> noCostReturnCar(Context context, String orderId) {
        // Location comes from preferences on the Context the caller passes, not from the
        // application context that login uses; a value missing there is sent as the empty default.
        String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("returnLat", lat);
        // The saved "lon" value is sent as "returnLng"; returnCarApply uses the same mapping.
        params.add("returnLng", lon);
        return getService().noCostReturnCar(params.build());
    }

    /**
     * 订单相关:车主确认到达起点接口
     *
     * @return
     */
    public ApiCall<BaseRentCarBean> confirmArrive(String strokeId, String userId) {
        // The stroke id is sent under the field name "orderId".
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", strokeId);
        params.add("userId", String.valueOf(userId));
        return getService().confirmArrive(params.build());
    }

    public ApiCall<BaseRentCarBean> signReadMessage(int messageId, String userId) {
        // The int id is turned into decimal text, so 42 is sent as "42".
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("messageId", String.valueOf(messageId));
        params.add("userId", userId);
        return getService().signReadMessage(params.build());
    }


    public ApiCall<SfcOrderCarFriendsBean> getOrderCarFriends(int strokeId, String userId) {
        // The int stroke id becomes decimal text, and the user id goes under the field name
        // "employer".
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("strokeId", String.valueOf(strokeId));
        params.add("employer", String.valueOf(userId));
        return getService().getOrderCarFriends(params.build());
    }

    /**
     * 司机同意或拒绝空调费接口
     *
     * @param orderId
     * @param userId
     * @return
     */
    public ApiCall<BaseRentCarBean> getUserReply(String orderId, String userId) {
        // Sends order id and user id to the service's confirmGetOn request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("userId", userId);
        return getService().confirmGetOn(params.build());
    }

    /**
     * 还车流程
     *
     * @return
     */
    public ApiCall<BaseRentCarBean> returnVehicle(String imgPath, String remark, String vehicleId,
                                                  String orderId, String returnResidualBattery,
                                                  String returnLat, String returnLng, String returnMiles) {
        // All eight fields are sent as given, even when null; getOrderVehicle builds the matching
        // pick-up payload with take* fields.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("imgPath", imgPath);
        params.add("remark", remark);
        params.add("vehicleId", vehicleId);
        params.add("orderId", orderId);
        params.add("returnResidualBattery", returnResidualBattery);
        params.add("returnLat", returnLat);
        params.add("returnLng", returnLng);
        params.add("returnMiles", returnMiles);
        return getService().returnVehicle(params.build());
    }

    /**
     * 车主提现界面
     *
     * @param amount      提现的金额
     * @param cardId      提现的银行卡id
     * @param isDriver    当前用户是否是司机（0是乘客，1是司机）
     * @param serviceType 服务类型
     * @param userId      用户ID
     * @return
     */
    public ApiCall<BaseRentCarBean> applyWithdraw(String amount, String cardId, String isDriver, String serviceType, String userId) {
        // All five fields are sent as given; the amount is not parsed or checked here.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("amount", amount);
        params.add("cardId", cardId);
        params.add("isDriver", isDriver);
        params.add("serviceType", serviceType);
        params.add("userId", userId);
        return getService().applyWithdraw(params.build());
    }

    public ApiCall<WxPayDepositBean> activeAccount(String account, String systemId, String payType) {
        // Sends account, system id and pay type to activeAccount; the result type is the same as
        // payOrder's.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("account", account);
        params.add("systemId", systemId);
        params.add("payType", payType);
        return getService().activeAccount(params.build());
    }

    /**
     * 用户账单
     *
     * @param date   月份
     * @param userId 用户ID（获取登陆用户信息时返回）
     * @return SfcBillsBean
     */
    public ApiCall<SfcBillsBean> getAccountDetails(String date, String current, String type, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("date", date);
        params.add("current", current);
        // The page size is fixed at "10"; date, page, type and user id come from the caller.
        params.add("pageSize", "10");
        params.add("type", type);
        params.add("userId", userId);
        return getService().getAccountDetails(params.build());
    }

    /**
     * 查询用户会员信息
     * 手机号拿会员列表
     *
     */
    public ApiCall<RentCarMemberListBean> checkUserMemberInfo() {
        // Issues checkUserMemberInfo with no fields.
        return getService().checkUserMemberInfo();
    }

    /**
     * 积分兑换接口
     */
    public ApiCall<RentCarMemberInfoBean> changeUserPointVin(String vin) {
        // Sends one vin to changeUserPointVin, the same single field getMemberInfoByVin sends to
        // queryUserPoint.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("vin", vin);
        return getService().changeUserPointVin(params.build());
    }

    /**
     * 上传新人认证的证件
     *
     * @param realName   真实姓名
     * @param idcardNumber 身份证号
     * @param frontImage 正面照
     * @param backImage  反面照
     * @return
     */
    public ApiCall<BaseRentCarBean> uploadIdentityPic(String realName, String idcardNumber, File frontImage, File backImage) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("realName", realName);
        // The id card number goes out under the field name "identityNo".
        params.add("identityNo", idcardNumber);
        // Each image is optional: a null file adds no part, so with both null the request carries
        // only the name and number. uploadAuthentication forwards here.
        if (frontImage != null) {
            params.addPart("pic",
                    frontImage.getName(),
                    RequestBody.create(MediaType.parse("image/png"), frontImage));
        }
        if (backImage != null) {
            params.addPart("backPic",
                    backImage.getName(),
                    RequestBody.create(MediaType.parse("image/png"), backImage));
        }
        return getService().uploadIdentityPic(params.build());
    }

    /**
     * 获取费用明细
     *
     * @param orderId
     * @return
     */
    public ApiCall<RentCarCostBean> getCostDetail(String orderId) {

        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        // returnTime is the device clock in milliseconds since the epoch at the moment the request
        // is built, so a request built now and sent later carries the earlier time.
        params.add("returnTime", String.valueOf(System.currentTimeMillis()));
        return getService().calculateCost(params.build());
    }

    public ApiCall<BaseRentCarBean> uploadDriverLicensePic(String realName, String driverCard, String cardClass,
                                                           String obtainDate, String cardValidity, String cardxNo,
                                                           File frontImage, File backImage) {
        // Arguments are renamed on the way out: driverCard as driverNo, cardClass as drivingModel,
        // obtainDate as receiveDate, cardValidity as termOfValidity, cardxNo as fileNumber.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("realName", realName);
        params.add("driverNo", driverCard);
        params.add("drivingModel", cardClass);
        params.add("receiveDate", obtainDate);
        params.add("termOfValidity", cardValidity);
        params.add("fileNumber", cardxNo);

        // As in uploadIdentityPic, each image part is added only when its file is not null.
        if (frontImage != null) {
            params.addPart("pic",
                    frontImage.getName(),
                    RequestBody.create(MediaType.parse("image/png"), frontImage));
        }
        if (backImage != null) {
            params.addPart("backPic",
                    backImage.getName(),
                    RequestBody.create(MediaType.parse("image/png"), backImage));
        }

        return getService().uploadDriverPic(params.build());
    }

    /**
     * 提交订单评论
     *
     * @param orderId
     * @param selfScore
     * @param cleanScore
     * @param statusScore
     * @param comments
     * @param commentUrl
     */
    public ApiCall<BaseRentCarBean> saveOrUpdateComment(String orderId, String selfScore, String cleanScore, String statusScore, String comments, String commentUrl) {
        // Sends the three scores, the text and the picture value, all as given, to
        // saveOrUpdateComment.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("selfScore", selfScore);
        params.add("cleanScore", cleanScore);
        params.add("statusScore", statusScore);
        params.add("comments", comments);
        params.add("commentUrl", commentUrl);
        return getService().saveOrUpdateComment(params.build());
    }

    /**
     * 客户违章时提交图片
     *
     * @param vioId
     * @param file
     */
    public ApiCall<BaseRentCarBean> uploadViolationHandlePic(String vioId, File file) {
        // The picture part is required here: a null file throws NullPointerException at getName
        // before any request is made.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("vioId", vioId);
        params.addPart("pic", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        return getService().uploadViolationHandlePic(params.build());
    }

    public ApiCall<BaseRentCarBean> submitContactUs(String userId, String name, String email,
                                                    String content, String mobile) {
        // the map is filled but not sent; only the content goes to the service
        SimpleArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("token", name);
        TextUtils.isEmpty(email);
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        TextUtils.isEmpty(mobile);

        return getService().submitContactUs(content);
    }

    /**
     * 申请车主认证
     *
     * @param realName
     * @param drivingLicenseNumber
     * @param licencePlate
     * @param vehicleIdentificationNumber
     * @param engineNumber
     * @param useType
     * @param vehicleRegistrationDate
     * @param frontImage                  正面照
     * @param backImage                   反面照
     * @return
     */
    public ApiCall<BaseRentCarBean> uploadVehicleOwnerPic(String realName, String drivingLicenseNumber, String licencePlate,
                                                          String vehicleIdentificationNumber, String engineNumber,
                                                          String useType, String vehicleRegistrationDate,
                                                          File frontImage, File backImage) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("realName", realName);
        params.add("drivingLicenseNumber", drivingLicenseNumber);
        params.add("licencePlate", licencePlate);
        params.add("vehicleIdentificationNumber", vehicleIdentificationNumber);
        params.add("engineNumber", engineNumber);
        params.add("useType", useType);
        params.add("vehicleRegistrationDate", vehicleRegistrationDate);
        // Both image parts are added without a null check, so a null frontImage or backImage
        // throws NullPointerException here; callers must pass both files.
        params.addPart("pic", frontImage.getName(), RequestBody.create(MediaType.parse("image/png"), frontImage));
        params.addPart("backPic", backImage.getName(), RequestBody.create(MediaType.parse("image/png"), backImage));
        return getService().uploadVehicleOwnerPic(params.build());
    }

    /**
     * 乘客修改感谢费
     *
     * @param userId
     * @param strokeId
     * @param amount
     * @return
     */
    public ApiCall<BaseRentCarBean> modifyThankFee(String userId, String strokeId, String amount) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("amount", amount);
        // The code field is fixed to "0" in every call; only amount, stroke and user come from the
        // caller.
        params.add("code", "0");
        params.add("strokeId", strokeId);
        params.add("userId", userId);
        return getService().modifyThankFee(params.build());
    }

    /**
     * 删除消息接口
     *
     * @param messageId
     * @param userId
     * @return
     */
    public ApiCall<BaseRentCarBean> deleteMessage(int messageId, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The int message id is turned into decimal text before sending.
        params.add("messageId", String.valueOf(messageId));
        params.add("userId", userId);
        return getService().deleteMessage(params.build());
    }

    public ApiCall<RentCarImgBean> uploadVehiclePic(String type, File file) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The type is sent as a text field beside a single "fileName" part labelled image/png; a
        // null file throws at getName.
        params.add("type", type);
        params.addPart("fileName",
                file.getName(),       // 文件名
                RequestBody.create(MediaType.parse("image/png"), file)); // 文件对象
        return getService().uploadVehiclePic(params.build());
    }

    public ApiCall<PayEstiMateBean> getPaymentAmount(String destinationCitycode, String destinationLat, String destinationLon,
                                                     String originCitycode, String originLat, String originLon,
                                                     String seatNum, String userId,
                                                     String couponId, String serviceType) {
        // All ten values are sent as given, including couponId when null; the estimate returned is
        // a PayEstiMateBean.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("destinationCitycode", destinationCitycode);
        params.add("destinationLat", destinationLat);
        params.add("destinationLon", destinationLon);
        params.add("originCitycode", originCitycode);
        params.add("originLat", originLat);
        params.add("originLon", originLon);
        params.add("seatNum", seatNum);
        params.add("userId", userId);
        params.add("couponId", couponId);
        params.add("serviceType", serviceType);
        return getService().getPaymentAmount(params.build());
    }

    /**
     * 取车流程
     *
     * @return
     */
    public ApiCall<RentCarOderInfoBean> getOrderVehicle(String imgPath, String remark, String vehicleId,
                                                        String orderId, String takeResidualBattery,
                                                        String takeLat, String takeLng, String takeMiles) {
        // Mirror of returnVehicle for picking the car up, and the only one of the two that returns
        // the order detail type instead of the base bean.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("imgPath", imgPath);
        params.add("remark", remark);
        params.add("vehicleId", vehicleId);
        params.add("orderId", orderId);
        params.add("takeResidualBattery", takeResidualBattery);
        params.add("takeLat", takeLat);
        params.add("takeLng", takeLng);
        params.add("takeMiles", takeMiles);
        return getService().getOrderVehicle(params.build());
    }

    /**
     * 获取发现页行程详情
     *
     * @param strokeId
     * @return
     */
    public ApiCall<StrokeDetailBean> getDiscoveryStrokeDetail(int strokeId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The int stroke id becomes decimal text, so 7 is sent as "7".
        params.add("strokeId", String.valueOf(strokeId));
        return getService().getDiscoveryStrokeDetail(params.build());
    }

    /**
     * 选择乘客接口（接单）
     *
     * @param ckStrokeId
     * @param sjStrokeId
     * @param userId     改userId为登陆时返回的userId
     */
    public ApiCall<BaseRentCarBean> pickMe(int ckStrokeId, int sjStrokeId, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // Both int stroke ids are converted to decimal text; the user id goes through
        // String.valueOf, so null becomes "null".
        params.add("ckStrokeId", String.valueOf(ckStrokeId));
        params.add("sjStrokeId", String.valueOf(sjStrokeId));
        params.add("userId", String.valueOf(userId));
        return getService().pickMe(params.build());
    }

    /**
     * 还车申请
     *
     * @return baseRentCarBean
     */
    public ApiCall<BaseRentCarBean> returnCarApply(Context context, String orderId) {
        // Reads location from the passed Context exactly as noCostReturnCar does; only the service
        // request, returnCarApply, differs.
        String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        params.add("returnLat", lat);
        params.add("returnLng", lon);
        return getService().returnCarApply(params.build());
    }

    public ApiCall<CheckStatusBean> checkPassDriverOrderStatus(String passId, String driverId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // Sends the passenger and driver ids as given to checkPassDriverOrderStatus.
        params.add("passId", passId);
        params.add("driverId", driverId);
        return getService().checkPassDriverOrderStatus(params.build());
    }

    /**
     * 修改 重置密码
     *
     * @param phone    手机号
     * @param smsCode  验证码
     * @param password 密码
     * @param type     短信验证码类型(1登录，2注册，3修改密码， 0默认)
     */
    public ApiCall<BaseRentCarBean> updatePassword(String phone, String smsCode, String password, String type, String pushId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The phone argument goes out as "mobile" and the password as "newPassword", followed by
        // the login device and location block.
        params.add("mobile", phone);
        params.add("smsCode", smsCode);
        params.add("newPassword", password);
        params.add("type", type);
        String deviceId = (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "SP_DEVICE_ID", "");
        params.add("platForm", "android");
        params.add("deviceId", deviceId);
        params.add("pushId", pushId);
        params.add("version", ApkInstaller.getVersionName(AppContext.application.getApplicationContext()));
        params.add("systemNumber", "android" + ApkInstaller.getSystemVersion());
        params.add("source", "1");
        params.add("phoneName", ApkInstaller.getPhoneBrand() + " " + ApkInstaller.getPhoneModel());
        params.add("cityCode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "cityCode", ""));
        params.add("adcode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "adCode", ""));
        params.add("lon", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lon", ""));
        params.add("lat", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lat", ""));
        params.add("cityName", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "city", ""));
        return getService().updatePassword(params.build());
    }

    public ApiCall<RentCarUserInfo> updateUserInfo(String userName, String gender, String birthday, String selfSign, String profession, String hometown, String hobbys) {
        RequestParams.Builder parameters = new RequestParams.Builder();
        parameters.setHeader(RequestParams.DEFAULT_HEADER);
        // Arguments are renamed on the way out: birthday as "age", selfSign as "signature",
        // profession as "industry", hobbys as "hobby".
        parameters.add("userName", userName);
        parameters.add("gender", gender);
        parameters.add("age", birthday);

        parameters.add("signature", selfSign);

        parameters.add("industry", profession);
        parameters.add("hometown", hometown);

        parameters.add("hobby", hobbys);


        return getService().updateUserInfo(parameters.build());
    }



    public ApiCall<BaseRentCarBean> saveInvoiceInfoTemplate(RentCarIncoiceModeBean.DataBean bean, String buyName, String buyTaxNo, String email, String phone, String address, String buyBankAccount, String bankName, String isCommon, String isCommonOld) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);

        // Starts true so that a new template, with no bean or no id, can still send oldCommon when
        // the other conditions hold.
        boolean isEditCommon = true;

        if (bean != null) {
            String id = bean.getId();
            // For an existing template its id is sent, and isEditCommon turns false when that id
            // equals isCommonOld, meaning the template being saved is already the default one.
            if (id != null && !TextUtils.isEmpty(id)) {
                params.add("id", id);
                isEditCommon = !id.equals(isCommonOld);

            }

        }

        params.add("buyNameType", buyName);
        params.add("buyName", buyTaxNo);
        params.add("buyTaxNo", email);

        // The phone, address and bank fields are added only when the first string argument, the
        // one sent as buyNameType, is "1".
        if("1".equals(buyName)){
            params.add("phone", phone);
            params.add("address", address);
            params.add("buyBankAccount", buyBankAccount);
            params.add("bankName", bankName);
        }

        params.add("isCommon", isCommon);


        // oldCommon is sent only when isCommon is "1", isCommonOld is not "" and isEditCommon
        // holds. Editing id "7" with isCommonOld "3" sends oldCommon "3"; editing "7" with
        // isCommonOld "7" sends none. A null isCommonOld passes both checks and is added as null.
        if ("1".equals(isCommon) && !"".equals(isCommonOld) && isEditCommon) {
            params.add("oldCommon", isCommonOld);
        }




        return getService().saveInvoiceInfoTemplate(params.build());
    }

    /**
     * 修改添加更新发送至邮箱
     */
    public ApiCall<BaseRentCarBean> saveOrUpdateEmail(RentCarIncoiceEmailModeBean.DataBean bean, String email, String isCommon, String isCommonOld) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);

        boolean isEditCommon = true;

        // Same id and isEditCommon rule as saveInvoiceInfoTemplate; saveInvoiceEmail forwards
        // here.
        if (bean != null) {
            String id = bean.getId();
            if (id != null && !TextUtils.isEmpty(id)) {
                params.add("id", id);
                isEditCommon = !id.equals(isCommonOld);

            }

        }

        params.add("email", email);
        params.add("isCommon", isCommon);

        // With isCommon "1" and a different old default, for example isCommonOld "2" while saving
        // id "5", oldCommon "2" is sent alongside the new entry.
        if ("1".equals(isCommon) && !"".equals(isCommonOld) && isEditCommon) {
            params.add("oldCommon", isCommonOld);
        }

        return getService().saveOrUpdateEmail(params.build());
    }

    /**
     * 添加更新发送至地址
     */
    public ApiCall<BaseRentCarBean> saveOrUpdateAddress(RentCarIncoiceAddressModeBean.DataBean bean, String name, String phone, String area, String address, String postalCode, String isCommon, String isCommonOld) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);

        boolean isEditCommon = true;

        // Same id and isEditCommon rule as the template and e-mail savers; saveInvoiceAddress
        // forwards here.
        if (bean != null) {
            String id = bean.getId();
            if (id != null && !TextUtils.isEmpty(id)) {
                params.add("id", id);
                isEditCommon = !id.equals(isCommonOld);

            }

        }

        // All five address fields and isCommon are sent as given; none is checked for blank.
        params.add("name", name);
        params.add("phone", phone);
        params.add("area", area);
        params.add("address", address);
        params.add("postalCode", postalCode);
        params.add("isCommon", isCommon);

        if ("1".equals(isCommon) && !"".equals(isCommonOld) && isEditCommon) {
            params.add("oldCommon", isCommonOld);
        }

        return getService().saveOrUpdateAddress(params.build());
    }

    /**
     * 发票申请
     */
    public ApiCall<BaseRentCarBean> applyForInvoice(String invoiceIds, String busType, String invoiceType, String companyName, String taxNo, String bankAccount, String accountBankName, String telePhon,
                                                    String address, String buyEmail, String buyName, String invoiceTelephone, String invoiceUnZone, String invoiceUnAddress, String invoiceUnPostalCode) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The five base fields are sent in every case; busType and invoiceType then choose which
        // extra blocks are added.
        params.add("invoiceIds", invoiceIds);
        params.add("busType", busType);
        params.add("invType", invoiceType);
        //企业

        params.add("buyName", companyName);
        params.add("buyTaxNo", taxNo);
        // busType "1" adds the four bank and contact fields, each null replaced by an empty
        // string, so the server always receives all four keys in that case.
        if ("1".equals(busType)) {
            //拿验证信息
            if (bankAccount == null) {
                params.add("buyBankAccount", "");
            } else {
                params.add("buyBankAccount", bankAccount);
            }

            if (accountBankName == null) {
                params.add("bankName", "");
            } else {
                params.add("bankName", accountBankName);
            }

            if (telePhon == null) {
                params.add("phone", "");
            } else {
                params.add("phone", telePhon);
            }

            if (address == null) {
                params.add("address", "");
            } else {
                params.add("address", address);
            }

        }

        //纸质
        if ("2".equals(invoiceType)) {
            params.add("userName", buyName);
            params.add("userPhone", invoiceTelephone);
            if (invoiceUnZone == null) {
                params.add("userArea", "");
            } else {
                params.add("userArea", invoiceUnZone);
            }

            if (invoiceUnAddress == null) {
                params.add("userAddress", "");
            } else {
                params.add("userAddress", invoiceUnAddress);
            }

            if (invoiceUnPostalCode == null) {
                params.add("userPostCode", "");
            } else {
                params.add("userPostCode", invoiceUnPostalCode);
            }

        }

        //电子
        if ("51".equals(invoiceType)) {
            params.add("buyEmail", buyEmail);
        }

        return getService().applyForInvoice(params.build());
    }

    /**
     * 查询银行卡列表
     *
     * @param current  当前页
     * @param pageSize 每页大小
     */
    public ApiCall<BankCardListBean> getBankCardList(int current, int pageSize, String userId) {
        // The int page values become decimal text, so page 2 of size 20 sends "2" and "20".
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", String.valueOf(current));
        params.add("pageSize", String.valueOf(pageSize));
        params.add("userId", userId);
        return getService().getBankCardList(params.build());
    }

    /**
     * 绑定银行卡
     *
     * @param userId              用户ID
     * @param identify            未使用
     * @param realName            真实姓名
     * @param bankNumber          银行卡号码
     * @param bankType            银行卡类型 1：借记卡 2：信用卡
     * @param varificationCode    验证码
     * @param mobilePhone         手机号
     * @param city                城市
     */
    public ApiCall<BaseRentCarBean> bindBankCard(String userId, String identify,
                                                 String realName, String bankNumber, String bankType,
                                                 String varificationCode, String mobilePhone, String city,
                                                 String accountNumber) {
        // Arguments are renamed on the way out: bankNumber as bankCard, bankType as bankCardType,
        // accountNumber as lineNumber, varificationCode as code, mobilePhone as mobile, realName
        // as name.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("bankCard", bankNumber);
        params.add("bankCardType", bankType);
        params.add("city", city);
        params.add("lineNumber", accountNumber);
        params.add("code", varificationCode);
        params.add("mobile", mobilePhone);
        params.add("name", realName);
        params.add("userId", userId);
        return getService().bindBankCard(params.build());
    }


    /**
     * 删除银行卡
     *
     * @param id     银行卡id
     * @param userId 登录后返回
     */
    public ApiCall<BaseRentCarBean> deleteBankCard(int id, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The int id becomes decimal text; a null userId goes as the text "null" through
        // String.valueOf.
        params.add("id", String.valueOf(id));
        params.add("userId", String.valueOf(userId));
        return getService().deleteBankCard(params.build());
    }

    /**
     * 新增紧急联系人
     */
    public ApiCall<BaseRentCarBean> addEmergencyContact(int id, String userId, String idcardNumber,
                                                        String phone, String name, boolean checked) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The boolean becomes "1" or "0"; phone and name go out as contactMobile and contactName.
        params.add("checked", checked ? "1" : "0");
        params.add("contactMobile", phone);
        params.add("contactName", name);
        params.add("createdAt", "");
        params.add("id", "");
        params.add("updatedAt", "");
        params.add("userId", userId);
        return getService().addEmergencyContact(params.build());
    }

    /**
     * 删除紧急联系人
     */
    public ApiCall<BaseRentCarBean> deleteEmergencyContact(String userId, String idcardNumber, int id) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The int id becomes decimal text before sending with the user id.
        params.add("id", String.valueOf(id));
        params.add("userId", userId);
        return getService().deleteEmergencyContact(params.build());
    }

    /**
     * 新增常用地址
     */
    public ApiCall<BaseRentCarBean> setCommonAddress(String userId, String idcardNumber, String address, double lon,
                                                     double lat, String city, String cityCode, String district,
                                                     int addressCode, String adcode) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("address", address);
        params.add("addressCode", String.valueOf(addressCode));
        params.add("city", city);
        params.add("cityCode", cityCode);
        params.add("district", district);
        // The doubles are turned into text by String.valueOf, so 30.5 gives "30.5" and 120.0 gives
        // "120.0"; addressCode 1 gives "1".
        params.add("lat", String.valueOf(lat));
        // linkmanMobile is sent empty in every call; no argument feeds it.
        params.add("linkmanMobile", "");
        params.add("lon", String.valueOf(lon));
        params.add("adcode", String.valueOf(adcode));
        params.add("userId", userId);
        return getService().setCommonAddress(params.build());
    }

    /**
     * 根据经纬度获取poi列表
     * <p>
     * gaodeLon 经度
     * gaodeLat 纬度
     */
    public ApiCall<SearchPoiBean> searchByCoordinate(double gaodeLon, double gaodeLat) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // Latitude is added before longitude here; the fields are named, so their order does not
        // change meaning. String.valueOf(31.0) yields "31.0".
        params.add("gaodeLat", String.valueOf(gaodeLat));
        params.add("gaodeLon", String.valueOf(gaodeLon));
        return getService().searchByCoordinate(params.build());
    }

    /**
     * 获取广告Banner
     *
     * @return
     */
    public ApiCall<SlideImageBean> getAdInfo(int type) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The int type becomes decimal text; getSlideImages forwards here.
        params.add("type", String.valueOf(type));
        return getService().getAdInfo(params.build());
    }

    /**
     * 获取app检查更新
     *
     * @param clientType  终端类型:1未注册用户 2注册用户 3车主
     * @param appType     app类型:2乘客app 3车主app
     * @param versionCode 版本code
     * @return
     */
    public ApiCall<UpdateBean> checkUpdate(int clientType, int appType, int versionCode) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // These three field names use underscores, unlike the other requests in this class; all
        // three ints become decimal text.
        params.add("client_type", String.valueOf(clientType));
        params.add("app_type", String.valueOf(appType));
        params.add("version_code", String.valueOf(versionCode));
        return getService().checkUpdate(params.build());
    }

    /**
     * 一键登录
     *
     * @param method
     * @param param
     * @param account   手机号（一键登录可以为空）
     * @param mobile
     * @param smsCode   验证码（当type等于1，2）
     * @param thirdId   用户授权码
     * @return
     */
    public ApiCall<RentCarLoginBean> oneClickLogin(
            String method, String param, String account,
            String mobile, String smsCode,
            String thirdId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // Sends method, param, account, mobile and SMS code, then the login device block; thirdId
        // is the value sent as "pushId".
        params.add("method", method);
        params.add("param", param);
        params.add("account", account);
        params.add("mobile", mobile);
        params.add("smsCode", smsCode);
        String deviceId = (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "SP_DEVICE_ID", "");
        params.add("platForm", "android");
        params.add("deviceId", deviceId);
        params.add("pushId", thirdId);
        params.add("version", ApkInstaller.getVersionName(AppContext.application.getApplicationContext()));
        params.add("systemNumber", "android" + ApkInstaller.getSystemVersion());
        params.add("source", "1");
        params.add("phoneName", ApkInstaller.getPhoneBrand() + " " + ApkInstaller.getPhoneModel());
        params.add("cityCode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "cityCode", ""));
        params.add("adcode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "adCode", ""));
        params.add("lon", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lon", ""));
        params.add("lat", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lat", ""));
        params.add("cityName", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "city", ""));
        return getService().oneClickLogin(params.build());
    }

    /**
     * 获取消息列表
     *
     * @param isDriver 当前用户是否是司机（0是乘客，1是司机）
     * @param userId   用户ID
     * @param current  当前页
     */
    public ApiCall<MessageListBean> getMessageLists(int isDriver, String userId, int current) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("isDriver", String.valueOf(isDriver));
        params.add("userId", userId);
        params.add("current", String.valueOf(current));
        // The page size is fixed at 10, and isDriver and current are ints turned into decimal
        // text.
        params.add("pageSize", String.valueOf(10));
        return getService().getMessageLists(params.build());
    }

    /**
     * 乘客发布行程
     *
     * @param changeMobile      中途变更联系人手机
     * @param changeName        中途变更联系人
     * @param couponId          优惠劵id
     * @param destination       目的地
     * @param destinationAdcode 目的地adcode
     * @param destinationCity   目的地城市
     * @param destinationCitycode 目的地城市code
     * @param destinationDistrict 目的地区县
     * @param destinationLat      目的地纬度
     * @param destinationLon      目的地经度
     * @param isChange            是否可中途变更联系人
     * @param isInform            拼车识限：是否匹配相同性别
     * @param isPooling           是否拼车
     * @param isTransregional     是否跨城
     * @param latestTime          最晚出发时间
     * @param origin              出发地
     * @param originAdcode        出发地adcode
     * @param originCity          出发地城市
     * @param originCitycode      出发地城市code
     * @param originDistrict      出发地区县
     * @param originLat           出发地纬度
     * @param originLon           出发地经度
     * @param price               感谢费
     * @param remark              备注
     * @param seatNum             乘车人数
     * @param serviceType         行程service_type： 0(不限)、1(定制)：6-10(专车)、11-12(快车)
     * @param startTimestamp      最早出发时间
     * @param thankFee            感谢费
     * @param tollFee             预计高速费
     * @param userId              用户ID
     */
    public ApiCall<DriverStrokeBean> publishStroke(String changeMobile, String changeName, int couponId,
                                                   String destination, String destinationAdcode, String destinationCity,
                                                   String destinationCitycode, String destinationDistrict, String destinationLat,
                                                   String destinationLon, int isChange, int isInform, int isPooling,
                                                   int isTransregional, long latestTime, String origin,
                                                   String originAdcode, String originCity, String originCitycode,
                                                   String originDistrict, String originLat, String originLon,
                                                   double price, String remark, int seatNum,
                                                   int serviceType, long startTimestamp, double thankFee,
                                                   int tollFee, String userId) {
        // Ints, longs and doubles become text with String.valueOf: price 12.0 gives "12.0",
        // seatNum 2 gives "2", and the long timestamps go as plain digits. startTimestamp is sent
        // under "startTime".
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("changeMobile", changeMobile);
        params.add("changeName", changeName);
        // couponId is an int, so a missing coupon can only be expressed by whatever number the
        // caller chooses.
        params.add("couponId", String.valueOf(couponId));
        params.add("destination", destination);
        params.add("destinationAdcode", destinationAdcode);
        params.add("destinationCity", destinationCity);
        params.add("destinationCitycode", destinationCitycode);
        params.add("destinationDistrict", destinationDistrict);
        params.add("destinationLat", destinationLat);
        params.add("destinationLon", destinationLon);
        params.add("isChange", String.valueOf(isChange));
        params.add("isInform", String.valueOf(isInform));
        params.add("isPooling", String.valueOf(isPooling));
        params.add("isTransregional", String.valueOf(isTransregional));
        params.add("latestTime", String.valueOf(latestTime));
        params.add("origin", origin);
        params.add("originAdcode", originAdcode);
        params.add("originCity", originCity);
        params.add("originCitycode", originCitycode);
        params.add("originDistrict", originDistrict);
        params.add("originLat", originLat);
        params.add("originLon", originLon);
        params.add("price", String.valueOf(price));
        params.add("remark", remark);
        params.add("seatNum", String.valueOf(seatNum));
        params.add("serviceType", String.valueOf(serviceType));
        params.add("startTime", String.valueOf(startTimestamp));
        params.add("thankFee", String.valueOf(thankFee));
        params.add("tollFee", String.valueOf(tollFee));
        params.add("userId", userId);
        return getService().publishStroke(params.build());
    }

    /**
     * 车主发布行程
     *
     * @param destination       目的地
     * @param destinationAdcode 目的地adcode
     * @param destinationCity   目的地城市
     * @param destinationCitycode 目的地城市code
     * @param destinationDistrict 目的地区县
     * @param destinationLat      目的地纬度
     * @param destinationLon      目的地经度
     * @param isTransregional     是否跨城
     * @param origin              出发地
     * @param originAdcode        出发地adcode
     * @param originCity          出发地城市
     * @param originCitycode      出发地城市code
     * @param originDistrict      出发地区县
     * @param originLat           出发地纬度
     * @param originLon           出发地经度
     * @param seatNum             乘车人数
     * @param serviceType         行程service_type： 0(不限)、1(定制)：6-10(专车)、11-12(快车)
     * @param startTimestamp      计划出发时间
     * @param userId              用户ID
     */
    public ApiCall<DriverStrokeBean> publishDriverStroke(String destination, String destinationAdcode, String destinationCity,
                                                         String destinationCitycode, String destinationDistrict, String destinationLat,
                                                         String destinationLon, int isTransregional, String origin,
                                                         String originAdcode, String originCity, String originCitycode,
                                                         String originDistrict, String originLat, String originLon,
                                                         int seatNum, int serviceType, long startTimestamp,
                                                         String userId) {
        // The owner version of publishStroke: no coupon, fee, price, pooling or contact fields,
        // and startTimestamp again goes as "startTime".
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("destination", destination);
        params.add("destinationAdcode", destinationAdcode);
        params.add("destinationCity", destinationCity);
        params.add("destinationCitycode", destinationCitycode);
        params.add("destinationDistrict", destinationDistrict);
        params.add("destinationLat", destinationLat);
        params.add("destinationLon", destinationLon);
        params.add("isTransregional", String.valueOf(isTransregional));
        params.add("origin", origin);
        params.add("originAdcode", originAdcode);
        params.add("originCity", originCity);
        params.add("originCitycode", originCitycode);
        params.add("originDistrict", originDistrict);
        params.add("originLat", originLat);
        params.add("originLon", originLon);
        params.add("seatNum", String.valueOf(seatNum));
        params.add("serviceType", String.valueOf(serviceType));
        params.add("startTime", String.valueOf(startTimestamp));
        params.add("userId", userId);
        return getService().publishDriverStroke(params.build());
    }

    /**
     * 获取我的发布行程列表
     *
     * @param current     当前页
     * @param isDriver    是否车主发布的行程（0是乘客，1是司机）
     * @param userId      用户ID（获取登陆用户信息时返回）
     */
    public ApiCall<MyPublishBean> getMyStrokeList(int current, int isDriver, String userId, int serviceType) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", String.valueOf(current));
        // serviceType is sent under the field name "code", with the page size fixed at 10.
        params.add("code", String.valueOf(serviceType));
        params.add("isDriver", String.valueOf(isDriver));
        params.add("pageSize", String.valueOf(10));
        params.add("userId", userId);
        return getService().getMyStrokeList(params.build());
    }

    /**
     * 获取搭车行程详情
     *
     * @param hisStrokeId 行程ID
     * @param myStrokeId  行程ID
     */
    public ApiCall<StrokeDetailBean> getLiftStrokeDetail(int hisStrokeId, int myStrokeId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // Both int stroke ids become decimal text; one names the other party's stroke and one the
        // caller's.
        params.add("hisStrokeId", String.valueOf(hisStrokeId));
        params.add("myStrokeId", String.valueOf(myStrokeId));
        return getService().getLiftStrokeDetail(params.build());
    }

    /**
     * 获取发现行程列表
     *
     * @param strokeId    乘客行程的ID
     * @param current     当前页
     * @param serviceType 行程service_type：快车、专车行程
     * @param userId      用户ID（获取登陆用户信息时返回）
     */
    public ApiCall<OwnerStrokeListBean> getOwnerStrokeList(int strokeId, int current, int serviceType, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("current", String.valueOf(current));
        params.add("pageSize", String.valueOf(10));
        params.add("serviceType", String.valueOf(serviceType));
        params.add("strokeId", String.valueOf(strokeId));
        // Sort is fixed at "0" and page size at 10; getPassengerStrokeList, by contrast, lets the
        // caller choose the sort.
        params.add("sort", "0");
        params.add("userId", userId);
        return getService().getOwnerStrokeList(params.build());
    }

    /**
     * 获取邀约乘客列表
     *
     * @param strokeId    车主行程ID
     * @param current     当前页数
     * @param serviceType 行程service_type：快车、专车
     * @param sort        排序字段（0默认，1距离最近，2总价最低，3等候时最长）
     * @param userId      用户ID（获取登陆用户信息时返回）
     */
    public ApiCall<OnWayPassengerBean> getPassengerStrokeList(int strokeId, int current,
                                                              int serviceType, String sort, String userId) {
        // The sort value is passed as given text, while the other numbers come in as ints and are
        // converted; page size is fixed at 10.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("strokeId", String.valueOf(strokeId));
        params.add("current", String.valueOf(current));
        params.add("serviceType", String.valueOf(serviceType));
        params.add("pageSize", String.valueOf(10));
        params.add("sort", sort);
        params.add("userId", userId);
        return getService().getPassengerStrokeList(params.build());
    }

    /**
     * 提交身份证件接口
     *
     * @param gender        性别
     * @param id            身份证认证主键ID
     * @param idPhotoBack   发证机关证件照
     * @param idPhotoFront  用户证件照
     * @param idcardNumber  身份证号
     * @param realName      真实姓名
     * @param userId        用户ID
     * @param age           年龄
     * @param identityState 认证状态
     */
    public ApiCall<IdentityAuthBean> applyIdentityCertify(String gender, String id, File idPhotoBack, File idPhotoFront,
                                                          String idcardNumber, String realName, String userId, String age,
                                                          String identityState) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("gender", gender);
        params.add("id", id);
        params.add("idcardNumber", idcardNumber);
        params.add("realName", realName);
        params.add("userId", userId);
        params.add("age", age);
        params.add("identityState", identityState);
        // Both photos are required: a null file throws NullPointerException at getName. The back
        // photo goes to "idCardDeputyPage", the front to "idCardPhoto".
        params.addPart("idCardDeputyPage", idPhotoBack.getName(),
                RequestBody.create(MediaType.parse("image/png"), idPhotoBack));
        params.addPart("idCardPhoto", idPhotoFront.getName(),
                RequestBody.create(MediaType.parse("image/png"), idPhotoFront));
        return getService().applyIdentityCertify(params.build());
    }

    /**
     * 提交驾驶证接口
     *
     * @param certifiId               驾驶证认证主键ID
     * @param userId                  用户ID
     * @param driverLicenseNumber     驾照号码
     * @param drivingState            认证状态
     * @param certifileDate           驾照发证时间
     * @param driverLicensePhotoBack  驾驶证反面照
     * @param driverLicensePhotoFront 驾驶证正面照
     */
    public ApiCall<IdentityAuthBean> applyDriverCertify(String certifiId, String userId, String driverLicenseNumber,
                                                        String drivingState, String certifileDate,
                                                        File driverLicensePhotoBack, File driverLicensePhotoFront) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // certifiId is sent as "id", driverLicenseNumber as "drivingLicenseNumber" and
        // certifileDate as "receiveDate".
        params.add("id", certifiId);
        params.add("userId", userId);
        params.add("drivingLicenseNumber", driverLicenseNumber);
        params.add("drivingState", drivingState);
        params.add("receiveDate", certifileDate);
        // As in applyIdentityCertify, both licence photos are required; the back is
        // "driverPermitDeputyPage", the front "driverPermitPhoto".
        params.addPart("driverPermitDeputyPage", driverLicensePhotoBack.getName(),
                RequestBody.create(MediaType.parse("image/png"), driverLicensePhotoBack));
        params.addPart("driverPermitPhoto", driverLicensePhotoFront.getName(),
                RequestBody.create(MediaType.parse("image/png"), driverLicensePhotoFront));
        return getService().applyDriverCertify(params.build());
    }

    /**
     * 提交行驶证接口
     *
     * @param certifyId           行驶证认证主键ID
     * @param userId              用户ID
     * @param adcode              所在区域adcode
     * @param carCity             所在城市
     * @param carEmissionStandard 排放标准
     * @param carEngineNumber     发动机号
     * @param energyType          能源类型
     * @param travelCarCode       车牌号
     * @param owner               所有者
     * @param recognizationType   认证类型
     * @param carBrand            品牌型号
     * @param frameNumber         车架号
     * @param carRegisterDate     注册时间
     */
    public ApiCall<IdentityAuthBean> applyCarDrivingCertify(String certifyId, String userId, String adcode,
                                                            String carCity, String carEmissionStandard,
                                                            String carEngineNumber, String energyType,
                                                            String travelCarCode, String owner, String recognizationType,
                                                            String carBrand, String frameNumber, String carRegisterDate,
                                                            File copiDrivingCar, File copiTrendsCar, File originalLicenseBack,
                                                            File originalLicenseFront) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);

        // Arguments are renamed on the way out: carCity as cityCode, carEmissionStandard as
        // emissions, energyType as isNewEnergy, travelCarCode as licencePlate, owner as ownerName,
        // recognizationType as travelState, carBrand as vehicleBrand, frameNumber as
        // vehicleIdentificationNumber.
        params.add("id", certifyId);
        params.add("userId", userId);
        params.add("adcode", adcode);
        params.add("cityCode", carCity);
        params.add("emissions", carEmissionStandard);
        params.add("engineNumber", carEngineNumber);
        params.add("isNewEnergy", energyType);
        params.add("licencePlate", travelCarCode);
        params.add("ownerName", owner);
        params.add("travelState", recognizationType);
        params.add("vehicleBrand", carBrand);
        params.add("vehicleIdentificationNumber", frameNumber);
        params.add("vehicleRegistrationDate", carRegisterDate);
        // All four photo parts are added without null checks, so each of the four files must be
        // non-null or getName throws before the request is built.
        params.addPart("carGroupPhoto", copiDrivingCar.getName(),
                RequestBody.create(MediaType.parse("image/png"), copiDrivingCar));
        params.addPart("mancarGroupPhoto", copiTrendsCar.getName(),
                RequestBody.create(MediaType.parse("image/png"), copiTrendsCar));
        params.addPart("drivingPermitDeputyPage", originalLicenseBack.getName(),
                RequestBody.create(MediaType.parse("image/png"), originalLicenseBack));
        params.addPart("drivingPermitPhoto", originalLicenseFront.getName(),
                RequestBody.create(MediaType.parse("image/png"), originalLicenseFront));
        return getService().applyCarDrivingCertify(params.build());
    }

    /**
     * 提交员工认证
     *
     * @param id          员工认证主键ID
     * @param energyType  车辆类型：0燃油车；1电动车
     * @param jobNumber   工号
     * @param carCode     车牌号
     * @param userName    真实姓名
     * @param recognizationUserId 用户ID
     * @param carBrand           品牌型号
     */
    public ApiCall<BaseRentCarBean> applyOaDriverCertify(int id, String energyType, String jobNumber,
                                                         String carCode, String userName, String recognizationUserId,
                                                         String carBrand) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The int id becomes decimal text; carCode goes as "plateNumber" and userName as
        // "realName".
        params.add("id", String.valueOf(id));
        params.add("isNewEnergy", energyType);
        params.add("jobNumber", jobNumber);
        params.add("plateNumber", carCode);
        params.add("realName", userName);
        params.add("userId", recognizationUserId);
        params.add("vehicleBrand", carBrand);
        return getService().applyOaDriverCertify(params.build());
    }

    /**
     * 取消行程\取消报名接口
     *
     * @param isDriver 是否是司机 false:乘客 true:司机
     * @param strokeId 行程ID
     * @param userId   用户ID
     */
    public ApiCall<SfcCancelStrokeBean> cancelStroke(boolean isDriver, String strokeId, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        // The boolean is turned into "1" for a driver and "0" for a passenger before sending.
        params.add("isDriver", isDriver ? "1" : "0");
        params.add("strokeId", strokeId);
        params.add("userId", userId);
        return getService().cancelStroke(params.build());
    }

    /**
     * 接单接口（抢先出发）
     *
     * @param ckStrokeId 乘客的行程ID
     * @param sjStrokeId 车主的行程ID
     * @param seatNum    乘车数量
     * @param userId     改userId为登陆时返回的userId
     */
    public ApiCall<DriverInvitePsgResultBean> receiveOrder(int ckStrokeId, int sjStrokeId, String seatNum, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("ckStrokeId", String.valueOf(ckStrokeId));
        params.add("sjStrokeId", String.valueOf(sjStrokeId));
        // seatNum is already a String, so String.valueOf only changes a null into the text "null".
        params.add("seatNum", String.valueOf(seatNum));
        params.add("userId", String.valueOf(userId));
        return getService().receiveOrder(params.build());
    }

    /**
     * 支付感谢费接口
     *
     * @param orderId     订单id
     * @param payType     支付方式（1 微信 2支付宝 3余额）
     * @param userId      改userId为登陆时返回的userId
     */
    public ApiCall<WxPayDepositBean> prePayment(String orderId, int payType, String userId) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", String.valueOf(orderId));
        // The int payType becomes decimal text; order id and user id go through String.valueOf, so
        // null becomes "null".
        params.add("payType", String.valueOf(payType));
        params.add("userId", String.valueOf(userId));
        return getService().prePayment(params.build());
    }

    // The names below are the ones the screens and presenters call; each one is the request of
    // the method it returns.

    /** How many rides the user may still cancel today (isDriver "1" for a driver). */
    public ApiCall<SfcCancelCountBean> getCancelCount(String isDriver, String serviceType, String userId) {
        // Pure forward with the same argument order; no field is changed.
        return getTodayCancelableOrderCount(isDriver, serviceType, userId);
    }

    /** Sends the reason the user gave for cancelling a ride-sharing stroke. */
    public ApiCall<BaseRentCarBean> submitCancelReason(String strokeId, String reason) {
        // The stroke id is handed on as cancelOrder's cancelLogId, so it is sent under the field
        // name "cancelLogId".
        return cancelOrder(strokeId, reason);
    }

    /**
     * Forwards to getEmergencyContactLists; token lands in that method's second, unsent parameter,
     * so the request carries only page 1, size 3 and the user id.
     */
    public ApiCall<EmergencyListBean> getEmergencyContactList(String userId, String token) {
        return getEmergencyContactLists(userId, token);
    }

    /**
     * Forwards every argument in the same order to saveOrUpdateAddress, including the oldCommon
     * rule.
     */
    public ApiCall<BaseRentCarBean> saveInvoiceAddress(RentCarIncoiceAddressModeBean.DataBean bean, String name, String phone, String area, String address, String postalCode, String isCommon, String isCommonOld) {
        return saveOrUpdateAddress(bean, name, phone, area, address, postalCode, isCommon, isCommonOld);
    }

    /**
     * Forwards every argument in the same order to saveOrUpdateEmail.
     */
    public ApiCall<BaseRentCarBean> saveInvoiceEmail(RentCarIncoiceEmailModeBean.DataBean bean, String email, String isCommon, String isCommonOld) {
        return saveOrUpdateEmail(bean, email, isCommon, isCommonOld);
    }

    /**
     * Forwards every argument in the same order to saveInvoiceInfoTemplate, so the buyNameType "1"
     * gate applies to this method's buyName argument.
     */
    public ApiCall<BaseRentCarBean> saveInvoiceMode(RentCarIncoiceModeBean.DataBean bean, String buyName, String buyTaxNo, String email, String phone, String address, String buyBankAccount, String bankName, String isCommon, String isCommonOld) {
        return saveInvoiceInfoTemplate(bean, buyName, buyTaxNo, email, phone, address, buyBankAccount, bankName, isCommon, isCommonOld);
    }

    /** The signed-in customer's profile. */
    public ApiCall<RentCarUserInfo> getUserInfo() {
        // Forwarding here also triggers getCustomerInfo's debug log line.
        return getCustomerInfo();
    }

    /** Signs the customer out on the server. */
    public ApiCall<BaseRentCarBean> logout() {
        // Forwards to getDepositStatus, which issues the service's logOut request.
        return getDepositStatus();
    }

    /** Sends an SMS code of the given type (see checkSmsCode) to mobile. */
    public ApiCall<RentCarSmsCodeBean> sendCode(String mobile, String codeType) {
        // Same argument order as getSmsCode.
        return getSmsCode(mobile, codeType);
    }

    /**
     * Same argument order as checkSmsCode; account is the phone number.
     */
    public ApiCall<BaseRentCarBean> verifySmsCode(String account, String smsCode, String type) {
        return checkSmsCode(account, smsCode, type);
    }

    /** Redeems goods with the verification code the user received. */
    public ApiCall<BaseRentCarBean> exchangeGoods(String goodsId, String verificationCode) {
        // Same argument order as verifyGoods, which calls the service's exchangeGoods request.
        return verifyGoods(goodsId, verificationCode);
    }

    /**
     * Takes smsCode before newPassword but hands them to resetPasswordLogin in its own order,
     * newPassword then smsCode, so each value reaches the right field.
     */
    public ApiCall<RentCarLoginBean> resetPassword(String account, String smsCode, String newPassword, String type, String pushId) {
        return resetPasswordLogin(account, newPassword, smsCode, type, pushId);
    }

    /**
     * Same request as getDepositKey, fixed sysKey included.
     */
    public ApiCall<RentCarMoneyKey> getMoneyKey() {
        return getDepositKey();
    }

    /**
     * Despite the name, takes no key: it sends the same fixed sysKey as getDepositKey.
     */
    public ApiCall<RentCarMoneyKey> getSystemSettingBySysKey() {
        return getDepositKey();
    }

    /**
     * Forwards to getAccountInfo, the service's getAliInfoStr request.
     */
    public ApiCall<AliSignBean> getAliSign() {
        return getAccountInfo();
    }

    /** Rental points near (lat, lon). */
    public ApiCall<RentCarNearCarPointBean> getNearCarPoints(String lat, String lon, String value) {
        // Swaps the coordinates: getNearVehicleList takes longitude first, so lat "31.2" and lon
        // "121.4" here become lon "121.4", lat "31.2" there.
        return getNearVehicleList(lon, lat, value);
    }

    /**
     * Forwards the repair record id to getVehicleRepairById.
     */
    public ApiCall<RentCarRepairInfoBean> getRepairInfo(String id) {
        return getVehicleRepairById(id);
    }

    /**
     * Forwards the violation id to getViolationByVoiceId.
     */
    public ApiCall<RentCarViolationInfoBean> getViolationInfo(String vioId) {
        return getViolationByVoiceId(vioId);
    }

    /**
     * Forwards to getCustomerRepairAndViolation, so the result is the repair-and-violation list
     * bean.
     */
    public ApiCall<RentCarViolationAndRepairListBean> getOwnerInfo() {
        return getCustomerRepairAndViolation();
    }

    /**
     * Forwards the vehicle id to getVehicleInfo.
     */
    public ApiCall<RentCarInfoBean> getRentCarInfo(String vehicleId) {
        return getVehicleInfo(vehicleId);
    }

    /**
     * Forwards the ack id to acknowledgeMessage.
     */
    public ApiCall<BaseRentCarBean> confirmAck(String ackId) {
        return acknowledgeMessage(ackId);
    }

    /** The deposit (fund authorisation) held for the customer. */
    public ApiCall<BaseRentCarBean> getDepositInfo() {
        // Forwards to getPaymentInfo, the service's queryFundAuthOperationDetail request.
        return getPaymentInfo();
    }

    /** Pays the deposit by freezing it on the customer's account. */
    public ApiCall<BaseRentCarBean> payDeposit() {
        // Forwards to getCurrentTrip, which issues the service's frozenDeposit request.
        return getCurrentTrip();
    }

    /**
     * Forwards to merchantsRefund, so the request carries autoReturn "1".
     */
    public ApiCall<BaseRentCarBean> refundDeposit() {
        return merchantsRefund();
    }

    /** Uploads the identity card photos with the name and number on it. */
    public ApiCall<BaseRentCarBean> uploadAuthentication(String realName, String idcardNumber, File frontImage, File backImage) {
        // Same arguments and order as uploadIdentityPic; null images are skipped there.
        return uploadIdentityPic(realName, idcardNumber, frontImage, backImage);
    }

    /** Submits the uploaded identity for approval. */
    public ApiCall<BaseRentCarBean> submitAuthentication() {
        // Forwards to getInvoiceEmail, which issues the service's approveIdentity request.
        return getInvoiceEmail();
    }

    /** The rental order with this id. */
    public ApiCall<RentCarOderInfoBean> getOrderInfo(String id) {
        // Forwards the order id to getRentalOrderInfo, which sends it as "id".
        return getRentalOrderInfo(id);
    }

    /** Parking information of a rental branch. */
    public ApiCall<RentCarParkInfoBean> getRentBranchInfo(String branchId) {
        // Forwards the branch id to getParkinglotByDate.
        return getParkinglotByDate(branchId);
    }

    /** Banner or advert slides of the given type. */
    public ApiCall<SlideImageBean> getSlideImages(int type) {
        // Forwards the int type to getAdInfo.
        return getAdInfo(type);
    }

    /**
     * Forwards the invoice id to getHistoryInvoiceInfo.
     */
    public ApiCall<RentCarInvoiceInfoBean> getInvoiceDetail(String invoiceId) {
        return getHistoryInvoiceInfo(invoiceId);
    }

    /**
     * One page of the signed-in customer's invoice history, of every business type. The server
     * knows the customer from the access token, so userId is not sent.
     */
    public ApiCall<RentCarIncoiceRecordBean> getInvoiceRecords(String userId, String pageNo, String pageSize) {
        // userId is not forwarded, and null goes in as businessType; only the two paging values
        // come from the caller.
        return getCustomerInvoiceHistoryPage(pageNo, pageSize, null);
    }



    /**
     * 验证码登录: the same appLogin request as login, with the SMS code in place of the password.
     * A phone without an account is registered by it.
     *
     * @param account 手机号
     * @param smsCode 验证码
     * @param pushId  推送注册ID
     */
    public ApiCall<RentCarLoginBean> loginBySmsCode(String account, String smsCode, String pushId) {
        // Unlike login, no password and no loginType are added: account and smsCode are the only
        // credential fields before the shared device block.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("account", account);
        params.add("smsCode", smsCode);
        // Same device and location block as login.
        String deviceId = (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "SP_DEVICE_ID", "");
        // From platForm down to cityName this block matches login's, reading the same preference
        // keys with the same defaults.
        params.add("platForm", "android");
        params.add("deviceId", deviceId);
        params.add("pushId", pushId);
        params.add("version", ApkInstaller.getVersionName(AppContext.application.getApplicationContext()));
        params.add("systemNumber", "android" + ApkInstaller.getSystemVersion());
        params.add("source", "1");
        params.add("phoneName", ApkInstaller.getPhoneBrand() + " " + ApkInstaller.getPhoneModel());
        params.add("cityCode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "cityCode", ""));
        params.add("adcode", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "adCode", ""));
        params.add("lon", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lon", ""));
        params.add("lat", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "lat", ""));
        params.add("cityName", (String) PreferenceUtil.getObjectWithDefault(AppContext.application.getApplicationContext(), "city", ""));
        return getService().appLogin(params.build());
    }


    /** 首页：查询未完成的网约车订单 */
    public ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.HomeOrderStatusBean> getHomeOrderStatus() {
        // Issues getHomeOrderStatus with no fields; the result type lives in another package and
        // is named in full.
        return getService().getHomeOrderStatus();
    }

    /**
     * 首页：抽奖活动信息
     *
     * @param type      1-首页进入
     * @param inviterId 邀请人id（经邀请链接进入时），可为空
     */
    public ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean> getLaborDayInfo(String adCode, String lon, String lat, String type, String inviterId) {
        // adCode, lon, lat and type are sent in every case; inviterId only when not blank, so a
        // blank id sends four fields.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("adCode", adCode);
        params.add("lon", lon);
        params.add("lat", lat);
        params.add("type", type);
        if (!CommonUtils.isBlank(inviterId)) {
            params.add("inviterId", inviterId);
        }
        return getService().getLaborDayInfo(params.build());
    }

    /** 首页：新版APP白名单 */
    public ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.WhiteListBean> getWhiteList(String versionCode) {
        // Sends the version code as given text to getWhiteList.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("versionCode", versionCode);
        return getService().getWhiteList(params.build());
    }

    /** 首页：紧急联系人 */
    public ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.EmergencyContact> getEmergencyContact() {
        // Issues the service's getEmergencyContact request with no fields, unlike
        // getEmergencyContactLists, which pages by user.
        return getService().getEmergencyContact();
    }












    /**
     * Asks for the invoice of one rental order (the old per-order invoice screen) with the chosen
     * header, e-mail and postal address, through applyForInvoice; the order id is the one id
     * invoiced. outTradeNo is not sent: the order id names the order.
     */
    public ApiCall<BaseRentCarBean> saveInvoice(String orderId, String outTradeNo, String invoiceType,
                                                RentCarIncoiceModeBean.DataBean header,
                                                RentCarIncoiceEmailModeBean.DataBean email,
                                                RentCarIncoiceAddressModeBean.DataBean address) {
        // Each null bean turns all its values into null. The header's buyNameType becomes busType,
        // so "1" adds the bank block, and invoiceType picks paper "2" or e-mail "51". With header
        // null, invoiceType "51" and an e-mail bean, only the base fields and buyEmail are sent.
        return applyForInvoice(orderId,
                header == null ? null : header.getBuyNameType(), invoiceType,
                header == null ? null : header.getBuyName(), header == null ? null : header.getBuyTaxNo(),
                header == null ? null : header.getBuyBankAccount(), header == null ? null : header.getBankName(),
                header == null ? null : header.getPhone(), header == null ? null : header.getAddress(),
                email == null ? null : email.getEmail(),
                address == null ? null : address.getName(), address == null ? null : address.getPhone(),
                address == null ? null : address.getArea(), address == null ? null : address.getAddress(),
                address == null ? null : address.getPostalCode());
    }

    /** The invoice asked for on one rental order: its invoice id, or "fail" when there is none. */
    public ApiCall<vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceMsgBean> getInvoiceMsg(String orderId) {
        // Sends the order id to the service's getOrderInvoice request.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("orderId", orderId);
        return getService().getOrderInvoice(params.build());
    }

    /**
     * Asks for one invoice over the express-bus orders orderIds (comma-separated): the buyer
     * (company, taxpayer number, address and phone, bank account), the posting address and the
     * invoice type (0 paper, 1 electronic, 2 special VAT) with its tax rate.
     */
    public ApiCall<BaseRentCarBean> submitOrderInvoice(String serviceType, String orderIds, String companyName, String invoiceContent,
                                                       String invoiceAmount, String taxpayerNumber, String addressPhone, String bankAccount,
                                                       String remark, String recipientName, String phone, String area, String detailedAddress,
                                                       String email, int invoiceType, double taxRate) {
        // All sixteen values are sent in every case. The int invoiceType and the double taxRate
        // become text, so 1 and 0.06 go as "1" and "0.06"; no field is checked for blank.
        RequestParams.Builder params = new RequestParams.Builder();
        params.setHeader(RequestParams.DEFAULT_HEADER);
        params.add("serviceType", serviceType);
        params.add("orderIds", orderIds);
        params.add("companyName", companyName);
        params.add("invoiceContent", invoiceContent);
        params.add("invoiceAmount", invoiceAmount);
        params.add("taxpayerNumber", taxpayerNumber);
        params.add("addressPhone", addressPhone);
        params.add("bankAccount", bankAccount);
        params.add("remark", remark);
        params.add("recipientName", recipientName);
        params.add("phone", phone);
        params.add("area", area);
        params.add("detailedAddress", detailedAddress);
        params.add("email", email);
        params.add("invoiceType", String.valueOf(invoiceType));
        params.add("taxRate", String.valueOf(taxRate));
        return getService().submitOrderInvoice(params.build());
    }
    // @@account@@
    // @@messages@@
    // @@wallet@@
    // @@onlinecar@@
    // @@timecar@@
    // @@timecardocs@@
    // @@rideshare@@
    // @@yueyun@@
}
