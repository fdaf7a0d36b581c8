/*
 * Holds a list of nearby car pick-up points as public fields. Each point has a name, address,
 * phone, opening dates, coordinates and car-service text.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class RentCarNearCarPointBean extends BaseRentCarBean {

    /**
     * Here data is a list of points rather than a single object. It is null when unset, and any
     * element may be null too.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;                              //提车id
        public String name;                            //提车名称
        public String location;                        //提车地址
        public String phone;                           //提车电话
        public String startdate;                       //开始时间
        public String enddate;                         //结束时间
        /**
         * Coordinates are doubles that default to 0.0, so an unset point reads as 0,0 rather than
         * as missing.
         */
        public double lon;                             //经度
        public double lat;                             //纬度
        public String type;                            //标记
        public String km;                              //距离
        public String carService;                      //车型
        public String carServiceDistance;              //距离
        public String carServicePrice;                 //价格

        @NonNull
        @Override
        public String toString() {
            // Writes every field as key=value without quotes, e.g.
            // {id=1,name=North,...,lon=120.5,lat=30.2,...}. Null strings print as null, and the
            // result is never null, which matches @NonNull.
            return "{" +
                    "id=" + id +
                    ",name=" + name  +
                    ",location=" + location  +
                    ",phone=" + phone  +
                    ",startdate=" + startdate  +
                    ",enddate=" + enddate  +
                    ",lon=" + lon  +
                    ",lat=" + lat  +
                    ",type=" + type  +
                    ",km=" + km  +
                    ",carService=" + carService  +
                    ",carServiceDistance=" + carServiceDistance  +
                    ",carServicePrice=" + carServicePrice  +
                    '}';
        }
    }
}
