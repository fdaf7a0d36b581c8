/*
 * Wraps a single public string set through the constructor, and toString shows it.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class EventData {
    public String data;

    public EventData(String s) {
        data = s;
    }

    @Override
    public String toString() {
        return "EventData{" +
                "data='" + data + '\'' +
                '}';
    }
}
