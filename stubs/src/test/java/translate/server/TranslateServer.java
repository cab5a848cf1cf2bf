// Stand-in for the public translation server (which can't be reached here): a plain HTTP server on
// 127.0.0.1 that answers TranslateTask's request in the same JSON form. A request whose sign is
// not md5(appid + q + salt + key) gets an error_code; else each line of q comes back as one
// trans_result entry, each word translated through a small table, unknown words kept as they are.
package translate.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class TranslateServer {
    private static final Map<String, String> WORDS = new HashMap<>();

    static {
        String[] table = {"你好", "안녕하세요", "谢谢", "감사합니다", "再见", "안녕히 가세요", "我", "나", "你", "너",
                "爱", "사랑", "学习", "공부", "韩语", "한국어", "hello", "안녕하세요", "thanks", "감사합니다"};
        for (int i = 0; i < table.length; i += 2) {
            WORDS.put(table[i], table[i + 1]);
        }
    }

    private final String appId, secretKey;
    private HttpServer server;

    public TranslateServer(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /** Starts on a free port of 127.0.0.1 and returns the address to put in translate.url. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/trans/vip/translate";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Reads parameters only from the query string, so a form posted in the body is ignored here,
     * while the public service accepts both GET and POST.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String q = params.getOrDefault("q", "");
        String expected = DigestUtils.md5Hex(appId + q + params.get("salt") + secretKey);
        Map<String, Object> answer = new LinkedHashMap<>();
        // A wrong appid also gets 54001 here, while the public service answers 52003 for an
        // unauthorized app.
        if (!appId.equals(params.get("appid")) || !expected.equals(params.get("sign"))) {
            answer.put("error_code", "54001");
            answer.put("error_msg", "Invalid Sign");
        } else {
            List<Map<String, String>> results = new ArrayList<>();
            for (String line : q.split("\n")) {
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("src", line);
                // Translates word by word through the table whatever from and to say, while the
                // public service translates the text for real.
                entry.put("dst", translate(line));
                results.add(entry);
            }
            answer.put("from", params.get("from"));
            answer.put("to", params.get("to"));
            answer.put("trans_result", results);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String translate(String line) {
        StringBuilder out = new StringBuilder();
        for (String word : line.split(" ")) {
            out.append(out.length() > 0 ? " " : "").append(WORDS.getOrDefault(word.toLowerCase(), word));
        }
        return out.toString();
    }
}
