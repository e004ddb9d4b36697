// Stands in for the app's server (config, VIP prices, video courses, login, orders, conversions,
// feedback) on 127.0.0.1. It speaks the app's protocol: the query "parameter" carries the
// URL-encoded ciphertext of the JSON parameters, and replies are {code, message, data} with data
// URL-encoded ciphertext, both through the app's own codec (EnDeCodeV2). It answers from its data
// files and its own state; orders are never paid unless a test marks one paid, and a conversion
// only succeeds for a file that was uploaded to its SFTP server, into a folder that its config
// names for that kind of conversion.
package standin.backend;

import com.dalbelia.endelib.jni.EnDeCodeV2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import fi.iki.elonen.NanoHTTPD;

public class BackendStandIn extends NanoHTTPD {
    private static BackendStandIn running;

    private final Gson gson = new Gson();
    private final EnDeCodeV2 codec = new EnDeCodeV2();
    private final SftpStandIn sftp;
    private final File outDir;
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    /** The SFTP folders that the config names for each kind of conversion. */
    private final Map<String, List<String>> folders = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    /** Feedback posts received, as their form fields. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** While false every request is answered 503, as a server that is down. */
    public volatile boolean available = true;
    /** The decoded parameters of the last API request. */
    public volatile JsonObject lastParams;
    /** Uploads larger than this are answered "too complex" (code 40). */
    public volatile long complexLimitBytes = 50L * 1024 * 1024;

    private BackendStandIn(File workDir) throws IOException {
        super("127.0.0.1", 0);
        sftp = new SftpStandIn(new File(workDir, "sftp"));
        outDir = new File(workDir, "files");
        outDir.mkdirs();
        JsonObject servers = JsonParser.parseString(data("config.json")).getAsJsonObject().getAsJsonObject("otherInfo");
        folders.put("mesh", remotePaths(servers.getAsJsonObject("sftpInfo")));
        folders.put("pdf", remotePaths(servers.getAsJsonObject("sftpFormatInfo")));
        folders.put("solid", remotePaths(servers.getAsJsonObject("sftpSolidInfo")));
    }

    private static List<String> remotePaths(JsonObject server) {
        List<String> paths = new ArrayList<>();
        for (String key : server.keySet()) {
            if (key.startsWith("remotePath")) paths.add(server.get(key).getAsString());
        }
        return paths;
    }

    /** Starts the stand-in once for this process (working files under workDir) and returns it. */
    public static synchronized BackendStandIn start(File workDir) throws IOException {
        if (running == null) {
            BackendStandIn backend = new BackendStandIn(workDir);
            List<String> all = new ArrayList<>();
            backend.folders.values().forEach(all::addAll);
            backend.sftp.start(all);
            backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            running = backend;
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /** The API base URL the app is pointed at. */
    public String apiBaseUrl() {
        return baseUrl() + "/sketchUp/";
    }

    public String feedbackUrl() {
        return baseUrl() + "/sketchUp/api/feedback/feedback";
    }

    public SftpStandIn sftp() {
        return sftp;
    }

    /** A test's own call: the order is paid and its user becomes VIP. */
    public synchronized void markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        order.addProperty("paid", true);
        JsonObject user = users.get(order.get("userId").getAsInt());
        if (user != null) {
            user.addProperty("vipState", 1);
            // Every paid order gives the same fixed VIP period. The vipPriceId stored with the
            // order is never read, so which price was bought makes no difference here.
            user.addProperty("vipStartTime", "2026-01-01");
            user.addProperty("vipEndTime", "2099-01-01");
        }
    }

    public synchronized List<String> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (!available) {
            return newFixedLengthResponse(Response.Status.SERVICE_UNAVAILABLE, "application/json", "{\"code\":503,\"message\":\"unavailable\"}");
        }
        try {
            if (uri.startsWith("/files/")) {
                File file = new File(outDir, uri.substring("/files/".length()));
                if (!file.getCanonicalPath().startsWith(outDir.getCanonicalPath()) || !file.isFile()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
                }
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream",
                        new FileInputStream(file), file.length());
            }
            if (uri.endsWith("/api/feedback/feedback")) {
                Map<String, String> files = new HashMap<>();
                session.parseBody(files);
                Map<String, String> form = new HashMap<>();
                session.getParameters().forEach((k, v) -> form.put(k, v.isEmpty() ? "" : v.get(0)));
                feedback.add(form);
                return json("{\"code\":0,\"message\":\"success\"}");
            }
            if (uri.startsWith("/sketchUp/api/")) {
                lastParams = params(session);
                return api(uri.substring("/sketchUp/api/".length()), lastParams);
            }
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, "<html><body>stand-in</body></html>");
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private JsonObject params(IHTTPSession session) throws IOException {
        List<String> values = session.getParameters().get("parameter");
        String value = values == null || values.isEmpty() ? "" : values.get(0);
        if (value.isEmpty()) return new JsonObject();
        String plain = codec.deCode(null, URLDecoder.decode(value, "utf-8"));
        return plain == null ? new JsonObject() : JsonParser.parseString(plain).getAsJsonObject();
    }

