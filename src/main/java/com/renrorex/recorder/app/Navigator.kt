/*
 * Builds intents that open MainActivity at a Destination, writing its ordinal and the caller's
 * bundle under the keys that MainActivity reads back in onCreate.
 */
package com.renrorex.recorder.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class Navigator {
    fun navigateKey() = MainActivity.extraNavigateTo

    fun bundleKey() = MainActivity.extraBundle

    /**
     * The ordinal goes in as an Int, so the order of Destination's constants must match what
     * MainActivity indexes.
     */
    private fun buildIntent(context: Context, destination: Destination) =
        Intent(context, MainActivity::class.java).also {
            it.putExtra(navigateKey(), destination.ordinal)
        }

    fun navigate(activity: Activity, destination: Destination, bundle: Bundle) {
        activity.startActivity(buildIntent(activity, destination).also {
            it.putExtra(bundleKey(), bundle)
        })
    }

    /**
     * The request code comes back in the caller's onActivityResult, not in MainActivity's.
     */
    fun navigateForResult(
        activity: Activity,
        destination: Destination,
        bundle: Bundle,
        requestCode: Int
    ) {
        activity.startActivityForResult(buildIntent(activity, destination).also {
            it.putExtra(bundleKey(), bundle)
        }, requestCode)
    }
}
