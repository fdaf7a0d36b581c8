package com.umeng.pro;

/**
 * Whether the home screen is up: set when its first load is done and cleared when it is
 * destroyed. The flag given on start tells whether the home screen was restored by the system
 * rather than opened by the user.
 */
public class HomeScreenState {
    private static boolean homeShown;
    private static boolean restored;

    private HomeScreenState() {
    }

    public static void markShown(boolean restoredBySystem) {
        homeShown = true;
        restored = restoredBySystem;
    }

    public static void clear() {
        homeShown = false;
        restored = false;
    }
}
