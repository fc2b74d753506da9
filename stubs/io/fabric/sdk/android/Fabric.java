/* Stand-in for the Fabric SDK (not served here): with() starts nothing, it only logs the kits it is given. */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        Log.d("FabricStandIn", "with(" + context + ", kits=" + Arrays.toString(kits) + ")");
    }
}
