/*
 * Part of the stand-in backend (see BackendServer): the calls of the time-rental order, invoice and authentication screens.
 *
 * Served calls (gateway shape; the order screens):
 *   lycxoms/app/rentalFeeCalcByCoupon       fee of a branch's model for the plan period, less the chosen coupons (passCouponIds)
 *   lycxoms/app/confirmOrder                books it: holds a car of the model, uses the coupons, order status 30 (to pay)
 *   lycxoms/mineVehicleOrderPage            the caller's orders, newest first: pageNo, pageSize, orderStatus (0 running), orderType
 *   lycxoms/app/orderDetail                 one of the caller's orders: id
 *   lycxoms/app/cancelOrder                 cancels a booked order (30..34): frees the car and gives the coupons back
 *   lycxoms/app/changeOrderDate             moves a booked order's plan (planStartTime/planEndTime, ms) if a car is free
 *   lycxoms/app/payOrder                    payment parameters (sign) of an unpaid order; the order stays unpaid until
 *                                           the payment is confirmed (Orders.markPaid, no real payment here)
 *   lycxoms/app/couponDetails/getCouponQuota the caller's usable rental coupons of a business (types "1", "4", "13"; "0" all)
 *   lycxoms/app/couponDetails/updateExchange redeems an exchange code (Orders.addExchangeCode) for a coupon
 *   lycxocs/app/vehicle/getVehicleInfo      the car given to an order, with its charge: vehicleId
 *   lycxoms/app/order/comment/getComment     the caller's review of an order: orderId
 *   lycxoms/app/order/comment/saveOrUpdateComment  saves it (scores 1..5)
 *   lycxoms/app/toReletDate                 checks a renewal of the caller's running order can start (modelId, branchId, originPlanUsingEndDate)
 *   lycxoms/app/reletOrderFeeCalc(ByCoupon) fee of extending a running order to planEndDate (less the coupons)
 *   lycxoms/app/confirmRelet                payment parameters of that renewal (unpaid until confirmed, as payOrder)
 *   lycxoms/app/order/vehicle/uploadVehiclePic  keeps an uploaded check photo: type, fileName -> {imgPath}
 *   lycxoms/app/order/vehicle/getVehicle    picks the car up (paid order, 31/32/34 -> 33 renting) with its check photos
 *   lycxoms/app/order/vehicle/getVehiclePic the order's check-photo records (type "0" pickup, "1" return)
 *   lycxoms/app/order/vehicle/returnVehicle returns the car at the branch with its photos (renting -> 39 to settle);
 *                                           after the settlement (36) it keeps the return photos
 *   lycxoms/app/carReturnApply              confirms the return of a car at its branch or asks for a door collection
 *                                           (33/35 -> 35; Orders.atBranch sets 35, the branch then sets 39, Orders.collected)
 *   lycxoms/app/orderReturnCarTips          the order's return state and hint
 *   lycxoms/app/calculateCost               the settlement at return: overtime and electricity fees
 *   lycxoms/app/noCostReturnCar             closes a settlement with nothing to pay (39 -> 36)
 *   lycxoms/payOrderExtraCharges            payment parameters of the fees to pay (36 once markPaid)
 *   lycxocs/app/device/vehicleOperation     unlocks ("7") or locks ("8") the car of the caller's running order
 *   lycxcrm/app/carRental/getParkinglotByIdDate  the branch's contact phone: branchId
 *
 * State: one Orders per server (TimeCarRoutes.orders(server)); branches, models, coupons and the cars held are the
 * time-rental tab's (TimeTabRoutes.data(server)).
 */
package backend;

