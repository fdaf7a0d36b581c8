/*
 * Holds a list of bank card records under one DataBean, with no page count next to it. Each
 * RecordsBean pairs text fields with one int id. Setters keep the reference passed in and getters
 * return it, so nothing is copied or changed on the way through.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class BankCardListBean extends BaseRentCarBean {
    /**
     * Null until setData runs; callers reach the records only through a non-null DataBean.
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
         * Null until set, so a null list and an empty list are two different states, and the
         * caller must handle both.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {
            private String bankCardType;
            private String bankCard;
            private String name;
            /**
             * Unlike userId, this is a primitive int, so an absent value reads as 0 and a
             * non-integer value cannot be stored.
             */
            private int id;
            /**
             * Text held separately from id; nothing here ties the two together.
             */
            private String userId;

            public String getBankCardType() {
                return bankCardType;
            }

            public void setBankCardType(String bankCardType) {
                this.bankCardType = bankCardType;
            }

            public String getBankCard() {
                return bankCard;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
