package com.umeng.pro;

/**
 * EventBus event: the passenger chosen for a ride booked for someone else, name a() and phone b().
 */
public class f0 {
    private final String name;
    private final String phone;

    public f0(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String a() {
        return name;
    }

    public String b() {
        return phone;
    }
}
