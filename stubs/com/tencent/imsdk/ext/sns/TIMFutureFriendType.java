// Stand-in for com.tencent.imsdk.ext.sns.TIMFutureFriendType of IMSDK 3.x, absent from imsdk 5.1.62:
// the kind of a friend "future" item (request in/out, decided, recommended).
package com.tencent.imsdk.ext.sns;

public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
    TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
    TIM_FUTURE_FRIEND_RECOMMEND_TYPE,
    TIM_FUTURE_FRIEND_DECIDE_TYPE
}
