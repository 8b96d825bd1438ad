// Stand-in for the image viewer library BigImageViewer (cc.shinichi.library), not served by Maven Central: only the members this app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Collects what to show, then start() opens ImagePreviewActivity on the image at the index.
 */
public class ImagePreview {
    public static final String EXTRA_ORIGIN_URLS = "originUrls";
    public static final String EXTRA_THUMBNAIL_URLS = "thumbnailUrls";
    public static final String EXTRA_INDEX = "index";

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    /** There is no download button in this stand-in, so the choice is not kept. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public void start() {
        ArrayList<String> originUrls = new ArrayList<>();
        ArrayList<String> thumbnailUrls = new ArrayList<>();
        for (ImageInfo item : imageInfoList) {
            originUrls.add(item.getOriginUrl());
            thumbnailUrls.add(item.getThumbnailUrl());
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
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
