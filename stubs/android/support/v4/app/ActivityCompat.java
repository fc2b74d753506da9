/* Stand-in for android.support.v4.app.ActivityCompat (support library, not served here): permission check through the framework Context. */
package android.support.v4.app;

import android.content.Context;
import android.os.Process;

public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // A null permission is passed on here, while the support library throws
        // IllegalArgumentException for it.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
