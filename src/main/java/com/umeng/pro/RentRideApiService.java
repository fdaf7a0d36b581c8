/*
 * Declares, for Retrofit, the HTTP endpoints the app calls on one gateway. Every path begins with
 * lycxgateway/ and then a service segment such as lycxoms, lycxsfc, lycxcrm, lycxesc, lycxmktms,
 * lycxocs or lycxwyc. Each method is a POST that returns ApiCall<T>, where T is the bean the reply
 * is read into. Callers build the payload themselves as an okhttp RequestBody, and Retrofit sends
 * it unchanged as the body. Most methods also set a urlname header to appinforent, appinfo or
 * applogin, which goes out with the request as written. The interface keeps no state of its own,
 * and each call stands alone.
 */
package com.umeng.pro;

import okhttp3.RequestBody;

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

public interface RentRideApiService {
    
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/carReturnApply")
    ApiCall<BaseRentCarBean> returnCarApply(@Body RequestBody requestParams);

    /**
     * 维修记录列表
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/repair/getVehicleRepairByCustomerId")
    ApiCall<RentCarVehicleRepairListBean> getVehicleRepairsByCustomerId(@Body RequestBody requestParams);

    /**
     * arriveAtOrigin, confirmGetOn and confirmArrive post to sibling paths under the same lycxsfc
     * orders prefix and also read BaseRentCarBean. The path carries no id, so the order to act on
     * can only be named inside the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderDriverSetOut")
    ApiCall<BaseRentCarBean> driverSetOut(@Body RequestBody requestParams);

    /**
     * The path segment reads getParkinglotByIdDate, while the method name drops the Id. Only the
     * path string reaches the server, so renaming the method changes nothing on the wire, but
     * editing the path does.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/carRental/getParkinglotByIdDate")
    ApiCall<RentCarParkInfoBean> getParkinglotByDate(@Body RequestBody requestParams);

    /**
     * Returns the same RentCarAlFeeCalc type as reletFeeCalc, rentalFeeCalc and
     * rentalFeeCalcByCoupon, so the plain and coupon variants of both calculations parse into one
     * shape.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/reletOrderFeeCalcByCoupon")
    ApiCall<RentCarAlFeeCalc> reletFeeCalcByCoupon(@Body RequestBody requestParams);

    /**
     * 支付金额及优惠信息预估
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/price/getpaymentamount")
    ApiCall<PayEstiMateBean> getPaymentAmount(@Body RequestBody requestParams);

    /**
     * deleteMessage and getMessageLists use the same lycxsfc message prefix. Of the three, only
     * getMessageLists reads a list type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/message/signread")
    ApiCall<BaseRentCarBean> signReadMessage(@Body RequestBody requestParams);

    /**
     * The reply is read as CommentTagsBean. With no other parameter, the tag type to fetch can
     * only travel inside the request body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/tag/getTagsByType")
    ApiCall<CommentTagsBean> getTagsByType(@Body RequestBody requestParams);

    /**
     * Posts under the lycxocs vehicle prefix. No other method here returns its RentCarInfoBean
     * reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/getVehicleInfo")
    ApiCall<RentCarInfoBean> getVehicleInfo(@Body RequestBody requestParams);

    /**
     * 验证短信码是否有效
     * @param requestParams
     * @return
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/checkSmsCode")
    ApiCall<BaseRentCarBean> checkSmsCode(@Body RequestBody requestParams);

    /**
     * This is one of several lycxsfc order-state posts that take only a body and read
     * BaseRentCarBean. The order it targets must therefore be identified inside that body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/arriveOrigin")
    ApiCall<BaseRentCarBean> arriveAtOrigin(@Body RequestBody requestParams);

    /**
     * Reads BankCardListBean. bindBankCard, deleteBankCard and applyWithdraw share the lycxsfc
     * bankcard prefix but read BaseRentCarBean instead.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/bankcardlist")
    ApiCall<BankCardListBean> getBankCardList(@Body RequestBody requestParams);

    /**
     * modifyStrokeRemark, modifyStrokeTime and modifyThankFee are separate posts under the stroke
     * prefix. Each reads BaseRentCarBean, so a caller changing one field touches only that field's
     * path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/modifyremark")
    ApiCall<BaseRentCarBean> modifyStrokeRemark(@Body RequestBody requestParams);

    /**
     * Reads DriverStrokeBean, the same type publishStroke returns from the sibling publishstroke
     * path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/driverpublishstroke")
    ApiCall<DriverStrokeBean> publishDriverStroke(@Body RequestBody requestParams);

    /**
     * Reads a paged list as RentCarIncoiceRecordBean from lycxesc. getHistoryInvoiceInfo reads one
     * entry, and getCustomerInvoicePage is a separate path with its own list type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getCustomerHistoryInvoicePage")
    ApiCall<RentCarIncoiceRecordBean> getCustomerInvoiceHistoryPage(@Body RequestBody requestParams);

    /**
     * getDiscoveryStrokeDetail posts to a different stroke path but reads the same
     * StrokeDetailBean, so both detail calls parse one shape.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/liftStrokeDetail")
    ApiCall<StrokeDetailBean> getLiftStrokeDetail(@Body RequestBody requestParams);

    /**
     * Reads a paged report as SfcWeekReportBean. Any page arguments can only come through the
     * body, since the path holds none.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/credit/creditWeekReportPage")
    ApiCall<SfcWeekReportBean> getCreditWeekReportPage(@Body RequestBody requestParams);

    /**
     * Reads one invoice as RentCarInvoiceInfoBean. The record to fetch is chosen by the body
     * alone.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getHistoryInvoiceInfo")
    ApiCall<RentCarInvoiceInfoBean> getHistoryInvoiceInfo(@Body RequestBody requestParams);

    /**
     * The server path keeps the capital V of Violation and ends in getViolationByVoiId. URL paths
     * are case-sensitive, so the string must stay exactly as written even though the method name
     * differs.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/getViolationByVoiId")
    ApiCall<RentCarViolationInfoBean> getViolationByVoiceId(@Body RequestBody requestParams);

    /**
     * Reads RentCarOderTipBean, a type no other method here returns. The path sits directly under
     * lycxoms/app.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/orderReturnCarTips")
    ApiCall<RentCarOderTipBean> getOrderReturnCarTips(@Body RequestBody requestParams);

    /**
     * This is one of seven methods sending urlname appinfo, together with updateMobile and
     * updatePassword among others. getCustomerInfo reads the same RentCarUserInfo type but sends
     * appinforent.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/customer/updateUserInfo")
    ApiCall<RentCarUserInfo> updateUserInfo(@Body RequestBody requestParams);

    /**
     * Unlike most lycxoms calls here, this path has no app segment after the service name. Keep
     * that in mind when editing it.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/mineVehicleOrderPage")
    ApiCall<RentCarOrderListBean> getMineVehicleOrderPage(@Body RequestBody requestParams);

    /**
     * Shares the lycxsfc bankcard prefix with bindBankCard and deleteBankCard. Its reply is only
     * BaseRentCarBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/applyWithdraw")
    ApiCall<BaseRentCarBean> applyWithdraw(@Body RequestBody requestParams);

    /**
     * Reads RentCarOderInfoBean, as confirmOrder and getOrderDetail do, so all three order replies
     * parse to one type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/getVehicle")
    ApiCall<RentCarOderInfoBean> getOrderVehicle(@Body RequestBody requestParams);

    /**
     * This is the only call on the lycxws service. acknowledgeMessage is a separate
     * acknowledgement path on lycxwyc, with the same reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxws/feignController/ack")
    ApiCall<BaseRentCarBean> ackFeignMessage(@Body RequestBody requestParams);

    /**
     * Saving and updating go through one path. deleteInvoiceInfoTemplateList and
     * getMineInvoiceTemplateList sit beside it under lycxesc app/invoice.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/saveAndUpdateInvoiceInfoTemplate")
    ApiCall<BaseRentCarBean> saveInvoiceInfoTemplate(@Body RequestBody requestParams);

    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/uploadViolationHandlePic")
    ApiCall<BaseRentCarBean> uploadViolationHandlePic(@Body RequestBody requestParams);

    /**
     * The parameter name schemaId never reaches the request; whatever the RequestBody holds
     * becomes the body. The reply is RentCarLoginBean, as for appLogin and setPassword, but this
     * method sends appinforent where those send applogin.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/oneClickLogin")
    ApiCall<RentCarLoginBean> oneClickLogin(@Body RequestBody schemaId);

    /**
     * Reads SfcListOrderInfoBean. getPassengerStrokeList is a different path, under stroke, with
     * its own OnWayPassengerBean reply.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/passengerList")
    ApiCall<SfcListOrderInfoBean> getPassengerList(@Body RequestBody requestParams);

    /**
     * applyDriverCertify and applyCarDrivingCertify post to sibling certify paths and read the
     * same IdentityAuthBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/applyCertifyIdentity")
    ApiCall<IdentityAuthBean> applyIdentityCertify(@Body RequestBody requestParams);

    /**
     * Reads SfcCustomerInfoBean. queryCarOwnerCertifyStatus sits under the same lycxsfc customer
     * prefix with its own reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/customer/querySfcCustomerInfo")
    ApiCall<SfcCustomerInfoBean> querySfcCustomerInfo(@Body RequestBody requestParams);

    /**
     * Reads WxPayDepositBean, as prePayment, activeAccount, payOrder and confirmRelet do, so these
     * five replies share one type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/payOrderExtraCharges")
    ApiCall<WxPayDepositBean> payOrderExtraCharges(@Body RequestBody requestParams);

    /**
     * This is a separate stroke post from modifyStrokeRemark and modifyThankFee. The new time must
     * be carried in the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/modifyTime")
    ApiCall<BaseRentCarBean> modifyStrokeTime(@Body RequestBody requestParams);

    /**
     * Reads RentCarMemberInfoBean, the same type queryUserPoint returns from the sibling
     * globalgoods path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/changeUserPointVin")
    ApiCall<RentCarMemberInfoBean> changeUserPointVin(@Body RequestBody requestParams);

    /**
     * Shares the certify prefix and the IdentityAuthBean reply with applyIdentityCertify and
     * applyCarDrivingCertify.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/applyCertifyDriver")
    ApiCall<IdentityAuthBean> applyDriverCertify(@Body RequestBody requestParams);

    /**
     * Shares the message prefix with signReadMessage and reads the same BaseRentCarBean. The
     * message to delete is named only in the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/message/deletemessage")
    ApiCall<BaseRentCarBean> deleteMessage(@Body RequestBody requestParams);

    /**
     * This is one of five methods reading WxPayDepositBean. It is the only one of them posting to
     * lycxsfc; the other four go to lycxoms.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/prePayment")
    ApiCall<WxPayDepositBean> prePayment(@Body RequestBody requestParams);

    /**
     * Reads StrokeDetailBean, as getLiftStrokeDetail does from its sibling path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/discoveryStrokeDetail")
    ApiCall<StrokeDetailBean> getDiscoveryStrokeDetail(@Body RequestBody requestParams);

    /**
     * The upload posts a raw RequestBody under lycxcrm customer/driver. getDriverInfo reads from
     * the sibling path with no body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/driver/uploadDriverPic")
    ApiCall<BaseRentCarBean> uploadDriverPic(@Body RequestBody requestParams);

    /**
     * Unlike the other lycxsfc calls here, this path has no app segment and goes under oaDriver.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/oaDriver/applyOaDriverCertify")
    ApiCall<BaseRentCarBean> applyOaDriverCertify(@Body RequestBody requestParams);

    /**
     * Reads MyPublishBean. getOwnerStrokeList and getPassengerStrokeList are separate stroke list
     * paths with their own types.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/mystrokelist")
    ApiCall<MyPublishBean> getMyStrokeList(@Body RequestBody requestParams);

    /**
     * Reads SfcBillsBean. It is the only method on the driverAccount prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/driverAccount/accountDetails")
    ApiCall<SfcBillsBean> getAccountDetails(@Body RequestBody requestParams);

    /**
     * Reads SfcMyOrderListBean. getOrderInfo reads one order's SfcOrderInfoBean under the same
     * orders prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderlist")
    ApiCall<SfcMyOrderListBean> getOrderList(@Body RequestBody requestParams);

    /**
     * Posts under lycxoms app/couponDetails, alongside getCouponQuota and getSoonOverdueCoupon.
     * getCouponList uses couponDetails without the app segment.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/couponDetails/updateExchange")
    ApiCall<BaseRentCarBean> updateCouponExchange(@Body RequestBody requestParams);

    /**
     * Sends appinfo, while getCouponQuota on the same prefix sends appinforent. The header value
     * is set per method, so it must be carried over exactly if a method is moved.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxoms/app/couponDetails/getSoonOverdueCoupon")
    ApiCall<RentCarMsgBean> getSoonOverdueCoupon(@Body RequestBody requestParams);

    /**
     * Posts a raw body to lycxcsc. submitContactUs on the same service sends a form field instead.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcsc/app/feedback/feedback")
    ApiCall<BaseRentCarBean> submitFeedback(@Body RequestBody requestParams);

    /**
     * This is the only message call with a list reply type, MessageListBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/message/messagelists")
    ApiCall<MessageListBean> getMessageLists(@Body RequestBody requestParams);

    /**
     * One path both saves and updates. getComment reads from its sibling path as
     * RentCarCommentBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/comment/saveOrUpdateComment")
    ApiCall<BaseRentCarBean> saveOrUpdateComment(@Body RequestBody requestParams);

    /**
     * The path ends in cancelLogReason, and the reply type is BaseRentCarBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/cancelLogReason")
    ApiCall<BaseRentCarBean> getCancelLogReason(@Body RequestBody requestParams);

    /**
     * A relet path under lycxoms/app; reletFeeCalc, reletFeeCalcByCoupon and confirmRelet sit
     * beside it.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/toReletDate")
    ApiCall<BaseRentCarBean> toReletDate(@Body RequestBody requestParams);

    /**
     * Reads OwnerStrokeListBean, a different type from the other stroke lists, MyPublishBean and
     * OnWayPassengerBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/ownerstrokelist")
    ApiCall<OwnerStrokeListBean> getOwnerStrokeList(@Body RequestBody requestParams);

    /**
     * The path goes straight under lycxcrm with no app segment, as saveOrUpdateAddress and
     * mineAddressList do.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/deleteAddress")
    ApiCall<BaseRentCarBean> deleteAddress(@Body RequestBody requestParams);

    /**
     * This is distinct from updateOrderRefundInfo, whose path ends updateOrderRefu and reads
     * RentCarRefundBean. The two strings differ by their last letters and must stay separate.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/updateOrderRefund")
    ApiCall<BaseRentCarBean> updateOrderRefund(@Body RequestBody requestParams);

    /**
     * Reads RentCarGlobalGoodsListBean. getGlobalGoodsCouponInfo reads RentCarGlobalGoodsInfoBean
     * from a sibling globalgoods path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/queryGlobalGoods")
    ApiCall<RentCarGlobalGoodsListBean> queryGlobalGoods(@Body RequestBody requestParams);

    /**
     * 商户退款
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/merchantsRefund")
    ApiCall<BaseRentCarBean> merchantsRefund(@Body RequestBody requestParams);

    /**
     * Reads DriverInvitePsgResultBean; no other method has that reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderReceiving")
    ApiCall<DriverInvitePsgResultBean> receiveOrder(@Body RequestBody requestParams);

    /**
     * Takes no parameter, so Retrofit sends the POST with an empty body. Anything identifying the
     * caller must come from the request headers.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/checkUserMemberInfo")
    ApiCall<RentCarMemberListBean> checkUserMemberInfo();

    /**
     * Reads SfcCancelStrokeBean, which cancelStrokeOrder also returns from the orders path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/cancelStroke")
    ApiCall<SfcCancelStrokeBean> cancelStroke(@Body RequestBody requestParams);

    /**
     * This is the only form-encoded method here. Retrofit sends content as an
     * application/x-www-form-urlencoded field and URL-encodes the string. It skips the field when
     * the value is null, which leaves an empty form.
     */
    @FormUrlEncoded
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcsc/app/contactUs/commit")
    ApiCall<BaseRentCarBean> submitContactUs(@Field("content") String value);

