// Stand-in for the image viewer library (image.viewer.library), not served by any registry: only the members this app calls.
package image.viewer.library.model;

/**
 * One image for the viewer: the full image and a smaller one shown while it loads.
 */
public class ImageItem {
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
