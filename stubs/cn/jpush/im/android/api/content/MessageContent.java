// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// Base of all message contents; knows its ContentType.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();
}
