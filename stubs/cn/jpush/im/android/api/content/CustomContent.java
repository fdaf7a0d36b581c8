// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// A custom message's content: named string and number values (the app sends positions this way).
package cn.jpush.im.android.api.content;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    private final Map<String, String> strings = new LinkedHashMap<>();
    private final Map<String, Number> numbers = new LinkedHashMap<>();

    public void setStringValue(String key, String value) {
        strings.put(key, value);
    }

    public String getStringValue(String key) {
        return strings.get(key);
    }

    public void setNumberValue(String key, Number value) {
        numbers.put(key, value);
    }

    public Number getNumberValue(String key) {
        return numbers.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
