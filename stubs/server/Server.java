/*
 * Stand-in for the app's server, which can't be had here: answers the Api's one GET (/data) on this machine's
 * loopback with the JSON file it is given, read on each request, and 404 on any other path.
 * Run: java stubs/server/Server.java 8081 stubs/server/data.json
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Server {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals("/data");
            byte[] body = found ? Files.readAllBytes(Paths.get(args[1])) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + args[1] + " at http://127.0.0.1:" + args[0] + "/data");
    }

}
