// Stand-in for the web servers of the update check, the update download and the feedback and
// error-log posts (updates.example, dl.example, service.example; stubs/hosts points them here).
// It serves a version list naming one newer version, the .apk file it names over HTTPS, and keeps
// what the two PHP pages receive.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

public class WebServer {
    public final List<String> feedback = new CopyOnWriteArrayList<String>();
    public final List<String> backlog = new CopyOnWriteArrayList<String>();
    public final byte[] apk;
    private final HttpServer server;
    private final HttpsServer download;

    /** Offers version verCode (verName) of the app as apkName + verName + ".apk", served on tlsPort. */
    public WebServer(int port, int tlsPort, int verCode, String apkName, String verName, byte[] apk) throws IOException, GeneralSecurityException {
        this.apk = apk;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("service.example"), port), 0);
        String list = "[{\"verCode\":\"" + verCode + "\",\"apkname\":\"" + apkName + "\",\"verName\":\"" + verName + "\"}]";
        server.createContext("/invc/photocraft/version/ver.json", ex -> reply(ex, list.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/tapi/feedback.php", ex -> reply(ex, keep(ex, feedback)));
        server.createContext("/tapi/backlog.php", ex -> reply(ex, keep(ex, backlog)));
        server.start();
        download = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("dl.example"), tlsPort), 0);
        // The JVM's default context serves the key that javax.net.ssl.keyStore names: pom.xml makes
        // it for dl.example at build time, and the same file is the tests' javax.net.ssl.trustStore.
        download.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        download.createContext("/invc/photocraft/version/" + apkName + verName + ".apk", ex -> reply(ex, apk));
        download.start();
    }

    private static byte[] keep(HttpExchange ex, List<String> into) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        into.add(URLDecoder.decode(form, "UTF-8"));
        return "ok".getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
        download.stop(0);
    }
}
