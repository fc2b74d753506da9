/*
 * Robolectric tests that drive the folder chooser screen through its list rows, its create-folder
 * dialog and its confirm button, then check what it hands back. The chooser is opened either
 * directly by openChooser or from the settings screen. The helpers rows, tap and createFolder all
 * read the shared chooser field, so one of those two paths must assign it first. Each test checks
 * the outcome through the result intent, the save folder kept by FolderManagerHolder, toasts or
 * alert dialogs.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.at.autovideosregistrator.activity.SettingActivity;
import com.renrorex.recorder.app.Destination;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderChooserTest {
    /**
     * The chooser under test, read by rows, tap and createFolder; it stays null until openChooser
     * runs or a test assigns it.
     */
    private MainActivity chooser;

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the tests then build their folders under the parent of
        // TestDevice.recordFolder().
        TestDevice.prepare();
    }

    private MainActivity openChooser(String path) {
        Bundle bundle = new Bundle();
        // The start path travels inside a nested Bundle stored under "extra.bundle", not as a
        // plain extra.
        bundle.putString(MainActivity.extraPath, path);
        // The destination is sent as the enum ordinal, so reordering the Destination constants
        // changes the number the screen receives.
        Intent intent = new Intent(TestDevice.app(), MainActivity.class)
                .putExtra("extra.navigate.to", Destination.FOLDER_CHOOSER.ordinal())
                .putExtra("extra.bundle", bundle);
        // setup() drives the activity through create, start and resume, so its views exist before
        // any findViewById call.
        chooser = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return chooser;
    }

    private List<String> rows() {
        ViewGroup list = chooser.findViewById(R.id.recView);
        List<String> titles = new ArrayList<>();
        // Reads titles from the list's current child views in display order; a row that is not
        // laid out as a child is not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private void tap(String title) {
        ViewGroup list = chooser.findViewById(R.id.recView);
        // The title must be a current row: its index in rows() is used as the child index, which
        // holds only while both follow the same child order.
        list.getChildAt(rows().indexOf(title)).performClick();
        // Runs the work the click posted, such as reloading the listing, before the caller asserts
        // on it.
        ShadowLooper.idleMainLooper();
    }

    private void createFolder(String name) {
        // Opening the menu item shows a dialog; the newest alert dialog is taken to be that one,
        // and its custom view to be the name field.
        shadowOf(chooser).clickMenuItem(R.id.createFolder);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        // Confirming posts work that only runs once the main looper is idled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFolderBrowsedToAndCreatedBecomesTheSaveFolder() {
        // The record folder's parent serves as the home folder, and drives/2024 gives it a nested
        // path to browse.
        File home = TestDevice.recordFolder().getParentFile();
        new File(home, "drives/2024").mkdirs();
        // Starts from the settings screen so that the intent the chooser receives is the one the
        // path row really sends.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.path_setting).performClick();
        Intent open = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        // The chooser is built from that captured intent, which is later passed back through
        // receiveResult.
        chooser = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals(TestDevice.recordFolder().getAbsolutePath(), ((TextView) chooser.findViewById(R.id.folder)).getText().toString());

        // ".." climbs from the record folder to home, where the record folder itself is listed as
        // CarVideoRecorder.
        tap("..");
        assertEquals(List.of("..", "CarVideoRecorder", "drives"), rows());
        // Goes down into drives/2024 and back up, so "trips" is created inside drives rather than
        // inside 2024.
        tap("drives");
        tap("2024");
        tap("..");
        createFolder("trips");
        assertEquals(List.of("..", "2024", "trips"), rows());
        tap("trips");
        // The floating button confirms the folder currently shown.
        chooser.findViewById(R.id.fab).performClick();

        File trips = new File(home, "drives/trips");
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(trips, shadowOf(chooser).getResultIntent().getSerializableExtra("saved.path"));
        // The choice is stored in the folder handler as well as returned in the "saved.path"
        // extra.
        assertEquals(trips, FolderManagerHolder.obtain(TestDevice.app()).getFolderHandler().saveFolder());
        // Feeds the chooser's own result intent back to the settings screen, which then shows the
        // chosen path.
        shadowOf(settings.get()).receiveResult(open, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(trips.getAbsolutePath(), ((TextView) settings.get().findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void aBlankOrTakenNameCreatesNothing() {
        File home = TestDevice.recordFolder().getParentFile();
        // Creating "trips" beforehand makes the second name below an existing one.
        new File(home, "trips").mkdirs();
        openChooser(home.getAbsolutePath());
        List<String> before = rows();

        // A name made only of spaces leaves the listing unchanged.
        createFolder("   ");
        assertEquals(before, rows());
        createFolder("trips");
        assertEquals(before, rows());
        assertEquals("Error, folder trips just exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFolderThatCanNotBeWrittenIsRefused() {
        // The test expects /proc to refuse writes here, so confirming it shows a message instead
        // of returning a folder.
        openChooser("/proc");
        chooser.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(message).getMessage().toString()
                .startsWith(chooser.getString(R.string.message_dialog_cannot_write_to_folder)));
        // The chooser stays open after the refusal.
        assertEquals(false, chooser.isFinishing());
    }

    @Test
    public void aCancelledMemoryCardGrantStoresNothingAndTheChooserStays() {
        File card = new File(TestDevice.recordFolder().getParentFile(), "card");
        card.mkdirs();
        // Marks the folder as removable storage, which makes confirming it ask for a document-tree
        // grant first.
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        // Captured before the chooser opens, so a cancelled grant can be checked against it.
        File saveFolder = FolderManagerHolder.obtain(TestDevice.app()).getFolderHandler().saveFolder();
        openChooser(card.getAbsolutePath());
        chooser.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button of the grant dialog launches the system folder picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent picker = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A cancel with no data stands for the user backing out of the picker.
        shadowOf(chooser).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(chooser.isFinishing());
        assertEquals(saveFolder, FolderManagerHolder.obtain(TestDevice.app()).getFolderHandler().saveFolder());
    }

    @Test
    public void aMemoryCardFolderAlreadyGrantedKeepsItsGrantWhenChosen() {
        File card = new File(TestDevice.recordFolder().getParentFile(), "card");
        card.mkdirs();
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        // A tree URI for the card, stored in advance as the grant already held.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "card:");
        FolderManagerHolder.obtain(TestDevice.app()).getFolderHandler().setSaveUri(tree);
        openChooser(card.getAbsolutePath());
        // No looper idle is needed: with the grant present, confirming finishes the chooser right
        // away and no picker is started.
        chooser.findViewById(R.id.fab).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(tree, FolderManagerHolder.obtain(TestDevice.app()).getStorage().getTreeUri());
    }
}
