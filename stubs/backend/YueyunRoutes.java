/*
 * Part of the stand-in backend (see BackendServer): the calls of the ride-sharing module cn.seldenor.yueyun.
 */
package backend;

import static backend.BackendServer.distanceKm;
import static backend.BackendServer.parseDouble;
import static backend.BackendServer.wxPayParams;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YueyunRoutes {
    private YueyunRoutes() {
    }

    private static final Map<BackendServer, State> STATES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<BackendServer, State>());

    /** The ride-sharing state of this server (for tests). */
    public static State of(BackendServer server) {
        return STATES.get(server);
    }

    /** One order: a passenger's stroke taken by a driver's stroke. */
    public static final class Order {
        public int id;
        public Stroke passenger, driver;
        public int seatNum;
        public String price;
        /** The stroke status code (see strokeStatus): 90 taken ... 135 closed, 140 cancelled. */
        public int status;
        public int cancelledBy = -1;
        public String cancelReason = "";
        public String payChannel = "";
        /** Ratings by side: is_driver 0 (the passenger's) and 1 (the driver's). */
        public final Map<Integer, JsonObject> comments = new HashMap<>();
    }

    /** One saved common route of a user (user/addcommonroute). */
    public static final class Route {
        public int id;
        int isDriver;
        public String origin, destination, label, originAdcode, destinationAdcode;
        double originLat, originLon, destinationLat, destinationLon;
        long startTime;
    }

    /** State of the ride-sharing module, one per server. */
    public static final class State {
        /** Every user seen calling, by id (homepages, followers). */
        final Map<Integer, BackendState.User> users = new HashMap<>();
        /** user id -> the ids that user follows. */
        public final Map<Integer, java.util.Set<Integer>> follows = new HashMap<>();
        public final Map<Integer, Order> orders = new LinkedHashMap<>();
        int nextOrderId = 1;
        /** Driver stroke id -> passenger stroke ids that asked to be picked up (order/pickme). */
        public final Map<Integer, java.util.Set<Integer>> pickRequests = new HashMap<>();
        /** The slogan the ride-sharing homes show when there are no banners. */
        public String slogan = "顺路同行，分摊车费";
        /** Ride-sharing balances by user id (pay_code 4). */
        public final Map<Integer, Double> balances = new HashMap<>();

        public Stroke stroke(int id) {
            return strokes.get(id);
        }

        public List<Route> routes(int userId) {
            return new ArrayList<>(routesByUser.getOrDefault(userId, new LinkedHashMap<>()).values());
        }

        int nextRouteId = 1;
        final Map<Integer, Map<Integer, Route>> routesByUser = new HashMap<>();
        /** stroke id -> status set through stroke/updatestrokestatus. */
        final Map<Integer, Integer> strokeStatus = new HashMap<>();
        int nextStrokeId = 1;
        /** OA driver audits by user id: real_name, vehicle_brand, licence_plate, oa_certify_status. */
        public final Map<Integer, JsonObject> oaAudits = new HashMap<>();
        /** Published strokes (passenger and driver), by id, in publishing order. */
        final Map<Integer, Stroke> strokes = new LinkedHashMap<>();
    }

    /** One published trip (stroke/publishstroke or stroke/driverpublishstroke). */
    public static final class Stroke {
        public int id;
        public int userId;
        public int isDriver;
        public boolean cancelled;
        /** 0 waiting for the other side; 1 or 2 once taken. */
        public int isStart;
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    /** Fields a published stroke keeps as the app sent them. */
    private static final String[] STROKE_FIELDS = {"origin", "origin_city", "origin_citycode", "origin_district",
            "origin_lat", "origin_lon", "origin_adcode", "destination", "destination_city", "destination_citycode",
            "destination_district", "destination_lat", "destination_lon", "destination_adcode", "start_time",
            "latest_time", "seat_num", "is_pooling", "price", "thank_fee", "remark", "toll_fee", "is_transregional",
            "coupon_id", "is_change"};

    private static final String[] INT_FIELDS = {"start_time", "latest_time", "seat_num", "is_pooling", "toll_fee",
            "is_transregional", "coupon_id", "is_change"};

    private static final int PAGE_SIZE = 10;

    static void register(BackendServer server) {
        final State st = new State();
        STATES.put(server, st);
        registerOrders(server, st);
        // @@yueyun@@
        // The ride-sharing homes' banners (type: the city or the module): none are put up here, so the homes show
        // the slogan in their place.
        server.gateway("lycxgateway/lycxsfc/app/ad/info", c -> {
            JsonObject data = new JsonObject();
            data.add("banner", new JsonArray());
            data.addProperty("index_slogan", st.slogan);
            return data;
        });
        server.sfc("user/addcommonroute", c -> {
            BackendState.User u = caller(server, st, c);
            Map<Integer, Route> mine = st.routesByUser.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            String rid = c.get("route_id");
            Route r;
            if (rid != null && !rid.isEmpty()) {
                r = mine.get(toInt(rid, -1));
                if (r == null) throw new BackendState.BackendError("该路线不存在");
            } else {
                r = new Route();
                r.id = st.nextRouteId++;
            }
            r.isDriver = toInt(c.get("is_driver"), 0);
            r.origin = nz(c.get("origin"));
            r.destination = nz(c.get("destination"));
            r.label = nz(c.get("label"));
            r.originAdcode = nz(c.get("origin_adcode"));
            r.destinationAdcode = nz(c.get("destination_adcode"));
            r.originLat = parseDouble(c.get("origin_lat"), 0);
            r.originLon = parseDouble(c.get("origin_lon"), 0);
            r.destinationLat = parseDouble(c.get("destination_lat"), 0);
            r.destinationLon = parseDouble(c.get("destination_lon"), 0);
            r.startTime = (long) parseDouble(c.get("start_time"), 0);
            if (r.origin.isEmpty() || r.destination.isEmpty()) throw new BackendState.BackendError("请选择起点和终点");
            mine.put(r.id, r);
            return JsonNull.INSTANCE;
        });
        server.sfc("user/commonroutelist", c -> {
            BackendState.User u = caller(server, st, c);
            int isDriver = toInt(c.get("is_driver"), 0);
            int page = Math.max(1, toInt(c.get("by_no"), 1));
            List<Route> list = new ArrayList<>();
            for (Route r : st.routesByUser.getOrDefault(u.id, new LinkedHashMap<>()).values()) {
                if (r.isDriver == isDriver) list.add(r);
            }
            JsonArray arr = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                Route r = list.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("origin", r.origin);
                o.addProperty("destination", r.destination);
                o.addProperty("label", r.label);
                o.addProperty("start_time", r.startTime > Integer.MAX_VALUE ? r.startTime / 1000 : r.startTime);
                o.addProperty("origin_lat", String.valueOf(r.originLat));
                o.addProperty("origin_lon", String.valueOf(r.originLon));
                o.addProperty("destination_lat", String.valueOf(r.destinationLat));
                o.addProperty("destination_lon", String.valueOf(r.destinationLon));
                o.addProperty("origin_adcode", r.originAdcode);
                o.addProperty("destination_adcode", r.destinationAdcode);
                o.addProperty("is_driver", r.isDriver);
                String[] from = city(r.originAdcode), to = city(r.destinationAdcode);
                o.addProperty("origin_city", from[0]);
                o.addProperty("origin_citycode", from[1]);
                o.addProperty("origin_district", "");
                o.addProperty("destination_city", to[0]);
                o.addProperty("destination_citycode", to[1]);
                o.addProperty("destination_district", "");
                arr.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("route", arr);
            data.addProperty("more", list.size() > page * PAGE_SIZE ? 1 : 0);
            return data;
        });
        server.sfc("user/deletecommonroute", c -> {
            BackendState.User u = caller(server, st, c);
            Map<Integer, Route> mine = st.routesByUser.get(u.id);
            int id = toInt(c.get("route_id"), -1);
            if (mine == null || mine.remove(id) == null) throw new BackendState.BackendError("该路线不存在");
            return JsonNull.INSTANCE;
        });
        server.sfc("stroke/updatestrokestatus", c -> {
            server.requireCaller(c);
            int strokeId = toInt(c.get("stroke_id"), -1);
            if (strokeId < 0) throw new BackendState.BackendError("该行程不存在");
            int status = toInt(c.get("status"), 0);
            Stroke k = st.strokes.get(strokeId);
            if (k != null && status == 0) {
                // Status 0 withdraws the stroke, as cancelling it does.
                k.cancelled = true;
            }
            st.strokeStatus.put(strokeId, status);
            return JsonNull.INSTANCE;
        });
        server.sfc("stroke/publishstroke", c -> publish(server, st, c, 0));
        server.sfc("stroke/driverpublishstroke", c -> publish(server, st, c, 1));
        server.sfc("stroke/mystrokelist", c -> {
            BackendState.User u = caller(server, st, c);
            int isDriver = toInt(c.get("is_driver"), 0);
            int count = Math.max(1, toInt(c.get("count"), PAGE_SIZE));
            int page = Math.max(1, toInt(c.get("by_no"), 1));
            List<Stroke> mine = new ArrayList<>();
            for (Stroke k : st.strokes.values()) {
                if (k.userId == u.id && k.isDriver == isDriver && !k.cancelled) mine.add(k);
            }
            JsonArray arr = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(mine.size(), page * count); i++) {
                arr.add(isDriver == 0 ? passengerStrokeJson(st, mine.get(i)) : strokeJson(mine.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("stroke", arr);
            data.addProperty("more", mine.size() > page * count ? 1 : 0);
            return data;
        });
        server.sfc("stroke/cancelstroke", c -> {
            Stroke k = ownStroke(server, st, c);
            k.cancelled = true;
            return JsonNull.INSTANCE;
        });
        server.sfc("stroke/modifythankfee", c -> {
            Stroke k = ownStroke(server, st, c);
            double amount = parseDouble(c.get("amount"), 0);
            if (amount < 0) throw new BackendState.BackendError("金额有误");
            double fee = toInt(c.get("code"), 0) == 1 ? parseDouble(k.fields.get("thank_fee"), 0) + amount : amount;
            k.fields.put("thank_fee", String.valueOf(fee));
            return JsonNull.INSTANCE;
        });
        server.sfc("stroke/modifyremark", c -> {
            Stroke k = ownStroke(server, st, c);
            k.fields.put("remark", nz(c.get("remark")));
            if (c.get("toll_fee") != null) k.fields.put("toll_fee", c.get("toll_fee"));
            return JsonNull.INSTANCE;
        });
        server.sfc("price/strokeestimatedprice", c -> {
            server.requireCaller(c);
            double km = distanceKm(parseDouble(c.get("origin_lat"), 0), parseDouble(c.get("origin_lon"), 0),
                    parseDouble(c.get("destination_lat"), 0), parseDouble(c.get("destination_lon"), 0));
            int seats = Math.max(1, toInt(c.get("seat_num"), 1));
            // Fare: 8 yuan start plus 1.2 yuan per km, per seat; sharing the car costs 70 % of it.
            double solo = Math.round((8 + 1.2 * km) * seats * 100) / 100.0;
            double pooled = Math.round(solo * 0.7 * 100) / 100.0;
            JsonObject data = new JsonObject();
            data.addProperty("price", money(solo));
            data.addProperty("pinzuo_price", money(pooled));
            return data;
        });
        server.sfc("user/oadriveraudit", c -> {
            BackendState.User u = caller(server, st, c);
            String plate = nz(c.get("licence_plate")).trim();
            String name = nz(c.get("real_name")).trim();
            String brand = nz(c.get("vehicle_brand")).trim();
            if (plate.isEmpty() || name.isEmpty() || brand.isEmpty()) throw new BackendState.BackendError("请填写完整的车辆信息");
            JsonObject prev = st.oaAudits.get(u.id);
            if (prev != null && prev.get("oa_certify_status").getAsInt() == 1) throw new BackendState.BackendError("已认证");
            JsonObject a = new JsonObject();
            a.addProperty("uid", String.valueOf(u.id));
            a.addProperty("real_name", name);
            a.addProperty("vehicle_brand", brand);
            a.addProperty("licence_plate", plate);
            // 0 not certified, 1 certified, 2 waiting for review, 3 rejected.
            a.addProperty("oa_certify_status", 2);
            st.oaAudits.put(u.id, a);
            return JsonNull.INSTANCE;
        });
        server.sfc("user/oadriverauthstatus", c -> {
            BackendState.User u = caller(server, st, c);
            JsonObject a = st.oaAudits.get(u.id);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("uid", String.valueOf(u.id));
                a.addProperty("real_name", "");
                a.addProperty("vehicle_brand", "");
                a.addProperty("licence_plate", "");
                a.addProperty("oa_certify_status", 0);
            }
            return a.deepCopy();
        });
        server.sfc("user/emergencycalling", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("emergency_calling", "110");
            return data;
        });
    }

    /** The signed-in caller, remembered for homepages and follower lists. */
    private static BackendState.User caller(BackendServer server, State st, BackendServer.Call c) {
        BackendState.User u = server.requireCaller(c);
        st.users.put(u.id, u);
        return u;
    }

    private static int seatsTaken(State st, Stroke driver) {
        int n = 0;
        for (Order o : st.orders.values()) {
            if (o.driver == driver && o.status != 140) n += o.seatNum;
        }
        return n;
    }

    /** A stroke as the list beans read it, with its owner's profile and its distance to another trip. */
    private static JsonObject listItem(State st, Stroke k, double oLat, double oLon, double dLat, double dLon) {
        JsonObject o = strokeJson(k);
        // The list rows compare these texts, so they are never left out.
        if (!o.has("remark")) o.addProperty("remark", "");
        if (!o.has("thank_fee")) o.addProperty("thank_fee", "0.00");
        if (!o.has("price")) o.addProperty("price", "0.00");
        o.addProperty("id", k.id);
        o.addProperty("user_id", k.userId);
        BackendState.User owner = st.users.get(k.userId);
        o.addProperty("nickname", owner == null ? "" : nz(owner.userName));
        o.addProperty("avatar", owner == null ? "" : nz(owner.imgPath));
        o.addProperty("mobile", owner == null ? "" : owner.phone);
        o.addProperty("gender", owner == null ? 0 : toInt(owner.gender, 0));
        o.addProperty("credit", 100);
        o.addProperty("decade", "");
        for (String f : new String[]{"origin_lat", "origin_lon", "destination_lat", "destination_lon"}) {
            o.addProperty(f, parseDouble(k.fields.get(f), 0));
        }
        int od = (int) Math.round(distanceKm(oLat, oLon, parseDouble(k.fields.get("origin_lat"), 0), parseDouble(k.fields.get("origin_lon"), 0)) * 1000);
        int dd = (int) Math.round(distanceKm(dLat, dLon, parseDouble(k.fields.get("destination_lat"), 0), parseDouble(k.fields.get("destination_lon"), 0)) * 1000);
        o.addProperty("origin_distance", od);
        o.addProperty("destination_distance", dd);
        // Similarity: 100 % at the same ends, 0 % at 20 km apart in sum.
        o.addProperty("similarity", Math.max(0, 100 - (od + dd) / 200) + "%");
        if (k.isDriver == 1) o.addProperty("seat_num", toInt(k.fields.get("seat_num"), 0) - seatsTaken(st, k));
        return o;
    }

    /** Open strokes of the other side (isDriver) whose two ends lie within 20 km of the given ends, nearest first. */
    private static JsonObject matches(State st, int viewerId, int isDriver, double oLat, double oLon, double dLat, double dLon,
                                      int page, int count) {
        List<JsonObject> found = new ArrayList<>();
        for (Stroke k : st.strokes.values()) {
            if (k.isDriver != isDriver || k.cancelled || k.userId == viewerId) continue;
            if (isDriver == 0 && k.isStart != 0) continue;
            JsonObject item = listItem(st, k, oLat, oLon, dLat, dLon);
            if (item.get("origin_distance").getAsInt() > 20000 || item.get("destination_distance").getAsInt() > 20000) continue;
            if (isDriver == 1 && item.get("seat_num").getAsInt() <= 0) continue;
            found.add(item);
        }
        found.sort((a, b) -> (a.get("origin_distance").getAsInt() + a.get("destination_distance").getAsInt())
                - (b.get("origin_distance").getAsInt() + b.get("destination_distance").getAsInt()));
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(found.size(), page * count); i++) arr.add(found.get(i));
        JsonObject data = new JsonObject();
        data.add("stroke", arr);
        data.addProperty("more", found.size() > page * count ? 1 : 0);
        return data;
    }

    private static Route ownRoute(State st, BackendState.User u, BackendServer.Call c) {
        Map<Integer, Route> mine = st.routesByUser.get(u.id);
        Route r = mine == null ? null : mine.get(toInt(c.get("route_id"), -1));
        if (r == null) throw new BackendState.BackendError("该路线不存在");
        return r;
    }

    private static Order ownOrder(State st, BackendState.User u, BackendServer.Call c) {
        Order o = st.orders.get(toInt(c.get("order_id"), -1));
        if (o == null || (o.passenger.userId != u.id && o.driver.userId != u.id)) {
            throw new BackendState.BackendError("该订单不存在");
        }
        return o;
    }

    /** An order as the driver's passenger list reads it. */
    private static JsonObject orderItem(State st, Order o) {
        JsonObject item = listItem(st, o.passenger, parseDouble(o.driver.fields.get("origin_lat"), 0),
                parseDouble(o.driver.fields.get("origin_lon"), 0), parseDouble(o.driver.fields.get("destination_lat"), 0),
                parseDouble(o.driver.fields.get("destination_lon"), 0));
        item.addProperty("order_id", o.id);
        item.addProperty("seat_num", o.seatNum);
        item.addProperty("price", o.price);
        item.addProperty("order_status", o.status == 135 ? (o.comments.containsKey(1) ? 6 : 4) : 1);
        item.addProperty("stroke_status", strokeStatus(o));
        item.addProperty("axb_mobile", item.get("mobile").getAsString());
        item.addProperty("is_service", 0);
        return item;
    }

    /**
     * The stroke status codes the trip screens compare with: 90 taken, 100 driver at the origin,
     * 105 passenger on board (not paid), 110 paid and under way, 130 at the destination, 135 closed
     * (to rate), 140 cancelled.
     */
    private static int strokeStatus(Order o) {
        return o.status;
    }

    /** A passenger's stroke with its driver and order (the trip detail and my-strokes beans). */
    private static JsonObject passengerStrokeJson(State st, Stroke k) {
        JsonObject o = strokeJson(k);
        if (!o.has("remark")) o.addProperty("remark", "");
        if (!o.has("thank_fee")) o.addProperty("thank_fee", "0.00");
        Order order = null;
        for (Order x : st.orders.values()) if (x.passenger == k && x.status != 140) order = x;
        if (order != null) {
            BackendState.User d = st.users.get(order.driver.userId);
            JsonObject audit = st.oaAudits.get(order.driver.userId);
            JsonObject di = new JsonObject();
            di.addProperty("avatar", d == null ? "" : nz(d.imgPath));
            di.addProperty("nickname", d == null ? "" : nz(d.userName));
            di.addProperty("gender", d == null ? 0 : toInt(d.gender, 0));
            di.addProperty("credit", 100);
            di.addProperty("decade", "");
            di.addProperty("license_plate", audit == null ? "" : audit.get("licence_plate").getAsString());
            di.addProperty("car_color", "");
            di.addProperty("car_version", audit == null ? "" : audit.get("vehicle_brand").getAsString());
            di.addProperty("appointment_time", "");
            di.addProperty("order_id", order.id);
            di.addProperty("driver_uid", order.driver.userId);
            di.addProperty("stroke_status", order.status);
            di.addProperty("order_status", order.status == 135 ? (order.comments.containsKey(0) ? 6 : 4) : 1);
            di.addProperty("mobile", d == null ? "" : d.phone);
            di.addProperty("axb_mobile", d == null ? "" : d.phone);
            o.add("driver_info", di);
            o.addProperty("price", order.price);
        }
        o.add("member_info", new JsonArray());
        return o;
    }

    /** The money of an order: price, thank fee and a coupon (none known to the stand-in). */
    private static double total(Order o) {
        return parseDouble(o.price, 0) + parseDouble(o.passenger.fields.get("thank_fee"), 0);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static void registerOrders(BackendServer server, State st) {
        // A passenger's common route: drivers whose trips match it.
        server.sfc("stroke/commonroutedriverstrokelist", c -> {
            BackendState.User u = caller(server, st, c);
            Route r = ownRoute(st, u, c);
            return matches(st, u.id, 1, r.originLat, r.originLon, r.destinationLat, r.destinationLon,
                    Math.max(1, toInt(c.get("by_no"), 1)), PAGE_SIZE);
        });
        // A driver's common route: passengers whose trips match it.
        server.sfc("stroke/commonroutepassengerstrokelist", c -> {
            BackendState.User u = caller(server, st, c);
            Route r = ownRoute(st, u, c);
            return matches(st, u.id, 0, r.originLat, r.originLon, r.destinationLat, r.destinationLon,
                    Math.max(1, toInt(c.get("by_no"), 1)), PAGE_SIZE);
        });
        // Drivers passing a passenger's published trip.
        server.sfc("stroke/ownerstrokelist", c -> {
            BackendState.User u = caller(server, st, c);
            Stroke k = ownStroke(server, st, c);
            return matches(st, u.id, 1, parseDouble(k.fields.get("origin_lat"), 0), parseDouble(k.fields.get("origin_lon"), 0),
                    parseDouble(k.fields.get("destination_lat"), 0), parseDouble(k.fields.get("destination_lon"), 0),
                    Math.max(1, toInt(c.get("by_no"), 1)), Math.max(1, toInt(c.get("count"), PAGE_SIZE)));
        });
        // Passengers along a driver's published trip.
        server.sfc("stroke/requestdesignatingdetail", c -> {
            BackendState.User u = caller(server, st, c);
            Stroke k = ownStroke(server, st, c);
            JsonObject data = matches(st, u.id, 0, parseDouble(k.fields.get("origin_lat"), 0), parseDouble(k.fields.get("origin_lon"), 0),
                    parseDouble(k.fields.get("destination_lat"), 0), parseDouble(k.fields.get("destination_lon"), 0),
                    Math.max(1, toInt(c.get("by_no"), 1)), PAGE_SIZE);
            for (JsonElement e : data.getAsJsonArray("stroke")) e.getAsJsonObject().addProperty("sj_stroke_id", k.id);
            return data;
        });
        // Open trips near the caller: is_driver says which side's trips (1 drivers, 0 passengers),
        // type 1 within one city and 2 between cities, city_code the caller's city, destination a
        // district to go to (empty: any); nearest first from lat/lon.
        server.sfc("stroke/passengerstrokelist", c -> {
            BackendState.User u = caller(server, st, c);
            int side = toInt(c.get("is_driver"), 0);
            int type = toInt(c.get("type"), 1);
            String city = nz(c.get("city_code"));
            String district = nz(c.get("destination"));
            double lat = parseDouble(c.get("lat"), 0), lon = parseDouble(c.get("lon"), 0);
            List<JsonObject> found = new ArrayList<>();
            for (Stroke k : st.strokes.values()) {
                if (k.isDriver != side || k.cancelled || k.userId == u.id || (side == 0 && k.isStart != 0)) continue;
                boolean local = nz(k.fields.get("origin_citycode")).equals(nz(k.fields.get("destination_citycode")));
                if ((type == 1) != local) continue;
                if (!city.isEmpty() && !city.equals(nz(k.fields.get("origin_citycode")))) continue;
                if (!district.isEmpty() && !district.equals(nz(k.fields.get("destination_district")))) continue;
                found.add(listItem(st, k, lat, lon, parseDouble(k.fields.get("destination_lat"), 0), parseDouble(k.fields.get("destination_lon"), 0)));
            }
            found.sort((a, b) -> a.get("origin_distance").getAsInt() - b.get("origin_distance").getAsInt());
            int page = Math.max(1, toInt(c.get("by_no"), 1));
            JsonArray arr = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) arr.add(found.get(i));
            JsonObject data = new JsonObject();
            data.add("stroke", arr);
            data.addProperty("more", found.size() > page * PAGE_SIZE ? 1 : 0);
            return data;
        });
        // The districts open trips go to, to filter the nearby list by.
        server.sfc("stroke/districtlist", c -> {
            caller(server, st, c);
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            JsonArray arr = new JsonArray();
            for (Stroke k : st.strokes.values()) {
                String d = nz(k.fields.get("destination_district"));
                if (k.cancelled || d.isEmpty() || !names.add(d)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", d);
                o.addProperty("citycode", nz(k.fields.get("destination_citycode")));
                arr.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("district", arr);
            return data;
        });
        // A passenger asks a driver to take the passenger's trip (sj = driver stroke, ck = passenger stroke).
        server.sfc("order/pickme", c -> {
            BackendState.User u = caller(server, st, c);
            Stroke driver = st.strokes.get(toInt(c.get("sj_stroke_id"), -1));
            Stroke passenger = st.strokes.get(toInt(c.get("ck_stroke_id"), -1));
            if (passenger == null || passenger.userId != u.id || passenger.cancelled || passenger.isDriver != 0) {
                throw new BackendState.BackendError("该行程不存在");
            }
            if (driver == null || driver.cancelled || driver.isDriver != 1) throw new BackendState.BackendError("车主已取消行程");
            if (passenger.isStart != 0) throw new BackendState.BackendError("行程已有车主接单");
            if (toInt(passenger.fields.get("seat_num"), 1) > toInt(driver.fields.get("seat_num"), 0) - seatsTaken(st, driver)) {
                throw new BackendState.BackendError("座位不足");
            }
            st.pickRequests.computeIfAbsent(driver.id, k -> new java.util.LinkedHashSet<>()).add(passenger.id);
            return JsonNull.INSTANCE;
        });
        // A driver takes a passenger's trip into his own (ck = passenger stroke, sj = driver stroke).
        server.sfc("order/orderreceiving", c -> {
            BackendState.User u = caller(server, st, c);
            Stroke driver = st.strokes.get(toInt(c.get("sj_stroke_id"), -1));
            Stroke passenger = st.strokes.get(toInt(c.get("ck_stroke_id"), -1));
            if (driver == null || driver.userId != u.id || driver.cancelled || driver.isDriver != 1) {
                throw new BackendState.BackendError("该行程不存在");
            }
            if (passenger == null || passenger.cancelled || passenger.isDriver != 0) throw new BackendState.BackendError("乘客已取消行程");
            if (passenger.isStart != 0) throw new BackendState.BackendError("该乘客已被其他车主接单");
            // Seat count 0 (not chosen) takes the seats the passenger asked for.
            int seats = toInt(c.get("seat_num"), 0);
            if (seats <= 0) seats = toInt(passenger.fields.get("seat_num"), 1);
            if (seats > toInt(driver.fields.get("seat_num"), 0) - seatsTaken(st, driver)) throw new BackendState.BackendError("座位不足");
            Order o = new Order();
            o.id = st.nextOrderId++;
            o.passenger = passenger;
            o.driver = driver;
            o.seatNum = seats;
            o.price = nz(passenger.fields.get("price")).isEmpty() ? "0.00" : passenger.fields.get("price");
            o.status = 90;
            st.orders.put(o.id, o);
            passenger.isStart = 1;
            JsonObject data = new JsonObject();
            data.addProperty("stroke_id", driver.id);
            return data;
        });
        // A driver's trip with its orders.
        server.sfc("order/strokedetails", c -> {
            BackendState.User u = caller(server, st, c);
            Stroke k = ownStroke(server, st, c);
            JsonObject ds = new JsonObject();
            ds.addProperty("stroke_id", k.id);
            ds.addProperty("seat_num", toInt(k.fields.get("seat_num"), 0));
            ds.addProperty("start_time", (long) parseDouble(k.fields.get("start_time"), 0));
            ds.addProperty("origin", nz(k.fields.get("origin")));
            ds.addProperty("destination", nz(k.fields.get("destination")));
            JsonArray orders = new JsonArray();
            for (Order o : st.orders.values()) {
                if (o.driver == k && o.status != 140) orders.add(orderItem(st, o));
            }
            JsonObject data = new JsonObject();
            data.add("driver_stroke", ds);
            data.add("orders", orders);
            return data;
        });
        // The driver marks an order: type 1 at the origin, 2 passenger on board, 3 at the destination.
        server.sfc("order/arriveorigin", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            if (o.driver.userId != u.id) throw new BackendState.BackendError("无权操作");
            int type = toInt(c.get("type"), 0);
            if (o.status == 140) throw new BackendState.BackendError("订单已取消");
            if (type == 1 && o.status == 90) {
                o.status = 100;
            } else if (type == 2 && o.status == 100) {
                o.status = 105;
            } else if (type == 3 && (o.status == 105 || o.status == 110)) {
                o.status = 130;
            } else {
                throw new BackendState.BackendError("订单状态已变化");
            }
            o.passenger.isStart = 2;
            JsonObject order = new JsonObject();
            order.addProperty("order_id", o.id);
            order.addProperty("stroke_status", o.status);
            order.addProperty("get_points", "0");
            JsonObject data = new JsonObject();
            data.add("order", order);
            return data;
        });
        server.sfc("order/orderinfo", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            JsonArray list = new JsonArray();
            list.add(passengerStrokeJson(st, o.passenger));
            JsonObject data = new JsonObject();
            data.add("orderInfo", list);
            return data;
        });
        // The passenger at the destination confirms that the trip is over.
        server.sfc("order/confirmarrive", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            if (o.passenger.userId != u.id) throw new BackendState.BackendError("无权操作");
            if (o.status != 130) throw new BackendState.BackendError("订单状态已变化");
            o.status = 135;
            return JsonNull.INSTANCE;
        });
        // Cancel with a reason (is_driver says which side).
        server.sfc("order/cancelorder", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            boolean driverSide = o.driver.userId == u.id;
            if (o.status == 140) throw new BackendState.BackendError("订单已取消");
            if (o.status >= 110) throw new BackendState.BackendError("行程已开始，无法取消");
            o.status = 140;
            o.cancelledBy = driverSide ? 1 : 0;
            o.cancelReason = nz(c.get("reason"));
            if (driverSide) {
                o.passenger.isStart = 0;
            } else {
                o.passenger.cancelled = true;
            }
            return JsonNull.INSTANCE;
        });
        server.sfc("order/submitreasons", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            o.cancelReason = nz(c.get("reasons"));
            return JsonNull.INSTANCE;
        });
        server.sfc("order/getpaymentamount", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            JsonObject data = new JsonObject();
            data.addProperty("discount_price", money(total(o)));
            data.addProperty("coupon_id", 0);
            data.addProperty("coupon_value", "0.00");
            return data;
        });
        // Pay an order: pay_code 1 WeChat, 2 Alipay (the answer is what the pay app needs; the
        // order is paid when the pay app confirms), 4 balance, 6 and 7 nothing to pay.
        server.sfc("order/confirmgeton", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            if (o.passenger.userId != u.id) throw new BackendState.BackendError("无权操作");
            if (o.status != 100 && o.status != 105) throw new BackendState.BackendError("订单状态已变化");
            int code = toInt(c.get("pay_code"), 0);
            double amount = total(o);
            switch (code) {
                case 1: {
                    JsonObject charge = new JsonObject();
                    charge.add("datas", wxPayParams("sfc" + o.id, "" + o.id));
                    JsonObject data = new JsonObject();
                    data.add("charge", charge);
                    return data;
                }
                case 2:
                    return new com.google.gson.JsonPrimitive("out_trade_no=sfc" + o.id + "&total_amount=" + money(amount));
                case 4: {
                    double balance = st.balances.getOrDefault(u.id, 0.0);
                    if (balance < amount) throw new BackendState.BackendError("余额不足");
                    st.balances.put(u.id, Math.round((balance - amount) * 100) / 100.0);
                    break;
                }
                case 6:
                case 7:
                    if (amount > 0) throw new BackendState.BackendError("订单金额有误");
                    break;
                default:
                    throw new BackendState.BackendError("请选择支付方式");
            }
            o.payChannel = code == 4 ? "balance" : "free";
            o.status = 110;
            return new com.google.gson.JsonPrimitive("");
        });
        server.sfc("price/pricedetail", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            JsonObject data = new JsonObject();
            data.addProperty("total_price", money(total(o)));
            data.addProperty("pay_code", o.payChannel.equals("balance") ? 4 : o.payChannel.equals("free") ? 6 : 0);
            data.addProperty("pay_price", money(total(o)));
            data.addProperty("coupon_value", "0.00");
            data.addProperty("thank_fee", money(parseDouble(o.passenger.fields.get("thank_fee"), 0)));
            return data;
        });
        // Rate the other side of a closed order (rank 1..5).
        server.sfc("comments/ordercomments", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            int side = o.driver.userId == u.id ? 1 : 0;
            if (side == 0 && o.status != 135) throw new BackendState.BackendError("行程结束后才能评价");
            if (side == 1 && o.status < 130) throw new BackendState.BackendError("行程结束后才能评价");
            if (o.comments.containsKey(side)) throw new BackendState.BackendError("已评价");
            int rank = toInt(c.get("rank"), 0);
            if (rank < 1 || rank > 5) throw new BackendState.BackendError("请选择评分");
            JsonObject cm = new JsonObject();
            cm.addProperty("rank", rank);
            cm.addProperty("content", nz(c.get("content")));
            cm.addProperty("label", nz(c.get("label")));
            o.comments.put(side, cm);
            return JsonNull.INSTANCE;
        });
        server.sfc("comments/commentdetails", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            int side = o.driver.userId == u.id ? 1 : 0;
            BackendState.User other = st.users.get(side == 1 ? o.passenger.userId : o.driver.userId);
            JsonObject ui = new JsonObject();
            ui.addProperty("avatar", other == null ? "" : nz(other.imgPath));
            ui.addProperty("user_id", other == null ? 0 : other.id);
            ui.addProperty("gender", other == null ? 0 : toInt(other.gender, 0));
            ui.addProperty("nickname", other == null ? "" : nz(other.userName));
            ui.addProperty("credit", 100);
            ui.addProperty("decade", "");
            ui.addProperty("license_plate", "");
            ui.addProperty("car_color", "");
            ui.addProperty("car_version", "");
            JsonObject data = new JsonObject();
            data.add("user_info", ui);
            data.addProperty("price", money(total(o)));
            if (o.comments.containsKey(side)) data.add("my_comment", o.comments.get(side).deepCopy());
            if (o.comments.containsKey(1 - side)) data.add("he_comment", o.comments.get(1 - side).deepCopy());
            return data;
        });
        // Pay the penalty of a late cancel: pay_code 1 WeChat and 2 Alipay answer what the pay app
        // needs; 4 takes it from the balance and cancels the order.
        server.sfc("order/liquidateddamages", c -> {
            BackendState.User u = caller(server, st, c);
            Order o = ownOrder(st, u, c);
            if (o.passenger.userId != u.id) throw new BackendState.BackendError("无权操作");
            if (o.status == 140) throw new BackendState.BackendError("订单已取消");
            double amount = parseDouble(c.get("pay_price"), 0);
            if (amount <= 0) throw new BackendState.BackendError("金额有误");
            int code = toInt(c.get("pay_code"), 0);
            if (code == 1) {
                JsonObject datas = new JsonObject();
                datas.addProperty("prepayid", nz(c.get("order_sn")));
                datas.addProperty("noncestr", "" + o.id);
                datas.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                datas.addProperty("package", "Sign=WXPay");
                JsonObject charge = new JsonObject();
                charge.add("datas", datas);
                JsonObject data = new JsonObject();
                data.add("charge", charge);
                return data;
            }
            if (code == 2) {
                return new com.google.gson.JsonPrimitive("out_trade_no=" + nz(c.get("order_sn")) + "&total_amount=" + money(amount));
            }
            if (code != 4) throw new BackendState.BackendError("请选择支付方式");
            double balance = st.balances.getOrDefault(u.id, 0.0);
            if (balance < amount) throw new BackendState.BackendError("余额不足");
            st.balances.put(u.id, Math.round((balance - amount) * 100) / 100.0);
            o.status = 140;
            o.cancelledBy = 0;
            o.passenger.cancelled = true;
            return new com.google.gson.JsonPrimitive("");
        });
        server.sfc("order/strokesharelink", c -> shareLink(server, st, c));
        server.sfc("order/driverstrokesharelink", c -> shareLink(server, st, c));
        // The penalty of a passenger who cancels late: 5 yuan (the app asks only inside the late window).
        server.sfc("order/getamountliquidateddamages", c -> {
            caller(server, st, c);
            JsonObject data = new JsonObject();
            data.addProperty("amount", "5.00");
            data.addProperty("order_sn", "LD" + System.nanoTime());
            return data;
        });
        server.sfc("user/othershomepage", c -> {
            BackendState.User me = caller(server, st, c);
            int vUid = toInt(c.get("v_uid"), 0);
            BackendState.User who = vUid == 0 ? me : st.users.get(vUid);
            if (who == null) throw new BackendState.BackendError("用户不存在");
            JsonObject user = new JsonObject();
            user.addProperty("mobile_phone", who.phone);
            user.addProperty("avatar", nz(who.imgPath));
            user.addProperty("nickname", nz(who.userName));
            user.addProperty("gender", toInt(who.gender, 0));
            user.addProperty("signature", nz(who.signature));
            user.addProperty("hometown", nz(who.hometown));
            user.addProperty("hobby", nz(who.hobby));
            user.addProperty("profession", nz(who.industry));
            user.addProperty("decade", "");
            user.addProperty("user_type", toInt(who.userType, 0));
            JsonObject audit = st.oaAudits.get(who.id);
            user.addProperty("oa_certify_status", audit == null ? 0 : audit.get("oa_certify_status").getAsInt());
            user.addProperty("credit", 100);
            int strokes = 0;
            for (Stroke k : st.strokes.values()) if (k.userId == who.id && !k.cancelled) strokes++;
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.addProperty("stroke_num", strokes);
            boolean follows = st.follows.getOrDefault(me.id, java.util.Collections.emptySet()).contains(who.id);
            data.addProperty("is_concern", follows ? 1 : 0);
            data.addProperty("is_focus", follows ? 1 : 0);
            data.addProperty("car_version", audit == null ? "" : audit.get("vehicle_brand").getAsString());
            data.addProperty("car_color", "");
            return data;
        });
        // My own ride-sharing page: profile, trips, common routes, people I rode with, balance.
        server.sfc("user/shunfengchehomepage", c -> {
            BackendState.User me = caller(server, st, c);
            int isDriver = toInt(c.get("is_driver"), 0);
            JsonObject user = new JsonObject();
            user.addProperty("avatar", nz(me.imgPath));
            user.addProperty("nickname", nz(me.userName));
            user.addProperty("gender", toInt(me.gender, 0));
            user.addProperty("mobile_phone", me.phone);
            user.addProperty("profession", nz(me.industry));
            user.addProperty("signature", nz(me.signature));
            user.addProperty("hometown", nz(me.hometown));
            user.addProperty("decade", "");
            user.addProperty("hobby", nz(me.hobby));
            JsonObject audit = st.oaAudits.get(me.id);
            user.addProperty("owner_certify", audit != null && audit.get("oa_certify_status").getAsInt() == 1 ? 1 : 0);
            user.addProperty("user_type", toInt(me.userType, 0));
            user.addProperty("oa_certify_status", audit == null ? 0 : audit.get("oa_certify_status").getAsInt());
            user.addProperty("balance", money(st.balances.getOrDefault(me.id, 0.0)));
            user.addProperty("credit", 100);
            int strokes = 0;
            java.util.Set<Integer> fellows = new java.util.HashSet<>();
            for (Stroke k : st.strokes.values()) if (k.userId == me.id && k.isDriver == isDriver && !k.cancelled) strokes++;
            for (Order o : st.orders.values()) {
                if (o.status == 140) continue;
                if (o.passenger.userId == me.id) fellows.add(o.driver.userId);
                if (o.driver.userId == me.id) fellows.add(o.passenger.userId);
            }
            int routes = 0;
            for (Route r : st.routesByUser.getOrDefault(me.id, new LinkedHashMap<>()).values()) if (r.isDriver == isDriver) routes++;
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.addProperty("stroke_num", strokes);
            data.addProperty("common_route_num", routes);
            data.addProperty("fellow_traveler_num", fellows.size());
            return data;
        });
        // type 1 follow, 2 unfollow.
        server.sfc("user/concern", c -> {
            BackendState.User me = caller(server, st, c);
            int other = toInt(c.get("f_uid"), 0);
            if (other == me.id) throw new BackendState.BackendError("不能关注自己");
            if (!st.users.containsKey(other)) throw new BackendState.BackendError("用户不存在");
            java.util.Set<Integer> mine = st.follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
            if (toInt(c.get("type"), 0) == 1) mine.add(other); else mine.remove(other);
            return JsonNull.INSTANCE;
        });
        // type 1 the users I follow, 2 the users following me, 3 both.
        server.sfc("user/followerlist", c -> {
            BackendState.User me = caller(server, st, c);
            int type = toInt(c.get("type"), 1);
            java.util.Set<Integer> mine = st.follows.getOrDefault(me.id, java.util.Collections.emptySet());
            List<Integer> ids = new ArrayList<>();
            if (type == 1) {
                ids.addAll(mine);
            } else {
                for (Map.Entry<Integer, java.util.Set<Integer>> e : st.follows.entrySet()) {
                    if (e.getValue().contains(me.id) && (type == 2 || mine.contains(e.getKey()))) ids.add(e.getKey());
                }
            }
            int page = Math.max(1, toInt(c.get("by_no"), 1));
            JsonArray arr = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ids.size(), page * PAGE_SIZE); i++) {
                BackendState.User w = st.users.get(ids.get(i));
                JsonObject o = new JsonObject();
                o.addProperty("user_id", w.id);
                o.addProperty("nickname", nz(w.userName));
                o.addProperty("avatar", nz(w.imgPath));
                o.addProperty("gender", toInt(w.gender, 0));
                o.addProperty("decade", "");
                o.addProperty("profession", nz(w.industry));
                arr.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("concerns", arr);
            data.addProperty("more", ids.size() > page * PAGE_SIZE ? 1 : 0);
            return data;
        });
    }

    private static JsonElement shareLink(BackendServer server, State st, BackendServer.Call c) {
        caller(server, st, c);
        String id = c.first("order_id", "stroke_id");
        if (id == null) throw new BackendState.BackendError("该行程不存在");
        JsonObject data = new JsonObject();
        data.addProperty("url", server.baseUrl() + "h5/share/stroke?id=" + id);
        return data;
    }

    private static JsonElement publish(BackendServer server, State st, BackendServer.Call c, int isDriver) {
        BackendState.User u = caller(server, st, c);
        Stroke k;
        String sid = c.get("stroke_id");
        if (isDriver == 0 && sid != null && !sid.isEmpty()) {
            k = st.strokes.get(toInt(sid, -1));
            if (k == null || k.userId != u.id || k.cancelled) throw new BackendState.BackendError("该行程不存在");
        } else {
            k = new Stroke();
            k.id = st.nextStrokeId++;
            k.userId = u.id;
            k.isDriver = isDriver;
        }
        for (String f : STROKE_FIELDS) {
            String v = c.get(f);
            if (v != null) k.fields.put(f, v);
        }
        if (nz(k.fields.get("origin")).isEmpty() || nz(k.fields.get("destination")).isEmpty()) {
            throw new BackendState.BackendError("请选择起点和终点");
        }
        if (toInt(k.fields.get("seat_num"), 0) <= 0) throw new BackendState.BackendError("请选择座位数");
        st.strokes.put(k.id, k);
        JsonObject data = new JsonObject();
        data.addProperty("stroke_id", k.id);
        return data;
    }

    private static Stroke ownStroke(BackendServer server, State st, BackendServer.Call c) {
        BackendState.User u = caller(server, st, c);
        Stroke k = st.strokes.get(toInt(c.get("stroke_id"), -1));
        if (k == null || k.userId != u.id || k.cancelled) throw new BackendState.BackendError("该行程不存在");
        return k;
    }

    private static JsonObject strokeJson(Stroke k) {
        JsonObject o = new JsonObject();
        o.addProperty("stroke_id", k.id);
        o.addProperty("is_start", k.isStart);
        for (Map.Entry<String, String> e : k.fields.entrySet()) {
            if (java.util.Arrays.asList(INT_FIELDS).contains(e.getKey())) {
                long v = (long) parseDouble(e.getValue(), 0);
                o.addProperty(e.getKey(), v > Integer.MAX_VALUE ? v / 1000 : v);
            } else {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** City name and phone area code of an adcode, from the few cities the stand-in knows ("" otherwise). */
    private static String[] city(String adcode) {
        String p = adcode == null || adcode.length() < 4 ? "" : adcode.substring(0, 4);
        switch (p) {
            case "3301": return new String[]{"杭州市", "0571"};
            case "1101": return new String[]{"北京市", "010"};
            case "3101": return new String[]{"上海市", "021"};
            case "4401": return new String[]{"广州市", "020"};
            case "4403": return new String[]{"深圳市", "0755"};
            default: return new String[]{"", ""};
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int toInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }


    /**
     * Stand-in for the Redis server the driver's location service writes to (yueyun LocationService
     * through Jedis): a small RESP server on 127.0.0.1 that keeps lists (RPUSH) and their expiry
     * (PEXPIRE, EXPIRE: 0 and nothing set on a missing key, as Redis does) and answers AUTH, SELECT
     * and the rest with OK. The app is pointed at it by its own setting (AppGlobals.redisHost host,
     * AppGlobals.redisPort port).
     */
    public static final class Redis {
        private final java.net.ServerSocket socket;
        /** Key -> the values pushed on it, in order. */
        public final Map<String, List<String>> lists = java.util.Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());
        /** Key -> the time to live (milliseconds) last set on it; like Redis, none is set on a missing key. */
        public final Map<String, Long> expiries = new java.util.concurrent.ConcurrentHashMap<>();

        public static Redis start() throws java.io.IOException {
            return new Redis();
        }

        private Redis() throws java.io.IOException {
            socket = new java.net.ServerSocket(0, 10, java.net.InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        java.net.Socket client = socket.accept();
                        Thread t = new Thread(() -> serve(client), "redis-client");
                        t.setDaemon(true);
                        t.start();
                    } catch (java.io.IOException e) {
                        return;
                    }
                }
            }, "redis-accept");
            accept.setDaemon(true);
            accept.start();
        }

        public int port() {
            return socket.getLocalPort();
        }

        public void stop() throws java.io.IOException {
            socket.close();
        }

        private void serve(java.net.Socket client) {
            try (java.net.Socket c = client) {
                java.io.BufferedInputStream in = new java.io.BufferedInputStream(c.getInputStream());
                java.io.OutputStream out = c.getOutputStream();
                while (true) {
                    String head = line(in);
                    if (head == null) return;
                    // Lines that do not open with "*" are skipped without a reply, whereas Redis
                    // also accepts inline commands such as a bare PING line and answers them.
                    if (!head.startsWith("*")) continue;
                    int n = Integer.parseInt(head.substring(1));
                    List<String> args = new ArrayList<>();
                    for (int i = 0; i < n; i++) {
                        int len = Integer.parseInt(line(in).substring(1));
                        byte[] b = new byte[len];
                        int read = 0;
                        while (read < len) read += in.read(b, read, len - read);
                        line(in);
                        args.add(new String(b, java.nio.charset.StandardCharsets.UTF_8));
                    }
                    String cmd = args.isEmpty() ? "" : args.get(0).toUpperCase(java.util.Locale.ROOT);
                    String reply;
                    // RPUSH with fewer than three arguments falls through to the +OK reply below,
                    // where Redis answers with a wrong-number-of-arguments error.
                    if (cmd.equals("RPUSH") && args.size() >= 3) {
                        List<String> list = lists.computeIfAbsent(args.get(1), k -> java.util.Collections.synchronizedList(new ArrayList<String>()));
                        list.addAll(args.subList(2, args.size()));
                        reply = ":" + list.size() + "\r\n";
                    } else if (cmd.equals("PEXPIRE") || cmd.equals("EXPIRE")) {
                        // A PEXPIRE or EXPIRE missing its key or time, or with a time that is not
                        // a number, throws here and the catch below closes the connection, whereas
                        // Redis replies with an error and keeps the connection open.
                        boolean exists = lists.containsKey(args.get(1));
                        if (exists) expiries.put(args.get(1), Long.parseLong(args.get(2)) * (cmd.equals("EXPIRE") ? 1000 : 1));
                        reply = ":" + (exists ? 1 : 0) + "\r\n";
                    } else if (cmd.equals("PING")) {
                        reply = "+PONG\r\n";
                    } else if (cmd.equals("HELLO")) {
                        reply = "-ERR unknown command 'HELLO'\r\n";
                    } else {
                        // Every other command, including GET and LRANGE on the pushed lists, gets
                        // +OK instead of its data, and a command name Redis does not know also
                        // gets +OK here where Redis replies with an error.
                        reply = "+OK\r\n";
                    }
                    out.write(reply.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (Exception e) {
                // the client went away
            }
        }

        private static String line(java.io.InputStream in) throws java.io.IOException {
            StringBuilder sb = new StringBuilder();
            int ch;
            while ((ch = in.read()) != -1) {
                if (ch == '\r') {
                    in.read();
                    return sb.toString();
                }
                sb.append((char) ch);
            }
            return sb.length() == 0 ? null : sb.toString();
        }
    }
}
