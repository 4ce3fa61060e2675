/*
 * Serves fixed answers to tests over HTTP on 127.0.0.1. One handler on "/" reads each request body
 * to its end, stores the raw query and the body under the request path in lastRequest, and then
 * answers with the bytes mapped to that path. The handler reads the answers map on every request,
 * so entries added after construction are served too.
 */
package com.mivevan.caiduoduo;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A small HTTP server on 127.0.0.1 for the tests: fixed answers per path, requests remembered. */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;
    public final Map<String, String> lastRequest = new ConcurrentHashMap<>();

    public LocalServer(final Map<String, byte[]> answers) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            }
            // A later request to the same path replaces the stored one. A request without a query
            // stores "null" before the newline, because getRawQuery returns null.
            lastRequest.put(path, exchange.getRequestURI().getRawQuery() + "\n" + body.toString("UTF-8"));
            byte[] answer = answers.get(path);
            // A length of -1 means no body at all; 0 would mean a chunked body.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (answer != null) out.write(answer);
            }
        });
        server.start();
    }

    public static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
