/*
 * Boots the app in Robolectric with native graphics and walks it from the splash to the camera
 * screen, printing what it shows. A local update server answers from a version file under stubs,
 * and the proxy properties route the app's HTTP to it. After the storage and back-camera setup,
 * the recording service's binder is registered for bindService; the splash's intent is then used
 * to build the camera screen, which is printed and saved as a PNG. Any dialog, toast and further
 * started activity is printed, and the finally stops the server.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.activity.MainActivity;
import com.at.autovideosregistrator.activity.StartActivity;
import com.at.autovideosregistrator.services.RecordVideoService;

import example.updates.UpdateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as the launcher does and prints what the screens show; the update
 * server stand-in answers the version check through the proxy setting. Not part of the test run:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void launch() throws Exception {
        // The path is relative, so the run must start in the directory holding stubs.
        UpdateServer server = UpdateServer.start(0, Paths.get("stubs/example/updates/version.json"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            // The application (AVRApp.onCreate) is created by the host before this runs.
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application created: " + app.getClass().getName());
            // A phone with mounted storage and a back camera.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.orientation = 90;
            ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
            // The system creates the service the splash starts and hands its binder to bindService.
            RecordVideoService service = Robolectric.buildService(RecordVideoService.class,
                    RecordVideoService.createIntent(false)).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, RecordVideoService.class), service.onBind(null));

            Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            show("Splash", splash);
            System.out.println("Service started: " + shadowOf(app).getNextStartedService());
            // Lets the splash's delayed navigation run; next is the intent it started.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            System.out.println("Splash finishing: " + splash.isFinishing() + ", opens: " + next);

            Activity camera = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            show("Camera screen", camera);
            png(camera, "camera-screen.png");
            // Polls up to 5 s, idling the looper each round, for a dialog posted once the update
            // answer arrives off the main thread.
            for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
            }
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                // The app's toasts use their own layout, whose text view has the id text.
                System.out.println("Toast: " + ((TextView) toast.getView().findViewById(R.id.text)).getText());
            }
            // Drains every activity still queued by the shadow application.
            for (Intent opened = shadowOf(app).getNextStartedActivity(); opened != null;
                    opened = shadowOf(app).getNextStartedActivity()) {
                System.out.println("Then opens: " + opened);
            }
        } finally {
            server.stop();
        }
    }

    private static void show(String title, Activity activity) {
        System.out.println(title + " (" + activity.getClass().getName() + "):");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resources, get a name; framework and
        // generated ids are left unnamed.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
        // A view with neither id nor text is not printed, but its children still are, indented
        // only below views printed with an id.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + checked);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }

    private static void png(Activity activity, String name) {
        try {
            View root = activity.getWindow().getDecorView();
            // An unmeasured root has zero size and createBitmap then throws, which the catch below
            // reports like missing native graphics.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, relative to the working directory.
            File file = new File("target", name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } catch (Throwable noNativeGraphics) {
            System.out.println("No picture: " + noNativeGraphics);
        }
    }
}
