/*
 * Holds the short status payload for a rent-car order in its nested `DataBean`: the status code,
 * remaining percent and miles, and a tip title and body. The outer class only wraps it in `data`
 * on top of `BaseRentCarBean`. Unlike the order-info `DataBean`, this one is not `Serializable`.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

public class RentCarOderTipBean extends BaseRentCarBean{

    /**
     * Null until `setData` is called, so check it before reading the tip fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder whose getters return fields unchanged. `orderStatus` and `surplusPercent`
     * read 0 and 0.0 when unset, and the strings read null.
     */
    public static class DataBean {
        private int orderStatus;
        private double surplusPercent;
        /**
         * Remaining miles is text while remaining percent is a `double`. The two need different
         * handling when shown together.
         */
        private String surplusResidualMiles;
        private String tipData;
        private String tipTitle;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public double getSurplusPercent() {
            return surplusPercent;
        }

        public void setSurplusPercent(double surplusPercent) {
            this.surplusPercent = surplusPercent;
        }

        public String getSurplusResidualMiles() {
            return surplusResidualMiles;
        }

        public void setSurplusResidualMiles(String surplusResidualMiles) {
            this.surplusResidualMiles = surplusResidualMiles;
        }

        public String getTipData() {
            return tipData;
        }

        public void setTipData(String tipData) {
            this.tipData = tipData;
        }

        public String getTipTitle() {
            return tipTitle;
        }

        public void setTipTitle(String tipTitle) {
            this.tipTitle = tipTitle;
        }
    }
}
