/*
 * Part of the stand-in backend (see BackendServer): the calls of the account, settings, messages and wallet screens,
 * and the module's common order list.
 */
package backend;

import static backend.BackendServer.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AccountRoutes {
    private AccountRoutes() {
    }

    private static final Map<BackendServer, AccountState> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The feedback texts this server received, "userId: content", oldest first. */
    public static List<String> feedback(BackendServer server) {
        AccountState account = STATES.get(server);
        synchronized (account) {
            return new ArrayList<>(account.feedback);
        }
    }

    /**
     * Adds an order of one of the module services (2, 3, 4, 12) to the common order list of the
     * user with that phone, as those services' servers record their orders (the stand-in runs none
     * of them). from/to are {lat, lon}.
     */
    public static void addCommonOrder(BackendServer server, String phone, String orderId, int serviceType,
                                      int orderStatus, double[] from, double[] to, String price) {
        BackendState.User user = server.state().user(phone);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("service_type", serviceType);
        o.addProperty("order_status", orderStatus);
        o.addProperty("stroke_status", 0);
        o.addProperty("start_time", System.currentTimeMillis() / 1000);
        o.addProperty("created_at", System.currentTimeMillis() / 1000);
        o.addProperty("seat_num", 1);
        o.addProperty("is_pooling", 0);
        o.addProperty("price", price);
        o.add("location", place(from));
        o.add("destination", place(to));
        AccountState account = STATES.get(server);
        synchronized (account) {
            account.commonOrders.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, o);
        }
    }

    private static JsonObject place(double[] latLon) {
        JsonObject p = new JsonObject();
        p.addProperty("address", "");
        p.addProperty("lat", String.valueOf(latLon[0]));
        p.addProperty("lon", String.valueOf(latLon[1]));
        return p;
    }

    /** Account-screen state of one server: feedback received, common orders per user id. */
    private static final class AccountState {
        /** Feedback texts in the order they came: "userId: content". */
        final List<String> feedback = new ArrayList<>();
        /** Orders of the common order list per user id, newest first. */
        final Map<Integer, List<JsonObject>> commonOrders = new HashMap<>();
    }

    private static final int PAGE_SIZE = 10;

    static void register(BackendServer server) {
        final AccountState account = new AccountState();
        STATES.put(server, account);

        // Feedback form of the settings (FeedBackActivity).
        server.gateway("lycxgateway/lycxcsc/app/feedback/feedback", c -> {
            BackendState.User user = server.requireCaller(c);
            String content = c.get("content");
            if (content == null || content.isEmpty()) {
                throw new BackendState.BackendError("反馈内容不能为空");
            }
            synchronized (account) {
                account.feedback.add(user.id + ": " + content);
            }
            return JsonNull.INSTANCE;
        });

        // The enterprise-staff card of an enterprise user (userType "1"); the stand-in knows no
        // company, so the departments are empty and the name is the user's.
        server.gateway("lycxgateway/lycxcrm/app/staff/getStaffInfo", c -> {
            BackendState.User user = server.requireCaller(c);
            if (!"1".equals(user.userType)) {
                throw new BackendState.BackendError("非企业用户");
            }
            JsonObject data = new JsonObject();
            data.addProperty("employeeName", user.userName);
            data.addProperty("realHqdeparmentName", "");
            data.addProperty("lastDepartmentName", "");
            data.addProperty("companyUrl", "");
            return data;
        });

        // The common order list (module CommOrderListFragment): the caller's orders of all
        // services ("service_type" 0) or of one, page "by_no" (1-based) of PAGE_SIZE, newest first.
        server.sfc("order/orderlist", c -> {
            BackendState.User user = server.requireCaller(c);
            int page = Math.max(1, parseInt(c.get("by_no"), 1));
            int type = parseInt(c.get("service_type"), 0);
            List<JsonObject> mine = new ArrayList<>();
            synchronized (account) {
                for (JsonObject o : account.commonOrders.getOrDefault(user.id, new ArrayList<>())) {
                    if (type == 0 || o.get("service_type").getAsInt() == type) {
                        mine.add(o.deepCopy());
                    }
                }
            }
            JsonArray orders = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                orders.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", mine.size());
            data.addProperty("more", page * PAGE_SIZE < mine.size() ? 1 : 0);
            data.addProperty("count", orders.size());
            data.add("orders", orders);
            return data;
        });

        // New avatar of the caller (multipart part "fileName"): the profile then names it.
        server.gateway("lycxgateway/lycxcrm/app/customer/uploadHeadPic", c -> {
            BackendState.User user = server.requireCaller(c);
            if (c.params.get("fileName") == null) {
                throw new BackendState.BackendError("请选择图片");
            }
            synchronized (server.state()) {
                user.imgPath = server.baseUrl() + "h5/avatar/" + user.id + "-" + System.currentTimeMillis() + ".png";
            }
            return JsonNull.INSTANCE;
        });
    }

    /** {pagination:{total,current,pageSize}, records:[...]} as the message beans read it. */
    private static JsonObject page(JsonArray records, int total, int page) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("current", page);
        pagination.addProperty("pageSize", PAGE_SIZE);
        JsonObject data = new JsonObject();
        data.add("pagination", pagination);
        data.add("records", records);
        return data;
    }
}
