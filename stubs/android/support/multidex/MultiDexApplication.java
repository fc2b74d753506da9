/* Stand-in for android.support.multidex.MultiDexApplication (support library, not served here): a plain android.app.Application. */
package android.support.multidex;

import android.app.Application;

/**
 * This does no MultiDex.install, unlike the support library class.
 */
public class MultiDexApplication extends Application {
}
