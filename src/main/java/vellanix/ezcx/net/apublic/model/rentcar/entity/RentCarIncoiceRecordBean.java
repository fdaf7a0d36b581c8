/*
 * Models a paged list of records, each with an invoiceId, busType, status, goodsName, invType,
 * amountWithTax and bizDate, every one a String. DataBean ties the records list to a pages count,
 * and the getters return the stored list and Strings as they are.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarIncoiceRecordBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, not an empty list.
         */
        private List<RecordsBean> records;
        /**
         * Reads 0 if never set, the same as a real count of zero.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Static nested class with no declared serialVersionUID. Java computes one from its
         * fields, so any field change makes earlier serialized copies unreadable.
         */
        public static class RecordsBean implements Serializable {
            private String invoiceId;
            private String busType;
            /**
             * status, busType and invType are free text here, and the class does not limit them to
             * any set of values.
             */
            private String status;
            private String goodsName;
            private String invType;
            /**
             * A String, so adding amounts needs parsing first, and a null or non-numeric value
             * would fail to parse.
             */
            private String amountWithTax;
            private String bizDate;

            public String getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(String invoiceId) {
                this.invoiceId = invoiceId;
            }

            public String getBusType() {
                return busType;
            }

            public void setBusType(String busType) {
                this.busType = busType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getInvType() {
                return invType;
            }

            public void setInvType(String invType) {
                this.invType = invType;
            }

            public String getAmountWithTax() {
                return amountWithTax;
            }

            public void setAmountWithTax(String amountWithTax) {
                this.amountWithTax = amountWithTax;
            }

            public String getBizDate() {
                return bizDate;
            }

            public void setBizDate(String bizDate) {
                this.bizDate = bizDate;
            }
        }
    }
}
