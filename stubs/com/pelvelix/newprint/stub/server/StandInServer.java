package com.pelvelix.newprint.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (the real one can't be had): a small HTTP server on 127.0.0.1
 * that answers the app's API (com.dorvivia.api.ApiService) in the code/msg/data envelope, keeping
 * its state in memory while it runs.
 *
 * Each area of the API is one {@link Area} class listed in {@link #AREAS}; an area registers its
 * routes with {@link #route}. Start it with {@link #startForApp()}, which points the app at it
 * (system property newprint.server.url, read by App and ApiHelper).
 */
public final class StandInServer {

    /** The account, inbox and ticket areas other areas consult (whose token, whose notices). */
    public static final AccountArea ACCOUNTS = new AccountArea();
    public static final NoticeArea NOTICES = new NoticeArea();
    public static final RechargeArea RECHARGE = new RechargeArea(ACCOUNTS);
    public static final TicketArea TICKETS = new TicketArea(NOTICES);
    /** The editor and half-inch areas, whose published lists a run or a test fills. */
    public static final EditorArea EDITOR = new EditorArea(ACCOUNTS);
    public static final HalfInchArea HALF_INCH = new HalfInchArea(ACCOUNTS);
    public static final PrinterArea PRINTERS = new PrinterArea();

    /** The areas served; add a new area's class here. */
    static final Area[] AREAS = {
            new ConfigArea(),
            new ContentArea(),
            PRINTERS,
            ACCOUNTS,
            RECHARGE,
            NOTICES,
            TICKETS,
            new TattooArea(),
            new AiArea(),
            HALF_INCH,
            EDITOR,
            TaskArea.TASKS,
    };

    /** One area of the API: registers its routes and keeps its own state. */
    public interface Area {
        void register(StandInServer server);
    }

    /** Answers one request with the envelope's data, or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An answer written as it is, outside the envelope (a picture, an event stream). */
    public interface Raw {
        void send(HttpExchange exchange) throws IOException;

        /** The bytes as they are, of the given content type (a file, a picture). */
        static Raw bytes(byte[] data, String type) {
            return exchange -> {
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            };
        }
    }

    /** An answer other than success: its code and message go into the envelope. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private static StandInServer running;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    /** Starts the server once per process and points the app at it; returns its base URL. */
    public static synchronized String startForApp() {
        if (running == null) {
            running = new StandInServer();
            running.start();
        }
        String url = running.baseUrl();
        System.setProperty("newprint.server.url", url);
        return url;
    }

    public StandInServer() {
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /**
     * Adds a route: method (GET, POST, PUT, DELETE) and path under the root, where {name} matches
     * one path segment (read back with Request.path(name)). A route added later for the same
     * path answers first, so a test's own route stands before the areas'.
     */
    public void route(String method, String path, Handler handler) {
        String regex = path.replaceAll("\\{(\\w+)}", "(?<$1>[^/]+)");
        routes.add(0, new Route(method, Pattern.compile("/?" + regex), handler));
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen", e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Envelope envelope = null;
        int status = 200;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!route.method.equals(method) || !matcher.matches()) {
                continue;
            }
            try {
                Object data = route.handler.handle(new Request(exchange, matcher, gson));
                if (data instanceof Raw) {
                    ((Raw) data).send(exchange);
                    return;
                }
                envelope = Envelope.ok(data);
            } catch (ApiError e) {
                envelope = Envelope.error(e.code, e.getMessage());
                // An expired or missing token is also an HTTP 401, as the app's client expects.
                status = e.code == 401 ? 401 : 200;
            } catch (RuntimeException e) {
                envelope = Envelope.error(500, String.valueOf(e));
                status = 500;
            }
            break;
        }
        if (envelope == null) {
            envelope = Envelope.error(404, "no such endpoint: " + method + " " + path);
            status = 404;
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer envelope the app reads (BaseRespose). */
    static final class Envelope {
        int code;
        String msg;
        Object data;

        static Envelope ok(Object data) {
            Envelope e = new Envelope();
            e.code = 200;
            e.msg = "success";
            e.data = data;
            return e;
        }

        static Envelope error(int code, String msg) {
            Envelope e = new Envelope();
            e.code = code;
            e.msg = msg;
            return e;
        }
    }
}
