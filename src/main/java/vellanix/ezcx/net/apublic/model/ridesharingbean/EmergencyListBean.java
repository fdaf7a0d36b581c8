/*
 * Holds a server answer listing contacts. The outer bean carries one DataBean, whose records list
 * has one RecordsBean per contact with id, name, mobile and the checked flag. Getters return the
 * stored values and references as they are, and nothing is checked or derived.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class EmergencyListBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until setRecords runs. getRecords returns this same list rather than a copy, so any
         * change a caller makes to it is seen by every other holder of this DataBean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Unlike the other fields, checked is public and has no getter or setter, so callers read
         * and write the field directly. Like the other ints, it reads 0 until assigned.
         */
        public static class RecordsBean implements Serializable {
            private int id;
            private String contactMobile;
            private String contactName;
            /** 1: the trip is shared with this contact automatically; 0: not. */
            public int checked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }
        }
    }
}
