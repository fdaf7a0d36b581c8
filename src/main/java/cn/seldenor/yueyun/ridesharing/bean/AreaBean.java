/*
 * Models the district-list reply as nested beans: BaseBean with data, then a district list, then
 * each district's name and city code. Every level is Serializable, so the whole reply can be
 * passed in an Intent or Bundle.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 城区列表（stroke/districtlist）
 */
public class AreaBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null unless set or filled from a reply.
         */
        private List<DistrictBean> district;

        public List<DistrictBean> getDistrict() {
            return district;
        }

        public void setDistrict(List<DistrictBean> district) {
            this.district = district;
        }

        public static class DistrictBean implements Serializable {

            private String name;
            /**
             * The city code is kept as the string it arrives as, with no parsing.
             */
            private String citycode;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }
        }
    }
}
