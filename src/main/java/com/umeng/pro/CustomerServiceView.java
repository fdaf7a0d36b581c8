package com.umeng.pro;

/**
 * View of {@link CustomerServicePresenter}: the customer-service screen, told when its message has
 * been received.
 */
public interface CustomerServiceView {
    /** The message was received by the server. */
    void onMessageSubmitted();
}
