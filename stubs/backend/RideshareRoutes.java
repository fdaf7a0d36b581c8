/*
 * Part of the stand-in backend (see BackendServer): the calls of the ride-sharing screens.
 *
 * Ride-sharing server (lycxsfc, gateway shape). The tab itself (carousel, certification status,
 * the caller's trip list, one trip's detail) is OnlineTabRoutes'; every trip published here is
 * also added there (same id) and its orders kept in step, so the tab lists it.
 *
 * Kept per server (RideshareRoutes.of(server)):
 *   - trips (strokes) published by passengers (isDriver 0) and drivers (isDriver 1), with places,
 *     coordinates, times (seconds), seats, fare, thank fee, remark;
 *   - orders matching a passenger trip with a driver trip: orderStatus 0 waiting for payment,
 *     1 paid, 4 finished, 8 cancelled; strokeStatus 90 to depart, 95 driver on the way, 100 driver
 *     at the pick-up, 105 passenger in the car, 110 set off, 130 at the destination, 135 ended;
 *   - each user's ride-sharing profile (avatar 1..6, credit, balance, trip and comment counts,
 *     comment tags), bank cards, balance bills, weekly credit reports, cancellations per day,
 *     driver certification details.
 * Fares are worked out from the straight-line distance (see fare()); payments by balance (payType
 * 0) and free orders are settled here, other pay types stay unpaid until markPaid is called (the
 * pay SDKs are stand-ins that answer "not paid").
 */
package backend;

