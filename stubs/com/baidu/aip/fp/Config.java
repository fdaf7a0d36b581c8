// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// The face service's credentials as the app configures them (none are set on this machine).
package com.baidu.aip.fp;

public class Config {
    public static String apiKey = "";
    public static String secretKey = "";

    private Config() {
    }
}
