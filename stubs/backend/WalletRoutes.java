/*
 * Part of the stand-in backend (see BackendServer): the calls of the wallet, points, coupons and owner-mall screens.
 *
 * Served calls (gateway shape):
 *   lycxwyc/app/wallet/getBalanceInfo            the caller's balances: recharged, gift, ride-sharing (RideshareRoutes
 *                                                profile) and their total
 *   lycxwyc/app/wallet/balanceBill               one page (10) of the caller's balance bills of one month (timestamp,
 *                                                ms) and type (billType 1 expenses, 8 income), with the month's totals
 *   lycxwyc/app/order/integrateInfo              the caller's points: earned, used, now, and one page of the point
 *                                                records (orderType 1 spent, 2 earned; current, pageSize)
 *   lycxmktms/app/globalgoods/queryGlobalGoods   one page of the owner-points mall (current, pageSize)
 *   lycxmktms/app/globalgoods/getGlobalGoodsCpnInfo  one goods (a coupon) of the mall: goodsId
 *   lycxmktms/app/globalgoods/queryUserPoint     the owner's points card of a VIN (the card the mall then pays with)
 *   lycxmktms/app/goodsconvert/exchangeGoods     exchanges goods for points: goodsId and the SMS code the caller got
 *                                                (getSmsCode); takes the points off the card, one off the stock and
 *                                                gives the coupon (TimeTabRoutes coupons, valid couponDays days)
 *   lycxmktms/app/goodsconvert/queryGoodsConvertList  one page of the caller's exchanges, newest first
 *   lycxocs/app/netspot/getBranchListByHDSpringFestivalActivities  the festival discount offer to the caller: its
 *                                                branches (TimeTabRoutes branches and models), the days it may start
 *                                                on, the package coupon and status 0 bought and not booked, 1 booked
 *                                                (an order of type 1 at a festival branch), 2 no package
 *   lycxwyc/app/invoice/submitOrderInvoice       the old invoice form: one invoice over orderIds (comma-separated),
 *                                                companyName required; each order goes on one invoice only
 *
 * State: one Wallet per server (WalletRoutes.wallet(server)). Money moves only through it: recharge(...) is the
 * confirmed payment of a recharge (the WeChat/Alipay stand-ins answer "not paid", so nothing here credits a balance
 * on its own), pay(...) spends the balance. Points come from addPoints(...) (the caller's points account) and
 * setOwnerPoints(...) (an owner card, by VIN); goods from addGoods(...). The festival offer is festival(server)
 * (addBranch, addDate, buyPackage); the old-form invoices are read with invoiceOf(server, phone, orderId).
 */
package backend;

import static backend.BackendServer.page;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

public final class WalletRoutes {
    private WalletRoutes() {
    }

    private static final Map<BackendServer, Wallet> WALLETS = Collections.synchronizedMap(new WeakHashMap<BackendServer, Wallet>());
    private static final long DAY_MILLIS = 24L * 3600L * 1000L;
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    /** Bill types as balanceBill's billType asks for them. */
    public static final int BILL_EXPENSE = 1;
    public static final int BILL_INCOME = 8;

    private static final Map<BackendServer, Festival> FESTIVALS = Collections.synchronizedMap(new WeakHashMap<BackendServer, Festival>());

    /** The festival discount offer of this server. */
    public static Festival festival(BackendServer server) {
        return FESTIVALS.get(server);
    }

    /**
     * The festival discount: branches with the model it rents there, the start days offered, the rental days of its
     * package coupon, and who bought the package.
     */
    public static final class Festival {
        private final BackendServer server;
        private final List<String[]> branches = new ArrayList<>();
        private final List<String> dates = new ArrayList<>();
        private final java.util.Set<Integer> buyers = new java.util.HashSet<>();
        public int couponDays = 3;

        Festival(BackendServer server) {
            this.server = server;
        }

        /** A TimeTabRoutes branch and the id of its model the offer rents. */
        public synchronized void addBranch(String branchId, String modelId) {
            branches.add(new String[]{branchId, modelId});
        }

        /** A start time offered, "yyyy-MM-dd HH:mm:ss". */
        public synchronized void addDate(String date) {
            dates.add(date);
        }

        public synchronized void buyPackage(String phone) {
            buyers.add(server.state().user(phone).id);
        }