import static backend.BackendServer.distanceKm;
import static backend.BackendServer.parseDouble;
import static backend.BackendServer.parseInt;
import static backend.BackendServer.parseLong;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class RideshareRoutes {
    private RideshareRoutes() {
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The ride-sharing state of this server. */
    public static State of(BackendServer server) {
        return STATES.get(server);
    }

    public static final class Trip {
        public final int id;
        public final String phone;
        public final int isDriver;
        public int serviceType;
        public String origin = "";
        public String originCity = "";
        public String originCitycode = "";
        public String originAdcode = "";
        public double originLat;
        public double originLon;
        public String destination = "";
        public String destinationCity = "";
        public String destinationCitycode = "";
        public String destinationAdcode = "";
        public double destinationLat;
        public double destinationLon;
        /** Seconds since the epoch; latestTime 0 = none. */
        public long startTime;
        public long latestTime;
        public int seatNum;
        public double price;
        public double thankFee;
        public String remark = "";
        public int tollFee;
        public int isPooling;
        public int isTransregional;
        /** 0 open, 8 cancelled. */
        public int status;

        public Trip(int id, String phone, int isDriver) {
            this.id = id;
            this.phone = phone;
            this.isDriver = isDriver;
        }
    }

    public static final class Comment {
        public final int rank;
        public final String label;
        public final String content;

        Comment(int rank, String label, String content) {
            this.rank = rank;
            this.label = label;
            this.content = content;
        }
    }

    public static final class Order {
        public final int id;
        public final Trip ck;
        public final Trip sj;
        public final int seatNum;
        public final double price;
        public final double thankFee;
        public final long createdAt;
        public int orderStatus;
        public int strokeStatus = 90;
        public int payStatus;
        /** Passenger's comment on the driver, driver's comment on the passenger. */
        public Comment ckComment;
        public Comment sjComment;

        Order(int id, Trip ck, Trip sj) {
            this.id = id;
            this.ck = ck;
            this.sj = sj;
            this.seatNum = Math.max(1, ck.seatNum);
            this.price = ck.price;
            this.thankFee = ck.thankFee;
            this.createdAt = System.currentTimeMillis();
        }

        double payPrice() {
            return round2(price + thankFee);
        }
    }

    public static final class Bill {
        /** 1 income, 2 money out (a payment or a withdrawal), as the balance screen reads them. */
        public final int type;
        public final long createdTime;
        public final BigDecimal amount;

        Bill(int type, BigDecimal amount) {
            this.type = type;
            this.createdTime = System.currentTimeMillis();
            this.amount = amount;
        }
    }

    public static final class Profile {
        public final String phone;
        public int headImg = 1;
        public int credit = 600;
        public long creditUpdateTime = System.currentTimeMillis();
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public int drivingCount;
        public int commentCount;
        public int goodCount;
        public final Map<String, Integer> tags = new LinkedHashMap<>();
        public final List<Bill> bills = new ArrayList<>();
        /** Weekly credit reports, newest first: {label, afterCount, createTime}. */
        public final List<String[]> weekReports = new ArrayList<>();
        final Map<String, Integer> cancelsPerDay = new HashMap<>();

        Profile(String phone) {
            this.phone = phone;
        }
    }

    public static final class BankCard {
        public final int id;
        public final String phone;
        public final String bankCardType;
        public final String bankCard;
        public final String name;

        public BankCard(int id, String phone, String bankCardType, String bankCard, String name) {
            this.id = id;
            this.phone = phone;
            this.bankCardType = bankCardType;
            this.bankCard = bankCard;
            this.name = name;
        }
    }

    public static final class State {
        private final BackendServer server;
        private final List<Trip> trips = new ArrayList<>();
        private final List<Order> orders = new ArrayList<>();
        private final Map<String, Profile> profiles = new HashMap<>();
        private final List<BankCard> cards = new ArrayList<>();
        /** Driving-certification details sent by the certification screens, per phone. */
        private final Map<String, JsonObject> certifyDetails = new HashMap<>();
        /** Cancel reasons given: {strokeOrOrderId, reason}. */
        private final List<String[]> cancelReasons = new ArrayList<>();
        /** The tab's copies of the trips published here (OnlineTabRoutes.Stroke), by id. */
        private final Map<Integer, OnlineTabRoutes.Stroke> tabStrokes = new HashMap<>();
        private int nextTripId = 5001;
        private int nextOrderId = 8001;
        private int nextCardId = 1;
        /** Cancellations a user may make a day. */
        private int cancelsPerDay = 3;

        State(BackendServer server) {
            this.server = server;
        }

        public synchronized Profile profile(String phone) {
            Profile p = profiles.get(phone);
            if (p == null) {
                p = new Profile(phone);
                profiles.put(phone, p);
            }
            return p;
        }

        public synchronized void setBalance(String phone, String amount) {
            profile(phone).balance = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        }

        public synchronized void setCancelsPerDay(int count) {
            cancelsPerDay = count;
        }

        /** Adds a weekly credit report line for a user (label e.g. "守时", afterCount the new credit). */
        public synchronized void addWeekReport(String phone, String label, int afterCount) {
            profile(phone).weekReports.add(0, new String[]{label, String.valueOf(afterCount), now()});
        }

        public synchronized BankCard addBankCard(String phone, String bankCardType, String bankCard, String name) {
            BankCard card = new BankCard(nextCardId++, phone, bankCardType, bankCard, name);
            cards.add(card);
            return card;
        }

        public synchronized Trip trip(int id) {
            for (Trip t : trips) {
                if (t.id == id) {
                    return t;
                }
            }
            return null;
        }

        public synchronized Order order(int id) {
            for (Order o : orders) {
                if (o.id == id) {
                    return o;
                }
            }
            return null;
        }

        public synchronized List<Trip> trips() {
            return new ArrayList<>(trips);
        }

        public synchronized List<Order> orders() {
            return new ArrayList<>(orders);
        }

        /** What a pay callback would do: the order is paid. */
        public synchronized void markPaid(int orderId) {
            Order o = order(orderId);
            if (o != null && o.orderStatus == 0) {
                o.orderStatus = 1;
                o.payStatus = 1;
                syncTab(o);
            }
        }

        /** A balance line the server recorded (1 income, 2 money out), newest first. */
        public synchronized void addBill(String phone, int type, String amount) {
            profile(phone).bills.add(0, new Bill(type, new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)));
        }

        /** What the certification screens sent for phone (null: nothing yet). */
        public synchronized JsonObject certifyDetail(String phone) {
            JsonObject d = certifyDetails.get(phone);
            return d == null ? null : d.deepCopy();
        }

        /** identity, car, driver, OA certification of phone: 0 under review, 1 passed, 2 failed, 3 none. */
        public String[] certifyStatus(String phone) {
            return certify(server, phone).clone();
        }

        /** The cancel reasons given, {strokeOrOrderId, reason}, oldest first. */
        public synchronized List<String[]> cancelReasons() {
            return new ArrayList<>(cancelReasons);
        }

        /** A trip another user's app published (what stroke/publishstroke or driverpublishstroke keeps). */
        public synchronized Trip publishTrip(String phone, int isDriver, String origin, double originLat, double originLon,
                                             String destination, double destinationLat, double destinationLon,
                                             long startTime, int seatNum) {
            Trip t = addTrip(phone, isDriver);
            t.serviceType = 1;
            t.origin = origin;
            t.originCity = "广州市";
            t.originCitycode = "020";
            t.originLat = originLat;
            t.originLon = originLon;
            t.destination = destination;
            t.destinationCity = "广州市";
            t.destinationCitycode = "020";
            t.destinationLat = destinationLat;
            t.destinationLon = destinationLon;
            t.startTime = startTime;
            t.seatNum = seatNum;
            if (isDriver == 0) {
                t.price = fare(distanceKm(originLat, originLon, destinationLat, destinationLon), seatNum);
            }
            publishToTab(t);
            return t;
        }

        /** The order that orders/pickme or orders/orderReceiving makes between two trips. */
        public synchronized Order matchTrips(int ckStrokeId, int sjStrokeId) {
            return match(this, trip(ckStrokeId), trip(sjStrokeId));
        }

        synchronized Trip addTrip(String phone, int isDriver) {
            Trip t = new Trip(nextTripId++, phone, isDriver);
            trips.add(t);
            return t;
        }

        /** Adds the trip to the ride-sharing tab's list (OnlineTabRoutes), same id. */
        synchronized void publishToTab(Trip t) {
            OnlineTabRoutes.State tab = OnlineTabRoutes.of(server);
            if (tab != null) {
                OnlineTabRoutes.Stroke st = new OnlineTabRoutes.Stroke(t.id, t.phone, t.isDriver, t.serviceType, t.origin,
                        t.destination, t.startTime, t.latestTime, t.seatNum);
                tabStrokes.put(t.id, st);
                tab.addStroke(st);
            }
        }

        /** Keeps the tab's {orderId, orderStatus} rows of both trips in step with the order. */
        synchronized void syncTab(Order o) {
            OnlineTabRoutes.State tab = OnlineTabRoutes.of(server);
            if (tab == null) {
                return;
            }
            for (Trip t : new Trip[]{o.ck, o.sj}) {
                OnlineTabRoutes.Stroke st = tabStrokes.get(t.id);
                if (st == null) {
                    continue;
                }
                synchronized (tab) {
                    boolean found = false;
                    for (String[] row : st.orders) {
                        if (row[0].equals(String.valueOf(o.id))) {
                            row[1] = String.valueOf(o.orderStatus);
                            found = true;
                        }
                    }
                    if (!found) {
                        st.orders.add(new String[]{String.valueOf(o.id), String.valueOf(o.orderStatus)});
                    }
                }
            }
        }

        synchronized Order activeOrder(Trip ck, Trip sj) {
            for (Order o : orders) {
                if (o.ck == ck && o.sj == sj && o.orderStatus != 8) {
                    return o;
                }
            }
            return null;
        }

        /** Whether a passenger trip already has an order that is not cancelled. */
        synchronized boolean activeOrderOfPassenger(Trip ck) {
            for (Order o : orders) {
                if (o.ck == ck && o.orderStatus != 8) {
                    return true;
                }
            }
            return false;
        }

        synchronized Order newOrder(Trip ck, Trip sj) {
            Order o = new Order(nextOrderId++, ck, sj);
            orders.add(o);
            syncTab(o);
            return o;
        }

        /** Seats of a driver trip taken by orders that are not cancelled. */
        synchronized int seatsTaken(Trip sj) {
            int taken = 0;
            for (Order o : orders) {
                if (o.sj == sj && o.orderStatus != 8) {
                    taken += o.seatNum;
                }
            }
            return taken;
        }

        synchronized List<Order> ordersOf(Trip t) {
            List<Order> list = new ArrayList<>();
            for (Order o : orders) {
                if (o.ck == t || o.sj == t) {
                    list.add(o);
                }
            }
            return list;
        }
    }

    static void register(BackendServer server) {
        final State s = new State(server);
        STATES.put(server, s);
        final String app = "lycxgateway/lycxsfc/app/";

        // ------------------------------------------------------------ fare and publishing
        server.gateway(app + "price/getpaymentamount", c -> {
            server.requireCaller(c);
            double km = distanceKm(parseDouble(c.get("originLat"), 0), parseDouble(c.get("originLon"), 0), parseDouble(c.get("destinationLat"), 0), parseDouble(c.get("destinationLon"), 0));
            int seats = Math.max(1, parseInt(c.get("seatNum"), 1));
            JsonObject data = new JsonObject();
            data.addProperty("price", fare(km, seats));
            data.addProperty("pinzuoPrice", poolFare(km, seats));
            return data;
        });
        server.gateway(app + "stroke/publishstroke", c -> publish(server, s, c, 0));
        server.gateway(app + "stroke/driverpublishstroke", c -> publish(server, s, c, 1));

        // ------------------------------------------------------------ matching
        // A passenger's trip: the drivers' trips going the same way.
        server.gateway(app + "stroke/ownerstrokelist", c -> {
            BackendState.User user = server.requireCaller(c);
            Trip mine = ownTrip(s, user, c.get("strokeId"));
            JsonArray records = new JsonArray();
            for (Trip t : candidates(s, mine, 1, c.get("sort"))) {
                JsonObject o = personJson(s, t);
                o.addProperty("id", t.id);
                o.addProperty("startTime", String.valueOf(t.startTime));
                o.addProperty("seatNum", String.valueOf(Math.max(0, t.seatNum - s.seatsTaken(t))));
                o.addProperty("pinkeCount", String.valueOf(s.seatsTaken(t)));
                addSimilarity(o, mine, t);
                records.add(o);
            }
            return page(records, c);
        });
        // A driver's trip: the passengers' trips on the way.
        server.gateway(app + "stroke/passengerstrokelist", c -> {
            BackendState.User user = server.requireCaller(c);
            Trip mine = ownTrip(s, user, c.get("strokeId"));
            JsonArray records = new JsonArray();
            for (Trip t : candidates(s, mine, 0, c.get("sort"))) {
                JsonObject o = personJson(s, t);
                o.addProperty("id", t.id);
                o.addProperty("price", t.price);
                o.addProperty("thankFee", t.thankFee);
                o.addProperty("seatNum", String.valueOf(t.seatNum));
                o.addProperty("isPooling", t.isPooling);
                o.addProperty("startTime", String.valueOf(t.startTime));
                o.addProperty("latestTime", String.valueOf(t.latestTime));
                addSimilarity(o, mine, t);
                records.add(o);
            }
            return page(records, c);
        });
        // Another user's trip seen from mine.
        server.gateway(app + "stroke/liftStrokeDetail", c -> {
            server.requireCaller(c);
            Trip his = trip(s, c.get("hisStrokeId"));
            Trip mine = s.trip(parseInt(c.get("myStrokeId"), -1));
            return strokeDetailJson(s, his, mine);
        });

        // ------------------------------------------------------------ editing my trip
        server.gateway(app + "stroke/modifyremark", c -> {
            Trip t = ownTrip(s, server.requireCaller(c), c.get("strokeId"));
            synchronized (s) {
                t.remark = c.get("remark") == null ? "" : c.get("remark");
                t.tollFee = parseInt(c.get("tollFee"), t.tollFee);
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "stroke/modifyTime", c -> {
            Trip t = ownTrip(s, server.requireCaller(c), c.get("strokeId"));
            long start = parseLong(c.get("startTime"), -1);
            long latest = parseLong(c.get("latestTime"), 0);
            if (start <= 0 || (latest > 0 && latest < start)) {
                throw new BackendState.BackendError("出发时间不正确");
            }
            synchronized (s) {
                t.startTime = start;
                t.latestTime = latest;
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "stroke/modifythankfee", c -> {
            Trip t = ownTrip(s, server.requireCaller(c), c.get("strokeId"));
            double amount = parseDouble(c.get("amount"), 0);
            if (amount < 0) {
                throw new BackendState.BackendError("感谢费不正确");
            }
            synchronized (s) {
                t.thankFee = round2(amount);
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "stroke/cancelStroke", c -> {
            BackendState.User user = server.requireCaller(c);
            Trip t = ownTrip(s, user, c.get("strokeId"));
            synchronized (s) {
                for (Order o : s.ordersOf(t)) {
                    if (o.orderStatus != 8 && o.strokeStatus >= 105) {
                        throw new BackendState.BackendError("行程已开始，不能取消");
                    }
                }
                countCancel(s, user.phone);
                t.status = 8;
                for (Order o : s.ordersOf(t)) {
                    cancel(s, o);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", t.id);
            return data;
        });

        // ------------------------------------------------------------ orders
        // The passenger asks a driver to take them (the order waits for the driver).
        server.gateway(app + "orders/pickme", c -> {
            BackendState.User user = server.requireCaller(c);
            Trip ck = ownTrip(s, user, c.get("ckStrokeId"));
            Trip sj = trip(s, c.get("sjStrokeId"));
            Order o = match(s, ck, sj);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", String.valueOf(o.id));
            return data;
        });
        // The driver takes a passenger's trip.
        server.gateway(app + "orders/orderReceiving", c -> {
            BackendState.User user = server.requireCaller(c);
            Trip sj = ownTrip(s, user, c.get("sjStrokeId"));
            Trip ck = trip(s, c.get("ckStrokeId"));
            Order o = match(s, ck, sj);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", String.valueOf(o.id));
            return data;
        });
        server.gateway(app + "stroke/denyPassengerInvite", c -> {
            server.requireCaller(c);
            Trip ck = trip(s, c.get("ckStrokeId"));
            Trip sj = trip(s, c.get("sjStrokeId"));
            synchronized (s) {
                Order o = s.activeOrder(ck, sj);
                if (o == null) {
                    throw new BackendState.BackendError("邀请不存在");
                }
                cancel(s, o);
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "orders/orderinfo", c -> {
            server.requireCaller(c);
            return orderInfoJson(s, order(s, c.get("orderId")));
        });
        server.gateway(app + "orders/passengerList", c -> {
            server.requireCaller(c);
            Trip sj = trip(s, c.get("strokeId"));
            JsonArray list = new JsonArray();
            for (Order o : s.ordersOf(sj)) {
                if (o.sj == sj) {
                    list.add(orderInfoJson(s, o));
                }
            }
            return list;
        });
        server.gateway(app + "orders/orderCarFriends", c -> {
            BackendState.User user = server.requireCaller(c);
            Trip sj = trip(s, c.get("strokeId"));
            JsonArray list = new JsonArray();
            for (Order o : s.ordersOf(sj)) {
                if (o.sj == sj && o.orderStatus != 8 && !o.ck.phone.equals(user.phone)) {
                    JsonObject ck = new JsonObject();
                    ck.addProperty("userHeadImg", s.profile(o.ck.phone).headImg);
                    ck.addProperty("userName", name(server, o.ck.phone));
                    ck.addProperty("originAddress", o.ck.origin);
                    ck.addProperty("destinationAddress", o.ck.destination);
                    ck.addProperty("seatNum", String.valueOf(o.seatNum));
                    JsonObject row = new JsonObject();
                    row.add("ckInfo", ck);
                    list.add(row);
                }
            }
            return list;
        });
        server.gateway(app + "orders/checkPassDriverOrderStatus", c -> {
            server.requireCaller(c);
            Order o = s.activeOrder(trip(s, c.get("passId")), trip(s, c.get("driverId")));
            JsonObject data = new JsonObject();
            data.addProperty("orderId", o == null ? "" : String.valueOf(o.id));
            data.addProperty("orderStatus", o == null ? -1 : o.orderStatus);
            return data;
        });
        // Driver: sets out to the pick-up (the passenger is told).
        server.gateway(app + "orders/orderDriverSetOut", c -> {
            Order o = order(s, c.get("orderId"));
            requireDriver(server, c, o);
            step(s, o, 90, 95);
            return JsonNull.INSTANCE;
        });
        // Driver steps: type 1 at the pick-up, 2 set off, 3 at the destination.
        server.gateway(app + "orders/arriveOrigin", c -> {
            Order o = order(s, c.get("orderId"));
            requireDriver(server, c, o);
            switch (parseInt(c.get("type"), 0)) {
                case 1:
                    step(s, o, 95, 100);
                    break;
                case 2:
                    step(s, o, 105, 110);
                    break;
                case 3:
                    synchronized (s) {
                        if (o.strokeStatus != 110 && o.strokeStatus != 120) {
                            throw new BackendState.BackendError("行程状态不正确");
                        }
                        o.strokeStatus = 130;
                        s.syncTab(o);
                    }
                    break;
                default:
                    throw new BackendState.BackendError("未知的操作");
            }
            return JsonNull.INSTANCE;
        });
        // Passenger: in the car.
        server.gateway(app + "orders/confirmgeton", c -> {
            Order o = order(s, c.get("orderId"));
            requirePassenger(server, c, o);
            step(s, o, 100, 105);
            return JsonNull.INSTANCE;
        });
        // Passenger: arrived; the trip ends and the fare goes to the driver's balance.
        server.gateway(app + "orders/confirmArrive", c -> {
            Order o = order(s, c.get("orderId"));
            requirePassenger(server, c, o);
            synchronized (s) {
                if (o.strokeStatus < 110 || o.strokeStatus >= 135) {
                    throw new BackendState.BackendError("行程状态不正确");
                }
                o.strokeStatus = 135;
                o.orderStatus = 4;
                Profile driver = s.profile(o.sj.phone);
                BigDecimal income = BigDecimal.valueOf(o.payPrice()).setScale(2, RoundingMode.HALF_UP);
                if (o.payStatus == 1) {
                    driver.balance = driver.balance.add(income);
                    driver.bills.add(0, new Bill(1, income));
                }
                driver.drivingCount++;
                s.profile(o.ck.phone).drivingCount++;
                s.syncTab(o);
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "orders/cancelOrder", c -> {
            BackendState.User user = server.requireCaller(c);
            Order o = order(s, c.get("orderId"));
            if (!user.phone.equals(o.ck.phone) && !user.phone.equals(o.sj.phone)) {
                throw new BackendState.BackendError("无权操作该订单");
            }
            synchronized (s) {
                if (o.orderStatus == 8) {
                    throw new BackendState.BackendError("订单已取消");
                }
                if (o.strokeStatus >= 105) {
                    throw new BackendState.BackendError("行程已开始，不能取消");
                }
                countCancel(s, user.phone);
                cancel(s, o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", o.id);
            return data;
        });
        server.gateway(app + "orders/todayCanCancelOrderNum", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonObject data = new JsonObject();
            synchronized (s) {
                Integer used = s.profile(user.phone).cancelsPerDay.get(today());
                data.addProperty("cancelCount", String.valueOf(Math.max(0, s.cancelsPerDay - (used == null ? 0 : used))));
            }
            return data;
        });
        server.gateway(app + "stroke/cancelLogReason", c -> {
            server.requireCaller(c);
            String id = c.first("cancelLogId", "strokeId", "orderId");
            String reason = c.get("reason");
            if (id == null || reason == null || reason.isEmpty()) {
                throw new BackendState.BackendError("请选择取消原因");
            }
            synchronized (s) {
                s.cancelReasons.add(new String[]{id, reason});
            }
            return JsonNull.INSTANCE;
        });

        // ------------------------------------------------------------ paying
        server.gateway(app + "price/getPaymentAmountInPay", c -> {
            server.requireCaller(c);
            Order o = order(s, c.get("orderId"));
            String coupon = c.get("couPonId");
            if (coupon != null && !coupon.isEmpty() && !"0".equals(coupon)) {
                throw new BackendState.BackendError("优惠券不可用");
            }
            JsonObject data = new JsonObject();
            data.addProperty("payPrice", o.payPrice());
            return data;
        });
        server.gateway(app + "orders/prePayment", c -> {
            BackendState.User user = server.requireCaller(c);
            Order o = order(s, c.get("orderId"));
            if (!user.phone.equals(o.ck.phone)) {
                throw new BackendState.BackendError("无权支付该订单");
            }
            int payType = parseInt(c.get("payType"), -1);
            JsonObject data = new JsonObject();
            synchronized (s) {
                if (o.orderStatus != 0) {
                    throw new BackendState.BackendError(o.orderStatus == 8 ? "订单已取消" : "订单已支付");
                }
                BigDecimal amount = BigDecimal.valueOf(o.payPrice()).setScale(2, RoundingMode.HALF_UP);
                if (amount.signum() == 0) {
                    // Nothing to pay: the order is paid as it is.
                    s.markPaid(o.id);
                } else if (payType == 0) {
                    Profile p = s.profile(user.phone);
                    if (p.balance.compareTo(amount) < 0) {
                        throw new BackendState.BackendError("余额不足");
                    }
                    p.balance = p.balance.subtract(amount);
                    p.bills.add(0, new Bill(2, amount));
                    s.markPaid(o.id);
                } else if (payType == 1 || payType == 2 || payType == 3) {
                    // The request the pay SDK gets; the order stays unpaid until the pay side says so.
                    data.addProperty("sign", "orderId=" + o.id + "&amount=" + amount.toPlainString() + "&payType=" + payType);
                } else {
                    throw new BackendState.BackendError("不支持的支付方式");
                }
            }
            return data;
        });

        // ------------------------------------------------------------ comments
        server.gateway("lycxgateway/lycxocs/app/tag/getTagsByType", c -> {
            server.requireCaller(c);
            String identity = c.get("identity");
            JsonArray list = new JsonArray();
            String[][] tags = "2".equals(identity)
                    ? new String[][]{{"5", "准时守约"}, {"5", "礼貌友好"}, {"4", "沟通顺畅"}, {"3", "上车较慢"}, {"2", "迟到"}, {"1", "态度差"}}
                    : new String[][]{{"5", "车内整洁"}, {"5", "驾驶平稳"}, {"5", "准时到达"}, {"4", "路线熟悉"}, {"3", "服务一般"}, {"2", "迟到"}, {"1", "绕路"}};
            for (String[] t : tags) {
                JsonObject o = new JsonObject();
                o.addProperty("score", Integer.parseInt(t[0]));
                o.addProperty("tagName", t[1]);
                list.add(o);
            }
            return list;
        });
        server.gateway(app + "comments/ordercomments", c -> {
            BackendState.User user = server.requireCaller(c);
            Order o = order(s, c.get("orderId"));
            int rank = parseInt(c.get("rank"), 0);
            if (rank < 1 || rank > 5) {
                throw new BackendState.BackendError("请选择评分");
            }
            synchronized (s) {
                if (o.strokeStatus < 130) {
                    throw new BackendState.BackendError("行程未结束，不能评价");
                }
                Comment comment = new Comment(rank, nz(c.get("label")), nz(c.get("content")));
                String about;
                if (user.phone.equals(o.ck.phone)) {
                    if (o.ckComment != null) {
                        throw new BackendState.BackendError("已评价");
                    }
                    o.ckComment = comment;
                    about = o.sj.phone;
                } else if (user.phone.equals(o.sj.phone)) {
                    if (o.sjComment != null) {
                        throw new BackendState.BackendError("已评价");
                    }
                    o.sjComment = comment;
                    about = o.ck.phone;
                } else {
                    throw new BackendState.BackendError("无权评价该订单");
                }
                Profile p = s.profile(about);
                p.commentCount++;
                if (rank >= 4) {
                    p.goodCount++;
                }
                for (String tag : comment.label.split(",")) {
                    if (!tag.trim().isEmpty()) {
                        p.tags.merge(tag.trim(), 1, Integer::sum);
                    }
                }
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "comments/commentdetails", c -> {
            BackendState.User user = server.requireCaller(c);
            Order o = order(s, c.get("orderId"));
            Comment mine;
            synchronized (s) {
                mine = user.phone.equals(o.sj.phone) && "1".equals(c.get("isDriver")) ? o.sjComment
                        : user.phone.equals(o.ck.phone) ? o.ckComment : o.sjComment;
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("content", mine == null ? "" : mine.content);
            dto.addProperty("label", mine == null ? "" : mine.label);
            dto.addProperty("rank", mine == null ? 0 : mine.rank);
            JsonObject data = new JsonObject();
            data.add("myCommentAppDto", dto);
            return data;
        });

        // ------------------------------------------------------------ my page
        server.gateway(app + "customer/querySfcCustomerInfo", c -> {
            BackendState.User user = server.requireCaller(c);
            return customerJson(server, s, user);
        });
        server.gateway(app + "customer/updateSfcUserHeadImgAndName", c -> {
            BackendState.User user = server.requireCaller(c);
            int head = parseInt(c.get("userHeadImg"), -1);
            if (head < 1 || head > 6) {
                throw new BackendState.BackendError("头像不正确");
            }
            synchronized (s) {
                s.profile(user.phone).headImg = head;
            }
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "orders/orderlist", c -> {
            BackendState.User user = server.requireCaller(c);
            boolean asDriver = "1".equals(c.get("isDriver"));
            List<Order> mine = new ArrayList<>();
            synchronized (s) {
                for (Order o : s.orders) {
                    if ((asDriver ? o.sj : o.ck).phone.equals(user.phone)) {
                        mine.add(o);
                    }
                }
            }
            mine.sort(Comparator.comparingLong((Order o) -> o.createdAt).reversed());
            JsonArray records = new JsonArray();
            for (Order o : mine) {
                Trip t = asDriver ? o.sj : o.ck;
                JsonObject r = new JsonObject();
                r.addProperty("id", o.id);
                r.addProperty("orderStatus", o.orderStatus);
                r.addProperty("strokeStatus", o.strokeStatus);
                r.addProperty("startTime", o.ck.startTime);
                r.addProperty("isPooling", o.ck.isPooling);
                r.addProperty("seatNum", String.valueOf(o.seatNum));
                r.addProperty("originAddress", t.origin);
                r.addProperty("destinationAddress", t.destination);
                records.add(r);
            }
            return page(records, c);
        });
        server.gateway(app + "credit/creditWeekReportPage", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray records = new JsonArray();
            synchronized (s) {
                for (String[] r : s.profile(user.phone).weekReports) {
                    JsonObject o = new JsonObject();
                    o.addProperty("label", r[0]);
                    o.addProperty("afterCount", Integer.parseInt(r[1]));
                    o.addProperty("createTime", r[2]);
                    records.add(o);
                }
            }
            return page(records, c);
        });
        server.gateway(app + "driverAccount/accountDetails", c -> {
            BackendState.User user = server.requireCaller(c);
            String month = c.get("date");
            int type = parseInt(c.get("type"), 0);
            JsonArray records = new JsonArray();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal pay = BigDecimal.ZERO;
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            synchronized (s) {
                for (Bill b : s.profile(user.phone).bills) {
                    if (month != null && !month.isEmpty() && !fmt.format(new Date(b.createdTime)).equals(month)) {
                        continue;
                    }
                    if (b.type == 1) {
                        income = income.add(b.amount);
                    } else {
                        pay = pay.add(b.amount);
                    }
                    if (type != 0 && type != b.type) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("type", b.type);
                    o.addProperty("createdTime", b.createdTime / 1000L); // seconds, as the bills list formats them
                    o.addProperty("amount", b.amount);
                    records.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("accounts", page(records, c));
            data.addProperty("hasAccount", 1);
            data.addProperty("totalIncome", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.addProperty("totalPay", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return data;
        });

        // ------------------------------------------------------------ bank cards and withdrawing
        server.gateway(app + "bankcard/bankcardlist", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray records = new JsonArray();
            synchronized (s) {
                for (BankCard card : s.cards) {
                    if (card.phone.equals(user.phone)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", card.id);
                        o.addProperty("bankCardType", card.bankCardType);
                        o.addProperty("bankCard", card.bankCard);
                        o.addProperty("name", card.name);
                        o.addProperty("userId", String.valueOf(user.id));
                        records.add(o);
                    }
                }
            }
            return page(records, c);
        });
        server.gateway(app + "bankcard/bindbankcard", c -> {
            BackendState.User user = server.requireCaller(c);
            String number = c.get("bankCard");
            String name = c.get("name");
            if (number == null || !number.matches("\\d{12,19}")) {
                throw new BackendState.BackendError("银行卡号不正确");
            }
            if (name == null || name.isEmpty()) {
                throw new BackendState.BackendError("请填写持卡人姓名");
            }
            // The code the card's phone got (getSmsCode), used once.
            server.state().checkSmsCode(c.get("mobile"), c.get("code"), true);
            String type = "2".equals(c.get("bankCardType")) ? "信用卡" : "储蓄卡";
            s.addBankCard(user.phone, type, number, name);
            return JsonNull.INSTANCE;
        });
        server.gateway(app + "bankcard/deletecard", c -> {
            BackendState.User user = server.requireCaller(c);
            int id = parseInt(c.get("id"), -1);
            synchronized (s) {
                for (BankCard card : s.cards) {
                    if (card.id == id && card.phone.equals(user.phone)) {
                        s.cards.remove(card);
                        return JsonNull.INSTANCE;
                    }
                }
            }
            throw new BackendState.BackendError("银行卡不存在");
        });
        server.gateway(app + "bankcard/applyWithdraw", c -> {
            BackendState.User user = server.requireCaller(c);
            BigDecimal amount;
            try {
                amount = new BigDecimal(nz(c.get("amount"))).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new BackendState.BackendError("请输入提现金额");
            }
            if (amount.signum() <= 0) {
                throw new BackendState.BackendError("请输入提现金额");
            }
            int cardId = parseInt(c.get("cardId"), -1);
            synchronized (s) {
                boolean own = false;
                for (BankCard card : s.cards) {
                    own |= card.id == cardId && card.phone.equals(user.phone);
                }
                if (!own) {
                    throw new BackendState.BackendError("请选择银行卡");
                }
                Profile p = s.profile(user.phone);
                if (p.balance.compareTo(amount) < 0) {
                    throw new BackendState.BackendError("可提现金额不足");
                }
                p.balance = p.balance.subtract(amount);
                p.bills.add(0, new Bill(2, amount));
            }
            return JsonNull.INSTANCE;
        });

        // ------------------------------------------------------------ driver certification
        server.gateway(app + "certify/queryDrivingCertify", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonObject data = new JsonObject();
            synchronized (s) {
                JsonObject d = s.certifyDetails.get(user.phone);
                if (d != null) {
                    data = d.deepCopy();
                }
            }
            String[] st = certify(server, user.phone);
            data.addProperty("userid", String.valueOf(user.id));
            data.addProperty("identityState", parseInt(st[0], 3));
            data.addProperty("travelState", parseInt(st[1], 3));
            data.addProperty("drivingState", parseInt(st[2], 3));
            return data;
        });
        server.gateway(app + "certify/applyCertifyIdentity", c -> applyCertify(server, s, c, 0,
                new String[]{"realName", "idcardNumber", "gender", "age"}));
        server.gateway(app + "certify/applyCertifyDriver", c -> applyCertify(server, s, c, 2,
                new String[]{"drivingLicenseNumber", "receiveDate"}));
        server.gateway(app + "certify/applyCertifyCarDriving", c -> applyCertify(server, s, c, 1,
                new String[]{"licencePlate", "vehicleIdentificationNumber", "engineNumber", "vehicleBrand", "ownerName", "adcode",
                        "cityCode", "emissions", "vehicleRegistrationDate"}));
        server.gateway("lycxgateway/lycxsfc/oaDriver/applyOaDriverCertify", c -> applyCertify(server, s, c, 3,
                new String[]{"jobNumber", "plateNumber", "realName", "vehicleBrand", "isNewEnergy"}));
    }

    // ---------------------------------------------------------------------------- handlers

    private static JsonElement publish(BackendServer server, State s, BackendServer.Call c, int isDriver) {
        BackendState.User user = server.requireCaller(c);
        String origin = c.get("origin");
        String destination = c.get("destination");
        if (origin == null || origin.isEmpty() || destination == null || destination.isEmpty()) {
            throw new BackendState.BackendError("请选择起点和终点");
        }
        long start = parseLong(c.get("startTime"), -1);
        if (start <= 0) {
            throw new BackendState.BackendError("请选择出发时间");
        }
        long latest = parseLong(c.get("latestTime"), 0);
        if (latest > 0 && latest < start) {
            throw new BackendState.BackendError("最晚出发时间不能早于最早出发时间");
        }
        int seats = parseInt(c.get("seatNum"), 0);
        if (seats < 1 || seats > 6) {
            throw new BackendState.BackendError("请选择座位数");
        }
        Trip t;
        synchronized (s) {
            for (Trip other : s.trips) {
                if (other.phone.equals(user.phone) && other.isDriver == isDriver && other.status == 0 && !finished(s, other)) {
                    throw new BackendState.BackendError("您有未完成的行程");
                }
            }
            t = s.addTrip(user.phone, isDriver);
            t.serviceType = parseInt(c.get("serviceType"), 2);
            t.origin = origin;
            t.originCity = nz(c.get("originCity"));
            t.originCitycode = nz(c.get("originCitycode"));
            t.originAdcode = nz(c.get("originAdcode"));
            t.originLat = parseDouble(c.get("originLat"), 0);
            t.originLon = parseDouble(c.get("originLon"), 0);
            t.destination = destination;
            t.destinationCity = nz(c.get("destinationCity"));
            t.destinationCitycode = nz(c.get("destinationCitycode"));
            t.destinationAdcode = nz(c.get("destinationAdcode"));
            t.destinationLat = parseDouble(c.get("destinationLat"), 0);
            t.destinationLon = parseDouble(c.get("destinationLon"), 0);
            t.startTime = start;
            t.latestTime = latest;
            t.seatNum = seats;
            t.isTransregional = parseInt(c.get("isTransregional"), 0);
            if (isDriver == 0) {
                t.isPooling = parseInt(c.get("isPooling"), 0);
                t.thankFee = round2(parseDouble(c.get("thankFee"), 0));
                t.tollFee = parseInt(c.get("tollFee"), 0);
                t.remark = nz(c.get("remark"));
                double km = distanceKm(t.originLat, t.originLon, t.destinationLat, t.destinationLon);
                // The fare is the server's, whatever the app sent as price.
                t.price = t.isPooling == 1 ? poolFare(km, seats) : fare(km, seats);
            }
            s.publishToTab(t);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(t.id));
        return data;
    }

    private static Order match(State s, Trip ck, Trip sj) {
        synchronized (s) {
            if (ck.isDriver != 0 || sj.isDriver != 1) {
                throw new BackendState.BackendError("行程不匹配");
            }
            if (ck.status != 0 || sj.status != 0) {
                throw new BackendState.BackendError("行程已取消");
            }
            if (ck.phone.equals(sj.phone)) {
                throw new BackendState.BackendError("不能与自己的行程匹配");
            }
            Order existing = s.activeOrder(ck, sj);
            if (existing != null) {
                return existing;
            }
            for (Order o : s.ordersOf(ck)) {
                if (o.ck == ck && o.orderStatus != 8) {
                    throw new BackendState.BackendError("该行程已有车主接单");
                }
            }
            if (sj.seatNum - s.seatsTaken(sj) < Math.max(1, ck.seatNum)) {
                throw new BackendState.BackendError("车主座位不足");
            }
            return s.newOrder(ck, sj);
        }
    }

    private static void step(State s, Order o, int from, int to) {
        synchronized (s) {
            if (o.orderStatus == 8) {
                throw new BackendState.BackendError("订单已取消");
            }
            if (o.orderStatus == 0) {
                throw new BackendState.BackendError("乘客还未支付");
            }
            if (o.strokeStatus != from) {
                throw new BackendState.BackendError("行程状态不正确");
            }
            o.strokeStatus = to;
            s.syncTab(o);
        }
    }

    private static void cancel(State s, Order o) {
        if (o.orderStatus == 8) {
            return;
        }
        // A paid order is refunded to the passenger's balance.
        if (o.payStatus == 1) {
            Profile p = s.profile(o.ck.phone);
            BigDecimal amount = BigDecimal.valueOf(o.payPrice()).setScale(2, RoundingMode.HALF_UP);
            p.balance = p.balance.add(amount);
            p.bills.add(0, new Bill(1, amount));
        }
        o.orderStatus = 8;
        s.syncTab(o);
    }

    private static void countCancel(State s, String phone) {
        Map<String, Integer> perDay = s.profile(phone).cancelsPerDay;
        int used = perDay.getOrDefault(today(), 0);
        if (used >= s.cancelsPerDay) {
            throw new BackendState.BackendError("今日取消次数已用完");
        }
        perDay.put(today(), used + 1);
    }

    private static JsonElement applyCertify(BackendServer server, State s, BackendServer.Call c, int which, String[] keys) {
        BackendState.User user = server.requireCaller(c);
        JsonObject detail;
        synchronized (s) {
            detail = s.certifyDetails.get(user.phone);
            if (detail == null) {
                detail = new JsonObject();
                s.certifyDetails.put(user.phone, detail);
            }
            for (String key : keys) {
                String v = c.get(key);
                if (v != null) {
                    detail.addProperty(key, v);
                }
            }
        }
        OnlineTabRoutes.State tab = OnlineTabRoutes.of(server);
        if (tab != null) {
            String[] st = tab.certifyOf(user.phone).clone();
            // Submitted: under review until someone passes it (OnlineTabRoutes.State.setCertify).
            st[which] = "0";
            tab.setCertify(user.phone, st[0], st[1], st[2], st[3]);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        return data;
    }

    // ---------------------------------------------------------------------------- JSON

    private static JsonObject customerJson(BackendServer server, State s, BackendState.User user) {
        String[] st = certify(server, user.phone);
        JsonObject d = new JsonObject();
        synchronized (s) {
            Profile p = s.profile(user.phone);
            d.addProperty("userId", String.valueOf(user.id));
            d.addProperty("mobile", user.phone);
            d.addProperty("userNickName", name(server, user.phone));
            d.addProperty("realName", user.userName);
            d.addProperty("credit", String.valueOf(p.credit));
            d.addProperty("creditUpdateTime", p.creditUpdateTime);
            d.addProperty("sfcBalance", p.balance.toPlainString());
            d.addProperty("balance", p.balance.toPlainString());
            d.addProperty("giftBalance", "0.00");
            d.addProperty("userPoints", "0");
            d.addProperty("drivingCountSj", String.valueOf(p.drivingCount));
            d.addProperty("commentCount", String.valueOf(p.commentCount));
            d.addProperty("highOpinionRate", goodRate(p));
            d.addProperty("userHeadImg", String.valueOf(p.headImg));
            d.addProperty("identityCertifyS", st[0]);
            d.addProperty("identityCertify", st[0]);
            d.addProperty("carCertify", st[1]);
            d.addProperty("driverCertify", st[2]);
            d.addProperty("carOwnerCertify", "1".equals(st[0]) && "1".equals(st[1]) && "1".equals(st[2]) ? "1"
                    : "3".equals(st[0]) && "3".equals(st[1]) && "3".equals(st[2]) ? "3" : "0");
            d.addProperty("carOwnerCertifyOA", st[3]);
            d.add("comTagInfo", tagsJson(p, false));
        }
        return d;
    }

    /** The person behind a trip, as the match lists show them. */
    private static JsonObject personJson(State s, Trip t) {
        Profile p = s.profile(t.phone);
        JsonObject o = new JsonObject();
        o.addProperty("username", name(s.server, t.phone));
        o.addProperty("avatar", p.headImg);
        o.addProperty("drivingCountSj", String.valueOf(p.drivingCount));
        o.addProperty("highOpinionRate", goodRate(p));
        o.addProperty("isHighScoreUser", p.credit >= 700 ? 1 : 0);
        o.addProperty("origin", t.origin);
        o.addProperty("destination", t.destination);
        o.add("comTagInfo", tagsJson(p, false));
        return o;
    }

    private static JsonObject strokeDetailJson(State s, Trip his, Trip mine) {
        JsonObject d = personJson(s, his);
        synchronized (s) {
            d.addProperty("id", String.valueOf(his.id));
            d.addProperty("seatNum", his.isDriver == 1 ? Math.max(0, his.seatNum - s.seatsTaken(his)) : his.seatNum);
            d.addProperty("serviceType", his.serviceType);
            d.addProperty("startTime", his.startTime);
            d.addProperty("latestTime", his.latestTime);
            d.addProperty("price", his.price);
            d.addProperty("thankFee", his.thankFee);
            d.addProperty("isPooling", his.isPooling);
            d.addProperty("remark", his.remark);
            d.addProperty("tollFee", his.tollFee);
            d.addProperty("isTransregional", his.isTransregional);
            d.addProperty("pinkeCount", String.valueOf(his.isDriver == 1 ? s.seatsTaken(his) : 0));
            d.addProperty("originLat", String.valueOf(his.originLat));
            d.addProperty("originLon", String.valueOf(his.originLon));
            d.addProperty("destinationLat", String.valueOf(his.destinationLat));
            d.addProperty("destinationLon", String.valueOf(his.destinationLon));
            if (mine != null) {
                addSimilarity(d, mine, his);
            }
            d.add("comTagInfo", tagsJson(s.profile(his.phone), true));
            JsonArray orders = new JsonArray();
            for (Order o : s.ordersOf(his)) {
                if (mine == null || o.ck == mine || o.sj == mine) {
                    JsonObject row = new JsonObject();
                    row.addProperty("orderId", String.valueOf(o.id));
                    row.addProperty("orderStatus", String.valueOf(o.orderStatus));
                    orders.add(row);
                }
            }
            d.add("orderList", orders);
        }
        return d;
    }

    private static JsonObject orderInfoJson(State s, Order o) {
        JsonObject d = new JsonObject();
        synchronized (s) {
            Trip ck = o.ck;
            Trip sj = o.sj;
            d.addProperty("id", o.id);
            d.addProperty("orderId", o.id);
            d.addProperty("userId", String.valueOf(userId(s.server, ck.phone)));
            d.addProperty("strokeId", sj.id);
            d.addProperty("ckStrokeId", ck.id);
            d.addProperty("serviceType", ck.serviceType);
            d.addProperty("orderStatus", o.orderStatus);
            d.addProperty("strokeStatus", o.strokeStatus);
            d.addProperty("payStatus", o.payStatus);
            d.addProperty("price", o.price);
            d.addProperty("thankFee", o.thankFee);
            d.addProperty("payPrice", o.payPrice());
            d.addProperty("seatNum", o.seatNum);
            d.addProperty("isPooling", ck.isPooling);
            d.addProperty("tollFee", ck.tollFee);
            d.addProperty("remark", ck.remark);
            d.addProperty("isTransregional", ck.isTransregional);
            d.addProperty("pinkeCount", String.valueOf(Math.max(0, s.seatsTaken(sj) - o.seatNum)));
            d.addProperty("isCkReply", o.ckComment == null ? 0 : 1);
            d.addProperty("isSjReply", o.sjComment == null ? 0 : 1);
            d.addProperty("isMutualReply", o.ckComment != null && o.sjComment != null ? 1 : 0);
            d.addProperty("isStart", o.strokeStatus >= 110 ? 1 : 0);
            d.addProperty("startTime", ck.startTime);
            d.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(o.createdAt)));
            d.addProperty("origin", ck.origin);
            d.addProperty("originCity", ck.originCity);
            d.addProperty("originCitycode", ck.originCitycode);
            d.addProperty("originAdcode", ck.originAdcode);
            d.addProperty("originLat", String.valueOf(ck.originLat));
            d.addProperty("originLon", String.valueOf(ck.originLon));
            d.addProperty("destination", ck.destination);
            d.addProperty("destinationCity", ck.destinationCity);
            d.addProperty("destinationCitycode", ck.destinationCitycode);
            d.addProperty("destinationAdcode", ck.destinationAdcode);
            d.addProperty("destinationLat", String.valueOf(ck.destinationLat));
            d.addProperty("destinationLon", String.valueOf(ck.destinationLon));

            Profile cp = s.profile(ck.phone);
            JsonObject member = new JsonObject();
            member.addProperty("userId", String.valueOf(userId(s.server, ck.phone)));
            member.addProperty("userName", name(s.server, ck.phone));
            member.addProperty("mobile", ck.phone);
            member.addProperty("avatar", cp.headImg);
            member.addProperty("gender", 0);
            member.addProperty("drivingCountSj", String.valueOf(cp.drivingCount));
            member.addProperty("highOpinionRate", goodRate(cp));
            member.addProperty("isHighScoreUser", cp.credit >= 700 ? 1 : 0);
            member.addProperty("startTime", ck.startTime);
            member.addProperty("latestTime", ck.latestTime);
            member.addProperty("origin", ck.origin);
            member.addProperty("originLat", String.valueOf(ck.originLat));
            member.addProperty("originLon", String.valueOf(ck.originLon));
            member.addProperty("destination", ck.destination);
            member.addProperty("destinationLat", String.valueOf(ck.destinationLat));
            member.addProperty("destinationLon", String.valueOf(ck.destinationLon));
            d.add("memberInfo", member);

            Profile dp = s.profile(sj.phone);
            JsonObject driver = new JsonObject();
            driver.addProperty("userId", String.valueOf(userId(s.server, sj.phone)));
            driver.addProperty("userName", name(s.server, sj.phone));
            driver.addProperty("mobile", sj.phone);
            driver.addProperty("avatar", dp.headImg);
            driver.addProperty("gender", 0);
            driver.addProperty("credit", String.valueOf(dp.credit));
            driver.addProperty("drivingCountSj", String.valueOf(dp.drivingCount));
            driver.addProperty("highOpinionRate", goodRate(dp));
            driver.addProperty("isHighScoreUser", dp.credit >= 700 ? 1 : 0);
            driver.addProperty("seatNum", Math.max(0, sj.seatNum - s.seatsTaken(sj)));
            driver.addProperty("startTime", sj.startTime);
            driver.addProperty("origin", sj.origin);
            driver.addProperty("originLat", String.valueOf(sj.originLat));
            driver.addProperty("originLon", String.valueOf(sj.originLon));
            driver.addProperty("destination", sj.destination);
            driver.addProperty("destinationLat", String.valueOf(sj.destinationLat));
            driver.addProperty("destinationLon", String.valueOf(sj.destinationLon));
            JsonObject car = s.certifyDetails.get(sj.phone);
            driver.addProperty("licensePlate", car == null ? "" : car.has("licencePlate") ? car.get("licencePlate").getAsString()
                    : car.has("plateNumber") ? car.get("plateNumber").getAsString() : "");
            driver.addProperty("carVersion", car != null && car.has("vehicleBrand") ? car.get("vehicleBrand").getAsString() : "");
            driver.addProperty("carColor", "");
            driver.add("comTagInfo", tagsJson(dp, false));
            d.add("driverInfo", driver);

            JsonObject similarity = new JsonObject();
            addSimilarity(similarity, sj, ck);
            d.add("similarityInfo", similarity);
        }
        return d;
    }

    private static JsonArray tagsJson(Profile p, boolean labelCountAsText) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : p.tags.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("label", e.getKey());
            if (labelCountAsText) {
                o.addProperty("labelCount", String.valueOf(e.getValue()));
            } else {
                o.addProperty("labelCount", e.getValue());
            }
            list.add(o);
        }
        return list;
    }

    /**
     * How well "other" fits "mine": distance between the two pick-ups and the two drop-offs (in
     * metres, as text) and a percentage that drops 10 points per kilometre of detour.
     */
    private static void addSimilarity(JsonObject o, Trip mine, Trip other) {
        double originKm = distanceKm(mine.originLat, mine.originLon, other.originLat, other.originLon);
        double destinationKm = distanceKm(mine.destinationLat, mine.destinationLon, other.destinationLat, other.destinationLon);
        o.addProperty("originDistance", String.valueOf(Math.round(originKm * 1000)));
        o.addProperty("destinationDistance", String.valueOf(Math.round(destinationKm * 1000)));
        o.addProperty("similarity", similarity(mine, other) + "%");
    }

    private static int similarity(Trip mine, Trip other) {
        double detour = distanceKm(mine.originLat, mine.originLon, other.originLat, other.originLon)
                + distanceKm(mine.destinationLat, mine.destinationLon, other.destinationLat, other.destinationLon);
        return (int) Math.max(0, Math.round(100 - detour * 10));
    }

    /** Open trips of the other role that fit mine: same day window, similarity above 0, not mine. */
    private static List<Trip> candidates(State s, Trip mine, int isDriver, String sort) {
        List<Trip> list = new ArrayList<>();
        synchronized (s) {
            for (Trip t : s.trips) {
                if (t.isDriver != isDriver || t.status != 0 || t.phone.equals(mine.phone) || finished(s, t)) {
                    continue;
                }
                if (isDriver == 1 && t.seatNum - s.seatsTaken(t) < Math.max(1, mine.seatNum)) {
                    continue;
                }
                if (isDriver == 0 && s.activeOrderOfPassenger(t)) {
                    continue;
                }
                if (Math.abs(t.startTime - mine.startTime) > 24 * 3600 || similarity(mine, t) <= 0) {
                    continue;
                }
                list.add(t);
            }
        }
        // sort "2": earliest departure first; otherwise the best fit first.
        if ("2".equals(sort)) {
            list.sort(Comparator.comparingLong(t -> t.startTime));
        } else {
            list.sort((a, b) -> similarity(mine, b) - similarity(mine, a));
        }
        return list;
    }

    private static boolean finished(State s, Trip t) {
        for (Order o : s.ordersOf(t)) {
            if (o.orderStatus == 4) {
                return true;
            }
        }
        return false;
    }

    /** records/pages/total for the asked page (current, pageSize; 10 a page by default). */
    private static JsonObject page(JsonArray all, BackendServer.Call c) {
        int current = Math.max(1, parseInt(c.get("current"), 1));
        int size = Math.max(1, parseInt(c.get("pageSize"), 10));
        return BackendServer.page(all, current, size);
    }

    // ---------------------------------------------------------------------------- lookups

    private static Trip trip(State s, String id) {
        Trip t = s.trip(parseInt(id, -1));
        if (t == null) {
            throw new BackendState.BackendError("行程不存在");
        }
        return t;
    }

    private static Trip ownTrip(State s, BackendState.User user, String id) {
        Trip t = trip(s, id);
        if (!t.phone.equals(user.phone)) {
            throw new BackendState.BackendError("无权操作该行程");
        }
        return t;
    }

    private static Order order(State s, String id) {
        Order o = s.order(parseInt(id, -1));
        if (o == null) {
            throw new BackendState.BackendError("订单不存在");
        }
        return o;
    }

    private static void requireDriver(BackendServer server, BackendServer.Call c, Order o) {
        if (!server.requireCaller(c).phone.equals(o.sj.phone)) {
            throw new BackendState.BackendError("无权操作该订单");
        }
    }

    private static void requirePassenger(BackendServer server, BackendServer.Call c, Order o) {
        if (!server.requireCaller(c).phone.equals(o.ck.phone)) {
            throw new BackendState.BackendError("无权操作该订单");
        }
    }

    /** identity, car, driver, OA certification of a user, as OnlineTabRoutes keeps them. */
    private static String[] certify(BackendServer server, String phone) {
        OnlineTabRoutes.State tab = OnlineTabRoutes.of(server);
        return tab == null ? new String[]{"3", "3", "3", "3"} : tab.certifyOf(phone);
    }

    private static String name(BackendServer server, String phone) {
        BackendState.User u = server.state().user(phone);
        if (u != null && u.userName != null && !u.userName.isEmpty()) {
            return u.userName;
        }
        return phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : phone;
    }

    private static int userId(BackendServer server, String phone) {
        BackendState.User u = server.state().user(phone);
        return u == null ? 0 : u.id;
    }

    private static String goodRate(Profile p) {
        return p.commentCount == 0 ? "100" : String.valueOf(Math.round(p.goodCount * 100.0 / p.commentCount));
    }

    // ---------------------------------------------------------------------------- numbers

    /** 8 yuan start plus 1.5 a kilometre, each further seat half as much again. */
    static double fare(double km, int seats) {
        return round2((8 + 1.5 * km) * (1 + 0.5 * (seats - 1)));
    }

    /** Sharing the car costs 80% of the fare. */
    static double poolFare(double km, int seats) {
        return round2(fare(km, seats) * 0.8);
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

}
