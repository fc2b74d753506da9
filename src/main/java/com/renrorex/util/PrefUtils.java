/*
 * Reads and writes single SharedPreferences values, either in the default preferences file or in a
 * named file opened with MODE_MULTI_PROCESS. Writers go through getEditor, where a null name
 * selects the default file, and each write is committed with apply. Getters without a name read
 * the default file, while named getters read that file. int overloads first turn a string resource
 * id into the key with context.getString, and putUri and getUri store a Uri as its string form.
 */
package com.renrorex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Some useful method for working with {@link android.content.SharedPreferences SharedPreferences}
 */
public class PrefUtils {

    /**
     * @return the default {@link android.content.SharedPreferences SharedPreferences} instance
     */
    private static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences getPrefs(Context context, String prefsName) {
        // With MODE_MULTI_PROCESS, the file is checked for changes made by other processes each
        // time it is fetched here.
        return context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
    }

    public static void putLong(Context context, int key, long value){
        // The int is a string resource id whose text becomes the key. An id with no string
        // resource makes getString throw Resources.NotFoundException.
        putLong(context, context.getString(key), value);
    }

    public static void putLong(Context context, String key, long value) {
        putLong(context, null, key, value);
    }

    /**
     * A null name selects the default file, so putLong(ctx, null, "k", 3) and putLong(ctx, "k", 3)
     * write the same entry.
     */
    public static void putLong(Context context, String name, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putLong(key, value);
        // apply updates the in-memory values at once and writes to disk in the background. A read
        // right after sees the new value, but a disk failure is not reported to the caller.
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        putInt(context, null, key, value);
    }

    public static void putInt(Context context, String name, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * @return new Editor to edit preferences
     */
    private static SharedPreferences.Editor getEditor(Context context, String name) {
        SharedPreferences prefs;
        // Every put overload without a name passes null here, so all of them write to the default
        // file that the nameless getters read.
        if (name == null) {
            prefs = getDefaultPrefs(context);
        } else {
            prefs = getPrefs(context, name);
        }

        return prefs.edit();
    }

    public static void putUri(Context context, String key, Uri uri) {
        // A null Uri becomes a null string, and putString with null removes the key, so a later
        // getUri falls back to its default.
        putString(context, key, uri == null ? null : uri.toString());
    }

    /**
     * An absent key yields the default Uri's string, which is then parsed again. For example, an
     * absent key with a null defaultUri gives a null path and returns null.
     */
    public static Uri getUri(Context context, String key, Uri defaultUri) {
        String defaultValue = defaultUri == null ? null : defaultUri.toString();
        String path = getString(context, key, defaultValue);

        Uri result = null;
        // An empty stored string returns null rather than defaultUri, because the key exists and
        // getString returns that empty value.
        if (!TextUtils.isEmpty(path)) {
            try {
                result = Uri.parse(path);
            } catch (Throwable e) {
                Logger.error("PrefUtils_", "Parse Uri ", e);
            }
        }

        return result;
    }

    public static void putString(Context context, String key, String value) {
        putString(context, null, key, value);
    }

    public static void putString(Context context, String name, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * @see com.renrorex.util.PrefUtils#putBoolean(android.content.Context, String, boolean)
     */
    public static void putBoolean(Context context, int resId, boolean value) {
        // The resource's text becomes the key in the default file, which is the same entry
        // getBoolean(Context, int, boolean) reads.
        putBoolean(context, null, context.getString(resId), value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(context, null, key, value);
    }

    public static boolean getBoolean(Context context, int resId, boolean defValue) {
        return getBoolean(context, context.getString(resId), defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultPrefs(context).getBoolean(key, defValue);
    }

    /**
     * Reads only the named file, so a value written with putBoolean(ctx, "a", "k", v) is seen here
     * but not by the default-file getters above.
     */
    public static boolean getBoolean(Context context, String name, String key,  boolean defValue) {
        return getPrefs(context, name).getBoolean(key, defValue);
    }
    /**
     * @see com.renrorex.util.PrefUtils#getInt(android.content.Context, String, String, int)
     */
    public static int getInt(Context context, String key, int defValue) {
        return getDefaultPrefs(context).getInt(key, defValue);
    }

    /**
     * As with getBoolean, ints written under a name are visible only through this named overload.
     */
    public static int getInt(Context context, String name, String key, int defValue) {
        return getPrefs(context, name).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getDefaultPrefs(context).getString(key, defValue);
    }

    /**
     * @return true if preference contains key, otherwise false
     */
    public static boolean contains(Context context, String key) {
        // Checks only the default file; keys stored in a named file are not seen.
        return getDefaultPrefs(context).contains(key);
    }

    public static long getLong(Context context, int resId, long defValue) {
        // Resolves the resource text as the key, matching putLong(Context, int, long).
        return getLong(context, context.getString(resId), defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getDefaultPrefs(context).getLong(key, defValue);
    }
}
