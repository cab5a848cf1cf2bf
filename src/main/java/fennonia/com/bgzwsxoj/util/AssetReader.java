/*
 * Reads a text asset through the App instance's AssetManager into one string. readLine drops line
 * breaks, so "a\nb" returns "ab". On failure it prints the trace and returns whatever was read so
 * far.
 */
package fennonia.com.bgzwsxoj.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import fennonia.com.bgzwsxoj.App;

public class AssetReader {
    public static String readAsset(String fileName) {
        StringBuffer buffer = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
