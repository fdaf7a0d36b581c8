// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// kind of a conversation's target.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group, chatroom
}
