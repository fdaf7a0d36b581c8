package cn.seldenor.lianyouclient.widget.conversation;

import cn.jpush.im.android.api.model.Message;

/**
 * One row of the chat list. itemType: 11/12 text sent/received, 21/22 image, 31/32 video,
 * 41/42 voice, 51/52 location, 60 tips (defaultTextTitle/Content), 70 prompt or recalled,
 * 80 loading row. Rows of a message carry it; showTime shows the time label above the row.
 */
public class ChatItem {
    private int itemType;
    private Message message;
    private boolean showTime;
    /** A sent message the peer has read. */
    private boolean hasRead;
    /** A sent message whose send has ended (before that the row shows progress); upSuccess tells whether it went through. */
    private boolean upload;
    private boolean upSuccess;
    private String defaultTextTitle;
    private String defaultTextContent;

    public ChatItem() {
    }

    public ChatItem(Message message, int itemType) {
        this.message = message;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUpSuccess() {
        return upSuccess;
    }

    public void setUpSuccess(boolean upSuccess) {
        this.upSuccess = upSuccess;
    }

    public String getDefaultTextTitle() {
        return defaultTextTitle;
    }

    public void setDefaultTextTitle(String defaultTextTitle) {
        this.defaultTextTitle = defaultTextTitle;
    }

    public String getDefaultTextContent() {
        return defaultTextContent;
    }

    public void setDefaultTextContent(String defaultTextContent) {
        this.defaultTextContent = defaultTextContent;
    }
}
