/*
 * Wraps one TimeCarAddress of five public strings as data on a BaseBean subclass.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class TimeCarAddressBean extends BaseBean {

    public TimeCarAddress data;

    public static class TimeCarAddress{

        public String name;
        public String distance;
        public String address;
        public String phone;
        public String time;

        /**
         * The only constructor, and all five parameters are Strings, so swapping two arguments
         * compiles silently.
         */
        public TimeCarAddress(String name, String distance, String address, String phone, String time) {
            this.name = name;
            this.distance = distance;
            this.address = address;
            this.phone = phone;
            this.time = time;
        }
    }
}
