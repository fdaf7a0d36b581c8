package com.umeng.pro;

/**
 * EventBus event: the passenger chosen for a ride booked for someone else, name getName() and
 * phone getPhone().
 */
public class PassengerChosenEvent {
    private final String name;
    private final String phone;

    public PassengerChosenEvent(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
