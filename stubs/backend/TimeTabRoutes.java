/*
 * Part of the stand-in backend (see BackendServer): the calls of the time-rental and replacement-car tabs of the main screen.
 *
 * Served calls (gateway shape):
 *   lycxoms/couponDetails/getList                  banner slides: status, pictureType, plate, ctiyName -> {picList}
 *   lycxoms/app/couponDetails/getSoonOverdueCoupon hints: orderType -> {mineVehicleOrderStatus/Num, couponState/Values}
 *   lycxcrm/app/carRental/nearVehicleList          branches within value km of (lon, lat), nearest first
 *   lycxocs/app/chooseVehicleByBranch              one page of a branch's car models free in the plan period
 *   lycxoms/app/rentalFeeCalc                      the fee of renting a branch's model for the plan period
 *
 * State: one Data per server (TimeTabRoutes.data(server)), seeded with a small catalogue of branches, models
 * and slides around the app's fallback location (Beijing); tests add or clear entries through it.
 */
package backend;

import static backend.BackendServer.distanceKm;
import static backend.BackendServer.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TimeTabRoutes {
    private TimeTabRoutes() {
    }

    private static final Map<BackendServer, Data> DATA = Collections.synchronizedMap(new WeakHashMap<BackendServer, Data>());
    private static final long DAY_MILLIS = 24L * 3600L * 1000L;

    /** The time-rental state of this server. */
    public static Data data(BackendServer server) {
        return DATA.get(server);
    }

    static void register(BackendServer server) {
        final Data data = new Data();
        data.seed();
        DATA.put(server, data);

        server.gateway("lycxgateway/lycxoms/couponDetails/getList", c -> data.slides(
                c.get("status"), c.get("pictureType"), c.get("plate"), c.get("ctiyName"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/couponDetails/getSoonOverdueCoupon", c -> data.hints(
                server.callerOrNull(c), c.get("orderType"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxcrm/app/carRental/nearVehicleList", c -> data.nearBranches(
                parseDouble(c.get("lon"), "经度"), parseDouble(c.get("lat"), "纬度"), parseDouble(c.get("value"), "范围")));
        server.gateway("lycxgateway/lycxocs/app/chooseVehicleByBranch", c -> data.freeModels(
                c.get("orderType"), c.get("branchId"), parseTime(c.get("planStartDate")), parseTime(c.get("planEndDate")),
                parseInt(c.get("pageSize"), 20), parseInt(c.get("pageNo"), 1)));
        server.gateway("lycxgateway/lycxoms/app/rentalFeeCalc", c -> data.rentalFee(
                c.get("branchId"), c.get("branchModelId"), c.get("orderType"),
                c.get("planStartDate"), c.get("planEndDate"), parseTime(c.get("planStartDate")), parseTime(c.get("planEndDate")),
                c.get("giveCarLatLng"), c.get("recoveryCarLatLng")));
    }

    // ------------------------------------------------------------------------------ state

    public static final class Branch {
        public final String id;
        public final String name;
        public final String location;
        public final String phone;
        public final double lon;
        public final double lat;
        /** Opening hours, "HH:mm". */
        public String startdate = "09:00";
        public String enddate = "21:00";
        /** "1": the branch delivers and collects cars at the customer's door. */
        public String carService = "0";
        /** Door service: greatest distance in km, and the price per trip. */
        public double carServiceDistance;
        public double carServicePrice;

        public Branch(String id, String name, String location, String phone, double lon, double lat) {
            this.id = id;
            this.name = name;
            this.location = location;
            this.phone = phone;
            this.lon = lon;
            this.lat = lat;
        }
    }

    public static final class CarModel {
        public final String id;
        public final String branchId;
        public final String modelName;
        public String introduce = "";
        /** Range in km, as text. */
        public String batteryLift = "";
        /** Cars of this model at the branch. */
        public int stock;
        /** Price of a full day, and the discounted price actually charged. */
        public double fulldayMoney;
        public double fulldayDiscountMoney;
        /** Base service fee per day. */
        public double serviceFeePerDay;
        /** Order types this model is rented for; empty means every type. */
        public final Set<String> orderTypes = new HashSet<>();

        public CarModel(String id, String branchId, String modelName, int stock, double fulldayMoney, double fulldayDiscountMoney) {
            this.id = id;
            this.branchId = branchId;
            this.modelName = modelName;
            this.stock = stock;
            this.fulldayMoney = fulldayMoney;
            this.fulldayDiscountMoney = fulldayDiscountMoney;
        }
    }

    public static final class Slide {
        public final String id;
        public final String title;
        public final String pictureUrl;
        public final String redirectUrl;
        /** e.g. "CDZ-Top-Carousel", "CDZ-ZXDB-Center-Carousel". */
        public final String pictureType;
        /** Business the slide belongs to, e.g. "CDZ". */
        public String plate = "CDZ";
        /** "1" open, "0" timed (shown within effectiveTime..effectiveEndTime), "2" closed. */
        public String status = "1";
        public int sort;
        public Date effectiveTime;
        public Date effectiveEndTime;
        /** City the slide is shown in; null for every city. */
        public String city;

        public Slide(String id, String title, String pictureUrl, String redirectUrl, String pictureType) {
            this.id = id;
            this.title = title;
            this.pictureUrl = pictureUrl;
            this.redirectUrl = redirectUrl;
            this.pictureType = pictureType;
        }
    }

    /** A rental of one car of a model; it holds the car from start to end until finished. */
    public static final class Rental {
        public final int userId;
        public final String orderType;
        public final String branchId;
        public final String modelId;
        public final long start;
        public final long end;
        public boolean finished;

        public Rental(int userId, String orderType, String branchId, String modelId, long start, long end) {
            this.userId = userId;
            this.orderType = orderType;
            this.branchId = branchId;
            this.modelId = modelId;
            this.start = start;
            this.end = end;
        }
    }

    public static final class Coupon {
        public final int userId;
        /** Order type the coupon is for; null for every type. */
        public final String orderType;
        public final double value;
        public final long expiresAt;
        public boolean used;
        /** Several of the same kind may be used on one order of more than one day. */
        public boolean superposition;

        public Coupon(int userId, String orderType, double value, long expiresAt) {
            this.userId = userId;
            this.orderType = orderType;
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Data {
        public final List<Branch> branches = new ArrayList<>();
        public final List<CarModel> models = new ArrayList<>();
        public final List<Slide> slides = new ArrayList<>();
        public final List<Rental> rentals = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        /** A coupon is "soon overdue" when it expires within this many days. */
        public int soonOverdueDays = 7;

        synchronized void seed() {
            Branch b1 = new Branch("B1001", "天安门东专营店", "北京市东城区东长安街1号", "010-65120001", 116.413554, 39.907351);
            b1.carService = "1";
            b1.carServiceDistance = 10;
            b1.carServicePrice = 30;
            Branch b2 = new Branch("B1002", "西单专营店", "北京市西城区西单北大街120号", "010-66020002", 116.374086, 39.910924);
            Branch b3 = new Branch("B1003", "望京专营店", "北京市朝阳区望京街9号", "010-64700003", 116.480983, 39.996794);
            b3.carService = "1";
            b3.carServiceDistance = 15;
            b3.carServicePrice = 40;
            branches.add(b1);
            branches.add(b2);
            branches.add(b3);

            for (Branch b : branches) {
                CarModel small = new CarModel(b.id + "-M1", b.id, "纯电小型轿车", 4, 168, 148);
                small.introduce = "5座 | 自动挡 | 纯电";
                small.batteryLift = "300";
                small.serviceFeePerDay = 20;
                CarModel suv = new CarModel(b.id + "-M2", b.id, "纯电SUV", 2, 268, 238);
                suv.introduce = "5座 | 自动挡 | 纯电 | 大空间";
                suv.batteryLift = "450";
                suv.serviceFeePerDay = 30;
                models.add(small);
                models.add(suv);
            }

            String[][] s = {
                    {"S1", "分时租车", "CDZ-Top-Carousel"},
                    {"S2", "尊享代步", "CDZ-ZXDB-Top-Carousel"},
                    {"S3", "出险代步", "CDZ-CXDB-Top-Carousel"},
            };
            for (int i = 0; i < s.length; i++) {
                Slide slide = new Slide(s[i][0], s[i][1], "", "", s[i][2]);
                slide.sort = i;
                slides.add(slide);
            }
        }

        synchronized JsonElement slides(String status, String pictureType, String plate, String city, long now) {
            List<Slide> shown = new ArrayList<>();
            for (Slide s : slides) {
                if (!blank(pictureType) && !pictureType.equals(s.pictureType)) continue;
                if (!blank(plate) && !plate.equals(s.plate)) continue;
                if (!blank(city) && s.city != null && !city.equals(s.city)) continue;
                if ("2".equals(s.status)) continue;
                boolean timed = "0".equals(s.status);
                // A timed slide is shown only within its window; asking for timed slides ("0") gives those
                // in their window, asking for open ones ("1") gives the open ones only.
                if (timed && !inWindow(s, now)) continue;
                if ("1".equals(status) && timed) continue;
                shown.add(s);
            }
            Collections.sort(shown, (a, b) -> Integer.compare(a.sort, b.sort));
            JsonArray list = new JsonArray();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            for (Slide s : shown) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("title", s.title);
                o.addProperty("pictureUrl", s.pictureUrl);
                o.addProperty("redirectUrl", s.redirectUrl);
                o.addProperty("pictureType", s.pictureType);
                o.addProperty("plate", s.plate);
                o.addProperty("status", s.status);
                o.addProperty("sort", String.valueOf(s.sort));
                o.addProperty("effectiveTime", s.effectiveTime == null ? "" : f.format(s.effectiveTime));
                o.addProperty("effectiveEndTime", s.effectiveEndTime == null ? "" : f.format(s.effectiveEndTime));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("picList", list);
            return data;
        }

        synchronized JsonElement hints(BackendState.User user, String orderType, long now) {
            int orders = 0;
            double couponValues = 0;
            if (user != null) {
                for (Rental r : rentals) {
                    if (r.userId == user.id && !r.finished && sameType(orderType, r.orderType)) orders++;
                }
                for (Coupon cp : coupons) {
                    if (cp.userId != user.id || cp.used || cp.expiresAt < now) continue;
                    if (cp.orderType != null && !sameType(orderType, cp.orderType)) continue;
                    if (cp.expiresAt - now <= soonOverdueDays * DAY_MILLIS) couponValues += cp.value;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("mineVehicleOrderStatus", orders > 0);
            data.addProperty("mineVehicleOrderNum", orders);
            data.addProperty("couponState", couponValues > 0);
            data.addProperty("couponValues", (int) Math.round(couponValues));
            return data;
        }

        synchronized JsonElement nearBranches(double lon, double lat, double radiusKm) {
            List<Object[]> near = new ArrayList<>();
            for (Branch b : branches) {
                double km = distanceKm(lat, lon, b.lat, b.lon);
                if (km <= radiusKm) near.add(new Object[]{b, km});
            }
            Collections.sort(near, (a, b) -> Double.compare((Double) a[1], (Double) b[1]));
            JsonArray list = new JsonArray();
            for (Object[] n : near) {
                Branch b = (Branch) n[0];
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("name", b.name);
                o.addProperty("location", b.location);
                o.addProperty("phone", b.phone);
                o.addProperty("startdate", b.startdate);
                o.addProperty("enddate", b.enddate);
                o.addProperty("lon", b.lon);
                o.addProperty("lat", b.lat);
                o.addProperty("type", "1");
                o.addProperty("km", String.format(Locale.US, "%.2f", (Double) n[1]));
                o.addProperty("carService", b.carService);
                o.addProperty("carServiceDistance", number(b.carServiceDistance));
                o.addProperty("carServicePrice", number(b.carServicePrice));
                list.add(o);
            }
            return list;
        }

        synchronized JsonElement freeModels(String orderType, String branchId, long start, long end, int pageSize, int pageNo) {
            if (end <= start) throw new BackendState.BackendError("还车时间需晚于取车时间");
            if (branch(branchId) == null) throw new BackendState.BackendError("专营店不存在");
            List<CarModel> offered = new ArrayList<>();
            for (CarModel m : models) {
                if (m.branchId.equals(branchId) && offeredFor(m, orderType)) offered.add(m);
            }
            int size = Math.max(1, pageSize);
            int page = Math.max(1, pageNo);
            int pages = (offered.size() + size - 1) / size;
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(offered.size(), page * size); i++) {
                CarModel m = offered.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("branchId", m.branchId);
                o.addProperty("id", m.id);
                o.addProperty("modelName", m.modelName);
                o.addProperty("introduce", m.introduce);
                o.addProperty("batteryLift", m.batteryLift);
                o.addProperty("num", freeCars(m, start, end));
                o.addProperty("fulldayMmoney", number(m.fulldayMoney));
                o.addProperty("fulldayDiscountMoney", number(m.fulldayDiscountMoney));
                records.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("pages", pages);
            return data;
        }

        synchronized JsonElement rentalFee(String branchId, String modelId, String orderType, String startText, String endText,
                                           long start, long end, String giveCarLatLng, String recoveryCarLatLng) {
            Branch b = branch(branchId);
            if (b == null) throw new BackendState.BackendError("专营店不存在");
            CarModel m = null;
            for (CarModel x : models) {
                if (x.id.equals(modelId) && x.branchId.equals(branchId)) m = x;
            }
            if (m == null || !offeredFor(m, orderType)) throw new BackendState.BackendError("该专营店没有此车型");
            if (end <= start) throw new BackendState.BackendError("还车时间需晚于取车时间");
            if (freeCars(m, start, end) <= 0) throw new BackendState.BackendError("所选时间段内该车型已无可用车辆");

            // Every started 24 hours counts as one day.
            int days = (int) ((end - start + DAY_MILLIS - 1) / DAY_MILLIS);
            double baseFare = days * m.fulldayMoney;
            double discountedFare = days * m.fulldayDiscountMoney;
            double serviceFare = days * m.serviceFeePerDay;
            double visitGet = doorFare(b, giveCarLatLng);
            double visitReturn = doorFare(b, recoveryCarLatLng);
            double discount = baseFare - discountedFare;
            double total = baseFare + serviceFare + visitGet + visitReturn;
            double pay = total - discount;

            JsonArray items = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (int i = 0; i < days; i++) {
                JsonObject it = new JsonObject();
                it.addProperty("useDate", day.format(new Date(start + i * DAY_MILLIS)));
                it.addProperty("fullDayAmount", m.fulldayMoney);
                it.addProperty("activityDayAmount", m.fulldayDiscountMoney);
                it.addProperty("memberDiscountAmount", 0);
                it.addProperty("basicServiceFee", m.serviceFeePerDay);
                it.addProperty("actualPayAmount", m.fulldayDiscountMoney + m.serviceFeePerDay);
                items.add(it);
            }

            JsonObject data = new JsonObject();
            data.addProperty("branchId", b.id);
            data.addProperty("branchName", b.name);
            data.addProperty("branchModelId", m.id);
            data.addProperty("branchModelName", m.modelName);
            data.addProperty("introduce", m.introduce);
            data.addProperty("batteryLift", m.batteryLift);
            data.addProperty("planStartDate", startText);
            data.addProperty("planEndDate", endText);
            data.addProperty("days", days);
            data.addProperty("baseFare", baseFare);
            data.addProperty("baseServiceFare", serviceFare);
            data.addProperty("totalFullDayDiscountMoney", discountedFare);
            data.addProperty("activityDiscountFare", discount);
            data.addProperty("discountFare", discount);
            data.addProperty("couponDiscountFare", 0);
            data.addProperty("memberDiscount", 0);
            data.addProperty("memberDiscountPrice", 0);
            data.addProperty("visitGetCarFare", visitGet);
            data.addProperty("visitReturnCarFare", visitReturn);
            data.addProperty("arrangeFare", visitGet + visitReturn);
            data.addProperty("totalFare", total);
            data.addProperty("actualPayFare", pay);
            data.addProperty("prePayFare", pay);
            data.add("orderFareItemList", items);
            data.add("passCouponIdList", new JsonArray());
            return data;
        }

        private Branch branch(String id) {
            for (Branch b : branches) {
                if (b.id.equals(id)) return b;
            }
            return null;
        }

        /** Cars of the model not held by an unfinished rental overlapping start..end. */
        private int freeCars(CarModel m, long start, long end) {
            int held = 0;
            for (Rental r : rentals) {
                if (!r.finished && r.modelId.equals(m.id) && r.branchId.equals(m.branchId) && r.start < end && start < r.end) held++;
            }
            return Math.max(0, m.stock - held);
        }

        /** Price of a door trip to "lat,lon" (the app sends lat first); none when blank; refused beyond the branch's distance. */
        private double doorFare(Branch b, String lonLat) {
            if (blank(lonLat)) return 0;
            if (!"1".equals(b.carService)) throw new BackendState.BackendError("当前专营店没有取送车服务");
            String[] p = lonLat.split(",");
            if (p.length != 2) throw new BackendState.BackendError("取送车地点有误");
            double lon = parseDouble(p[1], "经度");
            double lat = parseDouble(p[0], "纬度");
            double km = distanceKm(lat, lon, b.lat, b.lon);
            if (km > b.carServiceDistance) throw new BackendState.BackendError("取送车地点超出服务范围");
            return b.carServicePrice;
        }
    }

    // ------------------------------------------------------------------------------ helpers

    private static boolean offeredFor(CarModel m, String orderType) {
        return m.orderTypes.isEmpty() || blank(orderType) || m.orderTypes.contains(orderType);
    }

    private static boolean sameType(String asked, String type) {
        return blank(asked) || asked.equals(type);
    }

    private static boolean inWindow(Slide s, long now) {
        return (s.effectiveTime == null || s.effectiveTime.getTime() <= now)
                && (s.effectiveEndTime == null || now <= s.effectiveEndTime.getTime());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static double parseDouble(String s, String what) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            throw new BackendState.BackendError(what + "有误");
        }
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmm" or milliseconds. */
    static long parseTime(String s) {
        if (blank(s)) throw new BackendState.BackendError("请选择取还车时间");
        String t = s.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss", "yyyyMMddHHmm"};
        for (String p : patterns) {
            if (t.length() != p.replace("'", "").length()) continue;
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        if (t.matches("\\d{13}")) return Long.parseLong(t);
        throw new BackendState.BackendError("时间格式有误");
    }
}
