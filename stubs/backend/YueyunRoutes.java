/*
 * Part of the stand-in backend (see BackendServer): the calls of the ride-sharing module cn.seldenor.yueyun.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class YueyunRoutes {
    private YueyunRoutes() {
    }

    /** One saved common route of a user (user/addcommonroute). */
    private static final class Route {
        int id;
        int isDriver;
        String origin, destination, label, originAdcode, destinationAdcode;
        double originLat, originLon, destinationLat, destinationLon;
        long startTime;
    }

    /** State of the ride-sharing module, one per server. */
    private static final class State {
        int nextRouteId = 1;
        final Map<Integer, Map<Integer, Route>> routesByUser = new HashMap<>();
        /** stroke id -> status set through stroke/updatestrokestatus. */
        final Map<Integer, Integer> strokeStatus = new HashMap<>();
        int nextStrokeId = 1;
        /** OA driver audits by user id: real_name, vehicle_brand, licence_plate, oa_certify_status. */
        final Map<Integer, JsonObject> oaAudits = new HashMap<>();
        /** Published strokes (passenger and driver), by id, in publishing order. */
        final Map<Integer, Stroke> strokes = new LinkedHashMap<>();
    }

    /** One published trip (stroke/publishstroke or stroke/driverpublishstroke). */
    private static final class Stroke {
        int id;
        int userId;
        int isDriver;
        boolean cancelled;
        /** 0 waiting for the other side; 1 or 2 once taken. */
        int isStart;
        final Map<String, String> fields = new LinkedHashMap<>();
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
        // @@yueyun@@
        server.sfc("user/addcommonroute", c -> {
            BackendState.User u = server.requireCaller(c);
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
            r.originLat = toDouble(c.get("origin_lat"));
            r.originLon = toDouble(c.get("origin_lon"));
            r.destinationLat = toDouble(c.get("destination_lat"));
            r.destinationLon = toDouble(c.get("destination_lon"));
            r.startTime = (long) toDouble(c.get("start_time"));
            if (r.origin.isEmpty() || r.destination.isEmpty()) throw new BackendState.BackendError("请选择起点和终点");
            mine.put(r.id, r);
            return JsonNull.INSTANCE;
        });
        server.sfc("user/commonroutelist", c -> {
            BackendState.User u = server.requireCaller(c);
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
                arr.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("route", arr);
            data.addProperty("more", list.size() > page * PAGE_SIZE ? 1 : 0);
            return data;
        });
        server.sfc("user/deletecommonroute", c -> {
            BackendState.User u = server.requireCaller(c);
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
            BackendState.User u = server.requireCaller(c);
            int isDriver = toInt(c.get("is_driver"), 0);
            int count = Math.max(1, toInt(c.get("count"), PAGE_SIZE));
            int page = Math.max(1, toInt(c.get("by_no"), 1));
            List<Stroke> mine = new ArrayList<>();
            for (Stroke k : st.strokes.values()) {
                if (k.userId == u.id && k.isDriver == isDriver && !k.cancelled) mine.add(k);
            }
            JsonArray arr = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(mine.size(), page * count); i++) {
                arr.add(strokeJson(mine.get(i)));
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
            double amount = toDouble(c.get("amount"));
            if (amount < 0) throw new BackendState.BackendError("金额有误");
            double fee = toInt(c.get("code"), 0) == 1 ? toDouble(k.fields.get("thank_fee")) + amount : amount;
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
            double km = distanceKm(toDouble(c.get("origin_lat")), toDouble(c.get("origin_lon")),
                    toDouble(c.get("destination_lat")), toDouble(c.get("destination_lon")));
            int seats = Math.max(1, toInt(c.get("seat_num"), 1));
            // Fare: 8 yuan start plus 1.2 yuan per km, per seat; sharing the car costs 70 % of it.
            double solo = Math.round((8 + 1.2 * km) * seats * 100) / 100.0;
            double pooled = Math.round(solo * 0.7 * 100) / 100.0;
            JsonObject data = new JsonObject();
            data.addProperty("price", String.format(java.util.Locale.ROOT, "%.2f", solo));
            data.addProperty("pinzuo_price", String.format(java.util.Locale.ROOT, "%.2f", pooled));
            return data;
        });
        server.sfc("user/oadriveraudit", c -> {
            BackendState.User u = server.requireCaller(c);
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
            BackendState.User u = server.requireCaller(c);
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

    private static JsonElement publish(BackendServer server, State st, BackendServer.Call c, int isDriver) {
        BackendState.User u = server.requireCaller(c);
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
        BackendState.User u = server.requireCaller(c);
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
                long v = (long) toDouble(e.getValue());
                o.addProperty(e.getKey(), v > Integer.MAX_VALUE ? v / 1000 : v);
            } else {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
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

    private static double toDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
