/*
 * Holds an upload reply with a String code, a message and one DataBean of three name and path
 * strings. It does not extend BaseBean and declares these fields itself.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class UpImgBean {
    private String code;
    /**
     * Null until setData is called, so check it before reading any path.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * originalName, previewPath and relativePath are stored independently, and nothing here builds
     * one path from another.
     */
    public static class DataBean {

        private String originalName;
        private String previewPath;
        private String relativePath;

        public String getOriginalName() {
            return originalName;
        }

        public String getPreviewPath() {
            return previewPath;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public void setPreviewPath(String previewPath) {
            this.previewPath = previewPath;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }
    }
}
