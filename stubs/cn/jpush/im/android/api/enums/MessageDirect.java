// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// whether a message was sent or received by this user.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
