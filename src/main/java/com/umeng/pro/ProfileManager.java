package com.umeng.pro;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of the IM user profiles known so far, keyed by IM id. getProfile gives null
 * for a user not yet known.
 */
public class ProfileManager {

    private static final ProfileManager INSTANCE = new ProfileManager();

    private final Map<String, ProfileInfo> profiles = new HashMap<>();

    private ProfileManager() {
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public synchronized ProfileInfo getProfile(String identifier) {
        return identifier == null ? null : profiles.get(identifier);
    }
}
