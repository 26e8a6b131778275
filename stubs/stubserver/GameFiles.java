/*
 * Stand-in for the file hosts the game-center data names (img.api.example for images,
 * files.api.example for APKs and 3D profiles, video.api.example for the third-party video URLs),
 * which cannot be had. Images are plain solid-colour PNGs, the colour computed from the URL's path;
 * APKs are small zips holding the app's record in stubs/apidata/apps.json, and the 3D profile zip of a
 * version holds the GameList.list of the 3D games up to it and each one's <package>_profile.r3v
 * written by V3DProfile;
 * a video URL answers with the text of its stream address.
 */
package stubserver;

import com.evtaria.v3dcore.V3DProfile;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class GameFiles implements HttpHandler {
    private final List<JsonObject> apps = GameCenterApi.all(GameCenterApi.load("apps"), "apps");

    public GameFiles() {
        apps.add(GameCenterApi.load("home").getAsJsonObject("update"));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost() : ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath();
        if (host.startsWith("img.")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            StubServer.send(ex, 200, "image/png", png.toByteArray());
        } else if (host.startsWith("video.")) {
            StubServer.send(ex, 200, "text/plain", ("http://files.api.example/video" + path.substring(path.lastIndexOf('/')) + ".mp4")
                    .getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/apk/.+\\.apk")) {
            String pkg = path.substring(5, path.length() - 4);
            JsonObject app = first("packageName", pkg);
            if (app == null) {
                StubServer.send(ex, 404, "text/plain", ("no app " + pkg).getBytes(StandardCharsets.UTF_8));
                return;
            }
            StubServer.send(ex, 200, "application/vnd.android.package-archive", zip("app.json", app.toString().getBytes(StandardCharsets.UTF_8)));
        } else if (path.matches("/3dcfg/\\d+\\.zip")) {
            int version = Integer.parseInt(path.substring(7, path.length() - 4));
            StringBuilder list = new StringBuilder("V3D game list\n");
            List<Object> entries = new ArrayList<>();
            for (JsonObject a : apps) {
                if (!a.has("profile3d") || a.getAsJsonObject("profile3d").get("version").getAsInt() > version) continue;
                list.append(a.getAsJsonObject("profile3d").get("className").getAsString()).append('\n')
                        .append(a.get("packageName").getAsString()).append('\n').append(a.get("name").getAsString()).append('\n');
                File r3v = File.createTempFile("profile", ".r3v");
                V3DProfile profile = new V3DProfile(null);
                profile.init();
                profile.setFilename(r3v.getPath());
                profile.setDepthScrollVal(a.getAsJsonObject("profile3d").get("depth").getAsInt());
                profile.save();
                entries.add(a.get("packageName").getAsString() + "_profile.r3v");
                entries.add(Files.readAllBytes(r3v.toPath()));
                r3v.delete();
            }
            if (entries.isEmpty()) {
                StubServer.send(ex, 404, "text/plain", ("no 3D profile " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            entries.add(0, "GameList.list");
            entries.add(1, list.toString().getBytes(StandardCharsets.UTF_8));
            StubServer.send(ex, 200, "application/zip", zip(entries.toArray()));
        } else {
            StubServer.send(ex, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject first(String key, String value) {
        for (JsonObject a : apps) if (a.has(key) && a.get(key).getAsString().equals(value)) return a;
        return null;
    }

    /** A zip of the given (name, bytes) pairs. */
    private static byte[] zip(Object... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                zip.write((byte[]) entries[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
