package com.evtaria.v3dcore;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the 3D engine vendor's V3DUtils: keeps the profile folder and unpacks a downloaded
 * profile archive into it (a real unzip), which is all the game-center calls.
 */
public class V3DUtils {
    private String profileFolder;

    public V3DUtils(Activity activity) {
        this.profileFolder = activity.getFilesDir().getAbsolutePath();
    }

    public void SetProfileFolder(String folder) {
        this.profileFolder = folder;
    }

    public String GetProfileFolder() {
        return profileFolder;
    }

    /** Unpacks the zip at the given path into the profile folder; returns false on a read error. */
    public boolean unzip(String zipPath) {
        File root = new File(profileFolder);
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(root, entry.getName());
                if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
