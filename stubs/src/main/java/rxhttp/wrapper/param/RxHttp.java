// Replacement for RxHttp (not served): keeps the OkHttpClient and debug flags it is given.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client;
    static boolean debug, segmentPrint;

    /**
     * The client is only stored in this stub, while RxHttp sends its requests through it.
     */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }
}
