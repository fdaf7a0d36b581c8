package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class InvoiceHistoryBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<InvoicesBean> invoices;

        public List<InvoicesBean> getInvoices() {
            return invoices;
        }

        public void setInvoices(List<InvoicesBean> invoices) {
            this.invoices = invoices;
        }

        /** One invoice request; the adapter reads the fields directly. */
        public static class InvoicesBean implements Serializable {
            public String invoice_amount;
            /** When it was asked for, in milliseconds. */
            public long created_at;
            /** 0 waiting, otherwise sent. */
            public int state;
            public int service_type;
            public int order_num;
            public String location;
            public String detailed_address;
            public String recipient_name;
            public String phone;
            public String company_name;
            public String invoice_content;
        }
    }
}
