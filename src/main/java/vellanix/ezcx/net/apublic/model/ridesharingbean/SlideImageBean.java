/*
 * Holds a banner answer: data is a DataBean with a list of BannerBean entries plus one slogan
 * String. Each banner holds an image, a link and an int redirect flag. Nothing here checks that
 * url is set when isRedirect is nonzero; the list is null until set and is returned as stored.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SlideImageBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BannerBean> banner;
        /**
         * The underscore name is kept as it stands, so its accessors are getIndex_slogan and
         * setIndex_slogan; renaming the field and accessors apart from each other breaks callers
         * that use either name.
         */
        private String index_slogan;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public String getIndex_slogan() {
            return index_slogan;
        }

        public void setIndex_slogan(String index_slogan) {
            this.index_slogan = index_slogan;
        }

        public static class BannerBean implements Serializable {
            /**
             * An int rather than a boolean; it stores whatever number is sent and leaves its
             * meaning to callers.
             */
            private int isRedirect;
            private String url;
            private String img;

            public int getIsRedirect() {
                return isRedirect;
            }

            public void setIsRedirect(int isRedirect) {
                this.isRedirect = isRedirect;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