        synchronized JsonElement offer(BackendState.User user) {
            TimeTabRoutes.Data tab = TimeTabRoutes.data(server);
            JsonArray list = new JsonArray();
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (String[] b : branches) {
                for (TimeTabRoutes.Branch br : tab.branches) {
                    if (!br.id.equals(b[0])) {
                        continue;
                    }
                    int stock = 0;
                    for (TimeTabRoutes.CarModel m : tab.models) {
                        if (m.id.equals(b[1]) && m.branchId.equals(br.id)) {
                            stock = m.stock;
                        }
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("id", br.id);
                    o.addProperty("branchName", br.name);
                    o.addProperty("showName", br.location);
                    o.addProperty("position", br.location);
                    o.addProperty("contractTel", br.phone);
                    o.addProperty("longitude", String.valueOf(br.lon));
                    o.addProperty("latitude", String.valueOf(br.lat));
                    o.addProperty("modelId", b[1]);
                    o.addProperty("vehicleNum", String.valueOf(stock));
                    list.add(o);
                    ids.add(br.id);
                }
            }
            String status = buyers.contains(user.id) ? "0" : "2";
            TimeCarRoutes.Orders orders = TimeCarRoutes.orders(server);
            if (orders != null) {
                synchronized (orders) {
                    for (TimeCarRoutes.Order o : orders.orders) {
                        if (o.userId == user.id && "1".equals(o.orderType) && o.status != 40 && o.branch != null
                                && ids.contains(o.branch.id)) {
                            status = "1";
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            data.add("branchId", list);
            JsonArray days = new JsonArray();
            for (String d : dates) {
                days.add(d);
            }
            data.add("date", days);
            if (buyers.contains(user.id)) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", "FD" + user.id);
                coupon.addProperty("cpnName", "节日特惠套餐");
                coupon.addProperty("cpnType", 1);
                coupon.addProperty("couponDays", couponDays);
                coupon.addProperty("status", "0");
                data.add("coupon", coupon);
            }
            return data;
        }
    }

    private static final Map<BackendServer, Map<String, JsonObject>> INVOICES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, Map<String, JsonObject>>());

    /** The old-form invoice an order of this user went on, or null. */
    public static JsonObject invoiceOf(BackendServer server, String phone, String orderId) {
        Map<String, JsonObject> invoices = INVOICES.get(server);
        synchronized (invoices) {
            return invoices.get(phone + ":" + orderId);
        }
    }

    /** The wallet state of this server. */
    public static Wallet wallet(BackendServer server) {
        return WALLETS.get(server);
    }

    /** One balance movement: amount is signed (income positive), balanceAfter the recharged+gift balance after it. */
    public static final class Bill {
        public final int id;
        public final int userId;
        public final int tradeType;
        public final BigDecimal amount;
        public final BigDecimal balanceAfter;
        public final String note;
        public final String orderId;
        public final long createdAt;

        Bill(int id, int userId, int tradeType, BigDecimal amount, BigDecimal balanceAfter, String note, String orderId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.tradeType = tradeType;
            this.amount = amount;
            this.balanceAfter = balanceAfter;
            this.note = note;
            this.orderId = orderId;
            this.createdAt = createdAt;
        }
    }

    /** One points movement of a points account: orderType "1" spent, "2" earned. */
    public static final class PointRecord {
        public final int id;
        public final int userId;
        public final String orderNo;
        public final int points;
        public final String orderType;
        public final String remark;
        public final long createdAt;

        PointRecord(int id, int userId, String orderNo, int points, String orderType, String remark, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.orderNo = orderNo;
            this.points = points;
            this.orderType = orderType;
            this.remark = remark;
            this.createdAt = createdAt;
        }
    }

    /** A goods of the owner-points mall: a coupon of value credit, valid couponDays days once exchanged. */
    public static final class Goods {
        public final String id;
        public final String name;
        public final int pointsAmount;
        public final double credit;
        public final int couponDays;
        public int stock;
        /** 1 on sale, 2 sold out. */
        public int status = 1;
        public String describe = "";
        /** Comma-separated picture addresses; the first is the list picture. */
        public String pictures = "";
        public String limitTips = "";
        public String moneyLimitTips = "";

        public Goods(String id, String name, int pointsAmount, double credit, int couponDays, int stock) {
            this.id = id;
            this.name = name;
            this.pointsAmount = pointsAmount;
            this.credit = credit;
            this.couponDays = couponDays;
            this.stock = stock;
            if (stock <= 0) {
                status = 2;
            }
        }
    }

    /** One exchange of goods for owner points. */
    public static final class Convert {
        public final int userId;
        public final String vin;
        public final String goodsId;
        public final String goodsName;
        public final int points;
        public final long createdAt;

        Convert(int userId, String vin, String goodsId, String goodsName, int points, long createdAt) {
            this.userId = userId;
            this.vin = vin;
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.points = points;
            this.createdAt = createdAt;
        }
    }

    public static final class Wallet {
        private final BackendServer server;
        private final Map<Integer, BigDecimal> balances = new HashMap<>();
        private final Map<Integer, BigDecimal> gifts = new HashMap<>();
        private final List<Bill> bills = new ArrayList<>();
        private final List<PointRecord> pointRecords = new ArrayList<>();
        /** Owner cards: points per VIN, per user id. */
        private final Map<Integer, Map<String, Integer>> cards = new HashMap<>();
        /** The card the mall last showed to each user: the one exchanges are paid from. */
        private final Map<Integer, String> activeCard = new HashMap<>();
        private final Map<String, Goods> goods = new LinkedHashMap<>();
        private final List<Convert> converts = new ArrayList<>();
        private int nextBillId = 1;
        private int nextPointId = 1;
        private int nextGoodsId = 1;

        Wallet(BackendServer server) {
            this.server = server;
        }

        private BackendState.User user(String phone) {
            BackendState.User u = server.state().user(phone);
            if (u == null) {
                throw new IllegalArgumentException("no user " + phone);
            }
            return u;
        }

        /** The confirmed payment of a recharge: amount to the balance, gift (may be "0") to the gift balance. */
        public synchronized void recharge(String phone, String amount, String gift, String orderId) {
            BackendState.User u = user(phone);
            BigDecimal paid = money(amount);
            BigDecimal given = gift == null ? BigDecimal.ZERO.setScale(2) : money(gift);
            balances.put(u.id, balance(u.id).add(paid));
            gifts.put(u.id, gift(u.id).add(given));
            bills.add(new Bill(nextBillId++, u.id, BILL_INCOME, paid.add(given), balance(u.id).add(gift(u.id)),
                    given.signum() > 0 ? "充值(赠送" + given.toPlainString() + ")" : "充值", orderId, System.currentTimeMillis()));
        }

        /** Spends amount from the balance, recharged money first, then the gift balance. */
        public synchronized void pay(String phone, String amount, String orderId, String note) {
            BackendState.User u = user(phone);
            BigDecimal cost = money(amount);
            if (balance(u.id).add(gift(u.id)).compareTo(cost) < 0) {
                throw new BackendState.BackendError("余额不足");
            }
            BigDecimal fromBalance = cost.min(balance(u.id));
            balances.put(u.id, balance(u.id).subtract(fromBalance));
            gifts.put(u.id, gift(u.id).subtract(cost.subtract(fromBalance)));
            bills.add(new Bill(nextBillId++, u.id, BILL_EXPENSE, cost.negate(), balance(u.id).add(gift(u.id)),
                    note == null ? "余额支付" : note, orderId, System.currentTimeMillis()));
        }

        /** Points earned by the user's points account (e.g. for an order). */
        public synchronized void addPoints(String phone, int points, String orderNo, String remark) {
            BackendState.User u = user(phone);
            pointRecords.add(new PointRecord(nextPointId++, u.id, orderNo, points, "2", remark, System.currentTimeMillis()));
        }

        /** Points spent from the user's points account. */
        public synchronized void spendPoints(String phone, int points, String orderNo, String remark) {
            BackendState.User u = user(phone);
            if (nowPoints(u.id) < points) {
                throw new BackendState.BackendError("积分不足");
            }
            pointRecords.add(new PointRecord(nextPointId++, u.id, orderNo, points, "1", remark, System.currentTimeMillis()));
        }

        /** Sets the points of the user's owner card with this VIN. */
        public synchronized void setOwnerPoints(String phone, String vin, int points) {
            BackendState.User u = user(phone);
            card(u.id).put(vin.toUpperCase(Locale.US), points);
        }

        public synchronized int ownerPoints(String phone, String vin) {
            Integer p = card(user(phone).id).get(vin.toUpperCase(Locale.US));
            return p == null ? 0 : p;
        }

        public synchronized Goods addGoods(String name, int pointsAmount, double credit, int couponDays, int stock) {
            Goods g = new Goods("G" + (nextGoodsId++), name, pointsAmount, credit, couponDays, stock);
            goods.put(g.id, g);
            return g;
        }

        public synchronized Goods goods(String id) {
            return goods.get(id);
        }

        public synchronized BigDecimal balanceOf(String phone) {
            return balance(user(phone).id);
        }

        public synchronized BigDecimal giftOf(String phone) {
            return gift(user(phone).id);
        }

        public synchronized List<Bill> billsOf(String phone) {
            int id = user(phone).id;
            List<Bill> list = new ArrayList<>();
            for (Bill b : bills) {
                if (b.userId == id) {
                    list.add(b);
                }
            }
            return list;
        }

        public synchronized List<Convert> convertsOf(String phone) {
            int id = user(phone).id;
            List<Convert> list = new ArrayList<>();
            for (Convert cv : converts) {
                if (cv.userId == id) {
                    list.add(cv);
                }
            }
            return list;
        }

        BigDecimal balance(int userId) {
            BigDecimal b = balances.get(userId);
            return b == null ? BigDecimal.ZERO.setScale(2) : b;
        }

        BigDecimal gift(int userId) {
            BigDecimal b = gifts.get(userId);
            return b == null ? BigDecimal.ZERO.setScale(2) : b;
        }

        Map<String, Integer> card(int userId) {
            return cards.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        }

        int earnedPoints(int userId) {
            int sum = 0;
            for (PointRecord r : pointRecords) {
                if (r.userId == userId && "2".equals(r.orderType)) {
                    sum += r.points;
                }
            }
            return sum;
        }

        int usedPoints(int userId) {
            int sum = 0;
            for (PointRecord r : pointRecords) {
                if (r.userId == userId && "1".equals(r.orderType)) {
                    sum += r.points;
                }
            }
            return sum;
        }

        int nowPoints(int userId) {
            return earnedPoints(userId) - usedPoints(userId);
        }

        // ------------------------------------------------------------------ answers

        synchronized JsonElement balanceInfo(BackendState.User user) {
            BigDecimal sfc = BigDecimal.ZERO.setScale(2);
            RideshareRoutes.State rs = RideshareRoutes.of(server);
            if (rs != null) {
                sfc = rs.profile(user.phone).balance.setScale(2, RoundingMode.HALF_UP);
            }
            BigDecimal wyc = balance(user.id).add(gift(user.id));
            JsonObject data = new JsonObject();
            data.addProperty("customerId", String.valueOf(user.id));
            data.addProperty("totalBalance", wyc.add(sfc).toPlainString());
            data.addProperty("balance", balance(user.id).toPlainString());
            data.addProperty("giftBalance", gift(user.id).toPlainString());
            data.addProperty("sfcBalance", sfc.toPlainString());
            data.addProperty("wycBalance", wyc.toPlainString());
            return data;
        }

        synchronized JsonElement balanceBills(BackendState.User user, int billType, long monthOf, int current) {
            double totalPay = 0;
            double totalIncome = 0;
            JsonArray all = new JsonArray();
            List<Bill> mine = new ArrayList<>();
            for (Bill b : bills) {
                if (b.userId == user.id && sameMonth(b.createdAt, monthOf)) {
                    mine.add(0, b);
                }
            }
            for (Bill b : mine) {
                if (b.tradeType == BILL_EXPENSE) {
                    totalPay += b.amount.negate().doubleValue();
                } else {
                    totalIncome += b.amount.doubleValue();
                }
                if (b.tradeType != billType) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("orderId", b.orderId == null ? "" : b.orderId);
                o.addProperty("serialNumber", String.format(Locale.US, "B%08d", b.id));
                o.addProperty("note", b.note);
                o.addProperty("userId", String.valueOf(b.userId));
                o.addProperty("tradeType", b.tradeType);
                o.addProperty("status", 1);
                o.addProperty("amount", b.amount.toPlainString());
                o.addProperty("balance", b.balanceAfter.doubleValue());
                o.addProperty("createTime", time(b.createdAt));
                all.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPay", round2(totalPay));
            data.addProperty("totalIncome", round2(totalIncome));
            data.add("payLogDto", page(all, current, 10));
            return data;
        }

        synchronized JsonElement integrateInfo(BackendState.User user, String orderType, int current, int pageSize) {
            JsonArray all = new JsonArray();
            for (int i = pointRecords.size() - 1; i >= 0; i--) {
                PointRecord r = pointRecords.get(i);
                if (r.userId != user.id || (orderType != null && !orderType.isEmpty() && !orderType.equals(r.orderType))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("orderNo", r.orderNo == null ? "" : r.orderNo);
                o.addProperty("orderPoints", r.points);
                o.addProperty("orderType", r.orderType);
                o.addProperty("orderStatus", "0");
                o.addProperty("userid", String.valueOf(user.id));
                o.addProperty("mobile", user.phone);
                o.addProperty("remark", r.remark == null ? "" : r.remark);
                o.addProperty("isEnable", "1");
                o.addProperty("createTime", time(r.createdAt));
                all.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userPoints", earnedPoints(user.id));
            data.addProperty("usedPoints", usedPoints(user.id));
            data.addProperty("nowPoints", nowPoints(user.id));
            data.addProperty("couponCount", couponCount(server, user));
            data.add("orderPointList", page(all, current, pageSize));
            return data;
        }

        synchronized JsonElement goodsPage(int current, int pageSize) {
            JsonArray all = new JsonArray();
            for (Goods g : goods.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("goodsName", g.name);
                o.addProperty("goodsDescribe", g.describe);
                o.addProperty("pointsAmount", String.valueOf(g.pointsAmount));
                o.addProperty("pointsType", 1);
                o.addProperty("goodsStatus", g.status);
                o.addProperty("goodsFirstPic", firstPicture(g));
                all.add(o);
            }
            return page(all, current, pageSize);
        }

        synchronized JsonElement goodsInfo(String goodsId) {
            Goods g = requireGoods(goodsId);
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("goodsName", g.name);
            o.addProperty("goodsDescribe", g.describe);
            o.addProperty("goodsPic", g.pictures.isEmpty() ? firstPicture(g) : g.pictures);
            o.addProperty("goodsFirstPic", firstPicture(g));
            o.addProperty("goodsType", 1);
            o.addProperty("goodsStatus", g.status);
            o.addProperty("goodsStock", g.stock);
            o.addProperty("pointsAmount", g.pointsAmount);
            o.addProperty("pointsType", 1);
            o.addProperty("credit", money(g.credit).toPlainString());
            o.addProperty("couponDays", g.couponDays);
            o.addProperty("titleTips", g.name);
            o.addProperty("limitTips", g.limitTips);
            o.addProperty("moneyLimitTips", g.moneyLimitTips);
            o.addProperty("termOfValidityTips", "兑换后" + g.couponDays + "天内有效");
            o.addProperty("cpnType", "1");
            o.addProperty("cpnStatus", 1);
            return o;
        }

        synchronized JsonElement ownerCard(BackendState.User user, String vin) {
            String v = checkVin(vin);
            activeCard.put(user.id, v);
            Integer points = card(user.id).get(v);
            JsonObject car = new JsonObject();
            car.addProperty("vin", v);
            car.addProperty("phone", user.phone);
            car.addProperty("ismember", true);
            car.addProperty("memberUser", true);
            car.addProperty("workType", 2);
            car.addProperty("type", "1");
            car.addProperty("level", "1");
            car.addProperty("memberLevel", 1);
            car.addProperty("integral", points == null ? 0 : points);
            // The same card number the home screen's card list gives this VIN.
            car.addProperty("card_no", "M" + user.id + v.substring(11));
            return car;
        }

        synchronized JsonElement exchange(BackendState.User user, String goodsId, String code) {
            Goods g = requireGoods(goodsId);
            if (g.status == 2 || g.stock <= 0) {
                throw new BackendState.BackendError("商品已售罄");
            }
            String vin = activeCard.get(user.id);
            Map<String, Integer> card = card(user.id);
            if (vin == null && card.size() == 1) {
                vin = card.keySet().iterator().next();
            }
            if (vin == null) {
                throw new BackendState.BackendError("请先绑定车辆VIN码");
            }
            Integer points = card.get(vin);
            if (points == null || points < g.pointsAmount) {
                throw new BackendState.BackendError("积分不足");
            }
            server.state().checkSmsCode(user.phone, code, true);
            card.put(vin, points - g.pointsAmount);
            g.stock--;
            if (g.stock <= 0) {
                g.status = 2;
            }
            long now = System.currentTimeMillis();
            converts.add(new Convert(user.id, vin, g.id, g.name, g.pointsAmount, now));
            TimeTabRoutes.Data tab = TimeTabRoutes.data(server);
            if (tab != null) {
                synchronized (tab) {
                    tab.coupons.add(new TimeTabRoutes.Coupon(user.id, null, g.credit, now + g.couponDays * DAY_MILLIS));
                }
            }
            return JsonNull.INSTANCE;
        }

        synchronized JsonElement convertPage(BackendState.User user, int current, int pageSize) {
            JsonArray all = new JsonArray();
            for (int i = converts.size() - 1; i >= 0; i--) {
                Convert cv = converts.get(i);
                if (cv.userId != user.id) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("goodsName", cv.goodsName);
                o.addProperty("createTime", time(cv.createdAt));
                o.addProperty("convertPoints", String.valueOf(cv.points));
                all.add(o);
            }
            return page(all, current, pageSize);
        }

        private Goods requireGoods(String goodsId) {
            Goods g = goodsId == null ? null : goods.get(goodsId);
            if (g == null) {
                throw new BackendState.BackendError("商品不存在");
            }
            return g;
        }
    }

    static void register(BackendServer server) {
        final Wallet w = new Wallet(server);
        WALLETS.put(server, w);
        String wyc = "lycxgateway/lycxwyc/app/";
        String mall = "lycxgateway/lycxmktms/app/";
        final Festival festival = new Festival(server);
        FESTIVALS.put(server, festival);
        server.gateway("lycxgateway/lycxocs/app/netspot/getBranchListByHDSpringFestivalActivities",
                c -> festival.offer(server.requireCaller(c)));

        server.gateway(wyc + "wallet/getBalanceInfo", c -> w.balanceInfo(server.requireCaller(c)));
        server.gateway(wyc + "wallet/balanceBill", c -> {
            BackendState.User user = server.requireCaller(c);
            int type = parseInt(c.get("billType"), BILL_EXPENSE);
            long month = parseLong(c.get("timestamp"), System.currentTimeMillis());
            return w.balanceBills(user, type, month, Math.max(1, parseInt(c.get("current"), 1)));
        });
        server.gateway(wyc + "order/integrateInfo", c -> {
            BackendState.User user = server.requireCaller(c);
            return w.integrateInfo(user, c.get("orderType"), Math.max(1, parseInt(c.get("current"), 1)),
                    Math.max(1, parseInt(c.get("pageSize"), 10)));
        });

        server.gateway(mall + "globalgoods/queryGlobalGoods", c -> {
            server.requireCaller(c);
            return w.goodsPage(Math.max(1, parseInt(c.get("current"), 1)), Math.max(1, parseInt(c.get("pageSize"), 10)));
        });
        server.gateway(mall + "globalgoods/getGlobalGoodsCpnInfo", c -> {
            server.requireCaller(c);
            return w.goodsInfo(c.get("goodsId"));
        });
        server.gateway(mall + "globalgoods/queryUserPoint", c -> w.ownerCard(server.requireCaller(c), c.get("vin")));
        server.gateway(mall + "goodsconvert/exchangeGoods", c -> {
            BackendState.User user = server.requireCaller(c);
            return w.exchange(user, c.get("goodsId"), c.first("verificationCode", "smsCode", "code"));
        });
        server.gateway(mall + "goodsconvert/queryGoodsConvertList", c -> w.convertPage(server.requireCaller(c),
                Math.max(1, parseInt(c.get("current"), 1)), Math.max(1, parseInt(c.get("pageSize"), 10))));

        // Old invoice form (SubInvoiceActivity): one invoice over the comma-separated orderIds; an order
        // goes on one invoice only. The requests are kept per server, keyed by "phone:orderId".
        final java.util.Map<String, JsonObject> invoicedOrders = new java.util.HashMap<>();
        INVOICES.put(server, invoicedOrders);
        server.gateway(wyc + "invoice/submitOrderInvoice", c -> {
            BackendState.User user = server.requireCaller(c);
            String ids = c.get("orderIds");
            java.util.List<String> orders = new java.util.ArrayList<>();
            if (ids != null) {
                for (String id : ids.split(",")) {
                    if (!id.trim().isEmpty()) {
                        orders.add(id.trim());
                    }
                }
            }
            if (orders.isEmpty()) {
                throw new BackendState.BackendError("请选择开票行程");
            }
            String company = c.get("companyName");
            if (company == null || company.trim().isEmpty()) {
                throw new BackendState.BackendError("请填写发票抬头");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("company_name", company.trim());
            invoice.addProperty("invoice_content", c.get("invoiceContent"));
            invoice.addProperty("invoice_amount", c.get("invoiceAmount"));
            invoice.addProperty("invoice_type", parseInt(c.get("invoiceType"), 0));
            invoice.addProperty("taxpayer_number", c.get("taxpayerNumber"));
            invoice.addProperty("recipient_name", c.get("recipientName"));
            invoice.addProperty("phone", c.get("phone"));
            invoice.addProperty("location", c.get("area"));
            invoice.addProperty("detailed_address", c.get("detailedAddress"));
            invoice.addProperty("email", c.get("email"));
            invoice.addProperty("order_num", orders.size());
            invoice.addProperty("state", 0);
            invoice.addProperty("created_at", System.currentTimeMillis());
            synchronized (invoicedOrders) {
                for (String id : orders) {
                    if (invoicedOrders.containsKey(user.phone + ":" + id)) {
                        throw new BackendState.BackendError("行程已开过发票");
                    }
                }
                for (String id : orders) {
                    invoicedOrders.put(user.phone + ":" + id, invoice);
                }
            }
            return JsonNull.INSTANCE;
        });
    }

    /**
     * Wallet fields of getCustomerInfo's userInfo: couponsNum, the caller's usable coupons. For
     * BackendServer.userInfoData to call.
     */
    public static void addWalletFields(BackendServer server, BackendState.User user, JsonObject info) {
        info.addProperty("couponsNum", String.valueOf(couponCount(server, user)));
    }

    /** now_points of the login's ride-sharing user: the caller's points now. For BackendServer.loginData to call. */
    public static void addLoginFields(BackendServer server, BackendState.User user, JsonObject sfcUser) {
        Wallet w = wallet(server);
        if (w != null) {
            synchronized (w) {
                sfcUser.addProperty("now_points", w.nowPoints(user.id));
            }
        }
    }

    /** The user's coupons not used and not expired (the time-rental tab keeps them). */
    static int couponCount(BackendServer server, BackendState.User user) {
        TimeTabRoutes.Data tab = TimeTabRoutes.data(server);
        if (tab == null) {
            return 0;
        }
        long now = System.currentTimeMillis();
        int n = 0;
        synchronized (tab) {
            for (TimeTabRoutes.Coupon cp : tab.coupons) {
                if (cp.userId == user.id && !cp.used && cp.expiresAt >= now) {
                    n++;
                }
            }
        }
        return n;
    }

    // ------------------------------------------------------------------------------ helpers

    private static String checkVin(String vin) {
        if (vin == null || !vin.toUpperCase(Locale.US).matches("[A-HJ-NPR-Z0-9]{17}")) {
            throw new BackendState.BackendError("VIN码格式不正确");
        }
        return vin.toUpperCase(Locale.US);
    }

    private static String firstPicture(Goods g) {
        int comma = g.pictures.indexOf(',');
        return comma < 0 ? g.pictures : g.pictures.substring(0, comma);
    }

    private static boolean sameMonth(long a, long b) {
        Calendar ca = Calendar.getInstance(ZONE, Locale.CHINA);
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance(ZONE, Locale.CHINA);
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH);
    }

    private static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }

    private static BigDecimal money(String amount) {
        BigDecimal m;
        try {
            m = new BigDecimal(amount.trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad amount " + amount);
        }
        if (m.signum() < 0) {
            throw new IllegalArgumentException("negative amount " + amount);
        }
        return m.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
    }

    private static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
