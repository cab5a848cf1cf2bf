/*
 * Keeps the running Application in a static field so code with no Context at hand can still reach
 * one. Network setup runs once, when the app starts.
 */
package fennonia.com.bgzwsxoj;

import android.app.Application;
import android.content.Context;

import fennonia.com.bgzwsxoj.util.NetworkInitializer;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Needs onCreate to have run first, because instance stays null until then.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkInitializer.init(this);
    }
}
