/*
 * Holds data as a list of entries, each an email String, an int isCommon and an id, with accessors
 * that store and return values unchanged.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarIncoiceEmailModeBean extends BaseRentCarBean {
    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String email;
        /**
         * Reads 0 when never set, and no range is enforced here.
         */
        private int isCommon;
        private String id;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getIsCommon() {
            return isCommon;
        }

        public void setIsCommon(int isCommon) {
            this.isCommon = isCommon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
