package com.renrorex.util;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves a file: through the granted document tree when the move flag asks for it, otherwise by
 * renaming, or by copying and deleting across volumes.
 */
public final class HFile {

    /**
     * Move flag value that sends the file through the tree granted for the save folder.
     */
    public static final int TREE_FLAG = 1;

    private HFile() {
    }

    public static boolean moveFile(Context context, File source, File dest, int moveFlag) {
        try {
            if (moveFlag == TREE_FLAG) {
                // The same grant the save folder was chosen with.
                Uri treeUri = PrefUtils.getUri(context, context.getString(R.string.pref_key_uri_save_video), null);
                Uri folder = FileUtils.documentUri(dest.getParentFile(), treeUri);
                // With no grant reaching the destination folder, falls through to the plain move
                // below.
                if (folder != null) {
                    Uri document = DocumentsContract.createDocument(context.getContentResolver(), folder,
                            "video/*", dest.getName());
                    // The source is deleted only after the whole copy succeeded; a null document
                    // leaves it in place.
                    return document != null
                            && copy(new FileInputStream(source), context.getContentResolver().openOutputStream(document))
                            && source.delete();
                }
            }
            // Rename fails across volumes; then the bytes are copied and the source deleted.
            return source.renameTo(dest)
                    || copy(new FileInputStream(source), new FileOutputStream(dest)) && source.delete();
        } catch (IOException e) {
            // Any I/O failure on open or copy ends with false and keeps the source.
            Logger.logError(e);
            return false;
        }
    }

    private static boolean copy(InputStream in, OutputStream out) throws IOException {
        // Both streams are closed here, also when reading or writing throws.
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
        // Reached only after every byte was written; failures throw instead.
        return true;
    }
}
