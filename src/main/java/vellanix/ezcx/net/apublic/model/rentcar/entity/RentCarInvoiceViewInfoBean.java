/*
 * Holds the data shown when viewing an invoice: buyer identity and type, postal and e-mail
 * delivery details, bank details, the invoice type, the invoice ids and a list of per-invoice
 * lines. Callers reach it through getData(), then getInvoiceInfoList() for the lines. Every
 * accessor only stores or returns its field. Nothing validates, formats or totals the values, so
 * totalAmount and each line's invoiceAmount agree only if the side that sets them makes them
 * agree.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

public class RentCarInvoiceViewInfoBean extends BaseRentCarBean {
    /**
     * Null until setData runs, so every view field read must go through a null check on this
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The total as text. No sum over the invoice lines is computed, so if lines of "10.00" and
         * "5.50" were set, totalAmount still reads whatever string was given, not "15.50".
         */
        private String totalAmount;
        private String goodsName;
        private String buyTaxNo;
        private String buyName;
        /**
         * Buyer type is free text; it is not checked or mapped against the tax number or the bank
         * fields below.
         */
        private String buyType;
        private String userAddress;
        private String userArea;
        private String postalCode;
        private String receivingName;
        private String receivingPhone;
        private String email;
        private String receivingAddress;
        /**
         * The four bank fields are plain strings with no format check; each one is null until it
         * is set, independently of the others.
         */
        private String bankName;
        private String bankAddress;
        private String bankAccount;
        private String bankPhone;
        /**
         * Unlike the String invType of the other invoice beans, this one is an int that defaults
         * to 0. Code copying a type between them must convert, e.g. "1" to 1 with
         * Integer.parseInt, which throws on null or non-digit text.
         */
        private int invType;
        /**
         * A single string rather than a list; any splitting into separate ids is left to callers.
         */
        private String invoiceIds;
        private List<InvoiceInfoListBean> invoiceInfoList;

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getBuyTaxNo() {
            return buyTaxNo;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getEmail() {
            return email;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getInvType() {
            return invType;
        }

        public String getInvoiceIds() {
            return invoiceIds;
        }

        /**
         * Returns the stored list itself; it is null when never set, so iterate only after a null
         * check.
         */
        public List<InvoiceInfoListBean> getInvoiceInfoList() {
            return invoiceInfoList;
        }

        public String getPostalCode() {
            return postalCode;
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

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserArea() {
            return userArea;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        public void setBuyTaxNo(String buyTaxNo) {
            this.buyTaxNo = buyTaxNo;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setInvType(int invType) {
            this.invType = invType;
        }

        public void setInvoiceIds(String invoiceIds) {
            this.invoiceIds = invoiceIds;
        }

        public void setInvoiceInfoList(List<InvoiceInfoListBean> invoiceInfoList) {
            this.invoiceInfoList = invoiceInfoList;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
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

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public void setUserArea(String userArea) {
            this.userArea = userArea;
        }

        /**
         * One line of the invoice, with its own goods name, amount and seller; it is serializable
         * like its parent so the list can be written with it.
         */
        public static class InvoiceInfoListBean implements Serializable {

            private String goodsName;
            /**
             * The line amount as text; it is not parsed or summed here.
             */
            private String invoiceAmount;
            private String sellName;

            public String getGoodsName() {
                return goodsName;
            }

            public String getInvoiceAmount() {
                return invoiceAmount;
            }

            public String getSellName() {
                return sellName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setInvoiceAmount(String invoiceAmount) {
                this.invoiceAmount = invoiceAmount;
            }

            public void setSellName(String sellName) {
                this.sellName = sellName;
            }
        }
    }
}
