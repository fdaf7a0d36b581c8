/*
 * Response with msg and result strings and a RowsBean holding three strings: OutRequestNo,
 * outOrderNo and orderStr. It does not extend BaseBean, so it has no status or error_desc.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class FundAuthOrderAppFreezeBean {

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

    public static class RowsBean {

        /**
         * Unlike its siblings, this field starts with a capital letter, while its accessors are
         * getOutRequestNo and setOutRequestNo, so the field name and the bean property name differ
         * in case.
         */
        private String OutRequestNo;
        private String outOrderNo;   //商户端交易订单号
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public String getOutRequestNo() {
            return OutRequestNo;
        }

        public void setOrderStr(String orderStr) {
            this.orderStr = orderStr;
        }

        public void setOutOrderNo(String outOrderNo) {
            this.outOrderNo = outOrderNo;
        }

        public void setOutRequestNo(String OutRequestNo) {
            this.OutRequestNo = OutRequestNo;
        }
    }
}
