/*
 * Account transaction answer: getData().getAccounts() gives AccountsBean records, each with a
 * title, a creation time, a numeric type and state, an amount and a details text. There is no
 * logic beyond getters and setters, and none of the codes is interpreted here.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class TransactionRecordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the key is missing; setAccounts keeps the list instance it is given rather
         * than a copy.
         */
        private List<AccountsBean> accounts;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        public static class AccountsBean implements Serializable {
            private String title;
            /**
             * Reads 0 when the answer leaves it out; the unit is not fixed by this class.
             */
            private long created_at;
            private int type;
            private int state;
            /**
             * The amount stays text, so its sign and decimals are exactly as sent; nothing here
             * parses it.
             */
            private String amount;
            private String details;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }
        }
    }
}
