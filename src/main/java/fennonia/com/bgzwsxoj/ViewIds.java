/*
 * Gives five R.id values plain static names, each equal to the R.id field of the same name.
 */
package fennonia.com.bgzwsxoj;

import jzfd.dfvtaii.irwfsvk.R;

/**
 * The view ids that TestFragment looks up with findViewCached.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int btnPickImage = R.id.btnPickImage;
    public static final int btnPickImages = R.id.btnPickImages;
    public static final int btnPickVideos = R.id.btnPickVideos;
    public static final int btnPickAudios = R.id.btnPickAudios;
}
