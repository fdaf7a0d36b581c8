/*
 * Wraps a list of member records, each a RentCarMemberInfoBean.DataBean, together with one work
 * type for the list as a whole.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.util.List;

/**
 * @desc 会员信息集合数据
 **/
public class RentCarMemberListBean extends BaseRentCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        private int workType;   //工作类型
        /**
         * Each element also has its own workType field. The list-level value is stored separately
         * and is not copied into the elements.
         */
        private List<RentCarMemberInfoBean.DataBean> memberInfoList;


        public List<RentCarMemberInfoBean.DataBean> getMemberInfoList() {
            return memberInfoList;
        }

        public void setMemberInfoList(List<RentCarMemberInfoBean.DataBean> memberInfoList) {
            this.memberInfoList = memberInfoList;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }
    }
}
