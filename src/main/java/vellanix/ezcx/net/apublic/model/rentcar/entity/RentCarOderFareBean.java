/*
 * Holds the fare breakdown of a rent-car order inside one data object: base fare, service fares,
 * doorstep pick-up and return fees, dispatch fee, discounts, and the amounts already paid and
 * still due. Callers read getData() and then each fare getter. No method adds, subtracts or checks
 * any value, so every figure is exactly what was set, and each is 0.0 until set.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

public class RentCarOderFareBean extends BaseRentCarBean {

    /**
     * Null until setData runs, so a null check must come before any fare getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The breakdown parts and the totals are stored side by side; nothing here verifies that
     * totalFare or actualPayFare equals any combination of the other fields.
     */
    public static class DataBean {
        /**
         * Each fare is a double, so a caller that sums fares gets binary floating-point results,
         * e.g. 0.1 + 0.2 gives 0.30000000000000004. Round before display or comparison.
         */
        private double baseFare;              // 基础运费
        private double discountFare;          // 优惠金额
        private double totalFare;             // 总金额
        private double prePayFare;            // 已支付预约费
        /**
         * This value is not computed from prePayFare or the discounts here, so read it directly
         * rather than deriving it.
         */
        private double actualPayFare;         // 实际需要支付的费用
        private double baseServiceFare;       // 基础服务费
        private double visitGetCarFare;       // 上门取车服务费
        private double visitReturnCarFare;    // 上门还车服务费
        /**
         * couponDiscountFare and activityDiscountFare are kept apart from discountFare, and no
         * field here is the sum of the other two.
         */
        private double couponDiscountFare;    // 优惠券优惠金额
        private double arrangeFare;           // 调度费
        private double activityDiscountFare;  // 市场活动优惠金额

        public double getActivityDiscountFare() {
            return activityDiscountFare;
        }

        public double getActualPayFare() {
            return actualPayFare;
        }

        public double getArrangeFare() {
            return arrangeFare;
        }

        public double getBaseFare() {
            return baseFare;
        }

        public double getBaseServiceFare() {
            return baseServiceFare;
        }

        public double getCouponDiscountFare() {
            return couponDiscountFare;
        }

        public double getDiscountFare() {
            return discountFare;
        }

        public double getPrePayFare() {
            return prePayFare;
        }

        public double getTotalFare() {
            return totalFare;
        }

        public double getVisitGetCarFare() {
            return visitGetCarFare;
        }

        public double getVisitReturnCarFare() {
            return visitReturnCarFare;
        }

        public void setActivityDiscountFare(double activityDiscountFare) {
            this.activityDiscountFare = activityDiscountFare;
        }

        public void setActualPayFare(double actualPayFare) {
            this.actualPayFare = actualPayFare;
        }

        public void setArrangeFare(double arrangeFare) {
            this.arrangeFare = arrangeFare;
        }

        public void setBaseFare(double baseFare) {
            this.baseFare = baseFare;
        }

        public void setBaseServiceFare(double baseServiceFare) {
            this.baseServiceFare = baseServiceFare;
        }

        public void setCouponDiscountFare(double couponDiscountFare) {
            this.couponDiscountFare = couponDiscountFare;
        }

        public void setDiscountFare(double discountFare) {
            this.discountFare = discountFare;
        }

        public void setPrePayFare(double prePayFare) {
            this.prePayFare = prePayFare;
        }

        public void setTotalFare(double totalFare) {
            this.totalFare = totalFare;
        }

        public void setVisitGetCarFare(double visitGetCarFare) {
            this.visitGetCarFare = visitGetCarFare;
        }

        public void setVisitReturnCarFare(double visitReturnCarFare) {
            this.visitReturnCarFare = visitReturnCarFare;
        }
    }


}
