// Replacement for RxHttp (not served): an OkHttp CookieJar that keeps its cookies in one file,
// a line per cookie: the address it came from, a tab, and the Set-Cookie text.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;

    /**
     * The path is written as one file here, while RxHttp's CookieStore treats it as a directory
     * for a disk cache and can also keep cookies in memory.
     */
    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> lines = new ArrayList<>();
        for (String line : readLines()) {
            Cookie old = parse(line);
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= old != null && old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path());
            }
            if (!replaced) {
                lines.add(line);
            }
        }
        for (Cookie cookie : cookies) {
            lines.add(url + "\t" + cookie);
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (String line : readLines()) {
            Cookie cookie = parse(line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<String> readLines() {
        try {
            return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static Cookie parse(String line) {
        int tab = line.indexOf('\t');
        HttpUrl from = tab < 0 ? null : HttpUrl.parse(line.substring(0, tab));
        return from == null ? null : Cookie.parse(from, line.substring(tab + 1));
    }
}
