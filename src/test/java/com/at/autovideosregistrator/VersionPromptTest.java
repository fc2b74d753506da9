/*
 * Tests the app's new-version prompt against a local HTTP server. Each test writes a version JSON
 * to a temp file the server answers with, sends the app's HTTP through that server with the JVM
 * proxy properties, and triggers the check from the camera screen or from Dialogs.checkNewVersion.
 * It then waits in answer() until the check has stored its time in preferences. The tests expect a
 * prompt for ids 50 and 51, none for 49, and none for an id already marked as answered.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.at.autovideosregistrator.activity.MainActivity;
import com.at.autovideosregistrator.fragment.dialog.Dialogs;
import com.renrorex.util.PrefUtils;

import example.updates.UpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VersionPromptTest {
    private AVRApp app;
    private Path versionFile;
    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        app = TestDevice.app();
        versionFile = Files.createTempFile("version", ".json");
        // serve writes the file only after the server has started, so the server must read it on
        // each request; getPort gives the bound port for the proxy setting.
        server = UpdateServer.start(0, versionFile);
        // With these set, the app's request goes to the local server whatever host it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in this JVM send no requests to the stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private void serve(int id, String name) throws Exception {
        // The name is pasted in unescaped, so it must hold no quote or backslash; ttl 3600 is what
        // the tests later read back from preferences.
        Files.write(versionFile, ("{\"id\": " + id + ", \"name\": \"" + name + "\", \"ttl\": 3600}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Waits for the answer of the update server, which arrives on Fuel's thread. */
    private AlertDialog answer() throws Exception {
        // Polls up to 50 × 100 ms = 5 s for the showed-time key, then idles the main looper so a
        // dialog posted from the response thread is shown; on timeout it still returns the latest
        // dialog, possibly null.
        for (int i = 0; i < 50 && !PrefUtils.contains(app, app.getString(R.string.pref_key_new_version_showed_time)); i++) {
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theCameraScreenAsksAndYesOpensTheStore() throws Exception {
        serve(50, "1.5.0");
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper tasks posted during setup with delays of up to one second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = answer();
        assertEquals("New version 1.5.0", shadowOf(dialog).getTitle().toString());
        assertEquals(3600, PrefUtils.getLong(app, app.getString(R.string.pref_key_new_version_ttl), 0));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(app).getNextStartedActivity();
        // Skips other started activities until the store intent; if none was started, store
        // becomes null and this line throws.
        while (!Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("market://details?id=com.at.autovideosregistrator", store.getDataString());
        // Answering Yes records version 50 as answered.
        assertEquals(50, PrefUtils.getInt(app, app.getString(R.string.pref_key_new_version_showed), 0));
    }

    @Test
    public void theSameVersionAsksNothing() throws Exception {
        serve(49, "1.4.9");
        Dialogs.checkNewVersion(app);
        assertNull(answer());
        assertEquals(3600, PrefUtils.getLong(app, app.getString(R.string.pref_key_new_version_ttl), 0));
    }

    @Test
    public void anAnsweredVersionIsNotAskedAgain() throws Exception {
        PrefUtils.putInt(app, app.getString(R.string.pref_key_new_version_showed), 50);
        serve(50, "1.5.0");
        Dialogs.checkNewVersion(app);
        assertNull(answer());
        assertEquals(3600, PrefUtils.getLong(app, app.getString(R.string.pref_key_new_version_ttl), 0));

        // Without removing the key left by the first check, answer() would stop waiting at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .remove(app.getString(R.string.pref_key_new_version_showed_time)).commit();
        serve(51, "1.5.1");
        Dialogs.checkNewVersion(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotNull(answer());
    }
}