    /**
     * getCommonAddress reads from the sibling path as CommonHomeCompanyAddressBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/commonaddress/setcommonaddress")
    ApiCall<BaseRentCarBean> setCommonAddress(@Body RequestBody requestParams);

    /**
     * Reads SfcCarOwnerAuthDetailBean under the certify prefix, where applyCarDrivingCertify
     * posts.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/queryDrivingCertify")
    ApiCall<SfcCarOwnerAuthDetailBean> queryDrivingCertify(@Body RequestBody requestParams);

    /**
     * Takes no body and sends the appinfo header. The reply type is RentCarDiscountCarPointBean.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxocs/app/netspot/getBranchListByHDSpringFestivalActivities")
    ApiCall<RentCarDiscountCarPointBean> getBranchListByFestival();

    /**
     * After lycxoms this path has no app segment, unlike the other couponDetails calls. The reply
     * type is RentCarLunBoImgBean.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxoms/couponDetails/getList")
    ApiCall<RentCarLunBoImgBean> getCouponList(@Body RequestBody requestParams);

    /**
     * Reads IdentityAuthBean like the other two certify applications.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/certify/applyCertifyCarDriving")
    ApiCall<IdentityAuthBean> applyCarDrivingCertify(@Body RequestBody requestParams);

    /**
     * This is a stroke edit separate from the remark and time posts. The new fee must travel in
     * the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/modifythankfee")
    ApiCall<BaseRentCarBean> modifyThankFee(@Body RequestBody requestParams);

    /**
     * With no parameter, Retrofit supplies an empty body, so all context has to come from headers.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/wallet/frozenDeposit")
    ApiCall<BaseRentCarBean> frozenDeposit();

    /**
     * The name version does not reach the request. Whatever RequestBody holds is serialized
     * as the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/version/checkUpdate")
    ApiCall<UpdateBean> checkUpdate(@Body RequestBody version);

    /**
     * Reads one order as SfcOrderInfoBean. getOrderList reads the list from the same orders
     * prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderinfo")
    ApiCall<SfcOrderInfoBean> getOrderInfo(@Body RequestBody requestParams);

    /**
     * The upload posts a raw RequestBody and reads RentCarImgBean. getVehiclePic reads
     * RentCarPhotoCarBean from the sibling path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/uploadVehiclePic")
    ApiCall<RentCarImgBean> uploadVehiclePic(@Body RequestBody requestParams);

    /**
     * Takes nothing and reads BaseRentCarBean. The path sits directly under lycxoms.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/fundAuthOperationDetailQuery")
    ApiCall<BaseRentCarBean> queryFundAuthOperationDetail();

    /**
     * Reads DriverStrokeBean, like publishDriverStroke.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/publishstroke")
    ApiCall<DriverStrokeBean> publishStroke(@Body RequestBody requestParams);

    /**
     * The path sits directly under lycxoms. This is one of the five WxPayDepositBean replies.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/activeAccount")
    ApiCall<WxPayDepositBean> activeAccount(@Body RequestBody requestParams);

    /**
     * Reads SfcOrderCarFriendsBean under the lycxsfc orders prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/orderCarFriends")
    ApiCall<SfcOrderCarFriendsBean> getOrderCarFriends(@Body RequestBody requestParams);

    /**
     * Takes no body. uploadVehicleOwnerPic posts under the same customer/vehicle prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/vehicle/getCustomerVehicleInfo")
    ApiCall<RentCarOwnerInfoBean> getCustomerVehicleInfo();

    /**
     * Posts under the lycxsfc orders prefix and reads BaseRentCarBean. The order must be named in
     * the body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/pickme")
    ApiCall<BaseRentCarBean> pickMe(@Body RequestBody requestParams);

    /**
     * Sends appinfo, like updatePassword and updateUserInfo.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/customer/updateMobile")
    ApiCall<BaseRentCarBean> updateMobile(@Body RequestBody requestParams);

    /**
     * This is a sibling of arriveAtOrigin and confirmGetOn under lycxsfc orders, with the same
     * reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/confirmArrive")
    ApiCall<BaseRentCarBean> confirmArrive(@Body RequestBody requestParams);

    /**
     * Takes no body. The reply type name RentCarIncoiceAddressModeBean is used as spelled.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/mineAddressList")
    ApiCall<RentCarIncoiceAddressModeBean> getMineAddressList();

    /**
     * Reads only BaseRentCarBean. getCustomerInvoicePage and getHistoryInvoiceInfo are the read
     * paths on lycxesc.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/applyForInvoice")
    ApiCall<BaseRentCarBean> applyForInvoice(@Body RequestBody requestParams);

    /**
     * Shares the bankcard prefix with deleteBankCard and applyWithdraw.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/bindbankcard")
    ApiCall<BaseRentCarBean> bindBankCard(@Body RequestBody requestParams);

    /**
     * This is one of five methods sending applogin, with checkSmsCode, getSmsCode, setPassword and
     * judgeCustomer.
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/appLogin")
    ApiCall<RentCarLoginBean> appLogin(@Body RequestBody requestParams);

    /**
     * Takes no body. logOff is a separate lycxcrm path with the same empty-body shape.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/logOut")
    ApiCall<BaseRentCarBean> logOut();

    /**
     * Reads CarOwnerCertifyStatusBean under the lycxsfc customer prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/customer/queryCarOwnerCertifyStatus")
    ApiCall<CarOwnerCertifyStatusBean> queryCarOwnerCertifyStatus(@Body RequestBody requestParams);

    /**
     * Sends applogin and reads RentCarLoginBean, as appLogin does.
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/setPwd")
    ApiCall<RentCarLoginBean> setPassword(@Body RequestBody requestParams);

    /**
     * Reads RentCarPackCar from a path directly under lycxocs/app.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/chooseVehicleByBranch")
    ApiCall<RentCarPackCar> chooseVehicleByBranch(@Body RequestBody requestParams);

    /**
     * Takes no body and reads RentCarIncoiceEmailModeBean. The path sits directly under lycxcrm,
     * like mineAddressList.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/mineEmailList")
    ApiCall<RentCarIncoiceEmailModeBean> getMineEmailList();

    /**
     * Posts under lycxocs app/device and reads only BaseRentCarBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/device/vehicleOperation")
    ApiCall<BaseRentCarBean> vehicleOperation(@Body RequestBody requestParams);

    /**
     * Reads CommentDetailsBean. getOrderComments posts under the same comments prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/comments/commentdetails")
    ApiCall<CommentDetailsBean> getCommentDetails(@Body RequestBody requestParams);

    /**
     * Posts under the stroke prefix and reads BaseRentCarBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/denyPassengerInvite")
    ApiCall<BaseRentCarBean> denyPassengerInvite(@Body RequestBody requestParams);

    /**
     * Takes no body. Its path sits directly under lycxoms beside merchantsRefund, which does take
     * a body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/cancelMerchantsRefund")
    ApiCall<BaseRentCarBean> cancelMerchantsRefund();

    /**
     * Reads SlideImageBean from the lycxsfc ad prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/ad/info")
    ApiCall<SlideImageBean> getAdInfo(@Body RequestBody requestParams);

    /**
     * Reads RentCarCouponBean under lycxoms app/couponDetails.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/couponDetails/getCouponQuota")
    ApiCall<RentCarCouponBean> getCouponQuota(@Body RequestBody requestParams);

    /**
     * 删除邮箱
     * @param memoryEmailId
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/deleteEmail")
    ApiCall<BaseRentCarBean> deleteEmail(@Body RequestBody memoryEmailId);

    /**
     * Takes no body and reads RentCarUserInfo, like updateUserInfo.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/getCustomerInfo")
    ApiCall<RentCarUserInfo> getCustomerInfo();

    /**
     * addEmergencyContact and getEmergencyContactLists post to sibling user paths.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/user/deleteemergencycontact")
    ApiCall<BaseRentCarBean> deleteEmergencyContact(@Body RequestBody requestParams);

    /**
     * Reads one record as RentCarRepairInfoBean. getVehicleRepairsByCustomerId reads the list.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/repair/getVehicleRepairById")
    ApiCall<RentCarRepairInfoBean> getVehicleRepairById(@Body RequestBody requestParams);

    /**
     * The path keeps the capital V of Violation; URL paths are case-sensitive.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/Violation/getViolationHistoryByCustomerId")
    ApiCall<RentCarViolationInfoHostBean> getViolationHistoryByCustomerId(@Body RequestBody requestParams);

    /**
     * Takes no parameter, so Retrofit sends an empty body.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/identity/approve")
    ApiCall<BaseRentCarBean> approveIdentity();

    /**
     * The path sits directly under lycxoms, with no app segment.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/tradePayAccount")
    ApiCall<BaseRentCarBean> tradePayAccount(@Body RequestBody requestParams);

    /**
     * The path ends in cancelOrder, as cancelStrokeOrder's does. The service segment, lycxoms
     * versus lycxsfc, is what separates them.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/cancelOrder")
    ApiCall<BaseRentCarBean> cancelRentalOrder(@Body RequestBody requestParams);

    /**
     * exchangeGoods posts beside it under goodsconvert.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/goodsconvert/queryGoodsConvertList")
    ApiCall<RentCarGoodsConvertListBean> queryGoodsConvertList(@Body RequestBody requestParams);

    /**
     * Takes no body, like logOut on the same customer prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/logOff")
    ApiCall<BaseRentCarBean> logOff();

    /**
     * Posts to lycxwyc and is separate from ackFeignMessage on lycxws.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/common/messageAck")
    ApiCall<BaseRentCarBean> acknowledgeMessage(@Body RequestBody requestParams);

    /**
     * This is one of three return paths under lycxoms/app, with carReturnApply and
     * order/vehicle/returnVehicle.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/noCostReturnCar")
    ApiCall<BaseRentCarBean> noCostReturnCar(@Body RequestBody requestParams);

    /**
     * Reads SearchPoiBean, as searchByKeyword does from the sibling poi path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/poi/coordinateSearch")
    ApiCall<SearchPoiBean> searchByCoordinate(@Body RequestBody requestParams);

    /**
     * Takes no body and reads AliSignBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/getAliInfoStr")
    ApiCall<AliSignBean> getAliInfoStr();

    /**
     * Shares RentCarAlFeeCalc with rentalFeeCalc and the two relet calculations.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/rentalFeeCalcByCoupon")
    ApiCall<RentCarAlFeeCalc> rentalFeeCalcByCoupon(@Body RequestBody requestParams);

    /**
     * Posts under the lycxsfc customer prefix and reads BaseRentCarBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/customer/updateSfcUserHeadImgAndName")
    ApiCall<BaseRentCarBean> updateSfcUserHeadImgAndName(@Body RequestBody requestParams);

    /**
     * Reads RentCarOderInfoBean, like getOrderDetail and getOrderVehicle.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/confirmOrder")
    ApiCall<RentCarOderInfoBean> confirmOrder(@Body RequestBody requestParams);

    /**
     * Takes no body. The path keeps the capital V of Violation.
     */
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
    ApiCall<RentCarNearCarPointBean> getNearVehicleList(@Body RequestBody requestParams);

