package com.umeng.pro;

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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit interface in which each method is one POST to the gateway. The paths have no leading
 * slash, so Retrofit resolves them against the path of the base URL. Adding a leading slash would
 * replace that base path instead of appending to it. Every method returns ApiCall, so Retrofit can
 * build a method only when a call adapter that produces ApiCall is registered. Without one, the
 * method fails when it is first invoked.
 */
public interface RentRideApiService {
    
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/carReturnApply")
    ApiCall<BaseRentCarBean> returnCarApply(@Body ApiRequestParams requestParams);

    /**
     * 维修记录列表
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/repair/getVehicleRepairByCustomerId")
    ApiCall<RentCarVehicleRepairListBean> getVehicleRepairsByCustomerId(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderDriverSetOut")
    ApiCall<BaseRentCarBean> driverSetOut(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/carRental/getParkinglotByIdDate")
    ApiCall<RentCarParkInfoBean> getParkinglotByDate(@Body ApiRequestParams requestParams);

    /**
     * This is the relet calculation with a coupon. It shares RentCarAlFeeCalc with rentalFeeCalc,
     * rentalFeeCalcByCoupon and reletFeeCalc.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/reletOrderFeeCalcByCoupon")
    ApiCall<RentCarAlFeeCalc> reletFeeCalcByCoupon(@Body ApiRequestParams requestParams);

    /**
     * 支付金额及优惠信息预估
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/price/getpaymentamount")
    ApiCall<PayEstiMateBean> getPaymentAmount(@Body ApiRequestParams requestParams);

    /**
     * The message to mark must be in requestParams. The response parses into BaseRentCarBean, so
     * no message data comes back.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/message/signread")
    ApiCall<BaseRentCarBean> signReadMessage(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/tag/getTagsByType")
    ApiCall<CommentTagsBean> getTagsByType(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/getVehicleInfo")
    ApiCall<RentCarInfoBean> getVehicleInfo(@Body ApiRequestParams requestParams);

    /**
     * 验证短信码是否有效
     * @param requestParams
     * @return
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/checkSmsCode")
    ApiCall<BaseRentCarBean> checkSmsCode(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/arriveOrigin")
    ApiCall<BaseRentCarBean> arriveAtOrigin(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/bankcardlist")
    ApiCall<BankCardListBean> getBankCardList(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/modifyremark")
    ApiCall<BaseRentCarBean> modifyStrokeRemark(@Body ApiRequestParams requestParams);

    /**
     * publishDriverStroke and publishStroke post to different paths but both parse
     * DriverStrokeBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/driverpublishstroke")
    ApiCall<DriverStrokeBean> publishDriverStroke(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getCustomerHistoryInvoicePage")
    ApiCall<RentCarIncoiceRecordBean> getCustomerInvoiceHistoryPage(@Body ApiRequestParams requestParams);

    /**
     * getLiftStrokeDetail and getDiscoveryStrokeDetail both parse StrokeDetailBean but read from
     * different paths.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/liftStrokeDetail")
    ApiCall<StrokeDetailBean> getLiftStrokeDetail(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/credit/creditWeekReportPage")
    ApiCall<SfcWeekReportBean> getCreditWeekReportPage(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getHistoryInvoiceInfo")
    ApiCall<RentCarInvoiceInfoBean> getHistoryInvoiceInfo(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/getViolationByVoiId")
    ApiCall<RentCarViolationInfoBean> getViolationByVoiceId(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/orderReturnCarTips")
    ApiCall<RentCarOderTipBean> getOrderReturnCarTips(@Body ApiRequestParams requestParams);

    /**
     * This method uses urlname appinfo, not appinforent. The same value appears on
     * getSoonOverdueCoupon, getBranchListByFestival, getCouponList, updateMobile,
     * getNearVehicleList and updatePassword. Copying a neighbouring method's header would change
     * the header this request sends.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/customer/updateUserInfo")
    ApiCall<RentCarUserInfo> updateUserInfo(@Body ApiRequestParams requestParams);

    /**
     * The path has no app/ segment, unlike most methods. Paths are used exactly as written, so
     * leave them as they are; several other lycxoms and lycxcrm calls also omit app/.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/mineVehicleOrderPage")
    ApiCall<RentCarOrderListBean> getMineVehicleOrderPage(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/applyWithdraw")
    ApiCall<BaseRentCarBean> applyWithdraw(@Body ApiRequestParams requestParams);

    /**
     * getOrderVehicle, confirmOrder and getOrderDetail all parse RentCarOderInfoBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/getVehicle")
    ApiCall<RentCarOderInfoBean> getOrderVehicle(@Body ApiRequestParams requestParams);

    /**
     * Two acknowledgement calls exist: this one under lycxws/feignController and
     * acknowledgeMessage under lycxwyc. Each goes to its own path and is not a substitute for the
     * other.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxws/feignController/ack")
    ApiCall<BaseRentCarBean> ackFeignMessage(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/saveAndUpdateInvoiceInfoTemplate")
    ApiCall<BaseRentCarBean> saveInvoiceInfoTemplate(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/uploadViolationHandlePic")
    ApiCall<BaseRentCarBean> uploadViolationHandlePic(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/oneClickLogin")
    ApiCall<RentCarLoginBean> oneClickLogin(@Body ApiRequestParams schemaId);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/passengerList")
    ApiCall<SfcListOrderInfoBean> getPassengerList(@Body ApiRequestParams requestParams);

    /**
     * applyIdentityCertify, applyDriverCertify and applyCarDrivingCertify all parse
     * IdentityAuthBean, so a change to that class affects all three.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/applyCertifyIdentity")
    ApiCall<IdentityAuthBean> applyIdentityCertify(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/customer/querySfcCustomerInfo")
    ApiCall<SfcCustomerInfoBean> querySfcCustomerInfo(@Body ApiRequestParams requestParams);

    /**
     * payOrderExtraCharges, prePayment, activeAccount, confirmRelet and payOrder all parse into
     * WxPayDepositBean. Changing that class changes what each of these payment calls can read from
     * its response.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/payOrderExtraCharges")
    ApiCall<WxPayDepositBean> payOrderExtraCharges(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/modifyTime")
    ApiCall<BaseRentCarBean> modifyStrokeTime(@Body ApiRequestParams requestParams);

    /**
     * This shares RentCarMemberInfoBean with queryUserPoint.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/changeUserPointVin")
    ApiCall<RentCarMemberInfoBean> changeUserPointVin(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/applyCertifyDriver")
    ApiCall<IdentityAuthBean> applyDriverCertify(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/message/deletemessage")
    ApiCall<BaseRentCarBean> deleteMessage(@Body ApiRequestParams requestParams);

    /**
     * This is the lycxsfc payment call. It returns the same WxPayDepositBean as the lycxoms
     * payment methods, so that bean has to fit both responses.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/prePayment")
    ApiCall<WxPayDepositBean> prePayment(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/discoveryStrokeDetail")
    ApiCall<StrokeDetailBean> getDiscoveryStrokeDetail(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/driver/uploadDriverPic")
    ApiCall<BaseRentCarBean> uploadDriverPic(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/oaDriver/applyOaDriverCertify")
    ApiCall<BaseRentCarBean> applyOaDriverCertify(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/mystrokelist")
    ApiCall<MyPublishBean> getMyStrokeList(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/driverAccount/accountDetails")
    ApiCall<SfcBillsBean> getAccountDetails(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderlist")
    ApiCall<SfcMyOrderListBean> getOrderList(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/couponDetails/updateExchange")
    ApiCall<BaseRentCarBean> updateCouponExchange(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxoms/app/couponDetails/getSoonOverdueCoupon")
    ApiCall<RentCarMsgBean> getSoonOverdueCoupon(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcsc/app/feedback/feedback")
    ApiCall<BaseRentCarBean> submitFeedback(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/message/messagelists")
    ApiCall<MessageListBean> getMessageLists(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/comment/saveOrUpdateComment")
    ApiCall<BaseRentCarBean> saveOrUpdateComment(@Body ApiRequestParams requestParams);

    /**
     * The response parses into BaseRentCarBean. Only the fields that class declares are available
     * to callers.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/cancelLogReason")
    ApiCall<BaseRentCarBean> getCancelLogReason(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/toReletDate")
    ApiCall<BaseRentCarBean> toReletDate(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/ownerstrokelist")
    ApiCall<OwnerStrokeListBean> getOwnerStrokeList(@Body ApiRequestParams requestParams);

    /**
     * This has no request type of its own. The address to delete must be inside requestParams,
     * which is serialized whole.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/deleteAddress")
    ApiCall<BaseRentCarBean> deleteAddress(@Body ApiRequestParams requestParams);

    /**
     * The path is updateOrderRefund. Compare updateOrderRefundInfo, which posts to a different
     * path and parses a different response type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/updateOrderRefund")
    ApiCall<BaseRentCarBean> updateOrderRefund(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/queryGlobalGoods")
    ApiCall<RentCarGlobalGoodsListBean> queryGlobalGoods(@Body ApiRequestParams requestParams);

    /**
     * 商户退款
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/merchantsRefund")
    ApiCall<BaseRentCarBean> merchantsRefund(@Body ApiRequestParams requestParams);

    /**
     * The response is DriverInvitePsgResultBean rather than BaseRentCarBean, so callers can read
     * more than a status.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderReceiving")
    ApiCall<DriverInvitePsgResultBean> receiveOrder(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/checkUserMemberInfo")
    ApiCall<RentCarMemberListBean> checkUserMemberInfo();

    /**
     * There are three cancel calls: cancelStroke here, cancelStrokeOrder under orders/cancelOrder,
     * and cancelRentalOrder under lycxoms. The first two parse SfcCancelStrokeBean and the third
     * parses BaseRentCarBean, so they are not interchangeable.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/cancelStroke")
    ApiCall<SfcCancelStrokeBean> cancelStroke(@Body ApiRequestParams requestParams);

    @FormUrlEncoded
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcsc/app/contactUs/commit")
    ApiCall<BaseRentCarBean> submitContactUs(@Field("content") String value);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/commonaddress/setcommonaddress")
    ApiCall<BaseRentCarBean> setCommonAddress(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/queryDrivingCertify")
    ApiCall<SfcCarOwnerAuthDetailBean> queryDrivingCertify(@Body ApiRequestParams requestParams);

    /**
     * This has no parameters and uses urlname appinfo, so the request carries only the URL and
     * headers.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxocs/app/netspot/getBranchListByHDSpringFestivalActivities")
    ApiCall<RentCarDiscountCarPointBean> getBranchListByFestival();

    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxoms/couponDetails/getList")
    ApiCall<RentCarLunBoImgBean> getCouponList(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/applyCertifyCarDriving")
    ApiCall<IdentityAuthBean> applyCarDrivingCertify(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/modifythankfee")
    ApiCall<BaseRentCarBean> modifyThankFee(@Body ApiRequestParams requestParams);

    /**
     * This is a state-changing call with no body. Only the URL and headers are sent.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/wallet/frozenDeposit")
    ApiCall<BaseRentCarBean> frozenDeposit();

    /**
     * The name version does not reach the request. Whatever ApiRequestParams holds is serialized
     * as the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/version/checkUpdate")
    ApiCall<UpdateBean> checkUpdate(@Body ApiRequestParams version);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderinfo")
    ApiCall<SfcOrderInfoBean> getOrderInfo(@Body ApiRequestParams requestParams);

    /**
     * As with the other uploads, this sends one serialized body rather than multipart parts. Only
     * the response type, RentCarImgBean, differs from the other picture uploads.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/uploadVehiclePic")
    ApiCall<RentCarImgBean> uploadVehiclePic(@Body ApiRequestParams requestParams);

    /**
     * There are no parameters, so Retrofit posts an empty body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/fundAuthOperationDetailQuery")
    ApiCall<BaseRentCarBean> queryFundAuthOperationDetail();

    /**
     * This shares DriverStrokeBean with publishDriverStroke, while posting to the plain
     * publishstroke path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/publishstroke")
    ApiCall<DriverStrokeBean> publishStroke(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/activeAccount")
    ApiCall<WxPayDepositBean> activeAccount(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderCarFriends")
    ApiCall<SfcOrderCarFriendsBean> getOrderCarFriends(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/vehicle/getCustomerVehicleInfo")
    ApiCall<RentCarOwnerInfoBean> getCustomerVehicleInfo();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/pickme")
    ApiCall<BaseRentCarBean> pickMe(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/customer/updateMobile")
    ApiCall<BaseRentCarBean> updateMobile(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/confirmArrive")
    ApiCall<BaseRentCarBean> confirmArrive(@Body ApiRequestParams requestParams);

    /**
     * There is no body, so the list returned depends only on the URL and headers. This matches
     * getMineEmailList, which is also parameterless.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/mineAddressList")
    ApiCall<RentCarIncoiceAddressModeBean> getMineAddressList();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/applyForInvoice")
    ApiCall<BaseRentCarBean> applyForInvoice(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/bindbankcard")
    ApiCall<BaseRentCarBean> bindBankCard(@Body ApiRequestParams requestParams);

    /**
     * The applogin value is shared with checkSmsCode, getSmsCode, judgeCustomer and setPassword,
     * while most methods use appinforent. Changing it changes the urlname header these requests
     * carry, so keep the group consistent.
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/appLogin")
    ApiCall<RentCarLoginBean> appLogin(@Body ApiRequestParams requestParams);

    /**
     * logOut and logOff post to different paths with empty bodies. Because they are separate
     * endpoints, one cannot stand in for the other.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/logOut")
    ApiCall<BaseRentCarBean> logOut();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/customer/queryCarOwnerCertifyStatus")
    ApiCall<CarOwnerCertifyStatusBean> queryCarOwnerCertifyStatus(@Body ApiRequestParams requestParams);

    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/setPwd")
    ApiCall<RentCarLoginBean> setPassword(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/chooseVehicleByBranch")
    ApiCall<RentCarPackCar> chooseVehicleByBranch(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/mineEmailList")
    ApiCall<RentCarIncoiceEmailModeBean> getMineEmailList();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/device/vehicleOperation")
    ApiCall<BaseRentCarBean> vehicleOperation(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/comments/commentdetails")
    ApiCall<CommentDetailsBean> getCommentDetails(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/denyPassengerInvite")
    ApiCall<BaseRentCarBean> denyPassengerInvite(@Body ApiRequestParams requestParams);

    /**
     * Unlike merchantsRefund, which takes requestParams, this sends an empty body. Nothing in the
     * request says which refund is cancelled.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/cancelMerchantsRefund")
    ApiCall<BaseRentCarBean> cancelMerchantsRefund();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/ad/info")
    ApiCall<SlideImageBean> getAdInfo(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/couponDetails/getCouponQuota")
    ApiCall<RentCarCouponBean> getCouponQuota(@Body ApiRequestParams requestParams);

    /**
     * 删除邮箱
     * @param memoryEmailId
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/deleteEmail")
    ApiCall<BaseRentCarBean> deleteEmail(@Body ApiRequestParams memoryEmailId);

    /**
     * This sends no body and parses RentCarUserInfo, the same type updateUserInfo returns.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/getCustomerInfo")
    ApiCall<RentCarUserInfo> getCustomerInfo();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/user/deleteemergencycontact")
    ApiCall<BaseRentCarBean> deleteEmergencyContact(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/repair/getVehicleRepairById")
    ApiCall<RentCarRepairInfoBean> getVehicleRepairById(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/getViolationHistoryByCustomerId")
    ApiCall<RentCarViolationInfoHostBean> getViolationHistoryByCustomerId(@Body ApiRequestParams requestParams);

    /**
     * This posts an empty body. Identity data is sent separately through uploadIdentityPic.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/identity/approve")
    ApiCall<BaseRentCarBean> approveIdentity();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/tradePayAccount")
    ApiCall<BaseRentCarBean> tradePayAccount(@Body ApiRequestParams requestParams);

    /**
     * This path sits under lycxoms. The method with the similar name, cancelStrokeOrder, posts to
     * lycxsfc instead.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/cancelOrder")
    ApiCall<BaseRentCarBean> cancelRentalOrder(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/goodsconvert/queryGoodsConvertList")
    ApiCall<RentCarGoodsConvertListBean> queryGoodsConvertList(@Body ApiRequestParams requestParams);

    /**
     * This is a different path from logOut, and it also sends no body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/logOff")
    ApiCall<BaseRentCarBean> logOff();

    /**
     * This is the acknowledgement under lycxwyc. ackFeignMessage posts to a different path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/common/messageAck")
    ApiCall<BaseRentCarBean> acknowledgeMessage(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/noCostReturnCar")
    ApiCall<BaseRentCarBean> noCostReturnCar(@Body ApiRequestParams requestParams);

    /**
     * searchByCoordinate and searchByKeyword post to separate paths but share SearchPoiBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/poi/coordinateSearch")
    ApiCall<SearchPoiBean> searchByCoordinate(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/getAliInfoStr")
    ApiCall<AliSignBean> getAliInfoStr();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/rentalFeeCalcByCoupon")
    ApiCall<RentCarAlFeeCalc> rentalFeeCalcByCoupon(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/customer/updateSfcUserHeadImgAndName")
    ApiCall<BaseRentCarBean> updateSfcUserHeadImgAndName(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/confirmOrder")
    ApiCall<RentCarOderInfoBean> confirmOrder(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/getViolationListByCustomerId")
    ApiCall<RentCarViolationListBean> getViolationListByCustomerId();

    /**
     * 获取附近车辆列表
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/carRental/nearVehicleList")
    ApiCall<RentCarNearCarPointBean> getNearVehicleList(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/commonaddress/getcommonaddress")
    ApiCall<CommonHomeCompanyAddressBean> getCommonAddress(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/user/addemergencycontact")
    ApiCall<BaseRentCarBean> addEmergencyContact(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/driver/getDriverInfo")
    ApiCall<RentCarDriverInfoBean> getDriverInfo();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/goodsconvert/exchangeGoods")
    ApiCall<BaseRentCarBean> exchangeGoods(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/uploadHeadPic")
    ApiCall<BaseRentCarBean> uploadHeadPic(@Body ApiRequestParams requestParams);

    /**
     * 添加或者修改地址
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/saveOrUpdateAddress")
    ApiCall<BaseRentCarBean> saveOrUpdateAddress(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/repair/getCustomerRepairAndViolation")
    ApiCall<RentCarViolationAndRepairListBean> getCustomerRepairAndViolation();

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/passengerstrokelist")
    ApiCall<OnWayPassengerBean> getPassengerStrokeList(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/confirmgeton")
    ApiCall<BaseRentCarBean> confirmGetOn(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/comment/getComment")
    ApiCall<RentCarCommentBean> getComment(@Body ApiRequestParams requestParams);

    /**
     * 获取预订企业员工信息
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/staff/getStaffInfo")
    ApiCall<RentCarEnterpriseUserInfoBean> getStaffInfo();

    /**
     * 删除邮箱、地址发票
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/deleteInvoiceInfoTemplateList")
    ApiCall<BaseRentCarBean> deleteInvoiceInfoTemplateList(@Body ApiRequestParams requestParams);

    /**
     * rentalFeeCalc, rentalFeeCalcByCoupon, reletFeeCalc and reletFeeCalcByCoupon post to four
     * separate paths, but all parse into RentCarAlFeeCalc. A change to that class affects all four
     * responses.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/rentalFeeCalc")
    ApiCall<RentCarAlFeeCalc> rentalFeeCalc(@Body ApiRequestParams requestParams);

    /**
     * The path is under lycxadmin, unlike every other method here. Which setting is returned
     * depends on the key placed in requestParams.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxadmin/getSystemSettingBySysKey")
    ApiCall<RentCarMoneyKey> getSystemSettingBySysKey(@Body ApiRequestParams requestParams);

    /**
     * 获取个人邮箱、地址发票信息
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/mineInvoiceInfoTemplateList")
    ApiCall<RentCarIncoiceModeBean> getMineInvoiceTemplateList();

    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/customer/updatePwd")
    ApiCall<BaseRentCarBean> updatePassword(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/returnVehicle")
    ApiCall<BaseRentCarBean> returnVehicle(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/reletOrderFeeCalc")
    ApiCall<RentCarAlFeeCalc> reletFeeCalc(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/identity/getIdentityInfo")
    ApiCall<RentCarIdentityInfoBean> getIdentityInfo();

    /**
     * The path ends in updateOrderRefu and returns RentCarRefundBean. This is a different endpoint
     * from updateOrderRefund, which returns BaseRentCarBean, so the two methods cannot be merged
     * or swapped.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/updateOrderRefu")
    ApiCall<RentCarRefundBean> updateOrderRefundInfo(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getCustomerInvoicePage")
    ApiCall<RentCarInvoiceOderListBean> getCustomerInvoicePage(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/driver/checkPassDriverOrderStatus")
    ApiCall<CheckStatusBean> checkPassDriverOrderStatus(@Body ApiRequestParams requestParams);

    /**
     * 支付订单
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/payOrder")
    ApiCall<WxPayDepositBean> payOrder(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/getGlobalGoodsCpnInfo")
    ApiCall<RentCarGlobalGoodsInfoBean> getGlobalGoodsCouponInfo(@Body ApiRequestParams requestParams);

    /**
     * The identity picture travels inside the serialized requestParams, not as a multipart part.
     * approveIdentity itself sends no body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/identity/uploadIdentityPic")
    ApiCall<BaseRentCarBean> uploadIdentityPic(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/getVehiclePic")
    ApiCall<RentCarPhotoCarBean> getVehiclePic(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/user/emergencycontactlists")
    ApiCall<EmergencyListBean> getEmergencyContactLists(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/calculateCost")
    ApiCall<RentCarCostBean> calculateCost(@Body ApiRequestParams requestParams);

    /**
     * This shares SfcCancelStrokeBean with cancelStroke but posts to orders/cancelOrder. That is a
     * different path from the lycxoms cancelOrder used by cancelRentalOrder.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/cancelOrder")
    ApiCall<SfcCancelStrokeBean> cancelStrokeOrder(@Body ApiRequestParams requestParams);

    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/judgeCustomer")
    ApiCall<RentCarJudgeCustomerBean> judgeCustomer(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/orderDetail")
    ApiCall<RentCarOderInfoBean> getOrderDetail(@Body ApiRequestParams requestParams);

    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/getSmsCode")
    ApiCall<RentCarSmsCodeBean> getSmsCode(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/todayCanCancelOrderNum")
    ApiCall<SfcCancelCountBean> getTodayCancelableOrderCount(@Body ApiRequestParams requestParams);

    /**
     * 添加或者修改邮箱
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/saveOrUpdateEmail")
    ApiCall<BaseRentCarBean> saveOrUpdateEmail(@Body ApiRequestParams requestParams);

    /**
     * This is a different path from getPaymentAmount and returns CouponReplyBean, not
     * PayEstiMateBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/price/getPaymentAmountInPay")
    ApiCall<CouponReplyBean> getPaymentAmountInPay(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/deletecard")
    ApiCall<BaseRentCarBean> deleteBankCard(@Body ApiRequestParams requestParams);

    /**
     * queryUserPoint and changeUserPointVin both parse RentCarMemberInfoBean, so that class must
     * fit both responses.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/queryUserPoint")
    ApiCall<RentCarMemberInfoBean> queryUserPoint(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/poi/keywordSearch")
    ApiCall<SearchPoiBean> searchByKeyword(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/changeOrderDate")
    ApiCall<BaseRentCarBean> changeOrderDate(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/vehicle/uploadPic")
    ApiCall<BaseRentCarBean> uploadVehicleOwnerPic(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getInvoiceViewInfo")
    ApiCall<RentCarInvoiceViewInfoBean> getInvoiceViewInfo(@Body ApiRequestParams requestParams);

    /**
     * The response parses into BaseRentCarBean, so only the fields of that class are read from the
     * reply.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/comments/ordercomments")
    ApiCall<BaseRentCarBean> getOrderComments(@Body ApiRequestParams requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/confirmRelet")
    ApiCall<WxPayDepositBean> confirmRelet(@Body ApiRequestParams requestParams);
}
