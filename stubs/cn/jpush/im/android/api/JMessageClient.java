// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves. An in-memory IM service on
// this machine: accounts (register/login/logout, avatar), each user's single-chat conversations, and
// delivery. sendMessage stores the message in the sender's conversation, delivers a copy into the
// receiver's conversation (unread count +1) and tells the OnSendListeners; messages to the signed-in
// user reach the registered event receivers as MessageEvent (onEvent / onEventMainThread methods,
// found by reflection as the SDK does). Read receipts and recalls go back to the other side's copy.
// Test hooks: receiveMessage (a peer writes to the signed-in user), readByPeer, retractByPeer, reset.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static final int OK = 0;
    public static final int ERR_USER_NOT_EXIST = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_USER_EXIST = 899001;
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_INVALID_PARAM = 871301;
    public static final int ERR_CANNOT_RETRACT = 855001;
    /** Messages older than this can no longer be recalled. */
    public static final long RETRACT_LIMIT_MS = 3 * 60 * 1000L;

    /** Test hook: told of every message a signed-in user sends. */
    public interface OnSendListener {
        void onSend(Message sent, Message delivered);
    }

    private static final class Account {
        final String password;
        final UserInfo info;

        Account(String password, UserInfo info) {
            this.password = password;
            this.info = info;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, UserInfo> knownUsers = new HashMap<>();
    /** owner user name -> (target user name -> conversation) */
    private static final Map<String, Map<String, Conversation>> stores = new HashMap<>();
    private static final AtomicLong nextServerId = new AtomicLong(1000);
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final List<OnSendListener> sendListeners = new CopyOnWriteArrayList<>();
    private static String current;
    private static String enteredTarget;

    // ---------------------------------------------------------------- accounts

    public static void register(String userName, String password, RegisterOptionalUserInfo options,
                                BasicCallback callback) {
        int code;
        String msg;
        synchronized (LOCK) {
            // The only check is that the name and password are not null or empty. Any other value
            // is accepted.
            if (isEmpty(userName) || isEmpty(password)) {
                code = ERR_INVALID_PARAM;
                msg = "invalid user name or password";
            } else if (accounts.containsKey(userName)) {
                code = ERR_USER_EXIST;
                msg = "user exist";
            } else {
                UserInfo info = userInfoOf(userName);
                if (options != null) {
                    info.setNickname(options.getNickname());
                }
                accounts.put(userName, new Account(password, info));
                code = OK;
                msg = "Success";
            }
        }
        answer(callback, code, msg);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        String msg;
        synchronized (LOCK) {
            Account a = userName == null ? null : accounts.get(userName);
            if (a == null) {
                code = ERR_USER_NOT_EXIST;
                msg = "user not exist";
            } else if (!a.password.equals(password)) {
                code = ERR_WRONG_PASSWORD;
                msg = "invalid password";
            } else {
                current = userName;
                code = OK;
                msg = "Success";
            }
        }
        answer(callback, code, msg);
    }

    public static void logout() {
        synchronized (LOCK) {
            current = null;
            enteredTarget = null;
        }
    }

    /** The signed-in user's profile, or null. */
    public static UserInfo getMyInfo() {
        synchronized (LOCK) {
            return current == null ? null : userInfoOf(current);
        }
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code;
        String msg;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
                msg = "user not login";
            } else if (avatar == null || !avatar.isFile()) {
                code = ERR_INVALID_PARAM;
                msg = "avatar file not found";
            } else {
                userInfoOf(current).setAvatarFile(avatar);
                code = OK;
                msg = "Success";
            }
        }
        answer(callback, code, msg);
    }

    // ---------------------------------------------------------------- conversations

    public static List<Conversation> getConversationList() {
        List<Conversation> list;
        synchronized (LOCK) {
            list = new ArrayList<>(storeOf(ownerKey()).values());
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    public static Conversation getSingleConversation(String userName) {
        synchronized (LOCK) {
            return storeOf(ownerKey()).get(userName);
        }
    }

    /**
     * appKey is ignored. All users share one in-memory namespace, so a same-named user of another
     * app resolves to the same conversation.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName);
    }

    public static int getAllUnReadMsgCount() {
        int n = 0;
        for (Conversation c : getConversationList()) {
            n += c.getUnReadMsgCnt();
        }
        return n;
    }

    /** The chat with this user is on screen: messages from them no longer count as unread. */
    public static void enterSingleConversation(String userName, String appKey) {
        // appKey is ignored, and entering a chat has no effect here except that deliver stops
        // counting that peer's messages as unread.
        synchronized (LOCK) {
            enteredTarget = userName;
        }
    }

    public static void enterSingleConversation(String userName) {
        enterSingleConversation(userName, null);
    }

    public static void exitConversation() {
        synchronized (LOCK) {
            enteredTarget = null;
        }
    }

    /** Used by Conversation.createSingleConversation: the signed-in user's conversation with userName. */
    public static Conversation obtainConversation(String userName, String appKey) {
        synchronized (LOCK) {
            return conversationOf(ownerKey(), userName);
        }
    }

    /** The profile the service keeps for a user name (made on first use). */
    public static UserInfo userInfoOf(String userName) {
        synchronized (LOCK) {
            UserInfo u = knownUsers.get(userName);
            if (u == null) {
                u = new UserInfo(userName, "");
                knownUsers.put(userName, u);
            }
            return u;
        }
    }

    // ---------------------------------------------------------------- messages

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    public static void sendMessage(Message message, MessageSendingOptions options) {
        String sender;
        synchronized (LOCK) {
            sender = current;
        }
        Conversation conv = message.getConversation();
        if (sender == null || !sender.equals(conv.getOwnerName())) {
            message.setStatusInternal(MessageStatus.send_fail);
            answer(message.getOnSendCompleteCallback(), ERR_NOT_LOGGED_IN, "user not login");
            return;
        }
        message.setStatusInternal(MessageStatus.send_going);
        // Ids come from a local counter that starts at 1000. The sent message and its delivered
        // copy get the same id, which is how markRead's receipt meta points back at the original.
        long serverId = nextServerId.getAndIncrement();
        message.setServerMessageIdInternal(serverId);
        message.setUnreceiptCnt(options != null && options.isNeedReadReceipt() ? 1 : 0);
        Message delivered = deliver(sender, conv.getTargetId(), message.getContent(), message.getCreateTime(), serverId);
        message.linkDelivered(delivered);
        message.setStatusInternal(MessageStatus.send_success);
        for (OnSendListener l : sendListeners) {
            l.onSend(message, delivered);
        }
        answer(message.getOnSendCompleteCallback(), OK, "Success");
    }

    /** Puts a copy into the receiver's conversation with the sender; posts MessageEvent if the receiver is signed in. */
    private static Message deliver(String from, String to, MessageContent content, long time, long serverId) {
        Conversation rc;
        boolean countUnread;
        boolean toCurrent;
        synchronized (LOCK) {
            rc = conversationOf(to, from);
            toCurrent = to.equals(current);
            countUnread = !(toCurrent && from.equals(enteredTarget));
        }
        Message received = rc.addReceived(userInfoOf(from), content, time, countUnread);
        received.setServerMessageIdInternal(serverId);
        if (toCurrent) {
            post(new MessageEvent(received));
        }
        return received;
    }

    public static void markRead(Message message, BasicCallback callback) {
        if (message.getDirect() != MessageDirect.receive) {
            answer(callback, OK, "Success");
            return;
        }
        if (!message.haveRead()) {
            message.setHaveReadInternal(true);
            Message origin = message.getOrigin();
            if (origin != null && origin.getUnreceiptCnt() > 0) {
                origin.setUnreceiptCnt(0);
                boolean ownerSignedIn;
                synchronized (LOCK) {
                    ownerSignedIn = origin.getConversation().getOwnerName().equals(current);
                }
                if (ownerSignedIn) {
                    List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> metas = new ArrayList<>();
                    metas.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(
                            origin.getServerMessageId(), 0, System.currentTimeMillis()));
                    post(new MessageReceiptStatusChangeEvent(origin.getConversation(), metas));
                }
            }
        }
        answer(callback, OK, "Success");
    }

    public static void retract(Conversation conv, Message message, BasicCallback callback) {
        if (message.getDirect() != MessageDirect.send || message.getStatus() != MessageStatus.send_success
                || !conv.contains(message)) {
            answer(callback, ERR_CANNOT_RETRACT, "message cannot be retracted");
            return;
        }
        // The age is measured with this device's clock against the message's createTime. Nothing
        // checks on the other side when the recall happens.
        if (System.currentTimeMillis() - message.getCreateTime() > RETRACT_LIMIT_MS) {
            answer(callback, ERR_CANNOT_RETRACT, "retract time limit passed");
            return;
        }
        message.setContentInternal(new PromptContent("你撤回了一条消息"));
        Message copy = message.getDelivered();
        if (copy != null) {
            copy.setContentInternal(new PromptContent("对方撤回了一条消息"));
            boolean toCurrent;
            synchronized (LOCK) {
                toCurrent = copy.getConversation().getOwnerName().equals(current);
            }
            if (toCurrent) {
                post(new MessageRetractEvent(copy.getConversation(), copy));
            }
        }
        answer(callback, OK, "Success");
    }

    // ---------------------------------------------------------------- events

    public static void registerEventReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * priority is ignored: receivers are called in the order they were registered.
     */
    public static void registerEventReceiver(Object receiver, int priority) {
        registerEventReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Hands an event to every receiver method onEvent(T) (at once) and onEventMainThread(T) (on the main thread). */
    private static void post(final Object event) {
        // onEvent methods run at once on the thread that called post, before the sending call
        // returns. An exception a receiver throws reaches the sender wrapped in a RuntimeException
        // by invoke.
        for (final Object r : receivers) {
            for (final Method m : r.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length != 1 || !p[0].isInstance(event)) {
                    continue;
                }
                if ("onEvent".equals(m.getName())) {
                    invoke(m, r, event);
                } else if ("onEventMainThread".equals(m.getName())) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(m, r, event);
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> invoke(m, r, event));
                    }
                }
            }
        }
    }

    private static void invoke(Method m, Object r, Object event) {
        try {
            m.invoke(r, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    // ---------------------------------------------------------------- test hooks

    public static void addOnSendListener(OnSendListener l) {
        sendListeners.add(l);
    }

    public static void removeOnSendListener(OnSendListener l) {
        sendListeners.remove(l);
    }

    /** A peer (fromUserName) sends content to the signed-in user; returns the message as received. */
    public static Message receiveMessage(String fromUserName, MessageContent content) {
        String to;
        synchronized (LOCK) {
            to = current;
        }
        if (to == null) {
            throw new IllegalStateException("no user signed in to JMessage");
        }
        Conversation peerSide;
        synchronized (LOCK) {
            peerSide = conversationOf(fromUserName, to);
        }
        Message sent = peerSide.createSendMessage(content);
        long serverId = nextServerId.getAndIncrement();
        sent.setServerMessageIdInternal(serverId);
        sent.setStatusInternal(MessageStatus.send_success);
        sent.setUnreceiptCnt(1);
        Message received = deliver(fromUserName, to, content, sent.getCreateTime(), serverId);
        sent.linkDelivered(received);
        return received;
    }

    /** The peer reads every message the signed-in user sent them (read receipts come back). */
    public static void readByPeer(String peerUserName) {
        String me;
        synchronized (LOCK) {
            me = current;
        }
        Conversation mine = me == null ? null : getSingleConversation(peerUserName);
        if (mine == null) {
            return;
        }
        for (Message m : mine.getAllMessage()) {
            if (m.getDirect() == MessageDirect.send && m.getDelivered() != null) {
                markRead(m.getDelivered(), null);
            }
        }
    }

    /** The peer recalls a message the signed-in user received from them. */
    public static void retractByPeer(Message received, BasicCallback callback) {
        Message origin = received.getOrigin();
        if (origin == null) {
            answer(callback, ERR_CANNOT_RETRACT, "message cannot be retracted");
            return;
        }
        retract(origin.getConversation(), origin, callback);
    }

    /** Forgets all accounts, conversations and receivers. */
    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            knownUsers.clear();
            stores.clear();
            current = null;
            enteredTarget = null;
        }
        receivers.clear();
        sendListeners.clear();
    }

    // ---------------------------------------------------------------- helpers

    private static String ownerKey() {
        // With nobody signed in, the key is "". So obtainConversation and getConversationList then
        // use a shared store under that empty owner.
        return current == null ? "" : current;
    }

    private static Map<String, Conversation> storeOf(String owner) {
        Map<String, Conversation> s = stores.get(owner);
        if (s == null) {
            s = new LinkedHashMap<>();
            stores.put(owner, s);
        }
        return s;
    }

    private static Conversation conversationOf(String owner, String target) {
        Map<String, Conversation> s = storeOf(owner);
        Conversation c = s.get(target);
        if (c == null) {
            c = new Conversation(owner, userInfoOf(target));
            s.put(target, c);
        }
        return c;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void answer(final BasicCallback callback, final int code, final String msg) {
        if (callback != null) {
            // The result is computed synchronously, but every callback is posted to the main
            // thread. A caller therefore sees gotResult only after its own call has returned, even
            // when it runs on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, msg));
        }
    }
}
