/*
 * Holds a paged list of repair records. The outer object carries one DataBean, which carries the
 * records list and a page count, and each RecordsBean is a flat set of text fields. Nothing here
 * validates, copies or converts: setters store the reference they are given and getters hand back
 * that same reference, so a caller that edits a returned list edits the bean's own list.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarVehicleRepairListBean extends BaseRentCarBean {
    /**
     * Stays null until setData is called, so callers must null-check getData before reaching the
     * records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecordsBean> records;
        /**
         * This is a primitive int, so it reads 0 when never set rather than null, and a real zero
         * cannot be told apart from an absent value.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * This class is static, so instances can be built without an enclosing DataBean, and it is
         * Serializable on its own.
         */
        public static class RecordsBean implements Serializable {
            private String id;
            private String status;
            private String orderNo;
            private String returnBranchName;
            private String plateNumber;
            /**
             * Stored as the text it was given; nothing here parses it, so ordering or formatting
             * it is left to the reader.
             */
            private String applicationTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getReturnBranchName() {
                return returnBranchName;
            }

            public void setReturnBranchName(String returnBranchName) {
                this.returnBranchName = returnBranchName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public void setApplicationTime(String applicationTime) {
                this.applicationTime = applicationTime;
            }
        }
    }
}
