/*
 * Carries the reply of a fund authorization query as plain mutable data: an outer msg and result,
 * plus one nested RowsBean that holds the per-record detail. Nothing in it validates, converts or
 * computes. Each setter stores the reference it is given and each getter returns that same
 * reference, so a read yields exactly what was set, or null when nothing was. The outer bean and
 * its RowsBean are filled separately, so getRows() must be null-checked before any row field is
 * read.
 */
package vellanix.ezcx.net.apublic.model.entity;

/**
 * Declares no constructor, so only the implicit no-argument one exists and all three fields start
 * as null.
 */
public class FundAuthQueryBean {

    private String msg;
    /**
     * Held as a String rather than a boolean or number, so any success test is a text comparison
     * that must allow for null.
     */
    private String result;
    /**
     * Despite the plural name, this is a single RowsBean object, not a list, and it stays null
     * until setRows is called.
     */
    private RowsBean rows;

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the live nested object, so changes made through it show up in this bean too.
     */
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
     * Static, so it can be created without an outer FundAuthQueryBean. All 28 of its fields are
     * Strings, amounts included, so no parsing, rounding or currency handling happens here.
     */
    public static class RowsBean {
        /**
         * amount, credit_amount and fund_amount form one triple, and the rest_, total_freeze_ and
         * total_pay_ prefixes below repeat the same three-way split. Nothing here keeps any of
         * these values consistent with one another.
         */
        private String amount;
        private String auth_no;
        /**
         * Row-level code and msg are independent of the outer msg and result, so setting one pair
         * never changes the other.
         */
        private String code;
        private String credit_amount;
        /**
         * Stored as one opaque string, and any structure inside it is not parsed here.
         */
        private String extra_param;
        private String fund_amount;
        /**
         * Both gmt_ values are unparsed text, so the caller must parse them before sorting or
         * comparing.
         */
        private String gmt_create;
        private String gmt_trans;
        private String msg;
        private String operation_id;
        private String operation_type;
        private String order_title;
        /**
         * Two separate identifiers with no link enforced between them, so setting one leaves the
         * other untouched.
         */
        private String out_order_no;
        private String out_request_no;
        private String payer_logon_id;
        private String payer_user_id;
        private String pre_auth_type;
        private String remark;
        private String rest_amount;
        private String rest_credit_amount;
        private String rest_fund_amount;
        /**
         * Free text, with no set of allowed values defined or checked here.
         */
        private String status;
        private String total_freeze_amount;
        private String total_freeze_credit_amount;
        private String total_freeze_fund_amount;
        private String total_pay_amount;
        private String total_pay_credit_amount;
        private String total_pay_fund_amount;

        /**
         * Accessor names keep the underscore spelling of their fields, e.g. getOut_order_no for
         * out_order_no. Renaming a field, getter or setter on its own breaks the get/set pairing
         * that bean-introspection tools rely on.
         */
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

        public String getExtra_param() {
            return extra_param;
        }

        public String getFund_amount() {
            return fund_amount;
        }

        public String getGmt_create() {
            return gmt_create;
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

        public String getOperation_type() {
            return operation_type;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getOut_order_no() {
            return out_order_no;
        }

        public String getOut_request_no() {
            return out_request_no;
        }

        public String getPayer_logon_id() {
            return payer_logon_id;
        }

        public String getPayer_user_id() {
            return payer_user_id;
        }

        public String getPre_auth_type() {
            return pre_auth_type;
        }

        public String getRemark() {
            return remark;
        }

        public String getRest_amount() {
            return rest_amount;
        }

        public String getRest_credit_amount() {
            return rest_credit_amount;
        }

        public String getRest_fund_amount() {
            return rest_fund_amount;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_freeze_amount() {
            return total_freeze_amount;
        }

        public String getTotal_freeze_credit_amount() {
            return total_freeze_credit_amount;
        }

        public String getTotal_freeze_fund_amount() {
            return total_freeze_fund_amount;
        }

        public String getTotal_pay_amount() {
            return total_pay_amount;
        }

        public String getTotal_pay_credit_amount() {
            return total_pay_credit_amount;
        }

        public String getTotal_pay_fund_amount() {
            return total_pay_fund_amount;
        }

        /**
         * Setters accept null or empty strings without checks, and a later call simply overwrites
         * the earlier value.
         */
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

        public void setExtra_param(String extra_param) {
            this.extra_param = extra_param;
        }

        public void setFund_amount(String fund_amount) {
            this.fund_amount = fund_amount;
        }

        public void setGmt_create(String gmt_create) {
            this.gmt_create = gmt_create;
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

        public void setOperation_type(String operation_type) {
            this.operation_type = operation_type;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public void setOut_order_no(String out_order_no) {
            this.out_order_no = out_order_no;
        }

        public void setOut_request_no(String out_request_no) {
            this.out_request_no = out_request_no;
        }

        public void setPayer_logon_id(String payer_logon_id) {
            this.payer_logon_id = payer_logon_id;
        }

        public void setPayer_user_id(String payer_user_id) {
            this.payer_user_id = payer_user_id;
        }

        public void setPre_auth_type(String pre_auth_type) {
            this.pre_auth_type = pre_auth_type;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRest_amount(String rest_amount) {
            this.rest_amount = rest_amount;
        }

        public void setRest_credit_amount(String rest_credit_amount) {
            this.rest_credit_amount = rest_credit_amount;
        }

        public void setRest_fund_amount(String rest_fund_amount) {
            this.rest_fund_amount = rest_fund_amount;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal_freeze_amount(String total_freeze_amount) {
            this.total_freeze_amount = total_freeze_amount;
        }

        public void setTotal_freeze_credit_amount(String total_freeze_credit_amount) {
            this.total_freeze_credit_amount = total_freeze_credit_amount;
        }

        public void setTotal_freeze_fund_amount(String total_freeze_fund_amount) {
            this.total_freeze_fund_amount = total_freeze_fund_amount;
        }

        public void setTotal_pay_amount(String total_pay_amount) {
            this.total_pay_amount = total_pay_amount;
        }

        public void setTotal_pay_credit_amount(String total_pay_credit_amount) {
            this.total_pay_credit_amount = total_pay_credit_amount;
        }

        public void setTotal_pay_fund_amount(String total_pay_fund_amount) {
            this.total_pay_fund_amount = total_pay_fund_amount;
        }
    }
}
