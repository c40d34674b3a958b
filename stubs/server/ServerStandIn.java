// Stand-in for the app's server: HTTP on the JDK's com.sun.net.httpserver, the app's encrypted protocol, start/stop.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelritec.commune.constants.CxEnvironment;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The app's server on a loopback port, state in memory. Transport (the app's net/ code): every body and
 * reply is AES/ECB/PKCS5Padding with the UTF-8 bytes of a 16-character key, Base64 without line
 * breaks; `init` uses the app key one way and the client's random key back, later calls the gate
 * key found by the `pelritecSdkToken` header. GET serves pictures and the APK unencrypted.
 */
public final class ServerStandIn {
    /** System properties the app's CxEnvironment reads too; the defaults are CxEnvironment's. */
    public static final String HOST_PROPERTY = CxEnvironment.PROPERTY_HOST, APP_ID_PROPERTY = CxEnvironment.PROPERTY_APP_ID,
            APP_KEY_PROPERTY = CxEnvironment.PROPERTY_APP_KEY;
    public static final String DEFAULT_APP_ID = CxEnvironment.DEFAULT_APP_ID, DEFAULT_APP_KEY = CxEnvironment.DEFAULT_APP_KEY;
    public static final String DEFAULT_HOST = CxEnvironment.DEFAULT_HOST;
    /** The port of DEFAULT_HOST. */
    public static final int DEFAULT_PORT = java.net.URI.create(DEFAULT_HOST).getPort();

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final Api api;
    /** The app id and key this server was started with (later changes of the properties are the app's alone). */
    private final String appId = appId(), appKey = appKey();

    private ServerStandIn(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(baseUrl, loadSeed());
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free loopback port and points this JVM's `commune.host` at it. */
    public static ServerStandIn start() { return start(0); }

    public static ServerStandIn start(int port) {
        try {
            ServerStandIn server = new ServerStandIn(port);
            System.setProperty(HOST_PROPERTY, server.baseUrl);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in cannot listen on port " + port, e);
        }
    }

    /** Base URL, ending with `/`. */
    public String baseUrl() { return baseUrl; }

    /** The last SMS code `sendMessage` issued to this phone and `newuser` has not used yet, or null. */
    public String smsCode(String phone) { synchronized (api) { return api.sms.get(phone); } }

    /** The in-memory state, for tests that check what the server stored. */
    public Api api() { return api; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("commune.port", DEFAULT_PORT);
        ServerStandIn server = start(port);
        System.out.println("Server stand-in at " + server.baseUrl() + " (appId " + appId() + ")");
    }

    static String appId() { return System.getProperty(APP_ID_PROPERTY, DEFAULT_APP_ID); }

    static String appKey() { return System.getProperty(APP_KEY_PROPERTY, DEFAULT_APP_KEY); }

    /** `commune.seed` names the seed file; else stubs/server/seed.json from the project directory. */
    private static JsonObject loadSeed() throws IOException {
        Path path = Path.of(System.getProperty("commune.seed", "stubs/server/seed.json"));
        if (!Files.exists(path)) path = Path.of(ServerStandIn.class.getProtectionDomain().getCodeSource()
                .getLocation().getPath()).resolve("../../stubs/server/seed.json").normalize();
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
                return;
            }
            // `json(String)` sends the ciphertext as the raw body; a JSON-quoted string is accepted too.
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (raw.startsWith("\"")) raw = GSON.fromJson(raw, String.class);
            if (path.equals("init")) {
                handshake(ex, raw);
                return;
            }
            String gateKey;
            synchronized (api) { gateKey = api.gates.get(String.valueOf(ex.getRequestHeaders().getFirst("pelritecSdkToken"))); }
            if (gateKey == null) { // the gate key is unknown, so this answer cannot be encrypted
                reply(ex, GSON.toJson(Api.env(101, "网关令牌无效，请重新初始化", null)));
                return;
            }
            Object out;
            try {
                // a body the interceptor could not encrypt arrives as plain JSON
                String body = raw.isEmpty() ? "{}" : raw.startsWith("{") || raw.startsWith("[") ? raw : decrypt(raw, gateKey);
                JsonElement json = JsonParser.parseString(body);
                synchronized (api) { out = api.call(path, ex.getRequestMethod(), json, ex.getRequestHeaders()); }
            } catch (Exception e) {
                out = Api.env(500, "请求无法解析: " + e.getMessage(), null);
            }
            reply(ex, encrypt(GSON.toJson(out), gateKey));
        } catch (Exception e) {
            e.printStackTrace();
            byte[] bytes = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    /** `init`: app-key ciphertext of {key, time} in; the envelope with the gate out, under the client's key. */
    private void handshake(HttpExchange ex, String raw) throws Exception {
        JsonObject hello;
        try {
            hello = JsonParser.parseString(decrypt(raw, appKey)).getAsJsonObject();
        } catch (Exception e) {
            reply(ex, GSON.toJson(Api.env(500, "应用密钥不匹配", null)));
            return;
        }
        String clientKey = hello.get("key").getAsString();
        Object out;
        if (!appId.equals(ex.getRequestHeaders().getFirst("appId"))) out = Api.env(500, "appId 无效", null);
        else synchronized (api) { out = Api.ok(api.newGate()); }
        reply(ex, encrypt(GSON.toJson(out), clientKey));
    }

    private static void reply(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** GET: uploaded pictures (picture/…), seed artwork (img/…, a plain colour PNG per name), the APK. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type = "image/png";
        synchronized (api) { bytes = api.pictures.get(path); }
        if (bytes != null) {
            type = "image/" + path.substring(path.lastIndexOf('.') + 1);
        } else if (path.startsWith("img/")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
        } else if (path.equals(api.apkPath())) {
            type = "application/vnd.android.package-archive";
            bytes = ("stand-in APK " + path + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
