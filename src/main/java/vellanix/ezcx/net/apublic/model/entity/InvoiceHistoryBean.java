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

        public static class InvoicesBean implements Serializable {
        }
    }
}
