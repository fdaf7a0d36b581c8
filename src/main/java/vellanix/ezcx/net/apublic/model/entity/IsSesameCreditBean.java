/*
 * Holds a reply with outer msg and result strings plus one nested RowsBean of three double amounts
 * and an isEnable string. The accessors only store and return values.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class IsSesameCreditBean {

    private String msg;
    private String result;
    /**
     * Null until setRows is called, so check it before reading the row amounts.
     */
    private RowsBean rows;

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Amounts are doubles, so decimal values such as 0.1 are held only approximately, and
         * unset ones read as 0.0.
         */
        private double amount;
        private double creditAmount;
        private double fundAmount;
        /**
         * A String, not a boolean, so any enabled test is a text comparison that must allow for
         * null.
         */
        private String isEnable;

        public double getAmount() {
            return amount;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public double getFundAmount() {
            return fundAmount;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setFundAmount(int fundAmount) {
            this.fundAmount = fundAmount;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }
    }
}
