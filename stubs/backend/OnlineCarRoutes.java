/*
 * Part of the stand-in backend (see BackendServer): the calls of the online-car order screens.
 *
 * An order moves through its states as the real service would move it, each step asked for by the
 * app or by a test:
 *   placed        10/10100  order/generateOrder, order/generateReserveOrder (app)
 *   accepted      20/20200  (20100 for a reserved order until the driver sets off)   accept() (test)
 *   arrived       20/20300  the driver waits at the pick-up point                     arrive() (test)
 *   in trip       20/20400                                                            startTrip() (test)
 *   at the end    20/20500  the car has reached the destination, the fare is known    reachDestination() (test)
 *   to be paid    30/30100                                                            confirmFare() (test)
 *   paid          40/40100  finished, not rated; order/commitOrderComment (app) rates it: 40/40200
 *                                                                                     pay() (test),
 *                                  pay/balancePay, pay/enterprisePay (app); pay/wxPay, pay/wxPayCoupon (app) only ask:
 *                                  the order stays to be paid until a test confirms it with pay()
 *   cancelled     90/90101 before a driver took it, 90/902xx by the passenger after   order/cancelOrder (app), cancel() (test)
 *                                  it owes nothing (no cancel fee): order/fareDetail answers 0, pay/balancePay takes 0
 * A step asked for in the wrong state fails ("订单状态已变更").
 *
 * Also served: the order detail and the driver's last position, the cancel reasons and the
 * reason sent (order/getCancelFeedback, order/commitCancelFeedback), complaint tags and complaints
 * (complain/getComplainTag, complain/commitComplain), the fare lines (order/fareDetail), the price
 * rules (price/getPriceRules), the review tags (comment/getReviewTag), the car levels open for a
 * trip with estimated fares (area/openAreaBusiness, area/openAreaBusinessBySource), the message
 * tags (leaveMsg/getLeaveMsg), recommended destinations (address/destAddress) and the rider's home
 * and company addresses (lycxsfc commonaddress/getcommonaddress, setcommonaddress), and the rider's
 * coupons usable on an order (coupon/usableCouponList; tests give coupons with addCoupon), the fare with
 * the chosen coupon and the rider's balance (order/fareDetail with couponUuid; the balance is WalletRoutes'),
 * and the pay of an order to be paid (pay/...): the balance pays from WalletRoutes' wallet (too little is
 * refused), the company pays a company ride (its travel and trip), and a used coupon is gone.
 * The online-car settings (config/getConfigParams: rides now are offered unless a test calls
 * setRealTime(false)) and the rider's orders for "my orders", paged (order/cancelOrderList).
 *
 * The state lives in one OnlineCarRoutes.State per server; tests reach it with of(server).
 */
package backend;

