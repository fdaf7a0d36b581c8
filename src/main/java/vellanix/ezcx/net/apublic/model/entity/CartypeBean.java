/*
 * Deserialized car-type answer: the payload nests one vehicle entry under data.vehicles, which
 * carries its name, its initial and a select flag. Everything is reached through plain getters and
 * setters, with no other logic.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class CartypeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A single VehiclesBean, not a list; when the key is absent it stays null, so readers
         * check it before calling its getters.
         */
        private VehiclesBean vehicles;

        public VehiclesBean getVehicles() {
            return vehicles;
        }

        public void setVehicles(VehiclesBean vehicles) {
            this.vehicles = vehicles;
        }

        public static class VehiclesBean implements Serializable {
            private String name;
            /**
             * Starts false and changes only through setSelect; nothing here ties it to any other
             * entry.
             */
            private boolean select;
            private String initial;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }
        }
    }
}
