// Stand-in for the catalog server, which can't be reached here: a small HTTP server on a free
// loopback port that serves the files of a folder under "More Apps/" and takes the one-time
// registration POST at "GCM/customegcmfrontgrp1.php", keeping and printing each posted appname.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalogServer {

    private final HttpServer server;
    private final List<String> registrations = new CopyOnWriteArrayList<String>();

    public CatalogServer(final File moreAppsFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/More Apps/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(moreAppsFolder, exchange.getRequestURI().getPath().substring("/More Apps/".length()));
                if (file.isFile()) {
                    reply(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    reply(exchange, 404, new byte[0]);
                }
            }
        });
        server.createContext("/GCM/customegcmfrontgrp1.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String field : form.split("&")) {
                    if (field.startsWith("appname=")) {
                        String appname = URLDecoder.decode(field.substring("appname=".length()), StandardCharsets.UTF_8);
                        registrations.add(appname);
                        System.out.println("Catalog: registration from appname " + appname);
                    }
                }
                reply(exchange, 200, "success".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The base URL, with its trailing slash. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The appnames posted so far, in order. */
    public List<String> registrations() {
        return registrations;
    }

    public void stop() {
        server.stop(0);
    }
}
