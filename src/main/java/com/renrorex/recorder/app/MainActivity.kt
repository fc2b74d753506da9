/*
 * A single activity that shows either the folder chooser or the file viewer fragment, picked from
 * intent extras that Navigator writes. The companion holds the extra keys and one shared
 * Navigator. Its Activity extensions let any activity open this one at a Destination, with or
 * without a request code. Ads load on each resume while pro is not unlocked, and results that come
 * back are only logged.
 */
package com.renrorex.recorder.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renrorex.recorder.R
import com.renrorex.recorder.app.chooser.FileViewerFragment
import com.renrorex.recorder.app.chooser.FolderChooserFragment
import com.renrorex.recorder.pro.PromoProActivity
import com.renrorex.util.Logger
import com.renrorex.ads.AdsHelper
import kotlinx.android.synthetic.main.activity_navigation.*

class MainActivity : PromoProActivity() {

    private val logTag = "NewStartActivity_"

    companion object {
        @JvmField
        var extraPath = "extra.path"
        internal var extraNavigateTo = "extra.navigate.to"
        internal var extraBundle = "extra.bundle"
        /**
         * Shared by both extensions and by onCreate, so the keys written and read always match.
         */
        private val navigator = Navigator()

        @JvmStatic
        fun Activity.navigate(
            destination: Destination,
            bundle: Bundle
        ) = navigator.navigate(this, destination, bundle)

        @JvmStatic
        fun Activity.navigateForResult(
            destination: Destination,
            bundle: Bundle,
            requestCode: Int
        ) = navigator.navigateForResult(this, destination, bundle, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        setSupportActionBar(toolbar)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it again would reset its state.
        if (savedInstanceState == null) {
            // A missing extra gives 0, which selects FILE_VIEWER; a value outside the enum range
            // makes values()[pageId] throw.
            val pageId = intent.getIntExtra(navigator.navigateKey(), 0)
            val bundle = intent.getBundleExtra(navigator.bundleKey())
            val destination: Destination = Destination.values()[pageId]
            showDestination(destination, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isProUnlocked) {
            AdsHelper.loadAd(this, R.id.adView, !isProUnlocked)
        }
    }

    private fun showDestination(destination: Destination, bundle: Bundle?) {
        when (destination) {
            Destination.FOLDER_CHOOSER -> {
                // A missing bundle or path reaches the chooser as an empty string.
                val path = bundle?.getString(extraPath) ?: ""
                // replace removes whichever fragment the container already holds, so only one
                // destination shows at a time.
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        FolderChooserFragment.newInstance(path)
                    ).commit()
            }
            Destination.FILE_VIEWER ->
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        FileViewerFragment.newInstance()
                    ).commit()
        }
    }

    // The result is logged and not otherwise used.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            logTag,
            "onActivityResult() called with: " + "requestCode = [" + requestCode
                    + "], resultCode = [" + resultCode + "], data = [" + data?.extras + "]"
        )
    }
}
