/*
 * Holds one list of mixed entries, where a type field tells the kinds apart, plus a count kept
 * next to the list. The outer object wraps a single DataBean, DataBean holds abnormalList and
 * orderCount, and each AbnormalListBean is a flat record of text fields. Accessors store and
 * return references as given, with no copying or checks.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarViolationAndRepairListBean extends BaseRentCarBean {
    /**
     * Null until setData runs, so reaching abnormalList needs a null check on getData first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; the getter returns this same list, so changes made to it show up in the
         * bean.
         */
        private List<AbnormalListBean> abnormalList;
        /**
         * This is text, not a number, and it is set separately from abnormalList, so it need not
         * match the list's size; adding to the list does not update it.
         */
        private String orderCount;

        public List<AbnormalListBean> getAbnormalList() {
            return abnormalList;
        }

        public void setAbnormalList(List<AbnormalListBean> abnormalList) {
            this.abnormalList = abnormalList;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        /**
         * Static and Serializable, so entries can be built and serialized without a DataBean
         * around them.
         */
        public static class AbnormalListBean implements Serializable {
            /**
             * A plain String with no fixed set of values here, so telling one kind of entry from
             * another is done by the caller comparing this text.
             */
            private String type;
            private String abnormalId;
            private String orderNo;
            private String rentBranchName;
            private String plateNumber;
            private String createTime;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAbnormalId() {
                return abnormalId;
            }

            public void setAbnormalId(String abnormalId) {
                this.abnormalId = abnormalId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRentBranchName() {
                return rentBranchName;
            }

            public void setRentBranchName(String rentBranchName) {
                this.rentBranchName = rentBranchName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