    /**
     * Reads CommonHomeCompanyAddressBean. setCommonAddress writes through the sibling path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/commonaddress/getcommonaddress")
    ApiCall<CommonHomeCompanyAddressBean> getCommonAddress(@Body RequestBody requestParams);

    /**
     * A sibling of deleteEmergencyContact under lycxsfc app/user.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/user/addemergencycontact")
    ApiCall<BaseRentCarBean> addEmergencyContact(@Body RequestBody requestParams);

    /**
     * Takes no body. uploadDriverPic posts under the same customer/driver prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/driver/getDriverInfo")
    ApiCall<RentCarDriverInfoBean> getDriverInfo();

    /**
     * Posts under goodsconvert, beside queryGoodsConvertList.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/goodsconvert/exchangeGoods")
    ApiCall<BaseRentCarBean> exchangeGoods(@Body RequestBody requestParams);

    /**
     * The upload goes as a raw RequestBody, so any multipart framing must already be inside it.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/uploadHeadPic")
    ApiCall<BaseRentCarBean> uploadHeadPic(@Body RequestBody requestParams);

    /**
     * 添加或者修改地址
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/saveOrUpdateAddress")
    ApiCall<BaseRentCarBean> saveOrUpdateAddress(@Body RequestBody requestParams);

    /**
     * Takes no body and reads RentCarViolationAndRepairListBean from lycxocs.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxocs/app/vehicle/repair/getCustomerRepairAndViolation")
    ApiCall<RentCarViolationAndRepairListBean> getCustomerRepairAndViolation();

    /**
     * Reads OnWayPassengerBean. getPassengerList is a separate orders path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/stroke/passengerstrokelist")
    ApiCall<OnWayPassengerBean> getPassengerStrokeList(@Body RequestBody requestParams);

    /**
     * An order-state post beside arriveAtOrigin and confirmArrive.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/confirmgeton")
    ApiCall<BaseRentCarBean> confirmGetOn(@Body RequestBody requestParams);

    /**
     * Reads RentCarCommentBean. saveOrUpdateComment writes through the sibling path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/comment/getComment")
    ApiCall<RentCarCommentBean> getComment(@Body RequestBody requestParams);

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
    ApiCall<BaseRentCarBean> deleteInvoiceInfoTemplateList(@Body RequestBody requestParams);

    /**
     * This is the plain counterpart of rentalFeeCalcByCoupon, with the same reply type.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/rentalFeeCalc")
    ApiCall<RentCarAlFeeCalc> rentalFeeCalc(@Body RequestBody requestParams);

    /**
     * Reads RentCarMoneyKey from lycxadmin, the only call on that service.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxadmin/getSystemSettingBySysKey")
    ApiCall<RentCarMoneyKey> getSystemSettingBySysKey(@Body RequestBody requestParams);

    /**
     * 获取个人邮箱、地址发票信息
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/mineInvoiceInfoTemplateList")
    ApiCall<RentCarIncoiceModeBean> getMineInvoiceTemplateList();

    /**
     * Sends appinfo, like updateMobile.
     */
    @Headers("urlname:appinfo")
    @POST("lycxgateway/lycxcrm/app/customer/updatePwd")
    ApiCall<BaseRentCarBean> updatePassword(@Body RequestBody requestParams);

