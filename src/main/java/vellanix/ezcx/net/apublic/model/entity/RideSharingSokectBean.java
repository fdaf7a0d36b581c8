package vellanix.ezcx.net.apublic.model.entity;

/**
 * One ride-sharing push from the old socket (WebSocketService): {"data":{"event_type":..,
 * "order_id":..,"stroke_info":"<stroke JSON>"}}. Public fields, filled by Gson.
 */
public class RideSharingSokectBean {
    public DataBean data;

    public static class DataBean {
        /** What happened: 3/10 driver arrived, 4 order cancelled, 7 order taken, 5/15/16/17 passenger on board, 12 invite, 20 nearby trips. */
        public int event_type;
        public int order_id;
        /** The stroke the push is about, as a JSON string. */
        public String stroke_info;
    }
}
