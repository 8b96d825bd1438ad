// Stand-in for the image viewer library BigImageViewer (cc.shinichi.library), not served by Maven Central: only the members this app calls.
package cc.shinichi.library.bean;

/**
 * One image for the viewer: the full image and a smaller one shown while it loads.
 */
public class ImageInfo {
    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
