package standin.overlay;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the overlay program's webhook at http://localhost:18119/webhook: it answers 200
 * and prints each message on one line. It starts only when the port is free.
 */
public final class Webhook {
    public static void start() {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", 18119), 0);
        } catch (IOException e) {
            System.out.println("Port 18119 is taken: the webhook's messages go to the program there");
            return;
        }
        server.createContext("/webhook", exchange -> {
            System.out.println("[webhook] " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }
}
