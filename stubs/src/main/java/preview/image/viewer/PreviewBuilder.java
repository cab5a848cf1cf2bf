// Replacement for the image preview library (not served): collects the options, then opens
// PreviewActivity on the image.
package preview.image.viewer;

import android.content.Context;
import android.content.Intent;

public class PreviewBuilder {
    private static final PreviewBuilder INSTANCE = new PreviewBuilder();
    private Context context;
    private String image;
    private boolean showDownload, showIndicator;

    public static PreviewBuilder getInstance() {
        return INSTANCE;
    }

    public PreviewBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public PreviewBuilder setImage(String image) {
        this.image = image;
        return this;
    }

    public PreviewBuilder setShowDownload(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    public PreviewBuilder setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_IMAGE, image)
                .putExtra(PreviewActivity.EXTRA_DOWNLOAD, showDownload)
                .putExtra(PreviewActivity.EXTRA_INDICATOR, showIndicator));
    }
}
