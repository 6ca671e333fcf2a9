/*
 * Stand-in for the video server that the app downloads its clips from (media-host.example over
 * HTTPS, media.example over HTTP), which can't be reached here. It serves the files of a folder
 * under /filme/ on port 80 and, with the certificate that make-certificate.sh made, on port 443.
 * A run points both host names at 127.0.0.1 with -Djdk.net.hosts.file and trusts the certificate.
 *
 *   java -cp target/classes mediaserver.VideoServer stubs/mediaserver/filme target/media-host.p12
 */
package mediaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VideoServer {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpServer http;
    private final HttpsServer https;

    private VideoServer(HttpServer http, HttpsServer https) {
        this.http = http;
        this.https = https;
    }

    public static VideoServer start(File clipDir, File keyStoreFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] { http, https }) {
            server.createContext("/filme/", exchange -> serve(exchange, clipDir));
            server.start();
        }
        return new VideoServer(http, https);
    }

    private static void serve(HttpExchange exchange, File clipDir) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/filme/".length());
        File clip = new File(clipDir, name);
        if (name.contains("/") || !clip.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, clip.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(clip.toPath(), out);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), new File(args[1]));
        System.out.println("Video server on ports 80 and 443");
    }
}
