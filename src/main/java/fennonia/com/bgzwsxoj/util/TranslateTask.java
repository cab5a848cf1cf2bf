/*
 * Translates text to Korean on a background thread with an HTTP GET to a translation web API, then
 * passes the result to a callback on the main thread. The request is signed with an MD5 hash, and
 * Gson parses the JSON reply into segments that are joined with trailing newlines. A reply with an
 * error code yields an empty string, and any exception yields null.
 */
package fennonia.com.bgzwsxoj.util;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.commons.codec.digest.DigestUtils;

import fennonia.com.bgzwsxoj.entity.BaiduTranslateBean;

public class TranslateTask extends AsyncTask<String, Void, String> {

    private TranslateCallback callback;

    @Override
    protected String doInBackground(String... strings) {
        String query = strings[0];
        // The current time in milliseconds serves as the salt, so each request's signature
        // differs.
        String salt = String.valueOf(System.currentTimeMillis());
        String appId = "YOUR_APP_ID";
        String secretKey = "YOUR_SECRET_KEY";
        // The signature is the MD5 hex of appId, query, salt and secret key concatenated in that
        // order, using the raw query before URL encoding.
        String sign = DigestUtils.md5Hex(appId + query + salt + secretKey);
        try {
            // The base endpoint can be replaced through the translate.url system property;
            // from=auto lets the service detect the source language.
            String urlString = System.getProperty("translate.url", "https://fanyi-api.baidu.com/api/trans/vip/translate") + "?" +
                    "q=" + URLEncoder.encode(query, "UTF-8") +
                    "&from=auto&to=kor" +
                    "&appid=" + appId +
                    "&salt=" + salt +
                    "&sign=" + sign;
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                StringBuffer response = new StringBuffer();
                Gson gson = new Gson();
                BaiduTranslateBean baiduTranslateBean = gson.fromJson(in, BaiduTranslateBean.class);
                if (baiduTranslateBean.getError_code() == null) {
                    // Two result segments "a" and "b" produce "a\nb\n", trailing newline included.
                    for (BaiduTranslateBean.TransResultBean transResultBean : baiduTranslateBean.getTrans_result()) {
                        response.append(transResultBean.getDst());
                        response.append("\n");
                    }
                }
                return response.toString();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback != null) {
            // Runs on the main thread, so the callback must be set before the task finishes. It
            // receives null after an exception.
            callback.onResult(result);
        }
    }

    public void setCallback(TranslateCallback callback) {
        this.callback = callback;
    }

    public interface TranslateCallback {
        void onResult(String result);
    }
}
