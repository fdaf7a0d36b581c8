package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class InvoiceListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /** One finished order that can go on an invoice; the adapter reads the fields directly. */
        public static class OrdersBean implements Serializable {
            /** Selection flag kept by the list (true = on the invoice). */
            public boolean state;
            /** When the order was made, in milliseconds. */
            public long created_at;
            public PlaceBean location;
            public PlaceBean destination;
            public String transaction_price;
            public String order_id;
        }

        public static class PlaceBean implements Serializable {
            public String address;
        }
    }
}
