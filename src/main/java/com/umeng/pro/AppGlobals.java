package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide switches and settings shared by the screens and services.
 */
public class AppGlobals {
    /** Location store (Redis): port, host, password and key prefix. */
    public static String redisPort = "6379";
    public static String redisHost = "127.0.0.1";
    public static String redisPassword = "";
    public static String redisKeyPrefix = "";

    /** Socket server host and port. */
    public static String socketHost = "ws://127.0.0.1";
    public static String socketPort = "8080";

    /**
     * Business lines offered, in menu order; the first one decides the start page. The App fills
     * it from the resources (array business_lines) when the process starts.
     */
    public static List<String> businessLines = new ArrayList<>();

    /** Driver authentication requires the face liveness check. */
    public static boolean faceLivenessRequired = false;

    /** Customer service phone number and web page. */
    public static String customerServicePhone = "";
    public static String customerServiceUrl = "";

    /** Balance withdrawal is open to this user (set once the user info has loaded). */
    public static boolean withdrawEnabled = false;

    /** Withdrawal channel: "ali", "wx" or "close". */
    public static String withdrawChannel = "close";

    /** In-app chat between driver and passenger is available. */
    public static boolean chatEnabled = false;

    /** A user is signed in and online (cleared on logout and forced offline). */
    public static boolean loggedIn = false;

    /**
     * Socket data arrived since the last heart-beat check: WebSocketService sets it to true on each
     * message, and its HeartbeatChecker clears it every 5 s, reconnecting when it is still false
     * (no data in that window) unless the network is 2g or down. Closing the socket or stopping
     * the service clears it too.
     */
    public static boolean socketDataReceived = false;

    /** Spoken prompts for the passenger's trip page, by trip status. */
    public static String passengerPromptDriverComing = "司机正在赶来，请您耐心等待";
    public static String passengerPromptDriverArrived = "司机已到达上车点，请您尽快上车";
    public static String passengerPromptTripStarted = "，行程已开始，请系好安全带";
    public static String passengerPromptNearDestination = "，即将到达目的地，请携带好随身物品";

    /** Spoken prompts for the driver's trip page, by trip status. */
    public static String driverPromptGoPickUp = "请前往乘客上车点接乘客";
    public static String driverPromptArrived = "已到达上车点，请等待乘客上车";
    public static String driverPromptPassengerOnBoard = "乘客已上车，行程开始";
    public static String driverPromptTripOngoing = "行程进行中，请安全驾驶";
}