import static backend.BackendServer.distanceKm;
import static backend.BackendServer.page;
import static backend.BackendServer.parseDouble;
import static backend.BackendServer.parseInt;
import static backend.BackendServer.parseLong;
import static backend.BackendServer.wxPayParams;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class OnlineCarRoutes {
    private OnlineCarRoutes() {
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The online-car order state of this server. */
    public static State of(BackendServer server) {
        return STATES.get(server);
    }

    public static final int PLACED = 10100;
    public static final int RESERVED_ACCEPTED = 20100;
    public static final int ACCEPTED = 20200;
    public static final int ARRIVED = 20300;
    public static final int IN_TRIP = 20400;
    public static final int AT_DESTINATION = 20500;
    public static final int TO_PAY = 30100;
    public static final int PAID = 40100;
    public static final int RATED = 40200;
    public static final int CANCELLED_BEFORE_ACCEPT = 90101;
    public static final int CANCELLED_BY_PASSENGER = 90201;

    /** A car level with its prices: start fare, per km and per minute. */
    public static final class Level {
        public final int id;
        public final String name;
        public final double startFare;
        public final double perKm;
        public final double perMinute;

        public Level(int id, String name, double startFare, double perKm, double perMinute) {
            this.id = id;
            this.name = name;
            this.startFare = startFare;
            this.perKm = perKm;
            this.perMinute = perMinute;
        }

        /** The fare of a trip of km kilometres and minutes minutes, rounded to 0.1 yuan. */
        public double fare(double km, double minutes) {
            return Math.round((startFare + perKm * Math.max(0, km) + perMinute * Math.max(0, minutes)) * 10) / 10.0;
        }
    }

    /** A business of a city (type 6: company rides, the only ones a company ride offers; any other: ordinary ride). */
    public static final class Business {
        public final int cityBusinessId;
        public final String name;
        public final int type;

        public Business(int cityBusinessId, String name, int type) {
            this.cityBusinessId = cityBusinessId;
            this.name = name;
            this.type = type;
        }
    }

    public static final class Driver {
        public final String uuid;
        public final String name;
        public final String mobile;
        public final String vehicleNo;
        public final String vehicleBrand;
        public final String vehicleColor;
        public double score = 4.9;
        public int countComplete = 128;
        public double lat;
        public double lng;

        public Driver(String uuid, String name, String mobile, String vehicleNo, String vehicleBrand, String vehicleColor,
                      double lat, double lng) {
            this.uuid = uuid;
            this.name = name;
            this.mobile = mobile;
            this.vehicleNo = vehicleNo;
            this.vehicleBrand = vehicleBrand;
            this.vehicleColor = vehicleColor;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A recommended destination of a city (adcode of the city, "440100"). */
    public static final class Place {
        public final int id;
        public final String cityAdcode;
        public final String cityName;
        public final String title;
        public final String address;
        public final double lat;
        public final double lng;
        public final String activityTag;

        public Place(int id, String cityAdcode, String cityName, String title, String address, double lat, double lng,
                     String activityTag) {
            this.id = id;
            this.cityAdcode = cityAdcode;
            this.cityName = cityName;
            this.title = title;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.activityTag = activityTag;
        }
    }

    public static final class Order {
        public final String uuid;
        public final String phone;
        public final String passengerName;
        public final String passengerMobile;
        public final int typeTime;
        public final String originAddress;
        public final double originLat;
        public final double originLng;
        public final String originCity;
        public final String originAdcode;
        public final String destAddress;
        public final double destLat;
        public final double destLng;
        public final String destCity;
        public final String destAdcode;
        public final int busiId;
        public final int levelId;
        public final String travelId;
        public final String tripId;
        public final String remark;
        public final String departTime;
        public final long createdAt;
        /** Planned trip in km and minutes (from the app, else the straight line). */
        public final double planKm;
        public final double planMinutes;
        public int mainStatus = 10;
        public int subStatus = PLACED;
        public Driver driver;
        public double actualFare;
        public String payTime;
        /**
         * The pay last asked for: what the rider pays with the coupon, how ("balance", "wx", "enterprise") and
         * the coupon.
         */
        public double paidFare;
        public String payWay;
        public Coupon coupon;
        public String cancelReason;
        public String cancelFeedback;
        public final List<String[]> complaints = new ArrayList<>();
        public Double rateScore;
        public Integer orderScore;
        public String rateContent;
        public String rateTag;

        Order(String uuid, String phone, String passengerName, String passengerMobile, int typeTime,
              String originAddress, double originLat, double originLng, String originCity, String originAdcode,
              String destAddress, double destLat, double destLng, String destCity, String destAdcode,
              int busiId, int levelId, String travelId, String tripId, String remark, String departTime,
              double planKm, double planMinutes) {
            this.uuid = uuid;
            this.phone = phone;
            this.passengerName = passengerName;
            this.passengerMobile = passengerMobile;
            this.typeTime = typeTime;
            this.originAddress = originAddress;
            this.originLat = originLat;
            this.originLng = originLng;
            this.originCity = originCity;
            this.originAdcode = originAdcode;
            this.destAddress = destAddress;
            this.destLat = destLat;
            this.destLng = destLng;
            this.destCity = destCity;
            this.destAdcode = destAdcode;
            this.busiId = busiId;
            this.levelId = levelId;
            this.travelId = travelId;
            this.tripId = tripId;
            this.remark = remark;
            this.departTime = departTime;
            this.createdAt = System.currentTimeMillis();
            this.planKm = planKm;
            this.planMinutes = planMinutes;
        }
    }

    /** A rider's online-car coupon: type "1" takes money off, any other type multiplies by discount. */
    public static final class Coupon {
        public final String uuid;
        public final String name;
        public final String type;
        public final double money;
        public final double discount;
        /** The least fare it may be used on. */
        public final double astrict;

        public Coupon(String uuid, String name, String type, double money, double discount, double astrict) {
            this.uuid = uuid;
            this.name = name;
            this.type = type;
            this.money = money;
            this.discount = discount;
            this.astrict = astrict;
        }

        /** What a fare comes to with this coupon, rounded to 0.01 yuan. */
        public double due(double fare) {
            return round2("1".equals(type) ? Math.max(0, fare - money) : fare * discount);
        }
    }

    public static final class State {
        private final Map<String, Order> orders = new LinkedHashMap<>();
        /** phone → the rider's coupons. */
        private final Map<String, List<Coupon>> coupons = new HashMap<>();
        private final List<Level> levels = new ArrayList<>();
        private final List<Business> businesses = new ArrayList<>();
        private final List<Driver> drivers = new ArrayList<>();
        private final List<Place> places = new ArrayList<>();
        private final List<String> cancelReasons = new ArrayList<>();
        /** {tagName, tagType}. */
        private final List<String[]> complainTags = new ArrayList<>();
        /** {tagName, score}. */
        private final List<String[]> reviewTags = new ArrayList<>();
        private final List<String> leaveMessages = new ArrayList<>();
        /** phone → addressCode → address fields. */
        private final Map<String, Map<Integer, JsonObject>> commonAddresses = new HashMap<>();
        private int nextOrder = 1001;
        private int nextDriver;
        private boolean realTime = true;

        State() {
            levels.add(new Level(1, "经济型", 10, 2.5, 0.5));
            levels.add(new Level(2, "商务型", 15, 3.5, 0.8));
            levels.add(new Level(3, "豪华型", 25, 5, 1.2));
            businesses.add(new Business(11, "快车", 1));
            businesses.add(new Business(16, "企业用车", 6));
            drivers.add(new Driver("d1", "张师傅", "13900000001", "粤A12345", "比亚迪秦", "白色", 23.130, 113.265));
            drivers.add(new Driver("d2", "李师傅", "13900000002", "粤B54321", "丰田凯美瑞", "黑色", 22.544, 114.058));
            places.add(new Place(1, "440100", "广州市", "广州南站", "番禺区石壁街道", 22.9889, 113.2693, ""));
            places.add(new Place(2, "440100", "广州市", "白云国际机场", "白云区机场路", 23.3924, 113.2988, "接送机"));
            places.add(new Place(3, "440100", "广州市", "天河城", "天河区天河路208号", 23.1318, 113.3257, ""));
            places.add(new Place(4, "440300", "深圳市", "深圳北站", "龙华区民治街道", 22.6094, 114.0290, ""));
            places.add(new Place(5, "440300", "深圳市", "宝安国际机场", "宝安区航站四路", 22.6393, 113.8107, "接送机"));
            Collections.addAll(cancelReasons, "行程有变，不需要用车", "司机迟迟不来", "司机要求取消", "等待时间太长");
            complainTags.add(new String[]{"司机绕路", "1"});
            complainTags.add(new String[]{"司机态度差", "2"});
            complainTags.add(new String[]{"车辆与信息不符", "3"});
            complainTags.add(new String[]{"多收费用", "4"});
            reviewTags.add(new String[]{"车内整洁", "5"});
            reviewTags.add(new String[]{"驾驶平稳", "5"});
            reviewTags.add(new String[]{"服务热情", "5"});
            reviewTags.add(new String[]{"路线熟悉", "4"});
            reviewTags.add(new String[]{"准时到达", "4"});
            reviewTags.add(new String[]{"服务一般", "3"});
            reviewTags.add(new String[]{"车内有异味", "2"});
            reviewTags.add(new String[]{"故意绕路", "2"});
            reviewTags.add(new String[]{"态度恶劣", "1"});
            reviewTags.add(new String[]{"危险驾驶", "1"});
            Collections.addAll(leaveMessages, "有大件行李", "带宠物出行", "需要儿童座椅", "请到门口接我");
        }

        public synchronized void addDriver(Driver driver) {
            drivers.add(driver);
        }

        public synchronized void addCoupon(String phone, Coupon coupon) {
            coupons.computeIfAbsent(phone, k -> new ArrayList<>()).add(coupon);
        }

        public synchronized void addPlace(Place place) {
            places.add(place);
        }

        /** Lists the car level of this id first (the server keeps the levels in no fixed order). */
        public synchronized void listLevelFirst(int id) {
            Level level = levelOrNull(id);
            levels.remove(level);
            levels.add(0, level);
        }

        /** Whether rides now are offered (config/getConfigParams isEnableReal); on at the start. */
        public synchronized void setRealTime(boolean on) {
            realTime = on;
        }

        public synchronized Order order(String uuid) {
            return orders.get(uuid);
        }

        /** The caller's orders, oldest first. */
        public synchronized List<Order> ordersOf(String phone) {
            List<Order> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.phone.equals(phone)) {
                    list.add(o);
                }
            }
            return list;
        }

        /**
         * The caller's unfinished order as the home screen asks for it (order/homeOrderStatus, served by
         * HomeRoutes): {status, orderUuid} with status 1 waiting for a driver, 2 in trip, 3 to be paid;
         * null when none.
         */
        public synchronized String[] homeStatus(String phone) {
            for (Order o : ordersOf(phone)) {
                if (o.mainStatus == 10 || o.mainStatus == 20 || o.mainStatus == 30) {
                    return new String[]{String.valueOf(o.mainStatus / 10), o.uuid};
                }
            }
            return null;
        }

        /** A driver takes the order: the first free one, or the one given. */
        public synchronized Order accept(String uuid) {
            Driver free = drivers.get(nextDriver % drivers.size());
            nextDriver++;
            return accept(uuid, free);
        }

        public synchronized Order accept(String uuid, Driver driver) {
            Order o = require(uuid, PLACED);
            o.driver = driver;
            o.mainStatus = 20;
            o.subStatus = o.typeTime == 2 ? RESERVED_ACCEPTED : ACCEPTED;
            return o;
        }

        /** A reserved order's driver sets off to the pick-up point. */
        public synchronized Order setOff(String uuid) {
            Order o = require(uuid, RESERVED_ACCEPTED);
            o.subStatus = ACCEPTED;
            return o;
        }

        public synchronized Order arrive(String uuid) {
            Order o = require(uuid, ACCEPTED, RESERVED_ACCEPTED);
            o.subStatus = ARRIVED;
            o.driver.lat = o.originLat;
            o.driver.lng = o.originLng;
            return o;
        }

        public synchronized Order startTrip(String uuid) {
            Order o = require(uuid, ARRIVED);
            o.subStatus = IN_TRIP;
            return o;
        }

        /** The car reaches the destination; the fare follows from the level's prices. */
        public synchronized Order reachDestination(String uuid) {
            Order o = require(uuid, IN_TRIP);
            o.subStatus = AT_DESTINATION;
            o.driver.lat = o.destLat;
            o.driver.lng = o.destLng;
            o.actualFare = level(o.levelId).fare(o.planKm, o.planMinutes);
            return o;
        }

        /** The driver confirms the fare; the order waits for payment. */
        public synchronized Order confirmFare(String uuid) {
            Order o = require(uuid, AT_DESTINATION);
            o.mainStatus = 30;
            o.subStatus = TO_PAY;
            return o;
        }

        /** The payment goes through: the one a pay asked for (its fare and coupon), else the fare. */
        public synchronized Order pay(String uuid) {
            Order o = require(uuid, TO_PAY);
            if (o.payWay == null) {
                o.paidFare = o.actualFare;
            }
            if (o.coupon != null) {
                coupons.get(o.phone).remove(o.coupon);
            }
            o.mainStatus = 40;
            o.subStatus = PAID;
            o.payTime = format(System.currentTimeMillis());
            o.driver.countComplete++;
            return o;
        }

        /** A pay of the rider's order to be paid asks for its fare with the coupon (couponId may be empty). */
        synchronized Order charge(BackendState.User user, String uuid, String couponId, String way) {
            Order o = require(own(user, uuid).uuid, TO_PAY);
            o.coupon = coupon(user.phone, couponId, o.actualFare);
            o.paidFare = o.coupon == null ? o.actualFare : o.coupon.due(o.actualFare);
            o.payWay = way;
            return o;
        }

        /** The rider's coupon of this id for a fare (null for no id); one the fare does not reach is refused. */
        Coupon coupon(String phone, String couponId, double fare) {
            if (couponId == null || couponId.isEmpty()) {
                return null;
            }
            for (Coupon coupon : coupons.getOrDefault(phone, Collections.<Coupon>emptyList())) {
                if (coupon.uuid.equals(couponId) && coupon.astrict <= fare) {
                    return coupon;
                }
            }
            throw new BackendState.BackendError("优惠券不可用");
        }

        /** Cancels an order not yet in trip; code is the passenger's cancel status (902xx). */
        public synchronized Order cancel(String uuid, int code) {
            Order o = require(uuid, PLACED, RESERVED_ACCEPTED, ACCEPTED, ARRIVED);
            o.mainStatus = 90;
            if (o.subStatus == PLACED) {
                o.subStatus = CANCELLED_BEFORE_ACCEPT;
            } else {
                o.subStatus = code >= 90200 && code < 90300 ? code : CANCELLED_BY_PASSENGER;
            }
            return o;
        }

        /** Moves the order's driver (the last position the app reads). */
        public synchronized void moveDriver(String uuid, double lat, double lng) {
            Order o = orders.get(uuid);
            if (o == null || o.driver == null) {
                throw new BackendState.BackendError("订单不存在");
            }
            o.driver.lat = lat;
            o.driver.lng = lng;
        }

        synchronized Order place(BackendState.User user, BackendServer.Call c, boolean reserved) {
            double originLat = parseDouble(c.get("originLat"), Double.NaN);
            double originLng = parseDouble(c.get("originLng"), Double.NaN);
            double destLat = parseDouble(c.get("destLat"), Double.NaN);
            double destLng = parseDouble(c.get("destLng"), Double.NaN);
            if (Double.isNaN(originLat) || Double.isNaN(originLng) || Double.isNaN(destLat) || Double.isNaN(destLng)) {
                throw new BackendState.BackendError("起点或终点无效");
            }
            int levelId = parseInt(c.get("vehLvUuid"), 0);
            if (levelOrNull(levelId) == null) {
                throw new BackendState.BackendError("请选择车型");
            }
            for (Order o : orders.values()) {
                if (o.phone.equals(user.phone) && o.mainStatus < 40) {
                    throw new BackendState.BackendError("您有未完成的订单");
                }
            }
            String departTime = reserved ? c.get("departTime") : null;
            if (reserved && parseLong(departTime, 0) <= System.currentTimeMillis()) {
                throw new BackendState.BackendError("请选择用车时间");
            }
            double straightKm = distanceKm(originLat, originLng, destLat, destLng) * 1.3;
            // planTrip comes in metres here (the route length the booking screen measured).
            double km = parseDouble(c.get("planTrip"), straightKm * 1000) / 1000.0;
            double ms = parseDouble(c.get("planTime"), straightKm / 30 * 3600000);
            String name = c.get("actualName");
            String mobile = c.get("actualMobile");
            Order o = new Order(String.valueOf(nextOrder++), user.phone,
                    name == null || name.isEmpty() ? user.userName : name,
                    mobile == null || mobile.isEmpty() ? user.phone : mobile,
                    reserved ? 2 : 1,
                    c.first("originTitle", "origin"), originLat, originLng, c.get("originCity"), c.get("originAdcode"),
                    c.first("destTitle", "dest"), destLat, destLng, c.get("destCity"), c.get("destAdcode"),
                    parseInt(c.get("busiUuid"), 0), levelId, c.get("travelUuid"), c.get("tripUuid"), c.get("content"),
                    departTime, km, ms / 60000.0);
            orders.put(o.uuid, o);
            return o;
        }

        private Order require(String uuid, int... states) {
            Order o = orders.get(uuid);
            if (o == null) {
                throw new BackendState.BackendError("订单不存在");
            }
            for (int s : states) {
                if (o.subStatus == s) {
                    return o;
                }
            }
            throw new BackendState.BackendError("订单状态已变更");
        }

        Order own(BackendState.User user, String uuid) {
            Order o = orders.get(uuid);
            if (o == null || !o.phone.equals(user.phone)) {
                throw new BackendState.BackendError("订单不存在");
            }
            return o;
        }

        Level level(int id) {
            Level l = levelOrNull(id);
            return l != null ? l : levels.get(0);
        }

        Level levelOrNull(int id) {
            for (Level l : levels) {
                if (l.id == id) {
                    return l;
                }
            }
            return null;
        }
    }

    static void register(BackendServer server) {
        final State s = new State();
        STATES.put(server, s);
        final String wyc = "lycxgateway/lycxwyc/app/";

        server.gateway(wyc + "order/generateOrder", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                return orderBrief(s.place(user, c, false));
            }
        });
        server.gateway(wyc + "order/generateReserveOrder", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                return orderBrief(s.place(user, c, true));
            }
        });
        server.gateway(wyc + "order/orderDetail", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                return orderDetail(s, s.own(user, c.get("orderId")));
            }
        });
        server.gateway(wyc + "order/lastDriverPosition", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                Order o = s.own(user, c.get("orderId"));
                if (o.driver == null) {
                    throw new BackendState.BackendError("暂无司机位置");
                }
                JsonObject data = new JsonObject();
                data.addProperty("lat", o.driver.lat);
                data.addProperty("lng", o.driver.lng);
                return data;
            }
        });
        server.gateway(wyc + "order/cancelOrder", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                Order o = s.own(user, c.get("orderId"));
                s.cancel(o.uuid, parseInt(c.get("status"), CANCELLED_BY_PASSENGER));
                return orderBrief(o);
            }
        });
        server.gateway(wyc + "order/getCancelFeedback", c -> {
            server.requireCaller(c);
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (String reason : s.cancelReasons) {
                    list.add(tag(reason, 1, null));
                }
            }
            return list;
        });
        server.gateway(wyc + "order/commitCancelFeedback", c -> {
            BackendState.User user = server.requireCaller(c);
            String reason = c.get("cancelMsg");
            if (reason == null || reason.isEmpty()) {
                throw new BackendState.BackendError("请选择取消原因");
            }
            synchronized (s) {
                Order o = s.own(user, c.get("orderId"));
                if (o.mainStatus != 90) {
                    throw new BackendState.BackendError("订单未取消");
                }
                o.cancelFeedback = reason;
                o.cancelReason = reason;
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(wyc + "complain/getComplainTag", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray list = new JsonArray();
            synchronized (s) {
                s.own(user, c.get("orderId"));
                for (String[] t : s.complainTags) {
                    list.add(tag(t[0], parseInt(t[1], 0), null));
                }
            }
            return list;
        });
        server.gateway(wyc + "complain/commitComplain", c -> {
            BackendState.User user = server.requireCaller(c);
            String tag = c.get("complainTag");
            if (tag == null || tag.isEmpty()) {
                throw new BackendState.BackendError("请先选择投诉项");
            }
            synchronized (s) {
                Order o = s.own(user, c.get("orderId"));
                o.complaints.add(new String[]{tag, c.get("remark"), c.get("type")});
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(wyc + "order/fareDetail", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                Order o = s.own(user, c.get("orderUuid"));
                Level level = s.level(o.levelId);
                // A cancelled ride owes its cancel fee, and the stand-in has none.
                double fare = o.mainStatus == 90 ? 0 : o.actualFare > 0 ? o.actualFare : level.fare(o.planKm, o.planMinutes);
                JsonObject data = new JsonObject();
                data.addProperty("totalFare", fare);
                data.addProperty("originalFare", fare);
                data.addProperty("noDisFare", 0);
                data.addProperty("trip", round1(o.planKm));
                data.addProperty("tripTime", Math.round(o.planMinutes));
                data.addProperty("travelUuid", o.travelId);
                data.addProperty("tripUuid", o.tripId);
                JsonArray items = new JsonArray();
                items.add(costItem("起步价", level.startFare, 1));
                items.add(costItem("里程费(" + round1(o.planKm) + "公里)", round1(level.perKm * o.planKm), 2));
                items.add(costItem("时长费(" + Math.round(o.planMinutes) + "分钟)", round1(level.perMinute * o.planMinutes), 3));
                items.add(costItem("合计", fare, 5));
                data.add("costItemBean", items);
                Coupon coupon = s.coupon(user.phone, c.get("couponUuid"), fare);
                if (coupon != null) {
                    data.addProperty("couponId", coupon.uuid);
                    data.addProperty("couponName", coupon.name);
                    data.addProperty("couponMoney", round2(fare - coupon.due(fare)));
                    data.addProperty("discountedPrice", coupon.due(fare));
                }
                WalletRoutes.Wallet wallet = WalletRoutes.wallet(server);
                data.addProperty("balance", wallet.balanceOf(user.phone).add(wallet.giftOf(user.phone)).doubleValue());
                return data;
            }
        });
        server.gateway(wyc + "price/getPriceRules", c -> {
            Level level;
            synchronized (s) {
                level = s.level(parseInt(c.get("businessVehicleLevelId"), 1));
            }
            JsonArray list = new JsonArray();
            list.add(rule("起步价", level.startFare + "元", 1));
            list.add(rule("里程费", level.perKm + "元/公里", 2));
            list.add(rule("时长费", level.perMinute + "元/分钟", 3));
            return list;
        });
        server.gateway(wyc + "comment/getReviewTag", c -> {
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (String[] t : s.reviewTags) {
                    list.add(tag(t[0], 1, Double.valueOf(t[1])));
                }
            }
            return list;
        });
        server.gateway(wyc + "comment/commitOrderComment", c -> {
            BackendState.User user = server.requireCaller(c);
            int orderScore = parseInt(c.get("orderScore"), 0);
            int driverScore = parseInt(c.get("score"), 0);
            if (orderScore < 1 || orderScore > 5 || driverScore < 1 || driverScore > 5) {
                throw new BackendState.BackendError("请对本次行程进行评价");
            }
            synchronized (s) {
                Order o = s.require(s.own(user, c.get("orderUuid")).uuid, PAID);
                o.orderScore = orderScore;
                o.rateScore = (double) driverScore;
                o.rateContent = c.get("comment");
                o.rateTag = c.get("commentTag");
                o.subStatus = RATED;
                o.driver.score = Math.round((o.driver.score * 9 + driverScore) / 10 * 10) / 10.0;
            }
            return new JsonObject();
        });
        server.gateway(wyc + "area/openAreaBusiness", c -> businesses(s, c));
        server.gateway(wyc + "area/openAreaBusinessBySource", c -> businesses(s, c));
        server.gateway(wyc + "leaveMsg/getLeaveMsg", c -> {
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (String m : s.leaveMessages) {
                    JsonObject o = new JsonObject();
                    o.addProperty("tagName", m);
                    list.add(o);
                }
            }
            return list;
        });
        server.gateway(wyc + "address/destAddress", c -> {
            double lat = parseDouble(c.get("lat"), Double.NaN);
            double lng = parseDouble(c.get("lng"), Double.NaN);
            String adcode = c.get("adcode");
            String city = adcode != null && adcode.length() >= 4 ? adcode.substring(0, 4) : "";
            JsonArray list = new JsonArray();
            synchronized (s) {
                int sort = 1;
                for (Place p : s.places) {
                    if (!p.cityAdcode.startsWith(city) || city.isEmpty()) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("id", p.id);
                    o.addProperty("cityId", p.cityAdcode);
                    o.addProperty("cityCode", p.cityAdcode);
                    o.addProperty("cityName", p.cityName);
                    o.addProperty("addressTitle", p.title);
                    o.addProperty("address", p.address);
                    o.addProperty("lat", p.lat);
                    o.addProperty("lng", p.lng);
                    o.addProperty("sort", sort++);
                    o.addProperty("status", 1);
                    o.addProperty("activityTag", p.activityTag);
                    if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                        o.addProperty("distance", String.valueOf(round1(distanceKm(lat, lng, p.lat, p.lng))));
                    }
                    list.add(o);
                }
            }
            return list;
        });

        // ---------------------------------------------------------------- settings and "my orders"
        server.gateway(wyc + "config/getConfigParams", c -> {
            JsonObject data = new JsonObject();
            synchronized (s) {
                data.addProperty("isEnableReal", s.realTime ? "1" : "0");
            }
            return data;
        });
        // The caller's orders, newest first, page current of pageSize; status (the list's labStatus:
        // 0 under way, 50 finished, 40 cancelled) keeps only those, and none asked keeps all.
        server.gateway(wyc + "order/cancelOrderList", c -> {
            BackendState.User user = server.requireCaller(c);
            int current = Math.max(1, parseInt(c.get("current"), 1));
            int pageSize = Math.max(1, parseInt(c.get("pageSize"), 20));
            String status = c.get("status");
            synchronized (s) {
                List<Order> mine = new ArrayList<>();
                for (Order o : s.ordersOf(user.phone)) {
                    if (status == null || status.isEmpty() || String.valueOf(labStatus(o)).equals(status)) {
                        mine.add(0, o);
                    }
                }
                JsonArray rows = new JsonArray();
                for (Order o : mine) {
                    JsonObject r = orderDetail(s, o);
                    r.addProperty("labStatus", labStatus(o));
                    r.addProperty("deparTime", format(o.typeTime == 2 ? parseLong(o.departTime, o.createdAt) : o.createdAt));
                    rows.add(r);
                }
                return page(rows, current, pageSize);
            }
        });

        // ---------------------------------------------------------------- home / company address
        server.gateway("lycxgateway/lycxsfc/app/commonaddress/getcommonaddress", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray list = new JsonArray();
            synchronized (s) {
                Map<Integer, JsonObject> mine = s.commonAddresses.get(user.phone);
                if (mine != null) {
                    for (JsonObject a : mine.values()) {
                        list.add(a.deepCopy());
                    }
                }
            }
            return list;
        });
        server.gateway("lycxgateway/lycxsfc/app/commonaddress/setcommonaddress", c -> {
            BackendState.User user = server.requireCaller(c);
            int code = parseInt(c.get("addressCode"), -1);
            String address = c.get("address");
            if ((code != 0 && code != 1) || address == null || address.isEmpty()) {
                throw new BackendState.BackendError("地址无效");
            }
            JsonObject a = new JsonObject();
            a.addProperty("addressCode", code);
            a.addProperty("address", address);
            a.addProperty("city", c.get("city"));
            a.addProperty("cityCode", c.get("cityCode"));
            a.addProperty("district", c.get("district"));
            a.addProperty("lat", c.get("lat"));
            a.addProperty("lon", c.get("lon"));
            a.addProperty("adcode", c.get("adcode"));
            synchronized (s) {
                Map<Integer, JsonObject> mine = s.commonAddresses.get(user.phone);
                if (mine == null) {
                    mine = new LinkedHashMap<>();
                    s.commonAddresses.put(user.phone, mine);
                }
                mine.put(code, a);
            }
            return JsonNull.INSTANCE;
        });
        // Coupons of the caller usable on one of the caller's orders (UsableCouponActivity): those whose
        // least fare the order's fare reaches.
        server.gateway(wyc + "coupon/usableCouponList", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray list = new JsonArray();
            synchronized (s) {
                Order o = s.own(user, c.get("orderId"));
                double fare = o.actualFare > 0 ? o.actualFare : s.level(o.levelId).fare(o.planKm, o.planMinutes);
                for (Coupon coupon : s.coupons.getOrDefault(user.phone, Collections.<Coupon>emptyList())) {
                    if (coupon.astrict <= fare) {
                        JsonObject item = new JsonObject();
                        item.addProperty("uuid", coupon.uuid);
                        item.addProperty("cpnName", coupon.name);
                        item.addProperty("cpnType", coupon.type);
                        item.addProperty("cpnMoney", coupon.money);
                        item.addProperty("discount", coupon.discount);
                        item.addProperty("astrict", coupon.astrict);
                        item.addProperty("instructions", "满" + coupon.astrict + "元可用");
                        item.addProperty("useExpireTime", "2099-12-31 23:59:59");
                        list.add(item);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("couponNum", list.size());
            data.add("couponList", list);
            return data;
        });
        registerPay(server, s, wyc);
    }

    /**
     * The pay of an order to be paid (WaitPayActivity), with the coupon the rider chose: the balance and the
     * company pay at once; WeChat only gets its pay parameters, and the order stays to be paid until a test
     * confirms the payment with pay().
     */
    private static void registerPay(BackendServer server, State s, String wyc) {
        server.gateway(wyc + "pay/balancePay", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                if (s.own(user, c.get("orderId")).mainStatus == 90) {
                    return JsonNull.INSTANCE; // a cancelled ride: nothing owed, nothing taken
                }
                Order o = s.charge(user, c.get("orderId"), c.get("couponId"), "balance");
                WalletRoutes.wallet(server).pay(user.phone, String.valueOf(o.paidFare), o.uuid, "网约车支付");
                s.pay(o.uuid);
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(wyc + "pay/enterprisePay", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                Order o = s.own(user, c.get("orderId"));
                if (o.travelId == null || o.tripId == null || !o.travelId.equals(c.get("travelId"))
                        || !o.tripId.equals(c.get("tripUuid"))) {
                    throw new BackendState.BackendError("该订单不是企业行程");
                }
                s.pay(s.charge(user, o.uuid, c.get("couponUuid"), "enterprise").uuid);
            }
            return JsonNull.INSTANCE;
        });
        BackendServer.Handler wx = c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                Order o = s.charge(user, c.get("orderId"), c.get("couponId"), "wx");
                return wxPayParams("wyc" + o.uuid, o.uuid);
            }
        };
        server.gateway(wyc + "pay/wxPay", wx);
        server.gateway(wyc + "pay/wxPayCoupon", wx);
    }

    /** The car levels with the businesses that match the trip, each with its estimated fare. */
    private static JsonElement businesses(State s, BackendServer.Call c) {
        double km = parseDouble(c.get("planTrip"), 0);
        double minutes = parseDouble(c.get("planTime"), 0) / 60000.0;
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (Level level : s.levels) {
                JsonObject l = new JsonObject();
                l.addProperty("vehicleLevelId", level.id);
                l.addProperty("businessVehicleLevelId", level.id);
                l.addProperty("vehicleLevelName", level.name);
                l.addProperty("status", 1);
                JsonArray vos = new JsonArray();
                for (Business b : s.businesses) {
                    double fare = level.fare(km, minutes);
                    JsonObject vo = new JsonObject();
                    vo.addProperty("cityBusinessId", b.cityBusinessId);
                    vo.addProperty("id", b.cityBusinessId);
                    vo.addProperty("business", b.name);
                    vo.addProperty("type", b.type);
                    JsonObject fareItem = new JsonObject();
                    fareItem.addProperty("totalFare", fare);
                    fareItem.addProperty("originalFare", String.valueOf(fare));
                    fareItem.addProperty("trip", (int) Math.round(km));
                    fareItem.addProperty("tripTime", (int) Math.round(minutes));
                    fareItem.addProperty("isValuation", 1);
                    JsonArray items = new JsonArray();
                    items.add(costItem("起步价", level.startFare, 1));
                    items.add(costItem("里程费", round1(level.perKm * km), 2));
                    items.add(costItem("时长费", round1(level.perMinute * minutes), 3));
                    items.add(costItem("预估价", fare, 5));
                    fareItem.add("costItemBean", items);
                    vo.add("orderFareItemBean", fareItem);
                    vos.add(vo);
                }
                l.add("businessVos", vos);
                list.add(l);
            }
        }
        return list;
    }

    /** The order's state as "my orders" labels it: 50 finished, 40 cancelled, 0 under way. */
    private static int labStatus(Order o) {
        return o.mainStatus == 40 ? 50 : o.mainStatus == 90 ? 40 : 0;
    }

    private static JsonObject orderBrief(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("uuid", o.uuid);
        d.addProperty("originAddress", o.originAddress);
        d.addProperty("originLat", String.valueOf(o.originLat));
        d.addProperty("originLng", String.valueOf(o.originLng));
        d.addProperty("destAddress", o.destAddress);
        d.addProperty("destLat", String.valueOf(o.destLat));
        d.addProperty("destLng", String.valueOf(o.destLng));
        d.addProperty("typeTime", o.typeTime);
        d.addProperty("departTime", o.departTime);
        d.addProperty("remark", o.remark);
        d.addProperty("vehLvId", String.valueOf(o.levelId));
        d.addProperty("busiId", String.valueOf(o.busiId));
        d.addProperty("mainStatus", o.mainStatus);
        d.addProperty("subStatus", o.subStatus);
        return d;
    }

    private static JsonObject orderDetail(State s, Order o) {
        JsonObject d = orderBrief(o);
        d.addProperty("originLat", o.originLat);
        d.addProperty("originLng", o.originLng);
        d.addProperty("destLat", o.destLat);
        d.addProperty("destLng", o.destLng);
        d.addProperty("tripId", o.tripId);
        d.addProperty("travelId", o.travelId);
        d.addProperty("originCity", o.originCity);
        d.addProperty("destCity", o.destCity);
        d.addProperty("originAdcode", o.originAdcode);
        d.addProperty("destAdcode", o.destAdcode);
        d.addProperty("createTime", format(o.createdAt));
        d.addProperty("payTime", o.payTime);
        d.addProperty("cancelReason", o.cancelReason);
        Level level = s.level(o.levelId);
        double fare = o.actualFare > 0 ? o.actualFare : level.fare(o.planKm, o.planMinutes);
        d.addProperty("totalFare", String.valueOf(fare));
        if (o.actualFare > 0) {
            d.addProperty("actualFare", o.actualFare);
        }
        if (o.orderScore != null) {
            d.addProperty("orderScore", o.orderScore);
        }
        JsonObject passenger = new JsonObject();
        passenger.addProperty("mobile", o.passengerMobile);
        passenger.addProperty("nickname", o.passengerName);
        d.add("passenger", passenger);
        if (o.driver != null) {
            Driver dr = o.driver;
            JsonObject driver = new JsonObject();
            driver.addProperty("uuid", dr.uuid);
            driver.addProperty("name", dr.name);
            driver.addProperty("mobile", dr.mobile);
            driver.addProperty("score", dr.score);
            driver.addProperty("countComplete", dr.countComplete);
            driver.addProperty("vehicleNo", dr.vehicleNo);
            driver.addProperty("vehicleBrand", dr.vehicleBrand);
            driver.addProperty("vehicleColor", dr.vehicleColor);
            driver.addProperty("vehicleLevelName", level.name);
            driver.addProperty("serviceName", o.typeTime == 2 ? "预约" : "实时");
            driver.addProperty("lat", dr.lat);
            driver.addProperty("lng", dr.lng);
            d.add("driver", driver);
        }
        if (o.rateScore != null) {
            JsonObject rate = new JsonObject();
            rate.addProperty("orderUuid", o.uuid);
            rate.addProperty("score", o.rateScore);
            rate.addProperty("content", o.rateContent);
            rate.addProperty("rateTag", o.rateTag);
            d.add("orderRate", rate);
        }
        return d;
    }

    private static JsonObject tag(String name, int type, Double score) {
        JsonObject o = new JsonObject();
        o.addProperty("identity", 1);
        o.addProperty("tagType", type);
        o.addProperty("tagName", name);
        if (score != null) {
            o.addProperty("score", score);
        }
        return o;
    }

    private static JsonObject costItem(String item, double cost, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("item", item);
        o.addProperty("cost", String.valueOf(cost));
        o.addProperty("sort", sort);
        o.addProperty("isCounpon", 0);
        return o;
    }

    private static JsonObject rule(String item, String cost, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("item", item);
        o.addProperty("cost", cost);
        o.addProperty("sort", String.valueOf(sort));
        return o;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

}
