/*
 * Holds one page of messages from a server answer. The outer bean wraps a DataBean, which carries
 * the records list together with the pages and current counters, and each RecordsBean may embed a
 * StrokeInfoBean with trip details. Every class only holds fields: getters return stored values
 * and references unchanged, setters overwrite them, and nothing is validated or computed. Unset
 * int and long fields read 0 and unset objects and strings read null, so readers must handle both
 * at each level (data, records, strokeInfo).
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class MessageListBean extends BaseRentCarBean {
    /**
     * Null until setData is called, so a caller reaching getData().getRecords() has to check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so writing it with Java serialization also writes the records list.
     * That succeeds only when the list's runtime class is serializable; RecordsBean and
     * StrokeInfoBean both declare Serializable, so the elements are not the obstacle.
     */
    public static class DataBean implements Serializable {
        private List<RecordsBean> records;
        /**
         * pages and current are stored exactly as received. Nothing here checks that current does
         * not exceed pages, so any paging that stops at the last page must compare them itself.
         */
        private int pages;
        private int current;

        /**
         * Returns the stored list itself, or null if none was ever set. A null list and an empty
         * list are different states to the caller.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Returns 0 both when no page count was set and when the count really is 0; the class
         * cannot tell the two apart.
         */
        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Same as getPages: an unset current reads 0.
         */
        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape. Adding,
         * removing or retyping a field changes that value, and copies serialized before the change
         * then fail to read back.
         */
        public static class RecordsBean implements Serializable {
            /**
             * Null unless setStrokeInfo was given an object; getStrokeInfo passes a null straight
             * on to the caller.
             */
            private StrokeInfoBean strokeInfo;
            /**
             * isReaded and type are raw ints whose values this class does not name, so callers
             * compare them against numbers directly. 0 is also what an unset field reads.
             */
            private int isReaded;
            private int id;
            private String content;
            /**
             * createTime is kept as the text received, whereas StrokeInfoBean's created_at and
             * start_time are longs. Any parsing or formatting of it happens outside this class.
             */
            private String createTime;
            private int type;
            /**
             * url and imgurl are plain strings with no check on their form; either may be null or
             * empty.
             */
            private String url;
            private String imgurl;

            public StrokeInfoBean getStrokeInfo() {
                return strokeInfo;
            }

            public void setStrokeInfo(StrokeInfoBean strokeInfo) {
                this.strokeInfo = strokeInfo;
            }

            public int getIsReaded() {
                return isReaded;
            }

            public void setIsReaded(int isReaded) {
                this.isReaded = isReaded;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the stored text as it is, which may be null.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            /**
             * Nested trip details. Its field names keep underscores and the accessors copy them,
             * for example getIs_order. Renaming a field therefore means renaming its getter and
             * setter as well. Like the outer classes, it declares Serializable without a
             * serialVersionUID.
             */
            public static class StrokeInfoBean implements Serializable {
                /**
                 * is_order, is_transregional and is_pooling are ints rather than booleans; each
                 * reads 0 when unset and otherwise holds whatever number was set.
                 */
                private int is_order;
                private String sj_stroke_id;
                private String mobile;
                private String decade;
                private int gender;
                /**
                 * The coordinates origin_lon, origin_lat, destination_lon and destination_lat are
                 * strings. A caller needing numbers must parse them, for example with
                 * Double.parseDouble, which throws NullPointerException on null and
                 * NumberFormatException on non-numeric text.
                 */
                private String origin_lon;
                private String origin;
                private String destination;
                private int is_transregional;
                /**
                 * created_at and start_time are longs but latest_time is an int. An int tops out
                 * at 2147483647, so a value larger than that cannot be stored in latest_time.
                 */
                private long created_at;
                private String remark;
                /**
                 * thank_fee, price and similarity are strings here, while OnWayPassengerBean holds
                 * price and thankFee as doubles, so moving a value between the two requires a
                 * conversion.
                 */
                private String thank_fee;
                private String price;
                private String similarity;
                private String nickname;
                private String destination_lat;
                /**
                 * This id belongs to the trip details and is separate from the enclosing
                 * RecordsBean's id and from the string sj_stroke_id. The three are set
                 * independently, and nothing here links them.
                 */
                private int id;
                private int credit;
                private int car_id;
                private int seat_num;
                private String origin_district;
                /**
                 * destination_distance and origin_distance are ints here but strings in
                 * OnWayPassengerBean and OwnerStrokeListBean, so shared display code must convert
                 * one side or the other.
                 */
                private int destination_distance;
                /**
                 * avatar is a string here, but an int in OnWayPassengerBean and
                 * OwnerStrokeListBean.
                 */
                private String avatar;
                private String destination_lon;
                private String destination_city;
                private int is_pooling;
                private String origin_lat;
                private long start_time;
                private String origin_city;
                private int service_type;
                private int user_id;
                private String destination_district;
                private int latest_time;
                private int origin_distance;

                /**
                 * Returns is_order as stored; 0 means either unset or set to 0.
                 */
                public int getIs_order() {
                    return is_order;
                }

                public void setIs_order(int is_order) {
                    this.is_order = is_order;
                }

                public String getSj_stroke_id() {
                    return sj_stroke_id;
                }

                public void setSj_stroke_id(String sj_stroke_id) {
                    this.sj_stroke_id = sj_stroke_id;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getDecade() {
                    return decade;
                }

                public void setDecade(String decade) {
                    this.decade = decade;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getOrigin_lon() {
                    return origin_lon;
                }

                public void setOrigin_lon(String origin_lon) {
                    this.origin_lon = origin_lon;
                }

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public String getDestination() {
                    return destination;
                }

                public void setDestination(String destination) {
                    this.destination = destination;
                }

                public int getIs_transregional() {
                    return is_transregional;
                }

                public void setIs_transregional(int is_transregional) {
                    this.is_transregional = is_transregional;
                }

                public long getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(long created_at) {
                    this.created_at = created_at;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getThank_fee() {
                    return thank_fee;
                }

                public void setThank_fee(String thank_fee) {
                    this.thank_fee = thank_fee;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSimilarity() {
                    return similarity;
                }

                public void setSimilarity(String similarity) {
                    this.similarity = similarity;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getDestination_lat() {
                    return destination_lat;
                }

                public void setDestination_lat(String destination_lat) {
                    this.destination_lat = destination_lat;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCredit() {
                    return credit;
                }

                public void setCredit(int credit) {
                    this.credit = credit;
                }

                public int getCar_id() {
                    return car_id;
                }

                public void setCar_id(int car_id) {
                    this.car_id = car_id;
                }

                public int getSeat_num() {
                    return seat_num;
                }

                public void setSeat_num(int seat_num) {
                    this.seat_num = seat_num;
                }

                public String getOrigin_district() {
                    return origin_district;
                }

                public void setOrigin_district(String origin_district) {
                    this.origin_district = origin_district;
                }

                public int getDestination_distance() {
                    return destination_distance;
                }

                public void setDestination_distance(int destination_distance) {
                    this.destination_distance = destination_distance;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getDestination_lon() {
                    return destination_lon;
                }

                public void setDestination_lon(String destination_lon) {
                    this.destination_lon = destination_lon;
                }

                public String getDestination_city() {
                    return destination_city;
                }

                public void setDestination_city(String destination_city) {
                    this.destination_city = destination_city;
                }

                public int getIs_pooling() {
                    return is_pooling;
                }

                public void setIs_pooling(int is_pooling) {
                    this.is_pooling = is_pooling;
                }

                public String getOrigin_lat() {
                    return origin_lat;
                }

                public void setOrigin_lat(String origin_lat) {
                    this.origin_lat = origin_lat;
                }

                /**
                 * Returns start_time unchanged. The class does not record its unit, so code
                 * turning it into a date must know it from elsewhere.
                 */
                public long getStart_time() {
                    return start_time;
                }

                public void setStart_time(long start_time) {
                    this.start_time = start_time;
                }

                public String getOrigin_city() {
                    return origin_city;
                }

                public void setOrigin_city(String origin_city) {
                    this.origin_city = origin_city;
                }

                public int getService_type() {
                    return service_type;
                }

                public void setService_type(int service_type) {
                    this.service_type = service_type;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getDestination_district() {
                    return destination_district;
                }

                public void setDestination_district(String destination_district) {
                    this.destination_district = destination_district;
                }

                public int getLatest_time() {
                    return latest_time;
                }

                public void setLatest_time(int latest_time) {
                    this.latest_time = latest_time;
                }

                /**
                 * Each accessor pair in this class copies one field and nothing more, so a new
                 * field needs its own hand-written getter and setter.
                 */
                public int getOrigin_distance() {
                    return origin_distance;
                }

                public void setOrigin_distance(int origin_distance) {
                    this.origin_distance = origin_distance;
                }
            }
        }
    }
}