    private synchronized Response api(String path, JsonObject p) throws IOException {
        switch (path) {
            case "configAll/getConfigAll":
                return ok(JsonParser.parseString(data("config.json")));
            case "vipPrice/getVipPrice":
                return ok(JsonParser.parseString(data("vip_prices.json")));
            case "videoCourse/getVideoCourseList":
                return ok(JsonParser.parseString(data("video_courses.json")));
            case "users/wxUserLogin":
                return ok(login(p));
            case "users/userLogout":
                users.remove(intOf(p, "userId"));
                return ok(new JsonObject());
            case "wxPay/newOrder":
                return newOrder(p);
            case "wxPay/searchOrder":
                return searchOrder(p);
            case "sketchUp/skpConvertAndroid":
                return convert(p, "mesh");
            case "otherFormat/cdrConvert":
                return convert(p, "pdf");
            case "otherFormat/3dModelSolidworks":
                return convert(p, "solid");
            default:
                return fail(404, "no such api: " + path);
        }
    }

    private JsonObject login(JsonObject p) {
        String openId = str(p, "openId");
        if (!openId.isEmpty()) {
            for (JsonObject user : users.values()) {
                if (openId.equals(str(user, "openId"))) return user;
            }
            JsonObject user = newUser();
            user.addProperty("openId", openId);
            user.addProperty("userName", str(p, "name"));
            user.addProperty("img", str(p, "img"));
            return user;
        }
        JsonObject user = users.get(intOf(p, "userId"));
        return user != null ? user : newUser();
    }

    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        int id = nextId.incrementAndGet();
        user.addProperty("userId", id);
        user.addProperty("vipState", 0);
        user.addProperty("perpetualState", 0);
        user.addProperty("alias", String.valueOf(id));
        user.addProperty("userName", "用户" + id);
        user.addProperty("createTime", "2026-01-01");
        users.put(id, user);
        return user;
    }

    private Response newOrder(JsonObject p) throws IOException {
        int userId = intOf(p, "userId");
        if (!users.containsKey(userId)) return fail(1, "用户不存在");
        String orderId = "ORDER" + nextId.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("vipPriceId", str(p, "vipPriceId"));
        order.addProperty("paid", false);
        orders.put(orderId, order);
        JsonObject result = new JsonObject();
        // Unlike a real WeChat Pay prepay reply, appid and mch_id are empty. prepay_id is only the
        // order id with a prefix, and nonce_str is the hex form of System.nanoTime().
        result.addProperty("appid", "");
        result.addProperty("mch_id", "");
        result.addProperty("prepay_id", "prepay_" + orderId);
        result.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.add("orderResult", result);
        return ok(data);
    }

    private Response searchOrder(JsonObject p) throws IOException {
        JsonObject order = orders.get(str(p, "orderId"));
        if (order == null) return fail(1, "订单不存在");
        JsonObject data = new JsonObject();
        data.addProperty("status", order.get("paid").getAsBoolean());
        data.add("users", users.get(order.get("userId").getAsInt()));
        return ok(data);
    }

    /** Checks the upload, then writes the result files and answers their URLs. */
    private Response convert(JsonObject p, String kind) throws IOException {
        String fileName = str(p, "fileName");
        File uploaded = fileName.isEmpty() ? null : sftp.find(folders.get(kind), fileName);
        JsonObject data = new JsonObject();
        List<String> downloads = new ArrayList<>();
        if (uploaded == null) {
            data.addProperty("code", 0);
        } else if (uploaded.length() > complexLimitBytes) {
            data.addProperty("code", 40);
        } else {
            String base = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
            File dir = new File(outDir, base);
            dir.mkdirs();
            // The result ignores what the upload contains. Every mesh conversion writes the same
            // OBJ square (four vertices, two triangles), with only the source name in its comment
            // line. Both the pdf and the solid kind write a one-page PDF holding the single line
            // "Converted from " plus the name, so a solid conversion also answers a PDF.
            if ("mesh".equals(kind)) {
                write(new File(dir, base + ".obj"), ("# converted from " + fileName + "\n"
                        + "v 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nf 1 2 3\nf 1 3 4\n").getBytes(StandardCharsets.UTF_8));
            } else {
                writePdf(new File(dir, base + ".pdf"), fileName);
            }
            for (File result : dir.listFiles()) {
                downloads.add(baseUrl() + "/files/" + base + "/" + result.getName());
            }
            data.addProperty("code", 1);
        }
        data.add("downloads", gson.toJsonTree(downloads));
        return ok(data);
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static void writePdf(File file, String source) throws IOException {
        Document document = new Document();
        try (OutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph("Converted from " + source));
            document.close();
        }
    }

    private String data(String name) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("data/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.replace("${base}", baseUrl()).replace("${host}", "127.0.0.1")
                    .replace("${sftpPort}", String.valueOf(sftp.getPort()));
        }
    }

    private Response ok(JsonElement data) throws IOException {
        String cipher = codec.enCode(null, gson.toJson(data));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "success");
        reply.addProperty("data", URLEncoder.encode(cipher, "utf-8"));
        return json(gson.toJson(reply));
    }

    private Response fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return json(gson.toJson(reply));
    }

    private Response json(String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        return newFixedLengthResponse(Response.Status.OK, "application/json;charset=utf-8",
                new ByteArrayInputStream(bytes), bytes.length);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