    /**
     * A return path under order/vehicle, separate from carReturnApply and noCostReturnCar.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/returnVehicle")
    ApiCall<BaseRentCarBean> returnVehicle(@Body RequestBody requestParams);

    /**
     * This is the plain counterpart of reletFeeCalcByCoupon and reads RentCarAlFeeCalc.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/reletOrderFeeCalc")
    ApiCall<RentCarAlFeeCalc> reletFeeCalc(@Body RequestBody requestParams);

    /**
     * Takes no body. uploadIdentityPic posts under the same identity prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/identity/getIdentityInfo")
    ApiCall<RentCarIdentityInfoBean> getIdentityInfo();

    /**
     * The path ends updateOrderRefu, not updateOrderRefund, and the reply is RentCarRefundBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/updateOrderRefu")
    ApiCall<RentCarRefundBean> updateOrderRefundInfo(@Body RequestBody requestParams);

    /**
     * Reads RentCarInvoiceOderListBean under lycxesc.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getCustomerInvoicePage")
    ApiCall<RentCarInvoiceOderListBean> getCustomerInvoicePage(@Body RequestBody requestParams);

    /**
     * Reads CheckStatusBean from the lycxwyc driver prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/driver/checkPassDriverOrderStatus")
    ApiCall<CheckStatusBean> checkPassDriverOrderStatus(@Body RequestBody requestParams);

    /**
     * 支付订单
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/payOrder")
    ApiCall<WxPayDepositBean> payOrder(@Body RequestBody requestParams);

    /**
     * Reads RentCarGlobalGoodsInfoBean under globalgoods.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/getGlobalGoodsCpnInfo")
    ApiCall<RentCarGlobalGoodsInfoBean> getGlobalGoodsCouponInfo(@Body RequestBody requestParams);

    /**
     * A raw RequestBody upload under the identity prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/identity/uploadIdentityPic")
    ApiCall<BaseRentCarBean> uploadIdentityPic(@Body RequestBody requestParams);

    /**
     * Reads RentCarPhotoCarBean. uploadVehiclePic posts through the sibling path.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/order/vehicle/getVehiclePic")
    ApiCall<RentCarPhotoCarBean> getVehiclePic(@Body RequestBody requestParams);

    /**
     * Reads EmergencyListBean under lycxsfc app/user.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/user/emergencycontactlists")
    ApiCall<EmergencyListBean> getEmergencyContactLists(@Body RequestBody requestParams);

    /**
     * Reads RentCarCostBean, a type no other method returns.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/calculateCost")
    ApiCall<RentCarCostBean> calculateCost(@Body RequestBody requestParams);

    /**
     * Reads SfcCancelStrokeBean, like cancelStroke.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/cancelOrder")
    ApiCall<SfcCancelStrokeBean> cancelStrokeOrder(@Body RequestBody requestParams);

    /**
     * Sends applogin and reads RentCarJudgeCustomerBean.
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/judgeCustomer")
    ApiCall<RentCarJudgeCustomerBean> judgeCustomer(@Body RequestBody requestParams);

    /**
     * Reads RentCarOderInfoBean, like confirmOrder.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/orderDetail")
    ApiCall<RentCarOderInfoBean> getOrderDetail(@Body RequestBody requestParams);

    /**
     * Sends applogin and reads RentCarSmsCodeBean. checkSmsCode also sends applogin.
     */
    @Headers("urlname:applogin")
    @POST("lycxgateway/lycxcrm/app/customer/getSmsCode")
    ApiCall<RentCarSmsCodeBean> getSmsCode(@Body RequestBody requestParams);

