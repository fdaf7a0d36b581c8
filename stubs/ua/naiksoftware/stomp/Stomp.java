// Stand-in for StompProtocolAndroid 1.6 (com.github.NaikSoftware:StompProtocolAndroid): makes a STOMP
// client for a ws:// address. Only the OkHttp transport is provided.
package ua.naiksoftware.stomp;

public class Stomp {
    public enum ConnectionProvider {
        OKHTTP
    }

    public static StompClient over(ConnectionProvider connectionProvider, String uri) {
        return new StompClient(uri);
    }
}
