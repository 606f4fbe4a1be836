// Stand-in for the invite API server, which can't be had here: a single-file program run with
// `java stubs/server/InviteApiServer.java <data.json> [port]`. It answers GET /invite/poster with
// the data file's JSON (read at each request; 500 while it can't be read), and 404 for any other
// path, on 127.0.0.1.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class InviteApiServer {

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java InviteApiServer.java <data.json> [port, default 18093]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18093;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            int status = 404;
            byte[] body = "{}".getBytes("UTF-8");
            if ("GET".equals(exchange.getRequestMethod()) && "/invite/poster".equals(exchange.getRequestURI().getPath())) {
                try {
                    body = Files.readAllBytes(Paths.get(args[0]));
                    status = 200;
                } catch (IOException e) {
                    status = 500;
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("invite API on http://127.0.0.1:" + port + "/invite/poster");
    }
}