    /**
     * Reads SfcCancelCountBean under lycxsfc orders.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/orders/todayCanCancelOrderNum")
    ApiCall<SfcCancelCountBean> getTodayCancelableOrderCount(@Body RequestBody requestParams);

    /**
     * 添加或者修改邮箱
     * @param requestParams
     * @return
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/saveOrUpdateEmail")
    ApiCall<BaseRentCarBean> saveOrUpdateEmail(@Body RequestBody requestParams);

    /**
     * Reads CouponReplyBean, a different type from getPaymentAmount's PayEstiMateBean, though both
     * paths share lycxsfc/app/price.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/price/getPaymentAmountInPay")
    ApiCall<CouponReplyBean> getPaymentAmountInPay(@Body RequestBody requestParams);

    /**
     * Shares the bankcard prefix with bindBankCard.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/bankcard/deletecard")
    ApiCall<BaseRentCarBean> deleteBankCard(@Body RequestBody requestParams);

    /**
     * Reads RentCarMemberInfoBean, like changeUserPointVin.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxmktms/app/globalgoods/queryUserPoint")
    ApiCall<RentCarMemberInfoBean> queryUserPoint(@Body RequestBody requestParams);

    /**
     * Reads SearchPoiBean, like searchByCoordinate.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/poi/keywordSearch")
    ApiCall<SearchPoiBean> searchByKeyword(@Body RequestBody requestParams);

    /**
     * Posts under lycxoms/app and reads BaseRentCarBean.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/changeOrderDate")
    ApiCall<BaseRentCarBean> changeOrderDate(@Body RequestBody requestParams);

    /**
     * A raw RequestBody upload under customer/vehicle.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/vehicle/uploadPic")
    ApiCall<BaseRentCarBean> uploadVehicleOwnerPic(@Body RequestBody requestParams);

    /**
     * Reads RentCarInvoiceViewInfoBean under lycxesc.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxesc/app/invoice/getInvoiceViewInfo")
    ApiCall<RentCarInvoiceViewInfoBean> getInvoiceViewInfo(@Body RequestBody requestParams);

    /**
     * Reads BaseRentCarBean under the comments prefix.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxsfc/app/comments/ordercomments")
    ApiCall<BaseRentCarBean> getOrderComments(@Body RequestBody requestParams);

    /**
     * One of the five WxPayDepositBean replies, posting under lycxoms/app.
     */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxoms/app/confirmRelet")
    ApiCall<WxPayDepositBean> confirmRelet(@Body RequestBody requestParams);




