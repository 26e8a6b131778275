/*
 * Stand-in for the Xu plaza's server (www.games-api.example), which cannot be had. It answers
 * /api/xiaou/*.php from the plaza data set xu_plaza.json on the class path: device registration,
 * game lists by category ("hot" by downloads, "recent" by date), collections, details, search by
 * pinyin prefix or (two characters on) by name, package lookup and the plaza's version, each for a registered device_id only.
 * Pictures (/img/<key>.png) are solid squares whose colour follows the key, and game packages
 * (/files/<id>.<type>) are the game's size in bytes, zipped with a data file for "opk" games.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class XuServer implements HttpHandler {
    private static final String BASE = "http://www.games-api.example";
    private final JsonObject data;
    private final Map<String, Long> devices = new ConcurrentHashMap<>();
    private final AtomicLong nextUser = new AtomicLong(1000);

    public XuServer() {
        try (InputStreamReader in = new InputStreamReader(
                XuServer.class.getResourceAsStream("xu_plaza.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            StubServer.send(ex, 200, "image/png", picture(path.substring(5)));
            return;
        }
        if (path.startsWith("/files/")) {
            JsonObject game = game(Long.parseLong(path.substring(7).replaceFirst("\\..*", "")));
            if (game == null) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
            } else {
                StubServer.send(ex, 200, "application/octet-stream", file(game));
            }
            return;
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject out = name.equals("register_device_letv.php") ? register(q)
                : !devices.containsKey(String.valueOf(q.get("device_id"))) ? error(2)
                : answer(name, q);
        if (out == null) {
            StubServer.send(ex, 404, "text/plain", new byte[0]);
        } else {
            StubServer.send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, Map<String, String> q) {
        switch (name) {
        case "startup.php":
            return ok();
        case "game_list_tv.php":
            return games(list(q.get("cat")));
        case "collection_list.php": {
            JsonArray colls = data.getAsJsonArray("collections");
            int start = Integer.parseInt(q.get("start"));
            int end = Math.min(colls.size(), start + Integer.parseInt(q.get("count")));
            JsonArray arr = new JsonArray();
            for (int i = start; i < end; i++) {
                JsonObject c = colls.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsLong());
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("img_url", BASE + "/img/coll" + c.get("id") + ".png");
                arr.add(o);
            }
            JsonObject out = ok();
            out.add("coll_array", arr);
            return out;
        }
        case "collection_games.php":
            for (JsonElement e : data.getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(q.get("coll_id"))) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement id : c.getAsJsonArray("games")) {
                        list.add(game(id.getAsLong()));
                    }
                    JsonObject out = games(list);
                    out.addProperty("bg_url", BASE + "/img/collbg" + c.get("id") + ".png");
                    return out;
                }
            }
            return error(4);
        case "game_detail.php": {
            JsonObject g = game(Long.parseLong(q.get("game_id")));
            if (g == null) {
                return error(4);
            }
            JsonObject o = item(g);
            o.addProperty("info", g.get("info").getAsString());
            o.addProperty("game_url", BASE + "/files/" + g.get("id") + "." + type(g));
            o.addProperty("cfg_url", "");
            o.addProperty("file_type", type(g));
            o.addProperty("package_name", g.get("package").getAsString());
            o.addProperty("version_code", g.get("version").getAsInt());
            JsonArray shots = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                shots.add(BASE + "/img/shot" + g.get("id") + "_" + i + ".png");
            }
            o.add("screenshots", shots);
            JsonObject out = ok();
            out.add("game", o);
            return out;
        }
        case "search_tv2.php": {
            String key = q.getOrDefault("str", "").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("pinyin").getAsString().startsWith(key)
                        || (key.length() > 1 && g.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key))) {
                    list.add(g);
                }
            }
            return games(list);
        }
        case "lookup_package.php": {
            Set<String> pkgs = Set.of(q.getOrDefault("packages", "").split(","));
            JsonArray arr = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                if (pkgs.contains(g.get("package").getAsString())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", g.get("id").getAsLong());
                    o.addProperty("name", g.get("name").getAsString());
                    o.addProperty("package_name", g.get("package").getAsString());
                    o.addProperty("icon_url", BASE + "/img/icon" + g.get("id") + ".png");
                    arr.add(o);
                }
            }
            JsonObject out = ok();
            out.add("package_array", arr);
            return out;
        }
        case "apk_update.php": {
            JsonObject apk = data.getAsJsonObject("apk");
            JsonObject out = ok();
            for (String k : apk.keySet()) {
                out.add(k, apk.get(k));
            }
            out.addProperty("url", BASE + "/files/plaza.apk");
            return out;
        }
        default:
            return null;
        }
    }

    /** A new device gets a device id from its description and a fresh user id. */
    private JsonObject register(Map<String, String> q) {
        String device = Integer.toHexString((q.get("device_type") + q.get("product_id") + q.get("cpu")).hashCode())
                + "-" + devices.size();
        long user = nextUser.incrementAndGet();
        devices.put(device, user);
        JsonObject out = ok();
        out.addProperty("user_id", user);
        out.addProperty("device_id", device);
        out.addProperty("level", 1);
        return out;
    }

    private List<JsonObject> list(String cat) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            boolean in = false;
            for (JsonElement c : g.getAsJsonArray("cat")) {
                in |= c.getAsString().equals(cat);
            }
            if (in || "hot".equals(cat) || "recent".equals(cat)) {
                list.add(g);
            }
        }
        String key = "recent".equals(cat) ? "date" : "downloads";
        list.sort(Comparator.comparingLong((JsonObject g) -> g.get(key).getAsLong()).reversed());
        return list;
    }

    private JsonObject game(long id) {
        for (JsonElement e : data.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject item(JsonObject g) {
        String id = g.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id").getAsLong());
        o.addProperty("name", g.get("name").getAsString());
        o.addProperty("icon_url", BASE + "/img/icon" + id + ".png");
        o.addProperty("vicon_url", BASE + "/img/vicon" + id + ".png");
        o.addProperty("wicon_url", BASE + "/img/wicon" + id + ".png");
        o.addProperty("download_cnt", g.get("downloads").getAsInt());
        o.addProperty("score", 4);
        o.addProperty("size", g.get("size").getAsLong());
        o.addProperty("game_lang", "en");
        o.addProperty("support_joystick", g.get("joystick").getAsInt());
        o.addProperty("support_wheel", g.get("wheel").getAsInt());
        o.addProperty("pinyin", g.get("pinyin").getAsString());
        return o;
    }

    private static JsonObject games(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject g : list) {
            arr.add(item(g));
        }
        JsonObject out = ok();
        out.add("game_array", arr);
        return out;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("msg", "ok");
        o.addProperty("ret", 0);
        o.addProperty("error_code", 0);
        return o;
    }

    private static JsonObject error(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", "error");
        o.addProperty("ret", 1);
        o.addProperty("error_code", code);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String type(JsonObject g) {
        return g.has("type") ? g.get("type").getAsString() : "apk";
    }

    /** A game's package: its size in bytes, or for "opk" a zip of an APK of that size and a data file. */
    private static byte[] file(JsonObject g) throws IOException {
        byte[] apk = new byte[g.get("size").getAsInt()];
        if (!"opk".equals(type(g))) {
            return apk;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("game.apk"));
            zip.write(apk);
            zip.putNextEntry(new ZipEntry("data/level1.dat"));
            zip.write(g.get("info").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] picture(String key) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
