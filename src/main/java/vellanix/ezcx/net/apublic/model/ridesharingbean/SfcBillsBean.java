/*
 * Holds a parsed bills answer three levels deep. The outer bean's data is a DataBean holding an
 * account flag, two totals and an AccountsBean. That AccountsBean holds one page of RecordsBean
 * entries and a page count. The accessors only read and write fields, with no checks, conversion
 * or sorting. A field that is never set keeps Java's default: null for objects and lists, 0 for
 * numbers.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SfcBillsBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private AccountsBean accounts;
        /**
         * Kept as an int rather than a boolean, so callers compare it against numbers; an answer
         * without it reads as 0.
         */
        private int hasAccount;
        /**
         * The totals are Strings while each record's amount is a double, so these totals are shown
         * as sent and never computed from the records here.
         */
        private String totalIncome;
        private String totalPay;

        public AccountsBean getAccounts() {
            return accounts;
        }

        public void setAccounts(AccountsBean accounts) {
            this.accounts = accounts;
        }

        public int getHasAccount() {
            return hasAccount;
        }

        public void setHasAccount(int hasAccount) {
            this.hasAccount = hasAccount;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public static class AccountsBean implements Serializable {
            /**
             * The getter hands back this same list, not a copy, and it stays null until set, so
             * callers check before iterating.
             */
            private List<RecordsBean> records;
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

            public static class RecordsBean implements Serializable {
                private int type;
                private long createdTime;
                /**
                 * A double, so adding amounts can drift: 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double amount;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public long getCreatedTime() {
                    return createdTime;
                }

                public void setCreatedTime(long createdTime) {
                    this.createdTime = createdTime;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }
            }
        }
    }
}
