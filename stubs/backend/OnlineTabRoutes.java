/*
 * Part of the stand-in backend (see BackendServer): the calls of the online-car, share-car and ride-sharing tabs of the main screen.
 *
 * Online-car tab (lycxwyc): open cities (getOpenCity / getAllOpenCity), banner adverts
 * (ad/getBannerList), the enterprise use-car tip with the caller's business trips (order/useCarTip,
 * travel/lookTravel, travel/travelList) and the prize draw (activity/laborDayInfo, activity/luckDraw).
 * Ride-sharing tab (lycxsfc): carousel (lycxoms/couponDetails/getList), the caller's car-owner
 * certification (customer/queryCarOwnerCertifyStatus), the caller's trips (stroke/mystrokelist) and
 * one trip with its orders (stroke/discoveryStrokeDetail).
 * The share-car tab loads the H5 root, which BackendServer serves itself.
 *
 * The state lives in one OnlineTabRoutes.State per server; tests reach it with of(server).
 */
package backend;

import static backend.BackendServer.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public final class OnlineTabRoutes {
    private OnlineTabRoutes() {
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The online/ride tab state of this server. */
    public static State of(BackendServer server) {
        return STATES.get(server);
    }

    /** An open city of the online-car service. cityCode is the AMap city code ("020"). */
    public static final class City {
        public final int id;
        public final String cityName;
        public final String cityCode;
        public final String adCode;
        public final int operateAreaId;
        public final String latitude;
        public final String longitude;

        public City(int id, String cityName, String cityCode, String adCode, int operateAreaId, String latitude, String longitude) {
            this.id = id;
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.operateAreaId = operateAreaId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A carousel advert: pictureType names the place it shows ("WYC-Center-Carousel"...). */
    public static final class Advert {
        public final String id;
        public final String pictureType;
        public final String plate;
        public final String title;
        public final String pictureUrl;
        public final String redirectUrl;
        /** null: every city. */
        public final String cityName;

        public Advert(String id, String pictureType, String plate, String title, String pictureUrl, String redirectUrl, String cityName) {
            this.id = id;
            this.pictureType = pictureType;
            this.plate = plate;
            this.title = title;
            this.pictureUrl = pictureUrl;
            this.redirectUrl = redirectUrl;
            this.cityName = cityName;
        }
    }

    /** An enterprise business trip of one user (status 1 = approved, usable). */
    public static final class Travel {
        public final int id;
        public final String phone;
        public final String startDate;
        public final String endDate;
        public final int status;
        public final String departureCity;
        public final String destinationCity;
        /** The travel state the app reads ("2" is the one InvalidBusinessTripFragment keeps). */
        public String travelStatus = "2";

        public Travel(int id, String phone, String startDate, String endDate, int status, String departureCity, String destinationCity) {
            this.id = id;
            this.phone = phone;
            this.startDate = startDate;
            this.endDate = endDate;
            this.status = status;
            this.departureCity = departureCity;
            this.destinationCity = destinationCity;
        }
    }

    /** A prize of the draw; probability is out of 100, count is the stock. */
    public static final class Prize {
        public final int id;
        public final String name;
        public final String level;
        public final String url;
        public final int probability;
        public final int count;
        int issued;

        public Prize(int id, String name, String level, String url, int probability, int count) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.url = url;
            this.probability = probability;
            this.count = count;
        }
    }

    /** A ride-sharing trip published by a user (isDriver 0 passenger, 1 driver). */
    public static final class Stroke {
        public final int id;
        public final String phone;
        public final int isDriver;
        public final int serviceType;
        public final String origin;
        public final String destination;
        public final long startTime;
        public final long latestTime;
        public final int seatNum;
        /** Orders on this trip: {orderId, orderStatus}. */
        public final List<String[]> orders = new ArrayList<>();

        public Stroke(int id, String phone, int isDriver, int serviceType, String origin, String destination,
                      long startTime, long latestTime, int seatNum) {
            this.id = id;
            this.phone = phone;
            this.isDriver = isDriver;
            this.serviceType = serviceType;
            this.origin = origin;
            this.destination = destination;
            this.startTime = startTime;
            this.latestTime = latestTime;
            this.seatNum = seatNum;
        }
    }

    public static final class State {
        private final List<City> cities = new ArrayList<>();
        private final List<Advert> adverts = new ArrayList<>();
        private final List<Travel> travels = new ArrayList<>();
        private final List<Prize> prizes = new ArrayList<>();
        private final Map<String, int[]> drawRecords = new HashMap<>();
        private final Map<String, String[]> certify = new HashMap<>();
        private final List<Stroke> strokes = new ArrayList<>();
        private Random random = new Random();
        private int raffleId;
        private String raffleName;
        private int drawsPerUser;
        private int orderLimitTime = 30;

        State() {
            cities.add(new City(1, "广州市", "020", "440100", 1, "23.129163", "113.264435"));
            cities.add(new City(2, "深圳市", "0755", "440300", 2, "22.543099", "114.057868"));
        }

        public synchronized void clearCities() {
            cities.clear();
        }

        public synchronized void addCity(City city) {
            cities.add(city);
        }

        public synchronized void addAdvert(Advert advert) {
            adverts.add(advert);
        }

        public synchronized void addTravel(Travel travel) {
            travels.add(travel);
        }

        /** Starts a draw: every user gets drawsPerUser draws. */
        public synchronized void startRaffle(int id, String name, int drawsPerUser, Prize... prizeList) {
            raffleId = id;
            raffleName = name;
            this.drawsPerUser = drawsPerUser;
            prizes.clear();
            Collections.addAll(prizes, prizeList);
            drawRecords.clear();
        }

        public synchronized void setRandomSeed(long seed) {
            random = new Random(seed);
        }

        /** identity, car, driver, OA: "0" checking, "1" passed, "2" failed, "3" not submitted. */
        public synchronized void setCertify(String phone, String identity, String car, String driver, String oa) {
            certify.put(phone, new String[]{identity, car, driver, oa});
        }

        public synchronized void addStroke(Stroke stroke) {
            strokes.add(stroke);
        }

        synchronized String[] certifyOf(String phone) {
            String[] c = certify.get(phone);
            return c != null ? c : new String[]{"3", "3", "3", "3"};
        }

        synchronized int[] recordOf(String phone) {
            int[] r = drawRecords.get(phone);
            if (r == null) {
                r = new int[]{drawsPerUser, 0};
                drawRecords.put(phone, r);
            }
            return r;
        }
    }

    static void register(BackendServer server) {
        final State s = new State();
        STATES.put(server, s);

        // ---------------------------------------------------------------- online car
        server.gateway("lycxgateway/lycxwyc/app/city/getOpenCity", c -> cities(s));
        server.gateway("lycxgateway/lycxwyc/app/city/getAllOpenCity", c -> cities(s));
        server.gateway("lycxgateway/lycxwyc/app/ad/getBannerList", c -> adverts(s, c));
        server.gateway("lycxgateway/lycxwyc/app/order/useCarTip", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonObject data = new JsonObject();
            synchronized (s) {
                data.addProperty("orderLimitTime", s.orderLimitTime);
                Travel current = null;
                for (Travel t : s.travels) {
                    if (t.phone.equals(user.phone) && t.status == 1) {
                        current = t;
                        break;
                    }
                }
                data.add("travel", current == null ? JsonNull.INSTANCE : travelJson(current));
            }
            return data;
        });
        server.gateway("lycxgateway/lycxwyc/app/travel/lookTravel", c -> {
            BackendState.User user = server.requireCaller(c);
            String id = c.get("travelId");
            synchronized (s) {
                for (Travel t : s.travels) {
                    if (t.phone.equals(user.phone) && String.valueOf(t.id).equals(id)) {
                        JsonObject travel = travelJson(t);
                        JsonArray trips = new JsonArray();
                        JsonObject trip = new JsonObject();
                        trip.addProperty("id", t.id);
                        trip.addProperty("departureCity", t.departureCity);
                        trip.addProperty("destinationCity", t.destinationCity);
                        trip.addProperty("startDate", t.startDate);
                        trip.addProperty("endDate", t.endDate);
                        trip.addProperty("status", t.status);
                        trips.add(trip);
                        travel.add("tripList", trips);
                        JsonObject data = new JsonObject();
                        data.add("travel", travel);
                        return data;
                    }
                }
            }
            throw new BackendState.BackendError("出差单不存在");
        });
        server.gateway("lycxgateway/lycxwyc/app/travel/travelList", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (Travel t : s.travels) {
                    if (!t.phone.equals(user.phone)) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("travelId", String.valueOf(t.id));
                    o.addProperty("tripUuid", String.valueOf(t.id));
                    o.addProperty("startDate", t.startDate);
                    o.addProperty("endDate", t.endDate);
                    o.addProperty("status", String.valueOf(t.status));
                    o.addProperty("travelStatus", t.travelStatus);
                    o.addProperty("departureCity", t.departureCity);
                    o.addProperty("destinationCity", t.destinationCity);
                    list.add(o);
                }
            }
            return list;
        });
        server.gateway("lycxgateway/lycxwyc/app/activity/laborDayInfo", c -> {
            BackendState.User user = server.requireCaller(c);
            JsonObject data = new JsonObject();
            synchronized (s) {
                if (s.raffleName == null) {
                    // No draw running: the tab shows nothing.
                    data.add("raffle", JsonNull.INSTANCE);
                    data.add("record", JsonNull.INSTANCE);
                    return data;
                }
                JsonObject raffle = new JsonObject();
                raffle.addProperty("id", s.raffleId);
                raffle.addProperty("name", s.raffleName);
                int[] r = s.recordOf(user.phone);
                JsonObject record = new JsonObject();
                record.addProperty("count", r[0]);
                record.addProperty("useCount", r[1]);
                data.add("raffle", raffle);
                data.add("record", record);
            }
            return data;
        });
        server.gateway("lycxgateway/lycxwyc/app/activity/luckDraw", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (s) {
                if (s.raffleName == null) {
                    throw new BackendState.BackendError("活动未开始");
                }
                int[] r = s.recordOf(user.phone);
                if (r[1] >= r[0]) {
                    throw new BackendState.BackendError("抽奖次数已用完");
                }
                r[1]++;
                // One roll out of 100 against the prizes still in stock, in their order.
                int roll = s.random.nextInt(100);
                int edge = 0;
                Prize won = null;
                for (Prize p : s.prizes) {
                    if (p.issued >= p.count) {
                        continue;
                    }
                    edge += p.probability;
                    if (roll < edge) {
                        won = p;
                        break;
                    }
                }
                JsonObject data = new JsonObject();
                if (won == null) {
                    data.addProperty("isWinning", 0);
                    data.add("winningPrizes", JsonNull.INSTANCE);
                } else {
                    won.issued++;
                    JsonObject prize = new JsonObject();
                    prize.addProperty("id", won.id);
                    prize.addProperty("raffleId", s.raffleId);
                    prize.addProperty("name", won.name);
                    prize.addProperty("level", won.level);
                    prize.addProperty("url", won.url);
                    prize.addProperty("count", won.count);
                    prize.addProperty("issuedCount", won.issued);
                    prize.addProperty("probability", won.probability);
                    data.addProperty("isWinning", 1);
                    data.add("winningPrizes", prize);
                }
                return data;
            }
        });

        // ---------------------------------------------------------------- ride sharing
        server.gateway("lycxgateway/lycxoms/couponDetails/getList", c -> adverts(s, c));
        server.gateway("lycxgateway/lycxsfc/app/customer/queryCarOwnerCertifyStatus", c -> {
            BackendState.User user = server.requireCaller(c);
            String[] st = s.certifyOf(user.phone);
            JsonObject data = new JsonObject();
            data.addProperty("identityCertify", st[0]);
            data.addProperty("carCertify", st[1]);
            data.addProperty("driverCertify", st[2]);
            data.addProperty("carOwnerCertifyOA", st[3]);
            data.addProperty("realName", user.userName);
            // The ID number of the account's real-name check (none until it is done).
            data.addProperty("identityNumberS", TimeCarDocsRoutes.docs(server).account(user).identity.get("identityNo"));
            return data;
        });
        server.gateway("lycxgateway/lycxsfc/app/stroke/mystrokelist", c -> {
            BackendState.User user = server.requireCaller(c);
            int current = Math.max(1, parseInt(c.get("current"), 1));
            int pageSize = Math.max(1, parseInt(c.get("pageSize"), 10));
            int isDriver = parseInt(c.get("isDriver"), 0);
            // "code": the trips of one type (0 OA, 1 ordinary); the tab asks for 2, both.
            String code = c.get("code");
            List<Stroke> mine = new ArrayList<>();
            synchronized (s) {
                for (Stroke st : s.strokes) {
                    if (st.phone.equals(user.phone) && st.isDriver == isDriver
                            && (code == null || code.isEmpty() || "2".equals(code) || String.valueOf(st.serviceType).equals(code))) {
                        mine.add(st);
                    }
                }
            }
            JsonArray records = new JsonArray();
            long now = System.currentTimeMillis() / 1000L;
            for (int i = (current - 1) * pageSize; i < mine.size() && i < current * pageSize; i++) {
                Stroke st = mine.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", st.id);
                o.addProperty("serviceType", st.serviceType);
                o.addProperty("isStart", st.startTime <= now ? 1 : 0);
                o.addProperty("startTime", st.startTime);
                o.addProperty("latestTime", st.latestTime);
                o.addProperty("origin", st.origin);
                o.addProperty("destination", st.destination);
                records.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("total", mine.size());
            data.addProperty("current", current);
            data.addProperty("size", pageSize);
            return data;
        });
        server.gateway("lycxgateway/lycxsfc/app/stroke/discoveryStrokeDetail", c -> {
            server.requireCaller(c);
            String id = c.first("strokeId", "id");
            synchronized (s) {
                for (Stroke st : s.strokes) {
                    if (String.valueOf(st.id).equals(id)) {
                        JsonObject data = new JsonObject();
                        data.addProperty("id", String.valueOf(st.id));
                        data.addProperty("serviceType", st.serviceType);
                        data.addProperty("seatNum", st.seatNum);
                        data.addProperty("startTime", st.startTime);
                        data.addProperty("latestTime", st.latestTime);
                        data.addProperty("origin", st.origin);
                        data.addProperty("destination", st.destination);
                        JsonArray orders = new JsonArray();
                        for (String[] o : st.orders) {
                            JsonObject order = new JsonObject();
                            order.addProperty("orderId", o[0]);
                            order.addProperty("orderStatus", o[1]);
                            orders.add(order);
                        }
                        data.add("orderList", orders);
                        return data;
                    }
                }
            }
            throw new BackendState.BackendError("行程不存在");
        });
    }

    private static JsonElement cities(State s) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (City city : s.cities) {
                JsonObject o = new JsonObject();
                o.addProperty("id", city.id);
                o.addProperty("cityName", city.cityName);
                o.addProperty("shortName", city.cityName.endsWith("市") ? city.cityName.substring(0, city.cityName.length() - 1) : city.cityName);
                o.addProperty("cityCode", city.cityCode);
                o.addProperty("zipCode", city.adCode);
                o.addProperty("operateAreaId", city.operateAreaId);
                o.addProperty("latitude", city.latitude);
                o.addProperty("longitude", city.longitude);
                o.addProperty("isUse", 1);
                list.add(o);
            }
        }
        return list;
    }

    /** Adverts of the asked pictureType and plate, for the caller's city ("ctiyName") or every city. */
    private static JsonElement adverts(State s, BackendServer.Call c) {
        String type = c.get("pictureType");
        String plate = c.get("plate");
        String city = c.get("ctiyName");
        JsonArray list = new JsonArray();
        int sort = 1;
        synchronized (s) {
            for (Advert a : s.adverts) {
                if (type != null && !type.isEmpty() && !type.equals(a.pictureType)) {
                    continue;
                }
                if (plate != null && !plate.isEmpty() && a.plate != null && !plate.equals(a.plate)) {
                    continue;
                }
                if (a.cityName != null && city != null && !city.isEmpty() && !a.cityName.equals(city)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("status", "0");
                o.addProperty("title", a.title);
                o.addProperty("plate", a.plate);
                o.addProperty("pictureType", a.pictureType);
                o.addProperty("pictureUrl", a.pictureUrl);
                o.addProperty("redirectUrl", a.redirectUrl);
                o.addProperty("sort", String.valueOf(sort++));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("picList", list);
        return data;
    }

    private static JsonObject travelJson(Travel t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("startDate", t.startDate);
        o.addProperty("endDate", t.endDate);
        o.addProperty("status", t.status);
        return o;
    }
}
