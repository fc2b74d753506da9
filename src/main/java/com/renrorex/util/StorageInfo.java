package com.renrorex.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The public storage mounts: the primary external storage when mounted and the volumes mounted
 * under /storage (SD cards), each with a label.
 */
public final class StorageInfo {

    private static final List<File> publicMounts = new ArrayList<>();
    private static final List<String> publicLabels = new ArrayList<>();

    private StorageInfo() {
    }

    public static synchronized void refresh() {
        // Both lists are rebuilt together, so index i of one always labels index i of the other.
        publicMounts.clear();
        publicLabels.clear();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            publicMounts.add(Environment.getExternalStorageDirectory());
            publicLabels.add("primary");
        }
        // Null when /storage is missing or unreadable; then only the primary entry can remain.
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                // "emulated" and "self" lead to the primary storage again
                if (volume.isDirectory() && volume.canRead()
                        && !"emulated".equals(volume.getName()) && !"self".equals(volume.getName())) {
                    publicMounts.add(volume);
                    publicLabels.add(volume.getName());
                }
            }
        }
    }

    public static synchronized List<File> getPublicMounts() {
        // Copies, so callers never change the lists or see a refresh half done.
        return new ArrayList<>(publicMounts);
    }

    public static synchronized List<String> getPublicLabels() {
        return new ArrayList<>(publicLabels);
    }
}
