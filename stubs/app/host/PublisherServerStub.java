// Stand-in for the publisher's apps/privacy web server: a loopback com.sun.net.httpserver.HttpServer that
// answers the front-apps and exit-apps requests from catalogue.tsv and serves the privacy page and the icons
// the catalogue names. start() gives the value for AppUtils.urlPrefix.
package app.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PublisherServerStub {

    private static final String SITE = "/www.samplevendor.in/SampleVendorApps";
    private static final String ICONS = SITE + "/icons/";

    private HttpServer server;
    private String base;

    /** Binds 127.0.0.1 on a free port and returns the matching AppUtils.urlPrefix, e.g. "http://127.0.0.1:40123/www". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(SITE + "/AppsFront/vendorfrontapps.php", this::sendApps);
        server.createContext(SITE + "/AppsExit/vendorexit.php", this::sendApps);
        server.createContext(SITE + "/AppsPrivacy/privacy_policy.html",
                exchange -> sendFile(exchange, "privacy_policy.html", "text/html; charset=utf-8"));
        server.createContext(ICONS, this::sendIcon);
        server.start();
        return base + "/www";
    }

    public void stop() {
        server.stop(0);
    }

    private void sendApps(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String[] app : catalogue()) {
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            json.append("{\"AppName\":").append(quote(app[0])).append(",\"PkgName\":").append(quote(app[1]))
                    .append(",\"AppIcon\":").append(quote(base + ICONS + app[2])).append('}');
        }
        send(exchange, 200, "application/json; charset=utf-8", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void sendIcon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(ICONS.length());
        for (String[] app : catalogue()) {
            if (app[2].equals(name)) {
                sendFile(exchange, name, "image/png");
                return;
            }
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    private void sendFile(HttpExchange exchange, String name, String type) throws IOException {
        try (InputStream in = PublisherServerStub.class.getResourceAsStream(name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, type, in.readAllBytes());
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // Rows of catalogue.tsv: app name, package name, icon file; lines starting with # are comments.
    private static List<String[]> catalogue() throws IOException {
        List<String[]> apps = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PublisherServerStub.class.getResourceAsStream("catalogue.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    apps.add(line.split("\t"));
                }
            }
        }
        return apps;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
