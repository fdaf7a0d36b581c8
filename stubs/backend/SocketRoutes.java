/*
 * Part of the stand-in backend (see BackendServer): the calls of the socket and chat screens.
 * (The socket acknowledgement messageAck is served in HomeRoutes.)
 */
package backend;

import com.google.gson.JsonNull;

import java.util.HashMap;
import java.util.Map;

final class SocketRoutes {
    private SocketRoutes() {
    }

    static void register(BackendServer server) {
        // Ride-sharing profile picture and name, per user id (one of six preset heads, "1".."6").
        final Map<Integer, String[]> sfcProfiles = new HashMap<>();

        // EditMsgActivity: the user picks a preset head (and may send a name).
        server.gateway("lycxgateway/lycxsfc/app/customer/updateSfcUserHeadImgAndName", c -> {
            BackendState.User user = server.requireCaller(c);
            String head = c.get("userHeadImg");
            String name = c.first("userName", "nickName");
            if (head == null && name == null) {
                throw new BackendState.BackendError("头像和昵称不能都为空");
            }
            if (head != null && !head.matches("[1-6]")) {
                throw new BackendState.BackendError("头像不存在");
            }
            synchronized (sfcProfiles) {
                String[] profile = sfcProfiles.get(user.id);
                if (profile == null) {
                    profile = new String[]{"1", user.userName};
                    sfcProfiles.put(user.id, profile);
                }
                if (head != null) {
                    profile[0] = head;
                }
                if (name != null && !name.isEmpty()) {
                    profile[1] = name;
                }
            }
            return JsonNull.INSTANCE;
        });
    }
}
