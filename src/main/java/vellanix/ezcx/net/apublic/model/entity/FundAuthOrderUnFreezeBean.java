/*
 * Response with msg and result strings and a RowsBean of eleven snake_case string fields. These
 * are the order and request numbers, an operation id, three amounts, a transaction time, status,
 * code, message and an auth number. Amounts and the time are all kept as text, so arithmetic or
 * date handling needs parsing first. A value such as "0.01" is stored exactly, with no
 * floating-point rounding.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class FundAuthOrderUnFreezeBean {

    private String msg;
    private String result;
    /**
     * Null until setRows is called, so check it before reading any row field.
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

    /**
     * This class's own msg and code sit alongside the outer msg and result, and the two levels are
     * filled independently, so either can be null while the other is set.
     */
    public static class RowsBean {

        private String out_order_no;
        private String out_request_no;
        private String operation_id;
        /**
         * amount, credit_amount and fund_amount are separate strings, and nothing here checks that
         * they add up.
         */
        private String amount;
        private String credit_amount;
        private String fund_amount;
        /**
         * Stored as text, with no date format imposed or checked.
         */
        private String gmt_trans;
        /**
         * A String here, unlike BaseBean's int status, so it is compared as text rather than
         * numerically.
         */
        private String status;
        private String code;
        private String msg;
        private String auth_no;

        public String getAmount() {
            return amount;
        }

        public String getAuth_no() {
            return auth_no;
        }

        public String getCode() {
            return code;
        }

        public String getCredit_amount() {
            return credit_amount;
        }

        public String getFund_amount() {
            return fund_amount;
        }

        public String getGmt_trans() {
            return gmt_trans;
        }

        public String getMsg() {
            return msg;
        }

        public String getOperation_id() {
            return operation_id;
        }

        public String getOut_order_no() {
            return out_order_no;
        }

        public String getOut_request_no() {
            return out_request_no;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAuth_no(String auth_no) {
            this.auth_no = auth_no;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCredit_amount(String credit_amount) {
            this.credit_amount = credit_amount;
        }

        public void setFund_amount(String fund_amount) {
            this.fund_amount = fund_amount;
        }

        public void setGmt_trans(String gmt_trans) {
            this.gmt_trans = gmt_trans;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOperation_id(String operation_id) {
            this.operation_id = operation_id;
        }

        public void setOut_order_no(String out_order_no) {
            this.out_order_no = out_order_no;
        }

        public void setOut_request_no(String out_request_no) {
            this.out_request_no = out_request_no;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
