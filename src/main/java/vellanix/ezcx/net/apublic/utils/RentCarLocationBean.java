package vellanix.ezcx.net.apublic.utils;

import java.io.Serializable;

import lombok.Data;

/**
 * A place found around the user for the rental pick-up / return address: its name, address,
 * position, and whether it is the one ticked in the list.
 */
@Data
public class RentCarLocationBean implements Serializable {
    private String name;
    private String address;
    private double lat;
    private double lon;
    private boolean check;
}
