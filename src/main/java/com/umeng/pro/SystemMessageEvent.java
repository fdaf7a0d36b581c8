package com.umeng.pro;

/**
 * EventBus event posted by a row of the system-message list (SystemMessageItemDelegate): the user
 * opened or deleted one message. SystemInfomationFragment receives it.
 */
public class SystemMessageEvent {
    private final int id;
    private final int readState;
    private final int type;
    private final int position;
    private final boolean delete;

    /**
     * @param id        the message id
     * @param readState the message's isReaded value when tapped (1 read, 0 unread)
     * @param type      the message type (0 plain notice, other types carry a link)
     * @param position  the row's index in the list
     * @param delete    true for the row's delete button, false for a tap on the row
     */
    public SystemMessageEvent(int id, int readState, int type, int position, boolean delete) {
        this.id = id;
        this.readState = readState;
        this.type = type;
        this.position = position;
        this.delete = delete;
    }

    /** The message id. */
    public int getId() {
        return id;
    }

    /** The read state the row had (1 read, 0 unread). */
    public int getReadState() {
        return readState;
    }

    /** The message type. */
    public int getType() {
        return type;
    }

    /** The row's index in the list. */
    public int getPosition() {
        return position;
    }

    /** Whether the message is to be deleted rather than opened. */
    public boolean isDelete() {
        return delete;
    }
}
