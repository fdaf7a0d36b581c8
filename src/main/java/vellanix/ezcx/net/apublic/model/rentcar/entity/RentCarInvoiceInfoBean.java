/*
 * Holds one rent-car invoice record. The outer bean adds a single data object to what
 * BaseRentCarBean carries, and that object keeps the buyer, receiver and amount fields as plain
 * strings, plus a list of the orders the invoice covers. A reader goes from getData() to the
 * DataBean getters and then to each OrderInfoListBean from getOrderInfoList(). No method computes,
 * checks or converts anything; each accessor only reads or writes its own field, so data, every
 * string and the list stay null until a setter runs.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

public class RentCarInvoiceInfoBean extends BaseRentCarBean {
    /**
     * Null until setData runs, so callers must check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so Java serialization can write it together with its order list; whether the
     * outer class is serializable depends on BaseRentCarBean.
     */
    public static class DataBean implements Serializable {

        private String status;              //发票状态
        private String buyTaxNo;            //购买方税号
        private String buyName;             //购买方名称
        private String bizDate;             //订单日期
        /**
         * The amount is kept as text, so nothing here parses or rounds it. A caller that sums or
         * compares amounts must parse it first, and a null or non-numeric value reaches that
         * caller unchanged.
         */
        private String amountWithTax;       //发票总金额
        private String goodsName;           //商品名称
        private String receivingName;       //收票人名称
        private String receivingPhone;      //收票人手机号
        private String email;               //收票人邮箱
        private String invType;             //发票类型
        private String receivingAddress;    //收票人地址
        /**
         * Java serialization of DataBean also writes this list, which works only when the list
         * object itself is serializable, as ArrayList is.
         */
        private List<OrderInfoListBean> orderInfoList;

        public String getAmountWithTax() {
            return amountWithTax;
        }

        public String getBizDate() {
            return bizDate;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getBuyTaxNo() {
            return buyTaxNo;
        }

        public String getEmail() {
            return email;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getInvType() {
            return invType;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's edits change this bean; it is
         * null, not empty, when nothing was set.
         */
        public List<OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public String getReceivingName() {
            return receivingName;
        }

        public String getReceivingPhone() {
            return receivingPhone;
        }

        public String getStatus() {
            return status;
        }

        public void setAmountWithTax(String amountWithTax) {
            this.amountWithTax = amountWithTax;
        }

        public void setBizDate(String bizDate) {
            this.bizDate = bizDate;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        public void setBuyTaxNo(String buyTaxNo) {
            this.buyTaxNo = buyTaxNo;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setInvType(String invType) {
            this.invType = invType;
        }

        public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }

        public void setReceivingAddress(String receivingAddress) {
            this.receivingAddress = receivingAddress;
        }

        public void setReceivingName(String receivingName) {
            this.receivingName = receivingName;
        }

        public void setReceivingPhone(String receivingPhone) {
            this.receivingPhone = receivingPhone;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * One order on the invoice. orderId and orderNo are separate strings, and nothing here
         * keeps them consistent with each other.
         */
        public static class OrderInfoListBean implements Serializable {

            private String orderId;             //订单id
            private String orderNo;             //订单编号
            private String fieldOne;            //乘车地点
            private String fieldTwo;            //下车地点
            private String startTime;           //开始时间
            private String endTime;             //结束时间
            private String busType;             //车型

            public String getBusType() {
                return busType;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFieldOne() {
                return fieldOne;
            }

            public String getFieldTwo() {
                return fieldTwo;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setBusType(String busType) {
                this.busType = busType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFieldOne(String fieldOne) {
                this.fieldOne = fieldOne;
            }

            public void setFieldTwo(String fieldTwo) {
                this.fieldTwo = fieldTwo;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }



}
