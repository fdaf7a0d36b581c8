/*
 * Describes one image entry tied to a vehicle and an order: two ids, an image index, a url, a
 * position string and an uplode flag, all behind plain accessors.
 */
package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape. Adding or changing
 * fields makes older serialized copies fail to deserialize.
 */
public class ShareCarTakeImg implements Serializable {


    private int vechileid;
    private int orderid;
    private int imgIndex;

    private String url;

    private String position;

    /**
     * Starts false and changes only through setUplode.
     */
    private boolean uplode;

    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isUplode() {
        return uplode;
    }

    public void setUplode(boolean uplode) {
        this.uplode = uplode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVechileid() {
        return vechileid;
    }

    public void setVechileid(int vechileid) {
        this.vechileid = vechileid;
    }
}
