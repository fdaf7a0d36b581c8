// Stand-in for StompProtocolAndroid 1.6 (com.github.NaikSoftware:StompProtocolAndroid): one frame header.
package ua.naiksoftware.stomp.dto;

public class StompHeader {
    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
