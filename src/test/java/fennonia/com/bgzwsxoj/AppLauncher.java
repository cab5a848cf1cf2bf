/*
 * For each of the seven tabs, selects the tab, draws the window's decor view into an ARGB bitmap
 * of the same size, and saves it as tabN.png numbered from 1. The server's address goes into the
 * translate.url system property before the activity starts. The server is stopped in finally, even
 * if drawing or writing fails.
 */
package fennonia.com.bgzwsxoj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import fennonia.com.bgzwsxoj.activity.MainActivity;
import translate.server.TranslateServer;

/**
 * Starts the app under Robolectric (README: mvn -B test -Dtest=AppLauncher): the translation
 * stand-in on 127.0.0.1, then MainActivity, each tab in turn drawn into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        TranslateServer server = new TranslateServer("YOUR_APP_ID", "YOUR_SECRET_KEY");
        // start() returns the address the server listens on. It is set before AppTests.start, so
        // it is in place when the app starts.
        System.setProperty("translate.url", server.start());
        try {
            MainActivity activity = AppTests.start();
            File dir = new File("target/screens");
            dir.mkdirs();
            // 7 is the number of tabs MainActivity builds.
            for (int tab = 0; tab < 7; tab++) {
                AppTests.select(activity, tab);
                View decor = activity.getWindow().getDecorView();
                // With GraphicsMode NATIVE, drawing into this bitmap produces real pixels.
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                File png = new File(dir, "tab" + (tab + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println(png.getPath());
            }
        } finally {
            server.stop();
        }
    }
}
