/*
 * Part of the stand-in backend (see BackendServer): the calls of the main screen (home presenter
 * com.umeng.pro.MainPresenter). User info / function list come from getCustomerInfo (BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    /** Home-screen state of one server: adverts, owner cars bound for points, acks, contacts. */
    private static final class HomeState {
        /** Adverts (carousel / poster): plate, pictureType, status, title, pictureUrl, redirectUrl. */
        final List<JsonObject> adverts = new ArrayList<>();
        /** Owner-member cars per user id, by VIN. */
        final Map<Integer, Map<String, JsonObject>> memberCars = new HashMap<>();
        /** Socket message ids the app acknowledged. */
        final List<String> acks = new ArrayList<>();
    }

    static void register(BackendServer server) {
        final HomeState home = new HomeState();

        // Carousel and poster pictures: the adverts of the asked plate and status, optionally of one
        // picture type.
        server.gateway("lycxgateway/lycxoms/couponDetails/getList", c -> {
            String status = c.get("status");
            String plate = c.get("plate");
            String pictureType = c.get("pictureType");
            JsonArray list = new JsonArray();
            synchronized (home) {
                for (JsonObject advert : home.adverts) {
                    if (plate != null && !plate.isEmpty() && !plate.equals(str(advert, "plate"))) {
                        continue;
                    }
                    if (status != null && !status.isEmpty() && !status.equals(str(advert, "status"))) {
                        continue;
                    }
                    if (pictureType != null && !pictureType.isEmpty() && !pictureType.equals(str(advert, "pictureType"))) {
                        continue;
                    }
                    list.add(advert.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("picList", list);
            return data;
        });

        // Owner points: the caller's member cars.
        server.gateway("lycxgateway/lycxmktms/app/globalgoods/checkUserMemberInfo", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray list = new JsonArray();
            synchronized (home) {
                Map<String, JsonObject> cars = home.memberCars.get(user.id);
                if (cars != null) {
                    for (JsonObject car : cars.values()) {
                        list.add(car.deepCopy());
                    }
                }
            }
            JsonObject data = new JsonObject();
            // 1: pick one of several cars or type a VIN; 2: exactly one car, straight to the mall.
            data.addProperty("workType", list.size() == 1 ? 2 : 1);
            data.add("memberInfoList", list);
            return data;
        });

        // Owner points: bind a car by its VIN (17 characters, letters I, O and Q not allowed).
        server.gateway("lycxgateway/lycxmktms/app/globalgoods/changeUserPointVin", c -> {
            BackendState.User user = server.requireCaller(c);
            String vin = c.get("vin");
            if (vin == null || !vin.toUpperCase().matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw new BackendState.BackendError("VIN码格式不正确");
            }
            vin = vin.toUpperCase();
            synchronized (home) {
                Map<String, JsonObject> cars = home.memberCars.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
                JsonObject car = cars.get(vin);
                if (car == null) {
                    car = new JsonObject();
                    car.addProperty("vin", vin);
                    car.addProperty("phone", user.phone);
                    car.addProperty("ismember", true);
                    car.addProperty("memberUser", true);
                    car.addProperty("workType", 2);
                    car.addProperty("type", "1");
                    car.addProperty("level", "1");
                    car.addProperty("memberLevel", 1);
                    car.addProperty("integral", 0);
                    car.addProperty("card_no", "M" + user.id + vin.substring(11));
                    cars.put(vin, car);
                }
                return car.deepCopy();
            }
        });

        // Acknowledgement of a socket message.
        server.gateway("lycxgateway/lycxwyc/app/common/messageAck", c -> {
            String ackId = c.get("ackId");
            if (ackId == null || ackId.isEmpty()) {
                throw new BackendState.BackendError("ackId不能为空");
            }
            synchronized (home) {
                home.acks.add(ackId);
            }
            return JsonNull.INSTANCE;
        });

        // The caller's unfinished online-car order: status 1 waiting for a driver, 2 in trip, 3 not
        // paid, with its id (data null when there is none).
        server.gateway("lycxgateway/lycxwyc/app/order/homeOrderStatus", c -> {
            BackendState.User user = server.requireCaller(c);
            String[] status = OnlineCarRoutes.of(server).homeStatus(user.phone);
            if (status == null) {
                return JsonNull.INSTANCE;
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", Integer.parseInt(status[0]));
            data.addProperty("orderUuid", status[1]);
            return data;
        });

        // Lucky-draw activity: none runs on the stand-in (raffle null), so nobody has draws.
        server.gateway("lycxgateway/lycxwyc/app/raffle/info", c -> {
            JsonObject data = new JsonObject();
            data.add("raffle", JsonNull.INSTANCE);
            JsonObject record = new JsonObject();
            record.addProperty("count", 0);
            record.addProperty("useCount", 0);
            data.add("record", record);
            return data;
        });

        // New-app white list: the stand-in lists nobody (type 0: keep using this app).
        server.gateway("lycxgateway/lycxcrm/app/customer/whiteList", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("type", 0);
            data.addProperty("title", "");
            data.addProperty("content", "");
            data.addProperty("buttonName", "");
            data.addProperty("downloadUrl", "");
            return data;
        });

        // The caller with the mobile of the first emergency contact ImchatRoutes keeps ("" while none).
        server.gateway("lycxgateway/lycxcrm/app/customer/getEmergencyContact", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonObject info = new JsonObject();
            info.addProperty("id", String.valueOf(user.id));
            info.addProperty("account", user.phone);
            info.addProperty("mobile", user.phone);
            info.addProperty("userName", user.userName);
            info.addProperty("userType", user.userType);
            info.addProperty("contactMobile", ImchatRoutes.of(server).contactMobile(user));
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            return data;
        });
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
