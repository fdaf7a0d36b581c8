// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// kind of a message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, video, file, location, custom, prompt, eventNotification, unknown
}
