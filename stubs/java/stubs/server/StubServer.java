package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (every host the code names: ServerConfig's subdomains of first.example,
 * second.example and backup-host.example, api.movie.example, api.third.example, stat.example, config.example).
 * One JDK HTTP server on 127.0.0.1:82; the test and start JVMs resolve those names to 127.0.0.1 through
 * stubs/hosts (-Djdk.net.hosts.file). Requests are decoded the way the clients encode them ("par",
 * "params", "headers"), answered by {@link StubRoutes} from the data files stubs/data/*.json held in memory
 * (writes change the in-memory copy), and encoded the way each client decodes them (see {@link StubCodec}).
 * <p>
 * Robolectric turns System.loadLibrary into a no-op inside the sandbox, so {@link #start()} also loads the
 * native library stand-in (libYrNdkLib, found on java.library.path) for com.qy.enc.NDKUtils.
 */
public final class StubServer {

    public static final int PORT = 82;

    /** How a route's answer is encoded: as its client decodes it. */
    enum Encoding {
        /** plain JSON (Retrofit's converter or a JSONObject reads it) */
        JSON,
        /** EncryptionManager.decrypt: DES + custom Base64 with a length prefix (BaseApiClient's callers) */
        DES,
        /** EncryptionManager.decryptOld: table + custom Base64 (the soybean engine) */
        TABLE,
        /** a file under stubs/data, sent as it is */
        FILE
    }

    /** A decoded request. */
    static final class Request {
        final String method;
        /** host without port; first.example, second.example and backup-host.example become "main" */
        final String host;
        final String path;
        /** query, form fields and the decoded "par" / "params" fields */
        final Map<String, String> params = new LinkedHashMap<>();
        /** the decoded "headers" header of the soybean engine, and the plain headers of BaseApiClient */
        final Map<String, String> headers = new HashMap<>();
        /** multipart file parts by name */
        final Map<String, byte[]> files = new HashMap<>();

        Request(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }

        String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final File DATA_DIR = findDataDir();

    private static HttpServer server;
    private static JsonObject data;

    private StubServer() {
    }

    /**
     * Starts the stand-in once per class loader and returns when it listens on 127.0.0.1:82. Fails loudly
     * when the port can't be bound.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        loadNativeLibrary();
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot bind 127.0.0.1:" + PORT
                    + " (needs root, and no other process on it)", e);
        }
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", StubServer::handle);
        // started from a daemon thread, so its dispatcher thread is a daemon too and never holds the JVM open
        Thread starter = new Thread(server::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reloads the data files, dropping every write: the top-level keys of every stubs/data/*.json (server.json
     * and one file per area) are merged into one object.
     */
    public static synchronized void reset() {
        JsonObject merged = new JsonObject();
        File[] files = DATA_DIR.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null || files.length == 0) {
            throw new IllegalStateException("stub server: no data files in " + DATA_DIR);
        }
        for (File file : files) {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                    if (merged.has(entry.getKey())) {
                        throw new IllegalStateException("stub server: key " + entry.getKey() + " twice in the data files");
                    }
                    merged.add(entry.getKey(), entry.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot read " + file, e);
            }
        }
        data = merged;
    }

    /** The in-memory data (a test may change it to set up a case). */
    public static JsonObject data() {
        return data;
    }

    /** stubs/data beside the hosts file given to the JVM, else ./stubs/data. */
    private static File findDataDir() {
        String hosts = System.getProperty("jdk.net.hosts.file");
        File stubs = hosts != null ? new File(hosts).getAbsoluteFile().getParentFile() : new File("stubs");
        return new File(stubs, "data");
    }

    private static void loadNativeLibrary() {
        String name = System.mapLibraryName("YrNdkLib");
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File lib = new File(dir, name);
            if (lib.isFile()) {
                // System.load binds the library to this class loader, where com.qy.enc.NDKUtils lives too.
                System.load(lib.getAbsolutePath());
                return;
            }
        }
        throw new IllegalStateException("stub server: " + name + " not on java.library.path");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = null;
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            request = read(exchange);
            StubRoutes.Route route = StubRoutes.find(request.host, request.path);
            if (route == null) {
                code = 404;
                body = ("no route: " + request.host + request.path).getBytes(StandardCharsets.UTF_8);
                System.err.println("stub server: no route for " + request.method + " " + request.host + request.path);
            } else if (route.encoding == Encoding.FILE) {
                File file = new File(DATA_DIR, (String) route.handler.handle(request));
                body = Files.readAllBytes(file.toPath());
                type = contentType(file.getName());
            } else {
                Object answer;
                synchronized (StubServer.class) {
                    answer = route.handler.handle(request);
                }
                if (answer instanceof byte[]) {
                    // a file kept in memory (e.g. an uploaded picture)
                    body = (byte[]) answer;
                    type = "application/octet-stream";
                } else {
                    String json = answer instanceof JsonElement ? GSON.toJson((JsonElement) answer) : String.valueOf(answer);
                    if (route.encoding == Encoding.DES) {
                        json = StubCodec.encodeDes(json);
                        type = "text/plain; charset=utf-8";
                    } else if (route.encoding == Encoding.TABLE) {
                        json = StubCodec.encodeTable(json);
                        type = "text/plain; charset=utf-8";
                    }
                    body = json.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            System.err.println("stub server: " + (request == null ? "" : request.host + request.path) + " failed");
            e.printStackTrace();
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".jpg")) return "image/jpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (lower.endsWith(".html")) return "text/html; charset=utf-8";
        if (lower.endsWith(".js")) return "application/javascript; charset=utf-8";
        return "application/octet-stream";
    }

    private static Request read(HttpExchange exchange) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        host = host.replaceFirst("\\.(first|second|backup-host)\\.example$", ".main");
        Request request = new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath());
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
        }
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        // BaseApiClient: every field encrypted into "par"; the soybean engine: into "params" and "headers".
        String par = request.params.remove("par");
        if (par != null) {
            request.params.putAll(StubCodec.splitPairs(StubCodec.decodePar(par)));
        }
        String params = request.params.remove("params");
        if (params != null) {
            request.params.putAll(StubCodec.splitPairs(StubCodec.decodeOld(params)));
        }
        String signed = request.headers.get("headers");
        if (signed != null) {
            request.headers.putAll(StubCodec.splitPairs(StubCodec.decodeOld(signed)));
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** multipart/form-data: text parts become params, parts with a file name become files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
