/*
 * Part of the stand-in backend (see BackendServer): the calls of the emergency-contact screens
 * (EmergencyContactActivity, presenter com.umeng.pro.EmergencyContactPresenter;
 * EmergencyLinkmanListActivity) and of the ride-sharing message list (MyMessageAty's
 * SystemMessageFragment, SystemMessagePresenter), and of the message center (MessageCenterActivity:
 * activities tab ActivitiesPresenter, system-notice tab SystemInformationPresenter) and the in-trip
 * chat's check whether passenger and driver may talk (ConversationPresenter). Tests reach the state
 * with of(server).
 */
package backend;

import static backend.BackendServer.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImchatRoutes {
    private ImchatRoutes() {
    }

    private static final Map<BackendServer, ImchatState> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The message state of this server. */
    public static ImchatState of(BackendServer server) {
        return STATES.get(server);
    }

    /** State of one server: emergency contacts and messages per user id. */
    public static final class ImchatState {
        /** Message-center notices per user id (id, name, content, pushTime, isReaded, isEnable, type, url, imgurl), newest first. */
        final Map<Integer, List<JsonObject>> notices = new HashMap<>();
        /** Running activities (id, title, cityName, pictureUrl, redirectUrl, effectiveEndTime), newest first. */
        final List<JsonObject> activities = new ArrayList<>();
        /** "passId/driverId" pairs on a running trip together: they may chat. */
        final Set<String> chatPairs = new HashSet<>();
        int nextNoticeId = 1;

        /** The server sends the user a notice (url: a link page; imgurl: a picture); its id. */
        public synchronized int notify(BackendState.User user, String name, String content, String url, String imgurl) {
            List<JsonObject> list = noticesOf(user);
            JsonObject n = new JsonObject();
            n.addProperty("id", nextNoticeId);
            n.addProperty("name", name);
            n.addProperty("content", content);
            n.addProperty("pushTime", System.currentTimeMillis());
            n.addProperty("isReaded", 0);
            n.addProperty("isEnable", 1);
            n.addProperty("type", url == null || url.isEmpty() ? 0 : 1);
            n.addProperty("url", url == null ? "" : url);
            n.addProperty("imgurl", imgurl == null ? "" : imgurl);
            list.add(0, n);
            return nextNoticeId++;
        }

        /** The user's notices; a user seen for the first time gets the welcome notice. */
        List<JsonObject> noticesOf(BackendState.User user) {
            List<JsonObject> list = notices.get(user.id);
            if (list == null) {
                list = new ArrayList<>();
                notices.put(user.id, list);
                notify(user, "系统通知", "欢迎使用，您的账号已开通。", null, null);
                list.get(0).addProperty("pushTime", user.createdAt);
            }
            return list;
        }

        /** The user's notice (a copy), or null once deleted. */
        public synchronized JsonObject notice(BackendState.User user, int id) {
            for (JsonObject n : noticesOf(user)) {
                if (n.get("id").getAsInt() == id && n.get("isEnable").getAsInt() == 1) {
                    return n.deepCopy();
                }
            }
            return null;
        }

        /** The server sends the user a ride-sharing message (type 0 plain); its id. */
        public synchronized int message(BackendState.User user, String content, int type) {
            JsonObject m = new JsonObject();
            int id = nextNoticeId++;
            m.addProperty("id", id);
            m.addProperty("content", content);
            m.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000)); // seconds
            m.addProperty("type", type);
            m.addProperty("url", "");
            m.addProperty("imgurl", "");
            m.addProperty("isReaded", 0);
            messages.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, m);
            return id;
        }

        /** An activity runs in the city (empty city: everywhere). */
        public synchronized void addActivity(String title, String cityName, String pictureUrl, String redirectUrl) {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(activities.size() + 1));
            a.addProperty("title", title);
            a.addProperty("cityName", cityName == null ? "" : cityName);
            a.addProperty("pictureUrl", pictureUrl);
            a.addProperty("actPictureUrl", pictureUrl);
            a.addProperty("redirectUrl", redirectUrl);
            a.addProperty("status", "1");
            activities.add(0, a);
        }

        /** A passenger and a driver start (open true) or end a trip together. */
        public synchronized void setOnTrip(String passId, String driverId, boolean open) {
            if (open) {
                chatPairs.add(passId + "/" + driverId);
            } else {
                chatPairs.remove(passId + "/" + driverId);
            }
        }

        final Map<Integer, List<JsonObject>> contacts = new HashMap<>();

        /** The mobile of the user's first emergency contact, "" while there is none. */
        public synchronized String contactMobile(BackendState.User user) {
            List<JsonObject> list = contacts.getOrDefault(user.id, new ArrayList<>());
            return list.isEmpty() ? "" : list.get(0).get("contactMobile").getAsString();
        }

        /** Messages (id, content, createTime, type, url, imgurl, isReaded), newest first. Only the
         *  server side adds them; the stand-in starts with none. */
        final Map<Integer, List<JsonObject>> messages = new HashMap<>();
        int nextContactId = 1;
    }

    static void register(BackendServer server) {
        final ImchatState st = new ImchatState();
        STATES.put(server, st);

        // Message center, activities tab: the activities of the city (and those of every city), one page of 10.
        server.gateway("lycxgateway/lycxwyc/app/message/activities", c -> {
            server.requireCaller(c);
            String city = c.get("cityName");
            synchronized (st) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : st.activities) {
                    String at = a.get("cityName").getAsString();
                    if (at.isEmpty() || at.equals(city)) {
                        found.add(a);
                    }
                }
                return pageOf(found, parseInt(c.get("page"), 1));
            }
        });

        // Message center, notices tab: the caller's notices not deleted, one page of 10.
        server.gateway("lycxgateway/lycxwyc/app/message/systemInformation", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (st) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject n : st.noticesOf(user)) {
                    if (n.get("isEnable").getAsInt() == 1) {
                        found.add(n);
                    }
                }
                return pageOf(found, parseInt(c.get("page"), 1));
            }
        });

        // A notice read (isReaded "1") or deleted (isEnable "0").
        server.gateway("lycxgateway/lycxwyc/app/message/updateDeleteStatus", c -> {
            BackendState.User user = server.requireCaller(c);
            String id = c.get("messageId");
            synchronized (st) {
                for (JsonObject n : st.noticesOf(user)) {
                    if (n.get("id").getAsString().equals(id) && n.get("isEnable").getAsInt() == 1) {
                        if ("0".equals(c.get("isEnable"))) {
                            n.addProperty("isEnable", 0);
                        } else if ("1".equals(c.get("isReaded"))) {
                            n.addProperty("isReaded", 1);
                        } else {
                            throw new BackendState.BackendError("参数错误");
                        }
                        return null;
                    }
                }
            }
            throw new BackendState.BackendError("消息不存在");
        });

        // In-trip chat: true while passenger and driver are on a trip together.
        server.gateway("lycxgateway/lycxwyc/app/driver/checkPassDriverOrderStatus", c -> {
            server.requireCaller(c);
            synchronized (st) {
                return new com.google.gson.JsonPrimitive(st.chatPairs.contains(c.get("passId") + "/" + c.get("driverId")));
            }
        });

        // The caller's emergency contacts, one page (current, pageSize).
        server.gateway("lycxgateway/lycxsfc/app/user/emergencycontactlists", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (st) {
                List<JsonObject> all = st.contacts.getOrDefault(user.id, new ArrayList<>());
                return page(all, c);
            }
        });

        // Adds a contact (contactMobile, contactName, checked) for the caller.
        server.gateway("lycxgateway/lycxsfc/app/user/addemergencycontact", c -> {
            BackendState.User user = server.requireCaller(c);
            String mobile = c.get("contactMobile");
            String name = c.get("contactName");
            if (mobile == null || mobile.isEmpty()) {
                throw new BackendState.BackendError("联系人手机号不能为空");
            }
            synchronized (st) {
                List<JsonObject> list = st.contacts.computeIfAbsent(user.id, k -> new ArrayList<>());
                for (JsonObject o : list) {
                    if (mobile.equals(o.get("contactMobile").getAsString())) {
                        throw new BackendState.BackendError("该联系人已添加");
                    }
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("id", st.nextContactId++);
                contact.addProperty("contactMobile", mobile);
                contact.addProperty("contactName", name == null ? "" : name);
                contact.addProperty("checked", "1".equals(c.get("checked")) ? 1 : 0);
                list.add(contact);
                return contact;
            }
        });

        // Deletes one of the caller's contacts (id).
        server.gateway("lycxgateway/lycxsfc/app/user/deleteemergencycontact", c -> {
            BackendState.User user = server.requireCaller(c);
            String id = c.get("id");
            synchronized (st) {
                Iterator<JsonObject> it = st.contacts.getOrDefault(user.id, new ArrayList<>()).iterator();
                while (it.hasNext()) {
                    if (it.next().get("id").getAsString().equals(id)) {
                        it.remove();
                        return null;
                    }
                }
            }
            throw new BackendState.BackendError("联系人不存在");
        });

        // The caller's messages, one page (current, pageSize 10).
        server.gateway("lycxgateway/lycxsfc/app/message/messagelists", c -> {
            BackendState.User user = server.requireCaller(c);
            synchronized (st) {
                return page(st.messages.getOrDefault(user.id, new ArrayList<>()), c);
            }
        });

        // Marks one of the caller's messages read.
        server.gateway("lycxgateway/lycxsfc/app/message/signread", c -> {
            BackendState.User user = server.requireCaller(c);
            String id = c.get("messageId");
            synchronized (st) {
                for (JsonObject m : st.messages.getOrDefault(user.id, new ArrayList<>())) {
                    if (m.get("id").getAsString().equals(id)) {
                        m.addProperty("isReaded", 1);
                        return null;
                    }
                }
            }
            throw new BackendState.BackendError("消息不存在");
        });

        // Deletes one of the caller's messages.
        server.gateway("lycxgateway/lycxsfc/app/message/deletemessage", c -> {
            BackendState.User user = server.requireCaller(c);
            String id = c.get("messageId");
            synchronized (st) {
                Iterator<JsonObject> it = st.messages.getOrDefault(user.id, new ArrayList<>()).iterator();
                while (it.hasNext()) {
                    if (it.next().get("id").getAsString().equals(id)) {
                        it.remove();
                        return null;
                    }
                }
            }
            throw new BackendState.BackendError("消息不存在");
        });
    }

    /** {records, total, current, pages, size} of the asked page (current from 1, pageSize). */
    private static JsonObject page(List<JsonObject> all, BackendServer.Call c) {
        int current = parseInt(c.get("current"), 1);
        int size = parseInt(c.get("pageSize"), 10);
        if (current < 1) {
            current = 1;
        }
        if (size < 1) {
            size = 10;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : all) {
            rows.add(row.deepCopy());
        }
        return BackendServer.page(rows, current, size);
    }

    /** {records, pagination {total, current, pageSize}} of page (from 1) of 10. */
    private static JsonObject pageOf(List<JsonObject> all, int current) {
        int size = 10;
        current = Math.max(current, 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i).deepCopy());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", all.size());
        pagination.addProperty("current", current);
        pagination.addProperty("pageSize", size);
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.add("pagination", pagination);
        return data;
    }
}