import static backend.BackendServer.parseDouble;
import static backend.BackendServer.parseInt;
import static backend.BackendServer.parseLong;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class TimeCarRoutes {
    private TimeCarRoutes() {
    }

    private static final Map<BackendServer, Orders> ORDERS = Collections.synchronizedMap(new WeakHashMap<BackendServer, Orders>());
    private static final long DAY_MILLIS = 24L * 3600L * 1000L;

    /** The rental days from one time to another, a day begun counting whole. */
    private static int days(long from, long to) {
        return (int) ((to - from + DAY_MILLIS - 1) / DAY_MILLIS);
    }

    /** The rental orders of this server. */
    public static Orders orders(BackendServer server) {
        return ORDERS.get(server);
    }

    static void register(BackendServer server) {
        final Orders o = new Orders(server);
        ORDERS.put(server, o);

        server.gateway("lycxgateway/lycxoms/app/rentalFeeCalcByCoupon", c -> o.fee(server.callerOrNull(c),
                c.get("branchId"), c.get("branchModelId"), c.get("orderType"), c.get("planStartDate"), c.get("planEndDate"),
                c.get("giveCarLatLng"), c.get("recoveryCarLatLng"), c.get("passCouponIds"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/confirmOrder", c -> o.confirm(server.requireCaller(c),
                c.get("branchId"), c.get("branchModelId"), c.get("orderType"), c.get("planStartDate"), c.get("planEndDate"),
                c.get("giveCarLatLng"), c.get("recoveryCarLatLng"), c.get("giveCarAddress"), c.get("recoveryCarAddress"),
                c.get("passCouponIds"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/mineVehicleOrderPage", c -> o.page(server.requireCaller(c),
                c.get("orderStatus"), c.get("orderType"), parseInt(c.get("pageNo"), 1),
                parseInt(c.get("pageSize"), 20)));
        server.gateway("lycxgateway/lycxoms/app/orderDetail", c -> o.detail(server.requireCaller(c), c.get("id")));
        server.gateway("lycxgateway/lycxoms/app/cancelOrder", c -> o.cancel(server.requireCaller(c), c.get("id")));
        server.gateway("lycxgateway/lycxoms/app/changeOrderDate", c -> o.changeDate(server.requireCaller(c),
                c.get("orderId"), c.get("planStartTime"), c.get("planEndTime")));
        server.gateway("lycxgateway/lycxoms/app/payOrder", c -> o.paySign(server.requireCaller(c), c.get("id"), c.get("payType")));
        server.gateway("lycxgateway/lycxoms/app/couponDetails/getCouponQuota", c -> o.coupons(server.requireCaller(c),
                c.get("types"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/couponDetails/updateExchange", c -> o.exchange(server.requireCaller(c),
                c.get("exchangeId"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxocs/app/vehicle/getVehicleInfo", c -> o.vehicle(c.get("vehicleId")));
        server.gateway("lycxgateway/lycxoms/app/order/comment/getComment", c -> o.comment(server.requireCaller(c), c.get("orderId")));
        server.gateway("lycxgateway/lycxoms/app/order/comment/saveOrUpdateComment", c -> o.saveComment(server.requireCaller(c),
                c.get("orderId"), c.get("selfScore"), c.get("cleanScore"), c.get("statusScore"), c.get("comments"), c.get("commentUrl")));
        server.gateway("lycxgateway/lycxoms/app/toReletDate", c -> o.reletCheck(server.requireCaller(c),
                c.get("modelId"), c.get("branchId"), c.get("originPlanUsingEndDate")));
        server.gateway("lycxgateway/lycxoms/app/reletOrderFeeCalcByCoupon", c -> o.reletFee(server.requireCaller(c),
                c.get("orderId"), c.get("planEndDate"), c.get("passCouponIds"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/reletOrderFeeCalc", c -> o.reletFee(server.requireCaller(c),
                c.get("orderId"), c.get("planEndDate"), null, System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/order/vehicle/uploadVehiclePic", c -> o.upload(server.requireCaller(c), c.get("type")));
        server.gateway("lycxgateway/lycxoms/app/order/vehicle/getVehicle", c -> o.pickUp(server.requireCaller(c), c.get("orderId"),
                c.get("imgPath"), c.get("remark"), c.get("takeResidualBattery"), c.get("takeMiles"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/order/vehicle/getVehiclePic", c -> o.photos(server.requireCaller(c), c.get("orderId")));
        server.gateway("lycxgateway/lycxoms/app/order/vehicle/returnVehicle", c -> o.returnCar(server.requireCaller(c), c.get("orderId"),
                c.get("imgPath"), c.get("remark"), c.get("returnResidualBattery"), c.get("returnMiles"), System.currentTimeMillis()));
        server.gateway("lycxgateway/lycxoms/app/carReturnApply", c -> o.applyCollection(server.requireCaller(c), c.get("orderId")));
        server.gateway("lycxgateway/lycxoms/app/orderReturnCarTips", c -> o.returnTips(server.requireCaller(c), c.get("orderId")));
        server.gateway("lycxgateway/lycxoms/app/calculateCost", c -> o.cost(server.requireCaller(c), c.get("orderId"),
                parseLong(c.get("returnTime"), System.currentTimeMillis())));
        server.gateway("lycxgateway/lycxoms/app/noCostReturnCar", c -> o.closeFree(server.requireCaller(c), c.get("orderId")));
        server.gateway("lycxgateway/lycxoms/payOrderExtraCharges", c -> o.extraSign(server.requireCaller(c), c.get("orderId"), c.get("payType")));
        server.gateway("lycxgateway/lycxocs/app/device/vehicleOperation", c -> o.operate(server.requireCaller(c), c.get("vehicleId"), c.get("status")));
        server.gateway("lycxgateway/lycxcrm/app/carRental/getParkinglotByIdDate", c -> o.branchContact(c.get("branchId")));
        server.gateway("lycxgateway/lycxoms/app/confirmRelet", c -> o.reletSign(server.requireCaller(c),
                c.get("orderId"), c.get("planEndDate"), c.get("couponId"), c.get("payType"), System.currentTimeMillis()));
    }

    // ------------------------------------------------------------------------------ state

    public static final class Order {
        public final String id;
        public final String orderNo;
        public final int userId;
        public final String orderType;
        public final TimeTabRoutes.Branch branch;
        public final TimeTabRoutes.CarModel model;
        public final int vehicleId;
        public final String plateNumber;
        public TimeTabRoutes.Rental rental;
        public long start;
        public long end;
        public final long created;
        /** 30 to pay, 31 booked (paid), 32 car assigned, 34 car ready, 33/35/39 renting, 36 returned, 38 fault, 40 cancelled, 50 done. */
        public int status = 30;
        public double totalFare;
        public double payFare;
        public double couponFare;
        public final List<TimeTabRoutes.Coupon> coupons = new ArrayList<>();
        public String giveCarLatLng;
        public String recoveryCarLatLng;
        public String giveCarAddress;
        public String recoveryCarAddress;
        public double giveCarPrice;
        public double recoveryCarPrice;
        public String payType = "";
        /** Review, once saved. */
        public String selfScore;
        public String cleanScore;
        public String statusScore;
        public String comments;
        public String commentUrl;
        public long commentedAt;
        /** Check photos: {type "0"/"1", imgPath (JSON map slot -> address), remarks, time}. */
        public final List<String[]> photos = new ArrayList<>();
        public double takeBattery = -1;
        public double returnBattery = -1;
        public long pickedUpAt;
        public long returnedAt;
        /** Fees settled at return, once calculated. */
        public double extraFare;
        public boolean unlocked;
        /** The customer confirmed the return (carReturnApply). */
        public boolean returnApplied;
        /** Renewal asked for and not yet paid: new end and its fee. */
        public long reletEnd;
        public double reletFare;

        Order(String id, int userId, String orderType, TimeTabRoutes.Branch branch, TimeTabRoutes.CarModel model,
              int vehicleId, long start, long end, long created) {
            this.id = id;
            this.orderNo = "DBC" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(created)) + id;
            this.userId = userId;
            this.orderType = orderType;
            this.branch = branch;
            this.model = model;
            this.vehicleId = vehicleId;
            this.plateNumber = "京A" + String.format(Locale.US, "D%04d", vehicleId % 10000);
            this.start = start;
            this.end = end;
            this.created = created;
        }

        boolean booked() {
            return status == 30 || status == 31 || status == 32 || status == 34;
        }

        boolean running() {
            return status == 33 || status == 35 || status == 39;
        }
    }

    public static final class Orders {
        /** Weak, as the server's map holds this weakly keyed by the server. */
        private final WeakReference<BackendServer> server;
        public final List<Order> orders = new ArrayList<>();
        /** Exchange code -> coupon it gives: {orderType or null, value, valid days}. */
        private final Map<String, Object[]> exchangeCodes = new HashMap<>();
        private int nextOrder = 70001;
        private int nextVehicle = 5001;
        private int nextUpload = 1;

        Orders(BackendServer server) {
            this.server = new WeakReference<>(server);
        }

        private TimeTabRoutes.Data tab() {
            BackendServer s = server.get();
            TimeTabRoutes.Data d = s == null ? null : TimeTabRoutes.data(s);
            if (d == null) throw new BackendState.BackendError("服务未就绪");
            return d;
        }

        /** A code the customer can redeem once for a coupon of value (orderType null: every type), valid for days. */
        public synchronized void addExchangeCode(String code, String orderType, double value, int days) {
            exchangeCodes.put(code, new Object[]{orderType, value, days});
        }

        /** The payment of the order (or of its renewal) went through. */
        public synchronized void markPaid(String orderId) {
            Order o = find(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            if (o.reletEnd > 0) {
                o.end = o.reletEnd;
                o.rental.finished = true;
                o.rental = newRental(o, o.start, o.end);
                o.totalFare += o.reletFare;
                o.payFare += o.reletFare;
                o.reletEnd = 0;
                o.reletFare = 0;
            } else if (o.status == 30) {
                o.status = 31;
            } else if (o.status == 39 && o.extraFare > 0) {
                o.status = 36;
                o.rental.finished = true;
            }
        }

        /** The car of a running order (33) was parked at its branch: the return can be confirmed (35). */
        public synchronized void atBranch(String orderId) {
            Order o = find(orderId);
            if (o == null || o.status != 33) throw new IllegalArgumentException("no car on the road for " + orderId);
            o.status = 35;
        }

        /** The branch took back the car of a door collection (35): it is now to be settled (39). */
        public synchronized void collected(String orderId) {
            Order o = find(orderId);
            if (o == null || o.status != 35) throw new IllegalArgumentException("no collection asked for " + orderId);
            o.status = 39;
            o.returnedAt = System.currentTimeMillis();
        }

        public synchronized Order find(String id) {
            for (Order o : orders) {
                if (o.id.equals(id)) return o;
            }
            return null;
        }

        private Order mine(BackendState.User user, String id) {
            Order o = find(id);
            if (o == null || o.userId != user.id) throw new BackendState.BackendError("订单不存在");
            return o;
        }

        synchronized JsonElement fee(BackendState.User user, String branchId, String modelId, String orderType, String startText,
                                     String endText, String give, String recovery, String couponIds, long now) {
            TimeTabRoutes.Data d = tab();
            JsonObject fee = (JsonObject) d.rentalFee(branchId, modelId, orderType, startText, endText,
                    TimeTabRoutes.parseTime(startText), TimeTabRoutes.parseTime(endText), give, recovery);
            applyCoupons(fee, pickCoupons(d, user, couponIds, orderType, now));
            return fee;
        }

        synchronized JsonElement confirm(BackendState.User user, String branchId, String modelId, String orderType, String startText,
                                         String endText, String give, String recovery, String giveAddress, String recoveryAddress,
                                         String couponIds, long now) {
            TimeTabRoutes.Data d = tab();
            long start = TimeTabRoutes.parseTime(startText);
            long end = TimeTabRoutes.parseTime(endText);
            if (start < now - 3600_000L) throw new BackendState.BackendError("取车时间已过，请重新选择");
            JsonObject fee = (JsonObject) d.rentalFee(branchId, modelId, orderType, startText, endText, start, end, give, recovery);
            List<TimeTabRoutes.Coupon> used = pickCoupons(d, user, couponIds, orderType, now);
            applyCoupons(fee, used);
            TimeTabRoutes.Branch branch = null;
            for (TimeTabRoutes.Branch b : d.branches) {
                if (b.id.equals(branchId)) branch = b;
            }
            TimeTabRoutes.CarModel model = null;
            for (TimeTabRoutes.CarModel m : d.models) {
                if (m.id.equals(modelId) && m.branchId.equals(branchId)) model = m;
            }
            Order o = new Order(String.valueOf(nextOrder++), user.id, orderType == null ? "5" : orderType, branch, model,
                    nextVehicle++, start, end, now);
            o.rental = newRental(o, start, end);
            o.totalFare = fee.get("totalFare").getAsDouble();
            o.payFare = fee.get("actualPayFare").getAsDouble();
            o.couponFare = fee.get("couponDiscountFare").getAsDouble();
            o.giveCarLatLng = give;
            o.recoveryCarLatLng = recovery;
            o.giveCarAddress = giveAddress;
            o.recoveryCarAddress = recoveryAddress;
            o.giveCarPrice = fee.get("visitGetCarFare").getAsDouble();
            o.recoveryCarPrice = fee.get("visitReturnCarFare").getAsDouble();
            for (TimeTabRoutes.Coupon cp : used) {
                cp.used = true;
                o.coupons.add(cp);
            }
            orders.add(o);
            return json(o);
        }

        private TimeTabRoutes.Rental newRental(Order o, long start, long end) {
            TimeTabRoutes.Rental r = new TimeTabRoutes.Rental(o.userId, o.orderType, o.branch.id, o.model.id, start, end);
            tab().rentals.add(r);
            return r;
        }

        synchronized JsonElement page(BackendState.User user, String status, String orderType, int pageNo, int pageSize) {
            List<Order> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId != user.id) continue;
                if (!blank(orderType) && !"99".equals(orderType) && !orderType.equals(o.orderType)) continue;
                if (!blank(status) && !"99".equals(status)) {
                    boolean ongoing = o.status != 38 && o.status != 40 && o.status != 50;
                    if ("0".equals(status) ? !ongoing : !status.equals(String.valueOf(o.status))) continue;
                }
                mine.add(o);
            }
            int size = Math.max(1, pageSize);
            int page = Math.max(1, pageNo);
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                records.add(json(mine.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("current", page);
            data.addProperty("size", size);
            data.addProperty("total", mine.size());
            data.addProperty("pages", (mine.size() + size - 1) / size);
            return data;
        }

        synchronized JsonElement detail(BackendState.User user, String id) {
            return json(mine(user, id));
        }

        synchronized JsonElement cancel(BackendState.User user, String id) {
            Order o = mine(user, id);
            if (!o.booked()) throw new BackendState.BackendError("当前订单状态不可取消");
            o.status = 40;
            o.rental.finished = true;
            for (TimeTabRoutes.Coupon cp : o.coupons) {
                cp.used = false;
            }
            return JsonNull.INSTANCE;
        }

        synchronized JsonElement changeDate(BackendState.User user, String id, String startMs, String endMs) {
            Order o = mine(user, id);
            if (!o.booked()) throw new BackendState.BackendError("当前订单状态不可修改");
            long start = TimeTabRoutes.parseTime(startMs);
            long end = TimeTabRoutes.parseTime(endMs);
            if (end <= start) throw new BackendState.BackendError("还车时间需晚于取车时间");
            int days = days(start, end);
            int oldDays = days(o.start, o.end);
            if (days != oldDays) throw new BackendState.BackendError("修改后的租期天数需与原订单一致");
            o.rental.finished = true;
            if (!carFree(o.model, start, end)) {
                o.rental.finished = false;
                throw new BackendState.BackendError("所选时间段内该车型已无可用车辆");
            }
            o.start = start;
            o.end = end;
            o.rental = newRental(o, start, end);
            return JsonNull.INSTANCE;
        }

        private boolean carFree(TimeTabRoutes.CarModel m, long start, long end) {
            int held = 0;
            for (TimeTabRoutes.Rental r : tab().rentals) {
                if (!r.finished && r.modelId.equals(m.id) && r.branchId.equals(m.branchId) && r.start < end && start < r.end) held++;
            }
            return held < m.stock;
        }

        synchronized JsonElement paySign(BackendState.User user, String id, String payType) {
            Order o = mine(user, id);
            if (o.status != 30) throw new BackendState.BackendError("订单无需支付");
            o.payType = payType == null ? "" : payType;
            return sign(o, o.payFare, payType);
        }

        private JsonObject sign(Order o, double amount, String payType) {
            JsonObject data = new JsonObject();
            data.addProperty("orderId", o.id);
            data.addProperty("payType", payType);
            data.addProperty("amount", amount);
            data.addProperty("sign", "out_trade_no=" + o.orderNo + "&total_amount=" + money(amount) + "&pay_type=" + payType);
            return data;
        }

        /**
         * The caller's usable coupons of a business: "1" (or blank) the rental coupons kept here, of every
         * rental order type; other businesses (2 ride-sharing, 5 online car) have none here.
         */
        synchronized JsonElement coupons(BackendState.User user, String types, long now) {
            TimeTabRoutes.Data d = tab();
            JsonArray list = new JsonArray();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            for (int i = 0; i < d.coupons.size(); i++) {
                TimeTabRoutes.Coupon cp = d.coupons.get(i);
                if (cp.userId != user.id || cp.used || cp.expiresAt < now) continue;
                // types is the list's business ("0" or none: all); a coupon for every order type is in each.
                if (!blank(types) && !"0".equals(types) && cp.orderType != null && !types.equals(business(cp))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(i + 1));
                o.addProperty("couponId", "K" + (cp.orderType == null ? "ALL" : cp.orderType) + "-" + money(cp.value));
                o.addProperty("cpnName", money(cp.value) + "元租车券");
                o.addProperty("cpnType", "1");
                o.addProperty("types", cp.orderType == null ? "" : cp.orderType);
                // Business the coupon is used in: "1" time-share, "4" premium replacement car, "13" insurance replacement car.
                o.addProperty("cpnEmploy", business(cp));
                o.addProperty("actualValue", money(cp.value));
                o.addProperty("displayMoney", cp.value);
                o.addProperty("astrict", 0);
                o.addProperty("isSuperposition", cp.superposition ? "1" : "0");
                o.addProperty("iseffective", "1");
                // "1" usable (the list greys out any other status).
                o.addProperty("status", "1");
                o.addProperty("instructions", money(cp.value) + "元租车券");
                o.addProperty("expireTime", f.format(new Date(cp.expiresAt)));
                o.addProperty("couponDays", (int) Math.max(0, (cp.expiresAt - now) / DAY_MILLIS));
                o.addProperty("userId", String.valueOf(user.id));
                list.add(o);
            }
            return list;
        }

        synchronized JsonElement exchange(BackendState.User user, String code, long now) {
            Object[] c = code == null ? null : exchangeCodes.remove(code.trim());
            if (c == null) throw new BackendState.BackendError("兑换码无效或已使用");
            tab().coupons.add(new TimeTabRoutes.Coupon(user.id, (String) c[0], (Double) c[1], now + (Integer) c[2] * DAY_MILLIS));
            return JsonNull.INSTANCE;
        }

        synchronized JsonElement vehicle(String vehicleId) {
            for (Order o : orders) {
                if (String.valueOf(o.vehicleId).equals(vehicleId)) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", String.valueOf(o.vehicleId));
                    v.addProperty("plateNumber", o.plateNumber);
                    v.addProperty("carName", o.model.modelName);
                    v.addProperty("carColor", "白色");
                    v.addProperty("branchID", o.branch.id);
                    v.addProperty("batteryLift", o.model.batteryLift);
                    // The charge (a fraction) as the return or the pickup found it; full at the branch before.
                    double charge = (o.returnBattery >= 0 ? o.returnBattery : o.takeBattery >= 0 ? o.takeBattery : 100) / 100;
                    JsonObject status = new JsonObject();
                    status.addProperty("surplusPercent", String.valueOf(charge));
                    status.addProperty("surplusDistance", String.valueOf((int) Math.round(parseDouble(o.model.batteryLift, 0) * charge)));
                    v.add("vehicleStatus", status);
                    return v;
                }
            }
            throw new BackendState.BackendError("车辆不存在");
        }

        synchronized JsonElement comment(BackendState.User user, String orderId) {
            Order o = mine(user, orderId);
            if (o.comments == null) return JsonNull.INSTANCE;
            JsonObject c = new JsonObject();
            c.addProperty("id", o.id);
            c.addProperty("orderId", o.id);
            c.addProperty("selfScore", o.selfScore);
            c.addProperty("cleanScore", o.cleanScore);
            c.addProperty("statusScore", o.statusScore);
            c.addProperty("comments", o.comments);
            c.addProperty("commentUrl", o.commentUrl);
            c.addProperty("createTime", format(o.commentedAt));
            return c;
        }

        synchronized JsonElement saveComment(BackendState.User user, String orderId, String self, String clean, String status,
                                             String comments, String url) {
            Order o = mine(user, orderId);
            if (o.status != 36 && o.status != 50) throw new BackendState.BackendError("还车后才可评价");
            o.selfScore = score(self);
            o.cleanScore = score(clean);
            o.statusScore = score(status);
            o.comments = comments == null ? "" : comments;
            o.commentUrl = url == null ? "" : url;
            o.commentedAt = System.currentTimeMillis();
            return JsonNull.INSTANCE;
        }

        private Order runningOrder(BackendState.User user, String modelId, String branchId) {
            for (Order o : orders) {
                if (o.userId == user.id && o.running() && o.model.id.equals(modelId) && digits(o.branch.id).equals(branchId)) return o;
            }
            throw new BackendState.BackendError("没有可续租的订单");
        }

        synchronized JsonElement reletCheck(BackendState.User user, String modelId, String branchId, String endText) {
            Order o = runningOrder(user, modelId, branchId);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", o.id);
            data.addProperty("originPlanUsingEndDate", format(o.end));
            return data;
        }

        synchronized JsonElement reletFee(BackendState.User user, String orderId, String endText, String couponIds, long now) {
            Order o = mine(user, orderId);
            if (!o.running()) throw new BackendState.BackendError("当前订单状态不可续租");
            long newEnd = TimeTabRoutes.parseTime(endText);
            if (newEnd <= o.end) throw new BackendState.BackendError("续租时间需晚于原还车时间");
            o.rental.finished = true;
            boolean free = carFree(o.model, o.end, newEnd);
            o.rental.finished = false;
            if (!free) throw new BackendState.BackendError("续租时间段内该车辆已被预订");
            int days = days(o.end, newEnd);
            double base = days * o.model.fulldayMoney;
            double discounted = days * o.model.fulldayDiscountMoney;
            double service = days * o.model.serviceFeePerDay;
            JsonObject fee = new JsonObject();
            fee.addProperty("orderId", o.id);
            fee.addProperty("branchId", o.branch.id);
            fee.addProperty("branchModelId", o.model.id);
            fee.addProperty("planStartDate", format(o.end));
            fee.addProperty("planEndDate", endText);
            fee.addProperty("days", days);
            fee.addProperty("baseFare", base);
            fee.addProperty("baseServiceFare", service);
            fee.addProperty("totalFullDayDiscountMoney", discounted);
            fee.addProperty("discountFare", base - discounted);
            fee.addProperty("totalFare", base + service);
            fee.addProperty("actualPayFare", discounted + service);
            fee.addProperty("couponDiscountFare", 0);
            JsonArray items = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (int i = 0; i < days; i++) {
                JsonObject it = new JsonObject();
                it.addProperty("useDate", day.format(new Date(o.end + i * DAY_MILLIS)));
                it.addProperty("fullDayAmount", o.model.fulldayMoney);
                it.addProperty("activityDayAmount", o.model.fulldayDiscountMoney);
                it.addProperty("memberDiscountAmount", 0);
                it.addProperty("basicServiceFee", o.model.serviceFeePerDay);
                it.addProperty("actualPayAmount", o.model.fulldayDiscountMoney + o.model.serviceFeePerDay);
                items.add(it);
            }
            fee.add("orderFareItemList", items);
            fee.add("passCouponIdList", new JsonArray());
            applyCoupons(fee, pickCoupons(tab(), user, couponIds, o.orderType, now));
            return fee;
        }

        synchronized JsonElement reletSign(BackendState.User user, String orderId, String endText, String couponIds, String payType, long now) {
            JsonObject fee = (JsonObject) reletFee(user, orderId, endText, couponIds, now);
            Order o = mine(user, orderId);
            o.reletEnd = TimeTabRoutes.parseTime(endText);
            o.reletFare = fee.get("actualPayFare").getAsDouble();
            return sign(o, o.reletFare, payType);
        }

        synchronized JsonElement upload(BackendState.User user, String type) {
            JsonObject data = new JsonObject();
            data.addProperty("imgPath", "upload/vehicle/" + user.id + "-" + (blank(type) ? "0" : type) + "-" + (nextUpload++) + ".jpg");
            return data;
        }

        synchronized JsonElement pickUp(BackendState.User user, String orderId, String imgPath, String remark, String battery,
                                        String miles, long now) {
            Order o = mine(user, orderId);
            if (o.status == 30) throw new BackendState.BackendError("请先支付订单");
            if (o.status != 31 && o.status != 32 && o.status != 34) throw new BackendState.BackendError("当前订单状态不可取车");
            if (now < o.start - 2 * 3600_000L) throw new BackendState.BackendError("未到取车时间，请稍等");
            o.photos.add(new String[]{"0", imgPath == null ? "{}" : imgPath, remark == null ? "" : remark, format(now)});
            o.takeBattery = parseDouble(battery, 100);
            o.pickedUpAt = now;
            o.status = 33;
            return json(o);
        }

        synchronized JsonElement photos(BackendState.User user, String orderId) {
            Order o = mine(user, orderId);
            JsonArray list = new JsonArray();
            for (String[] p : o.photos) {
                JsonObject r = new JsonObject();
                r.addProperty("type", p[0]);
                r.addProperty("imgPath", p[1]);
                r.addProperty("remarks", p[2]);
                r.addProperty("createTime", p[3]);
                r.addProperty("updateTime", p[3]);
                list.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("vehicleInfo", list);
            return data;
        }

        synchronized JsonElement returnCar(BackendState.User user, String orderId, String imgPath, String remark, String battery,
                                           String miles, long now) {
            Order o = mine(user, orderId);
            if (o.status == 36) {
                // The return photos after the settlement (the app takes them once the fees are closed).
                o.photos.add(new String[]{"1", imgPath == null ? "{}" : imgPath, remark == null ? "" : remark, format(now)});
                o.returnBattery = parseDouble(battery, o.returnBattery);
                return JsonNull.INSTANCE;
            }
            if (o.status != 33 && o.status != 35) throw new BackendState.BackendError("当前订单状态不可还车");
            o.photos.add(new String[]{"1", imgPath == null ? "{}" : imgPath, remark == null ? "" : remark, format(now)});
            o.returnBattery = parseDouble(battery, o.takeBattery);
            o.returnedAt = now;
            o.unlocked = false;
            o.status = 39;
            return JsonNull.INSTANCE;
        }

        synchronized JsonElement applyCollection(BackendState.User user, String orderId) {
            Order o = mine(user, orderId);
            if (o.status != 33 && o.status != 35) throw new BackendState.BackendError("当前订单状态不可申请还车");
            o.status = 35;
            o.returnApplied = true;
            return JsonNull.INSTANCE;
        }

        synchronized JsonElement returnTips(BackendState.User user, String orderId) {
            Order o = mine(user, orderId);
            JsonObject data = new JsonObject();
            data.addProperty("orderStatus", o.status);
            double battery = o.returnBattery >= 0 ? o.returnBattery : Math.max(0, o.takeBattery);
            data.addProperty("surplusPercent", battery);
            data.addProperty("surplusResidualMiles", String.valueOf((int) Math.round(parseDouble(o.model.batteryLift, 0) * battery / 100)));
            if (o.status == 33) {
                data.addProperty("tipTitle", "还车提示");
                data.addProperty("tipData", "请将车辆开回" + o.branch.name + "（" + o.branch.location + "），拍照后还车");
            } else if (o.status == 35) {
                data.addProperty("tipTitle", "已申请上门取车");
                data.addProperty("tipData", "车管员确认收车后即可结算");
            } else {
                data.addProperty("tipTitle", "");
                data.addProperty("tipData", "");
            }
            return data;
        }

        synchronized JsonElement cost(BackendState.User user, String orderId, long returnTime) {
            Order o = mine(user, orderId);
            if (o.status != 39) throw new BackendState.BackendError("车辆未还回，暂不能结算");
            long back = o.returnedAt > 0 ? o.returnedAt : returnTime;
            // Every started hour after the plan end costs a 24th of the day price; a used-up battery
            // share costs 1 yuan per percent below the pickup charge.
            long overMs = Math.max(0, back - o.end);
            int hours = (int) ((overMs + 3600_000L - 1) / 3600_000L);
            double overtime = Math.round(hours * o.model.fulldayMoney / 24 * 100) / 100.0;
            double used = o.takeBattery >= 0 && o.returnBattery >= 0 ? Math.max(0, o.takeBattery - o.returnBattery) : 0;
            double electricity = Math.round(used * 100) / 100.0;
            o.extraFare = overtime + electricity;
            JsonObject data = new JsonObject();
            data.addProperty("diffTimeFees", money(overtime));
            data.addProperty("electricityFees", money(electricity));
            data.addProperty("otherFees", money(0));
            data.addProperty("maintenanceCosts", money(0));
            data.addProperty("deductionFees", money(0));
            data.addProperty("carServiceFees", money(o.giveCarPrice + o.recoveryCarPrice));
            data.addProperty("refundFees", money(0));
            data.addProperty("actualRefundFees", money(0));
            data.addProperty("actualPaymentAmount", money(o.extraFare));
            data.addProperty("takeResidualBattery", String.valueOf(Math.max(0, o.takeBattery) / 100));
            data.addProperty("returnResidualBattery", String.valueOf(Math.max(0, o.returnBattery) / 100));
            data.addProperty("parkingLotBranch", o.branch.name);
            return data;
        }

        synchronized JsonElement closeFree(BackendState.User user, String orderId) {
            Order o = mine(user, orderId);
            if (o.status != 39) throw new BackendState.BackendError("当前订单状态不可还车");
            if (o.extraFare > 0) throw new BackendState.BackendError("请先支付还车费用");
            o.status = 36;
            o.rental.finished = true;
            return JsonNull.INSTANCE;
        }

        synchronized JsonElement extraSign(BackendState.User user, String orderId, String payType) {
            Order o = mine(user, orderId);
            if (o.status != 39 || o.extraFare <= 0) throw new BackendState.BackendError("没有需要支付的费用");
            return sign(o, o.extraFare, payType);
        }

        synchronized JsonElement operate(BackendState.User user, String vehicleId, String op) {
            for (Order o : orders) {
                if (o.userId == user.id && String.valueOf(o.vehicleId).equals(vehicleId) && (o.status == 33 || o.status == 35)) {
                    if ("7".equals(op)) {
                        o.unlocked = true;
                    } else if ("8".equals(op)) {
                        o.unlocked = false;
                    } else {
                        throw new BackendState.BackendError("不支持的操作");
                    }
                    return JsonNull.INSTANCE;
                }
            }
            throw new BackendState.BackendError("没有使用中的车辆");
        }

        synchronized JsonElement branchContact(String branchId) {
            for (TimeTabRoutes.Branch b : tab().branches) {
                if (b.id.equals(branchId) || digits(b.id).equals(branchId)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("contractTel", b.phone);
                    return data;
                }
            }
            throw new BackendState.BackendError("专营店不存在");
        }

        /** The caller's coupons named in ids ("1,3"), usable for orderType now; none for blank ids. */
        /** Business of a coupon as the lists name it: "1" time-share, "4" premium replacement car, "13" insurance replacement car. */
        private String business(TimeTabRoutes.Coupon cp) {
            return cp.orderType == null || "5".equals(cp.orderType) ? "1" : "1".equals(cp.orderType) ? "4" : cp.orderType;
        }

        private List<TimeTabRoutes.Coupon> pickCoupons(TimeTabRoutes.Data d, BackendState.User user, String ids, String orderType, long now) {
            List<TimeTabRoutes.Coupon> picked = new ArrayList<>();
            if (blank(ids)) return picked;
            if (user == null) throw new BackendState.BackendError("请先登录");
            for (String s : ids.split(",")) {
                if (blank(s)) continue;
                int i = parseInt(s, 0) - 1;
                TimeTabRoutes.Coupon cp = i >= 0 && i < d.coupons.size() ? d.coupons.get(i) : null;
                if (cp == null || cp.userId != user.id || cp.used || cp.expiresAt < now || picked.contains(cp)
                        || (cp.orderType != null && orderType != null && !cp.orderType.equals(orderType))) {
                    throw new BackendState.BackendError("优惠券不可用");
                }
                picked.add(cp);
            }
            return picked;
        }

        /** Takes the coupons' value off the pay fare (never below 0) and lists their ids. */
        private void applyCoupons(JsonObject fee, List<TimeTabRoutes.Coupon> coupons) {
            double value = 0;
            JsonArray ids = new JsonArray();
            List<TimeTabRoutes.Coupon> all = tab().coupons;
            for (TimeTabRoutes.Coupon cp : coupons) {
                value += cp.value;
                ids.add(String.valueOf(all.indexOf(cp) + 1));
            }
            double pay = fee.get("actualPayFare").getAsDouble();
            double off = Math.min(pay, value);
            fee.addProperty("couponDiscountFare", off);
            fee.addProperty("actualPayFare", pay - off);
            fee.addProperty("prePayFare", pay - off);
            fee.add("passCouponIdList", ids);
        }

        private JsonObject json(Order o) {
            JsonObject j = new JsonObject();
            j.addProperty("id", o.id);
            j.addProperty("orderno", o.orderNo);
            j.addProperty("outTradeNo", o.orderNo);
            j.addProperty("customerid", String.valueOf(o.userId));
            j.addProperty("ordertype", parseInt(o.orderType, 5));
            j.addProperty("orderstatus", o.status);
            j.addProperty("createdate", format(o.created));
            j.addProperty("ordertime", format(o.created));
            j.addProperty("planusingstartdate", format(o.start));
            j.addProperty("planusingenddate", format(o.end));
            // Billing runs from the pickup (the plan start until then); a renewal's calendar starts there.
            j.addProperty("billingNodeDate", format(o.pickedUpAt > 0 ? o.pickedUpAt : o.start));
            j.addProperty("rentbranchid", parseInt(digits(o.branch.id), 0));
            j.addProperty("returnbranchid", parseInt(digits(o.branch.id), 0));
            j.addProperty("rentBranchName", o.branch.name);
            j.addProperty("returnBranchName", o.branch.name);
            j.addProperty("address", o.branch.location);
            j.addProperty("vehicleModelID", o.model.id);
            j.addProperty("carName", o.model.modelName);
            j.addProperty("carColor", "白色");
            j.addProperty("batteryLift", o.model.batteryLift);
            j.addProperty("introduction", o.model.introduce);
            j.addProperty("vehicleid", o.vehicleId);
            j.addProperty("plateNumber", o.plateNumber);
            j.addProperty("takeResidualBattery", Math.max(0, o.takeBattery));
            j.addProperty("returnResidualBattery", Math.max(0, o.returnBattery));
            j.addProperty("ordercost", money(o.totalFare));
            j.addProperty("orderdiscountcost", money(o.payFare));
            j.addProperty("actualpaymentcost", o.status == 30 ? "0" : money(o.payFare));
            j.addProperty("couponPrice", money(o.couponFare));
            // The parts of ordercost: rental and base service of the planned days, and (as preparation fee) what the
            // total holds beyond them and the door fees.
            int days = days(o.start, o.end);
            double rental = days * o.model.fulldayMoney, service = days * o.model.serviceFeePerDay;
            j.addProperty("carRentalServiceCharges", money(rental));
            j.addProperty("basicServiceFee", money(service));
            j.addProperty("vehicleRecondFee", money(Math.max(0, o.totalFare - rental - service - o.giveCarPrice - o.recoveryCarPrice)));
            j.addProperty("payType", o.payType);
            j.addProperty("giveCarAddress", o.giveCarAddress);
            j.addProperty("recoveryCarAddress", o.recoveryCarAddress);
            j.addProperty("giveCarPrice", money(o.giveCarPrice));
            j.addProperty("recoveryCarPrice", money(o.recoveryCarPrice));
            String[] give = latLng(o.giveCarLatLng);
            j.addProperty("giveCarLat", give[0]);
            j.addProperty("giveCarLng", give[1]);
            String[] rec = latLng(o.recoveryCarLatLng);
            j.addProperty("recoveryCarLat", rec[0]);
            j.addProperty("recoveryCarLng", rec[1]);
            return j;
        }
    }

    // ------------------------------------------------------------------------------ helpers

    private static String[] latLng(String s) {
        if (blank(s) || s.split(",").length != 2) return new String[]{"", ""};
        return s.split(",");
    }

    private static String score(String s) {
        int v = parseInt(s, -1);
        if (v < 1 || v > 5) throw new BackendState.BackendError("评分需为1到5分");
        return String.valueOf(v);
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    private static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
