package vellanix.ezcx.net.apublic.model.ridesharingbean;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

import lombok.Data;

/**
 * One passenger's pick-up and drop-off points with the order state, used to sort the stops of a
 * trip.
 */
@Data
public class PointOriginSortBean implements Serializable {
    private LatLonPoint originLatLonPoint;
    private LatLonPoint destinationLatLonPoint;
    private int orderStatus;
    private int strokeStatus;
    private String userName;
    private String originAddress;
    private String destinationAddress;
}
