package com.umeng.pro;

/**
 * Whether the home screen is up: set when its first load is done and cleared when it is
 * destroyed. The flag given on start tells whether the home screen was restored by the system
 * rather than opened by the user.
 */
public class qa {
    private static boolean homeShown;
    private static boolean restored;

    private qa() {
    }

    public static void a(boolean restoredBySystem) {
        homeShown = true;
        restored = restoredBySystem;
    }

    public static void b() {
        homeShown = false;
        restored = false;
    }
}
