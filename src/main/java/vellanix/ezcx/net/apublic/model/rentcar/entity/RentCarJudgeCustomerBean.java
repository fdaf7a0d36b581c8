/*
 * Carries a customer check result as two flags, whether a password is set and whether the customer
 * is new. The flags sit in a data object alongside the message and code from BaseRentCarBean, and
 * toString output covers both levels.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

public class RentCarJudgeCustomerBean extends BaseRentCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, then appends ,msg: and ,code: with the
        // getMessage() and getCode() results, e.g. data=DataBean{isSetPwd=true, isNew=false}. A
        // null data prints as data=null.
        return "RentCarJudgeCustomerBean{" +
                "data=" + data +
                " ,msg: " + getMessage() +
                " ,code: " + getCode() +
                "}";
    }

    public static class DataBean {
        private boolean isSetPwd;
        private boolean isNew;

        /**
         * The accessor names carry an extra Is (isIsNew, setIsNew), so the bean properties are
         * named isNew and isSetPwd; both flags default to false.
         */
        public boolean isIsNew() {
            return isNew;
        }

        public boolean isIsSetPwd() {
            return isSetPwd;
        }

        public void setIsNew(boolean aNew) {
            isNew = aNew;
        }

        public void setIsSetPwd(boolean setPwd) {
            isSetPwd = setPwd;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "isSetPwd=" + isSetPwd +
                    ", isNew=" + isNew +
                    '}';
        }
    }


}
