/*
 * Part of the stand-in backend (see BackendServer): the calls of the older emergency-contact screen
 * (EmergencyContactActivity, presenter com.umeng.pro.m5) and of the ride-sharing message list
 * (MyMessageAty's SystemMessageFragment, SystemMessagePresenter).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ImchatRoutes {
    private ImchatRoutes() {
    }

    /** State of one server: emergency contacts and messages per user id. */
    private static final class ImchatState {
        final Map<Integer, List<JsonObject>> contacts = new HashMap<>();
        /** Messages (id, content, createTime, type, url, imgurl, isReaded), newest first. Only the
         *  server side adds them; the stand-in starts with none. */
        final Map<Integer, List<JsonObject>> messages = new HashMap<>();
        int nextContactId = 1;
    }

    static void register(BackendServer server) {
        final ImchatState st = new ImchatState();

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
        int current = toInt(c.get("current"), 1);
        int size = toInt(c.get("pageSize"), 10);
        if (current < 1) {
            current = 1;
        }
        if (size < 1) {
            size = 10;
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        data.addProperty("current", current);
        data.addProperty("size", size);
        data.addProperty("pages", (all.size() + size - 1) / size);
        return data;
    }

    private static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
