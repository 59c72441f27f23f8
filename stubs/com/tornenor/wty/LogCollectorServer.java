/* Stand-in for the log collector server (outside the app, not served here): a tiny HTTP server on
 * 127.0.0.1 that keeps each posted body and answers {"code":0}. Runs and tests point the app's
 * "log.collector.url" setting at getUrl(). */
package com.tornenor.wty;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LogCollectorServer {

    private final HttpServer server;

    private final BlockingQueue<byte[]> posts = new LinkedBlockingQueue<>();

    public LogCollectorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                posts.add(exchange.getRequestBody().readAllBytes());
                byte[] reply = "{\"code\":0}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
    }

    /** The next posted body, or null when none arrives in time. */
    public byte[] takePost(long timeoutMillis) throws InterruptedException {
        return posts.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        server.stop(0);
    }
}
