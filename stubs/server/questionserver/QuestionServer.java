// Stand-in for the app's question server (it cannot be had here; see README): a small HTTP server that
// serves the question bank of stubs/server/questions.json at the address of the app's questions_url setting.
package questionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class QuestionServer implements AutoCloseable {
    public static final Path QUESTIONS = Paths.get("stubs", "server", "questions.json");

    private final HttpServer server;

    public QuestionServer(String questionsUrl) throws IOException {
        URI address = URI.create(questionsUrl);
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> {
            byte[] body = Files.readAllBytes(QUESTIONS);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
