/*
 * Models a paged list of records, each with a branchId, id, modelName, introduce text,
 * batteryLift, fulldayMmoney, fulldayDiscountMoney and an int num. DataBean pairs the list with a
 * pages count. Prices stay Strings while num is an int, and every accessor passes values straight
 * through.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarPackCar extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null rather than empty when never set.
         */
        private List<RecordsBean> records;
        /**
         * Defaults to 0 if no value was set, which cannot be told apart from a real zero.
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
         * Static nested class with no declared serialVersionUID. Java derives one from its fields,
         * so editing them changes it.
         */
        public static class RecordsBean implements Serializable {
            private String branchId;
            /**
             * Spelled fulldayMmoney, and its accessors follow that spelling, so renaming any of
             * them changes the bean property name.
             */
            private String fulldayMmoney;
            private String id;
            private String modelName;
            private String introduce;
            private String batteryLift;
            /**
             * The only int in the record; an unset value reads 0 while the String fields read
             * null.
             */
            private int num;
            /**
             * Both money fields are Strings, so showing a difference between them means parsing
             * each first, and a null or blank value will not parse.
             */
            private String fulldayDiscountMoney;

            public String getBranchId() {
                return branchId;
            }

            public void setBranchId(String branchId) {
                this.branchId = branchId;
            }

            public String getFulldayMmoney() {
                return fulldayMmoney;
            }

            public void setFulldayMmoney(String fulldayMmoney) {
                this.fulldayMmoney = fulldayMmoney;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getBatteryLift() {
                return batteryLift;
            }

            public void setBatteryLift(String batteryLift) {
                this.batteryLift = batteryLift;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getFulldayDiscountMoney() {
                return fulldayDiscountMoney;
            }

            public void setFulldayDiscountMoney(String fulldayDiscountMoney) {
                this.fulldayDiscountMoney = fulldayDiscountMoney;
            }
        }
    }
}
