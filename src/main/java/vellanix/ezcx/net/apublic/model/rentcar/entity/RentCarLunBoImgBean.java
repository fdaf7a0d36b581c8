/*
 * Holds the home-screen carousel adverts as public fields with no accessors, so callers read
 * data.picList directly and must check both for null.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.util.List;

/**
 * @desc 用车首页轮播图
 **/
public class RentCarLunBoImgBean extends BaseRentCarBean {

    public DataBean data;

    public static class DataBean {

        public List<Advert> picList;

        public static class Advert {

            public String redirectUrl;             // 跳转地址
            public String pictureUrl;              // 图片路径
            public String id;
            public String status;
            public String title;
            public String plate;
            public String pictureType;
            public String picDetails;              // 文字
            /**
             * Sort order and the two effective times are strings; nothing here orders the list or
             * filters it by time, so callers must do both.
             */
            public String sort;           // 排序
            public String effectiveTime;           //轮播图生效时间
            public String effectiveEndTime;        //轮播图生效截止时间
        }
    }
}
