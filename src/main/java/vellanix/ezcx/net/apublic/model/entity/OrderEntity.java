/*
 * Order list answer: getData().getOrders() yields OrdersBean entries. Each entry has the
 * employer's profile, service and pooling codes, a start time, a seat count, pickup and drop-off
 * addresses, a price, a status code and a numeric id. Every level is a plain holder. A missing
 * object at any level stays null, so callers walk the chain with null checks, while missing
 * numbers read 0.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class OrderEntity extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the key is missing; setOrders stores the given list itself, so later changes
         * to that list show through getOrders.
         */
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public static class OrdersBean implements Serializable {
            /**
             * Null when the order has no employer object, so readers check it before asking for
             * avatar or nickname.
             */
            private EmployerBean employer;
            private int service_type;
            /**
             * An int code, not a boolean: it holds whatever number the answer sends, and 0 when
             * the key is absent.
             */
            private int is_pooling;
            private String start_time;
            /**
             * start_time and seat_num stay strings, so their format is whatever the answer sends
             * and nothing here parses them.
             */
            private String seat_num;
            private LocationBean location;
            private DestinationBean destination;
            /**
             * The price is text as well; any arithmetic on it needs parsing by the caller.
             */
            private String price;
            private int order_status;
            /**
             * An absent id reads 0, the same as an id of 0, so a caller cannot tell the two apart
             * from this field alone.
             */
            private int order_id;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public EmployerBean getEmployer() {
                return employer;
            }

            public void setEmployer(EmployerBean employer) {
                this.employer = employer;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public DestinationBean getDestination() {
                return destination;
            }

            public void setDestination(DestinationBean destination) {
                this.destination = destination;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * The status code is returned as stored; turning it into a label happens outside this
             * class.
             */
            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public static class EmployerBean implements Serializable {
                /**
                 * user_id, gender and credit are ints that read 0 when missing; this class gives
                 * no meaning to their values.
                 */
                private int user_id;
                private String avatar;
                private String nickname;
                private int gender;
                private int credit;
                private String decade;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getCredit() {
                    return credit;
                }

                public void setCredit(int credit) {
                    this.credit = credit;
                }

                public String getDecade() {
                    return decade;
                }

                public void setDecade(String decade) {
                    this.decade = decade;
                }
            }

            /**
             * LocationBean and DestinationBean have the same single address field but are separate
             * types, so one cannot be assigned where the other is expected.
             */
            public static class LocationBean implements Serializable {
                private String address;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * The drop-off point; its address may be null just like the pickup's.
             */
            public static class DestinationBean implements Serializable {
                private String address;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