    /** The signed-in passenger's unfinished online-car order, if any (data null when none). */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/order/homeOrderStatus")
    ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.HomeOrderStatusBean> getHomeOrderStatus();

    /** The running lucky-draw activity at the given place and the caller's draw counts. */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/raffle/info")
    ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean> getLaborDayInfo(@Body RequestBody requestParams);

    /** Whether this user/version is white-listed for the new app (type 1: update dialog, 2: new-app screen). */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/whiteList")
    ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.WhiteListBean> getWhiteList(@Body RequestBody requestParams);

    /** The signed-in customer with the emergency contact fields. */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxcrm/app/customer/getEmergencyContact")
    ApiCall<cn.seldenor.lianyouclient.onlinecar.bean.EmergencyContact> getEmergencyContact();












    @POST("lycxgateway/lycxesc/app/invoice/getOrderInvoice")
    ApiCall<vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceMsgBean> getOrderInvoice(@Body RequestBody requestParams);

    /** Asks for one invoice over several express-bus orders (SubInvoiceActivity). */
    @Headers("urlname:appinforent")
    @POST("lycxgateway/lycxwyc/app/invoice/submitOrderInvoice")
    ApiCall<BaseRentCarBean> submitOrderInvoice(@Body RequestBody requestParams);
    // @@account@@
    // @@messages@@
    // @@wallet@@
    // @@onlinecar@@
    // @@timecar@@
    // @@timecardocs@@
    // @@rideshare@@
    // @@yueyun@@
}
