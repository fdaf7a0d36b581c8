package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarRefundBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private double refundStatemoney;
        private String deductionFees;

        public double getRefundStatemoney() {
            return refundStatemoney;
        }

        public void setRefundStatemoney(double refundStatemoney) {
            this.refundStatemoney = refundStatemoney;
        }

        public String getDeductionFees() {
            return deductionFees;
        }

        public void setDeductionFees(String deductionFees) {
            this.deductionFees = deductionFees;
        }
    }
}
