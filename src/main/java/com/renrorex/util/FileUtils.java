package com.renrorex.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Space figures of folders and volumes, and file operations that go through a granted document
 * tree on removable storage.
 */
public final class FileUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtils() {
    }

    /**
     * Free space of the volume that holds the file; a file that does not exist yet is measured on
     * its nearest existing parent.
     */
    public static long getFreeSpace(File file) {
        File existing = existingPart(file);
        // Zero when no part of the path exists, as for a relative path none of whose parents
        // exist.
        return existing == null ? 0 : existing.getUsableSpace();
    }

    public static long total(File file) {
        File existing = existingPart(file);
        return existing == null ? 0 : existing.getTotalSpace();
    }

    /**
     * Bytes of all files under the folder, subfolders included.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        // A null folder, a plain file or an unreadable folder lists as null and counts as 0.
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        // Stops at TB, so larger sizes stay in TB; 1536 gives "1.5 KB", 1023 gives "1023 B".
        while (Math.abs(value) >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as the decimal mark on every device.
        return String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, UNITS[unit]);
    }

    /**
     * Deletes through the tree when one is granted for the file's volume, else directly.
     */
    public static boolean deleteFile(Context context, File file, Uri treeUri) {
        Uri document = documentUri(file, treeUri);
        if (document != null) {
            try {
                // A failed tree delete still falls through to the direct delete.
                return DocumentsContract.deleteDocument(context.getContentResolver(), document);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return file.delete();
    }

    /**
     * Folders off removable storage need no grant; on removable storage the granted tree must
     * reach the folder.
     */
    public static boolean hasTreeAccess(Context context, File folder, Uri treeUri) {
        // A null folder never has access.
        return folder != null && (!isExternalStorage(context, folder) || documentUri(folder, treeUri) != null);
    }

    /**
     * True for a file on a removable volume such as an SD card.
     */
    public static boolean isExternalStorage(Context context, File file) {
        // Before Lollipop every file counts as not removable, so no grant is ever asked for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        try {
            return Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException notOnStorage) {
            return false;
        }
    }

    /**
     * Creates and removes the probe file to learn whether its folder takes writes.
     */
    public static boolean isWritable(File probe) {
        try {
            boolean created = probe.createNewFile();
            // Reads as (created && deleted) || canWrite: an existing probe is not created, so its
            // canWrite decides.
            return created && probe.delete() || probe.canWrite();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean canCreateFolder(Context context, File folder, Uri treeUri) {
        // Only the last folder is made; if its parent is missing mkdir fails and the tree is
        // tried.
        if (folder.mkdir()) {
            return true;
        }
        Uri parent = documentUri(folder.getParentFile(), treeUri);
        if (parent != null) {
            try {
                return DocumentsContract.createDocument(context.getContentResolver(), parent,
                        DocumentsContract.Document.MIME_TYPE_DIR, folder.getName()) != null;
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return false;
    }

    /**
     * The document of the file inside the granted tree, or null when no tree is given or the file
     * is not on the tree's volume. Tree document ids read "volume:relative/path".
     */
    static Uri documentUri(File file, Uri treeUri) {
        if (file == null || treeUri == null) {
            return null;
        }
        String treeId = DocumentsContract.getTreeDocumentId(treeUri);
        // Requires a colon in the tree id; substring throws otherwise.
        String volume = treeId.substring(0, treeId.indexOf(':'));
        // The added slash lets the volume root match: for volume V, /storage/V/DCIM gives "DCIM",
        // /storage/V gives "".
        String path = file.getAbsolutePath() + "/";
        // The first match wins, so the volume name must not appear as an earlier folder in the
        // path.
        int start = path.indexOf("/" + volume + "/");
        if (start < 0) {
            return null;
        }
        // Skips the volume name and the slash on each side of it.
        String relative = path.substring(start + volume.length() + 2);
        if (relative.endsWith("/")) {
            relative = relative.substring(0, relative.length() - 1);
        }
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, volume + ":" + relative);
    }

    private static File existingPart(File file) {
        File existing = file;
        // Walks up to the nearest existing parent; null once the path has no parent left.
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        return existing;
    }
}
