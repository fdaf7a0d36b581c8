/*
 * Obtains a Baidu cloud access token. It sends a client-credentials GET request with the key pair
 * in the query string and pulls the "access_token" field out of the JSON reply; any failure yields
 * null.
 */
package vellanix.ezcx.net.apublic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class BaiduTokenFetcher {
    public static String fetchAccessToken() {
        String appKey = "YOUR_API_KEY";   // 从百度智能云控制台获得
        String secretKey = "YOUR_SECRET_KEY"; // 从百度智能云控制台获得

        return requestAccessToken(appKey, secretKey);
    }

    public static String requestAccessToken(String appKey, String secretKey) {
        // Both credentials travel as query parameters of this GET URL rather than in a request
        // body.
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + appKey + "&client_secret=" + secretKey;
        try {
            URL url = new URL(authHost);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            Map<String, List<String>> map = urlConnection.getHeaderFields();
            for (String key : map.keySet()) {
                // Every response header is printed to standard output before the body is read.
                System.out.println(key + "--->" + map.get(key));
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String result = "";
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined with no separator, which is fine for JSON because its line
                // breaks carry no meaning.
                result += line;
            }

            return JsonUtil.getJsonValue(result,"access_token");
        } catch (Exception e) {
            // Every exception ends here, and the method then returns null. That covers a malformed
            // URL, a network error, and a 4xx or 5xx reply, for which getInputStream throws.
            System.out.printf("获取token失败");
        }
        return null;
    }

}
