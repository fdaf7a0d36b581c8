/*
 * Holds data as a list of address entries rather than a single object. Each entry has a name,
 * phone, area, address, postal code, id and an int isCommon flag, and the list and its entries are
 * handed back exactly as stored.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarIncoiceAddressModeBean extends BaseRentCarBean {
    /**
     * Here data is a List, not a single DataBean, and it stays null, not empty, until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String phone;
        private String area;
        private String address;
        /**
         * An int, so an unset value reads as 0. This class sets no meaning for any value and
         * neither checks nor restricts it.
         */
        private int isCommon;
        private String postalCode;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsCommon() {
            return isCommon;
        }

        public void setIsCommon(int isCommon) {
            this.isCommon = isCommon;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
