package com.umeng.pro;

/**
 * What the IM list shows of a user: the IM id and a display name (remark, else nickname, else id).
 */
public class ProfileInfo {

    private final String identifier;
    private final String name;

    public ProfileInfo(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name == null || name.isEmpty() ? identifier : name;
    }
}
