/*
 * Builds timestamped paths for new recordings: the folder path, a '/', then a name made of the
 * video prefix, the current local time as yyyyMMdd_HHmmss and '.mp4'. The timestamp has one-second
 * resolution, so two calls within the same second produce the same name. A folder path that
 * already ends in '/' gives a doubled separator.
 */
package com.at.autovideosregistrator.helpers;

import com.renrorex.recorder.app.player.data.FileType;
import com.renrorex.util.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {


    public static final String TAG = FileUtils.class.getSimpleName();

    public static File getVideoFile(String folderPath) {
        return new File(buildVideoPath(folderPath));
    }

    public static String buildVideoPath(String folderPath) {
        StringBuilder builder = new StringBuilder();
        builder.append(folderPath);
        builder.append("/");
        builder.append(generateVideoFileName(FileType.VIDEO));

        Logger.debug(TAG, "file name - " + builder.toString());
        return builder.toString();
    }

    public static String generateVideoFileName(final FileType fileType) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return buildFileName(fileType, format);
    }

    /**
     * Only FileType.VIDEO has a case; any other type falls through and returns null. Example: a
     * format of "abc" yields the VIDEO prefix followed by "abc.mp4".
     */
    public static String buildFileName(final FileType fileType, final String format) {

        String fName = null;
        switch (fileType) {
            case VIDEO:
                fName = FileType.VIDEO.getPrefix() + format + ".mp4";
                break;
        }
        return fName;
    }

}
