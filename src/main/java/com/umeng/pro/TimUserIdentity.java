package com.umeng.pro;

/**
 * The Tencent IM (TIM) identity of the signed-in user: the identifier (the account) and the user
 * signature the IM login needs. Cleared (identifier null) on logout.
 */
public class TimUserIdentity {
    private static final TimUserIdentity INSTANCE = new TimUserIdentity();

    private String identifier;
    private String userSig;

    private TimUserIdentity() {
    }

    public static TimUserIdentity getInstance() {
        return INSTANCE;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
