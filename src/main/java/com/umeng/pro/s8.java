package com.umeng.pro;

/**
 * The Tencent IM (TIM) identity of the signed-in user: the identifier (the account) and the user
 * signature the IM login needs. Cleared (identifier null) on logout.
 */
public class s8 {
    private static final s8 INSTANCE = new s8();

    private String identifier;
    private String userSig;

    private s8() {
    }

    public static s8 c() {
        return INSTANCE;
    }

    public String a() {
        return identifier;
    }

    public void a(String identifier) {
        this.identifier = identifier;
    }

    public String b() {
        return userSig;
    }

    public void b(String userSig) {
        this.userSig = userSig;
    }
}
