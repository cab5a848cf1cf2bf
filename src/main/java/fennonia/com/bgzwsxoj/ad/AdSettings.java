/*
 * Stores one boolean in a private preferences file named AdSettings. Every call opens the file
 * again through App.getContext, so App.onCreate must have run first.
 */
package fennonia.com.bgzwsxoj.ad;

import android.content.Context;
import android.content.SharedPreferences;

import fennonia.com.bgzwsxoj.App;

/**
 * Whether ads and recommendations may be personalized. On until the user turns it off.
 */
public class AdSettings {
    private static final String KEY = "personalized_enabled";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("AdSettings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        return preferences().getBoolean(KEY, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() writes to disk in the background, but reads see the new value at once. The tests
        // rely on this right after a click.
        preferences().edit().putBoolean(KEY, enabled).apply();
    }
}
