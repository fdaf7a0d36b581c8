package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide switches and settings shared by the screens and services.
 */
public class kj0 {
    /** Location store (Redis): port, host, password and key prefix. */
    public static String a = "6379";
    public static String c = "127.0.0.1";
    public static String d = "";
    public static String f = "";

    /** Socket server host and port. */
    public static String b = "ws://127.0.0.1";
    public static String e = "8080";

    /**
     * Business lines offered, in menu order; the first one decides the start page. The App fills
     * it from the resources (array business_lines) when the process starts.
     */
    public static List<String> g = new ArrayList<>();

    /** Driver authentication requires the face liveness check. */
    public static boolean h = false;

    /** Customer service phone number and web page. */
    public static String i = "";
    public static String j = "";

    /** Balance withdrawal is open to this user (set once the user info has loaded). */
    public static boolean k = false;

    /** Withdrawal channel: "ali", "wx" or "close". */
    public static String l = "close";

    /** In-app chat between driver and passenger is available. */
    public static boolean m = false;

    /** A user is signed in and online (cleared on logout and forced offline). */
    public static boolean n = false;

    /** The socket connection dropped and must be re-established. */
    public static boolean o = false;

    /** Spoken prompts for the passenger's trip page, by trip status. */
    public static String x = "司机正在赶来，请您耐心等待";
    public static String t = "司机已到达上车点，请您尽快上车";
    public static String u = "，行程已开始，请系好安全带";
    public static String v = "，即将到达目的地，请携带好随身物品";

    /** Spoken prompts for the driver's trip page, by trip status. */
    public static String w = "请前往乘客上车点接乘客";
    public static String z = "已到达上车点，请等待乘客上车";
    public static String y = "乘客已上车，行程开始";
    public static String A = "行程进行中，请安全驾驶";
}
