/*
 * Stand-in for the Tencent game zone's servers (the zone server, its stats, update and file
 * hosts), which cannot be had. Answers from the data set in
 * tencent_zone.json: the game list and the game sets, the download counts (Set adds one), the
 * hall's update info, each game's APK (naming its package, as the installer reads it) and images (made from the data set), and takes the TLog
 * reports, decrypting the TEA-encrypted ones with the key the client sends in its KeyStore header.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.tencent.common.util.Tea;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class TencentZoneHandler implements HttpHandler {
    private static final String DATA = "stubs/stubserver/tencent_zone.json";
    private static final TencentZoneHandler INSTANCE = new TencentZoneHandler();

    private final JsonObject data;
    private final Map<Integer, Integer> downloads = new HashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private TencentZoneHandler() {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(DATA)), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
        for (JsonElement g : data.getAsJsonArray("games")) {
            JsonObject o = g.getAsJsonObject();
            downloads.put(o.get("tvGameId").getAsInt(), o.get("downloads").getAsInt());
        }
    }

    public static TencentZoneHandler get() {
        return INSTANCE;
    }

    /** The TLog reports received, each "LogName|content", decrypted where it came encrypted. */
    public List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestURI().getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host");
        }
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
        if (path.endsWith("/TVGameTLogStat")) {
            report(q, ex.getRequestHeaders().getFirst("KeyStore"));
            json(ex, "{\"ret\":0}");
        } else if (host.equals("stats.example") && path.equals("/CheckTVGameDownloadInfo")) {
            int id = Integer.parseInt(q.getOrDefault("AppID", "0"));
            synchronized (downloads) {
                if ("Set".equals(q.get("Cmd"))) {
                    downloads.merge(id, 1, Integer::sum);
                }
                json(ex, "{\"download\":" + downloads.getOrDefault(id, 0) + "}");
            }
        } else if (host.equals("update.example") && path.equals("/CheckTVGameUpdate")) {
            JsonObject o = new JsonObject();
            o.addProperty("hallApkUrl", "http://dl.example/minigamefile/tvgame/hall/TvGameHall_$C$_v$V$.apk");
            o.addProperty("MaxControlVersion", data.getAsJsonObject("hall").get("maxControlVersion").getAsString());
            json(ex, o.toString());
        } else if (path.startsWith("/static/TvHallGame_V_2_APPList")) {
            json(ex, appList().toString());
        } else if (path.equals("/GetAppSet")) {
            json(ex, appSets().toString());
        } else if (host.equals("dl.example") && path.startsWith("/minigamefile/tvgame/hall/")) {
            StubServer.send(ex, 200, "application/vnd.android.package-archive",
                    apk(GameCenterApi.object("packageName", "com.tencent.tvgamehall", "name", "TvGameHall"), data.getAsJsonObject("hall").get("apkSize").getAsInt()));
        } else if (host.equals("dl.example") && path.startsWith("/minigamefile/tvgame/")) {
            JsonObject g = gameByApkPath(path);
            if (g == null) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
            } else {
                StubServer.send(ex, 200, "application/vnd.android.package-archive", apk(GameCenterApi.object("packageName", g.get("packageName").getAsString(),
                        "name", g.get("appName").getAsString(), "versionCode", g.get("versionCode").getAsInt(), "version", g.get("version").getAsString()),
                        g.get("apkSize").getAsInt()));
            }
        } else if (host.equals("dl.example") && path.startsWith("/img/")) {
            JsonObject g = game(path.split("/")[2]);
            if (g == null) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
            } else {
                StubServer.send(ex, 200, "image/png", png(path.contains("icon") ? 52 : 76, path.contains("icon") ? 52 : 110,
                        Integer.parseInt(g.get("color").getAsString(), 16)));
            }
        } else {
            StubServer.send(ex, 404, "text/plain", ("no zone resource " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject appList() {
        JsonArray arr = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            String pkg = g.get("packageName").getAsString();
            JsonObject a = new JsonObject();
            for (String k : new String[] {"appName", "packageName", "appId", "tvGameId", "version", "versionCode",
                    "desc", "controllerType", "minVersion", "starLevel", "minHallVersion", "postCount"}) {
                a.add(k, g.get(k));
            }
            a.addProperty("downloadCount", downloads.get(g.get("tvGameId").getAsInt()));
            a.addProperty("apkFileSize", g.get("apkSize").getAsInt());
            a.addProperty("apkFileUrl", "http://dl.example/minigamefile/tvgame/" + pkg + "_" + g.get("versionCode").getAsInt() + ".apk");
            a.addProperty("imgUrlPrefix", "http://dl.example/img/" + pkg + "/");
            a.addProperty("homepageImg", "home_$W$x$H$.png");
            a.addProperty("iconImg", "icon_$W$x$H$.png");
            a.addProperty("postImg", "shot$N$.png");
            a.addProperty("isDrawTouchPoint", (g.get("controllerType").getAsInt() & 0x10) != 0);
            arr.add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("AppstoreVersion", 2);
        o.addProperty("AppTotalCount", arr.size());
        o.add("AppArray", arr);
        return o;
    }

    private JsonObject appSets() {
        JsonArray arr = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sets")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("appCount", s.getAsJsonArray("games").size());
            a.addProperty("appSetTag", s.get("tag").getAsString());
            a.add("AppList", s.getAsJsonArray("games"));
            arr.add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("AppStoreVersion", 2);
        o.addProperty("AppSetCount", arr.size());
        o.add("AppSetArray", arr);
        return o;
    }

    private JsonObject game(String pkg) {
        for (JsonElement e : data.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("packageName").getAsString().equals(pkg)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject gameByApkPath(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int cut = name.lastIndexOf('_');
        JsonObject g = cut < 0 ? null : game(name.substring(0, cut));
        return g != null && name.equals(g.get("packageName").getAsString() + "_" + g.get("versionCode").getAsInt() + ".apk") ? g : null;
    }

    private void report(Map<String, String> q, String key) {
        String content = q.getOrDefault("LogContent", "");
        if (key != null && !content.isEmpty()) {
            byte[] b64 = new byte[content.length() / 2];
            for (int i = 0; i < b64.length; i++) {
                b64[i] = (byte) Integer.parseInt(content.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] cipher = Base64.getDecoder().decode(b64);
            ByteBuffer in = ByteBuffer.allocate(cipher.length);
            in.put(cipher);
            ByteBuffer k = ByteBuffer.allocate(16);
            k.put(key.getBytes(StandardCharsets.US_ASCII), 0, 16);
            byte[] plain = Tea.getInstance().TeaDecrypt(in, k);
            content = plain == null ? "(undecryptable)" : new String(plain, StandardCharsets.UTF_8);
        }
        reports.add(q.get("LogName") + "|" + content);
    }

    /** An APK of the given size: a zip whose app.json names the package (as the installer reads it), filled up with a stored entry. */
    private static byte[] apk(JsonObject app, int size) throws IOException {
        byte[] named = app.toString().getBytes(StandardCharsets.UTF_8);
        byte[] apk = zip(named, new byte[0]);
        return zip(named, new byte[size - apk.length]); // a stored entry's bytes add just their own length
    }

    private static byte[] zip(byte[] named, byte[] fill) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("app.json"));
            zip.write(named);
            ZipEntry stored = new ZipEntry("fill");
            CRC32 crc = new CRC32();
            crc.update(fill);
            stored.setMethod(ZipEntry.STORED);
            stored.setSize(fill.length);
            stored.setCrc(crc.getValue());
            zip.putNextEntry(stored);
            zip.write(fill);
        }
        return bytes.toByteArray();
    }

    /** A solid-colour PNG of w x h pixels. */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        StubServer.send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }
}
