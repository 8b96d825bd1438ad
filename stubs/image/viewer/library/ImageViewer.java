// Stand-in for the image viewer library (image.viewer.library), not served by any registry: only the members this app calls.
package image.viewer.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import image.viewer.library.model.ImageItem;

/**
 * Collects what to show, then start() opens ImageViewerActivity on the image at the index.
 */
public class ImageViewer {
    static final String EXTRA_ORIGIN_URLS = "originUrls";
    static final String EXTRA_THUMBNAIL_URLS = "thumbnailUrls";
    static final String EXTRA_INDEX = "index";

    private static final ImageViewer INSTANCE = new ImageViewer();

    private Context context;
    private int index;
    private List<ImageItem> imageList = new ArrayList<>();

    public static ImageViewer getInstance() {
        return INSTANCE;
    }

    public ImageViewer setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImageViewer setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImageViewer setImageList(List<ImageItem> imageList) {
        this.imageList = imageList;
        return this;
    }

    /** There is no download button in this stand-in, so the choice is not kept. */
    public ImageViewer setShowDownload(boolean showDownload) {
        return this;
    }

    public void start() {
        ArrayList<String> originUrls = new ArrayList<>();
        ArrayList<String> thumbnailUrls = new ArrayList<>();
        for (ImageItem item : imageList) {
            originUrls.add(item.getOriginUrl());
            thumbnailUrls.add(item.getThumbnailUrl());
        }
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra(EXTRA_ORIGIN_URLS, originUrls);
        intent.putStringArrayListExtra(EXTRA_THUMBNAIL_URLS, thumbnailUrls);
        intent.putExtra(EXTRA_INDEX, index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The singleton does not keep the screen alive after it has been used.
        context = null;
    }
}
