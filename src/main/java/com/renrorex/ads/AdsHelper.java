/*
 * Loads banner or native express ads into views found by id, after init has started the Mobile Ads
 * SDK. The Activity and Fragment overloads find a root view and hand it to loadAd(View, ...). That
 * method picks a setup path by the type of the found view. Each path either shows the view,
 * attaches a fresh AdViewListener and requests an ad, or hides and destroys the view. The listener
 * field is shared with AdViewListener, which reports ad events through it.
 */
package com.renrorex.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class AdsHelper {

    /**
     * Set by init; loadAd(View, ...) throws IllegalStateException while it is still false.
     */
    private static boolean initialized = false;

    /**
     * Package-private so AdViewListener can report through it; when it is null, ad events are only
     * logged.
     */
    static AdEventListener listener;

    public static void setListener(AdEventListener listener) {
        AdsHelper.listener = listener;
    }

    /**
     * Must run before any loadAd call, because those calls check the flag set here.
     */
    public static void init(Context ctx, String id) {
        initialized = true;
        MobileAds.initialize(ctx, id);
    }

    /**
     * Defaults visibleOnLoad to true, so the view is shown before the ad arrives.
     */
    public static void loadAd(Activity activity, int viewId, boolean load) {
        loadAd(activity, viewId, load, true);
    }

    public static void loadAd(Activity activity, int viewId, boolean load, boolean visibleOnLoad) {
        if (activity.getWindow().getDecorView() != null) {
            loadAd(activity.getWindow().getDecorView(), viewId, load, visibleOnLoad);
        }
    }

    /**
     * Does nothing while the fragment has no view, for example before its view is created.
     */
    public static void loadAd(Fragment fragment, int viewId, boolean load) {
        if (fragment.getView() != null) {
            loadAd(fragment.getView(), viewId, load, true);
        }
    }

    public static void loadAd(View parent, int viewId, boolean load, boolean visibleOnLoad) {
        if (initialized) {
            View adView = parent.findViewById(viewId);

            //noinspection ConstantConditions
            if (adView instanceof AdView) {
                setupAdView(load, visibleOnLoad, (AdView) adView);
            } else {
                // Every view that is not an AdView is cast to NativeExpressAdView. A missing id
                // gives null, which passes the cast, and setupNativeAd then does nothing. A
                // non-null view of another type throws ClassCastException here.
                setupNativeAd(load, visibleOnLoad, (NativeExpressAdView) adView);
            }
        } else {
            throw new IllegalStateException("Please init AdMob util!");
        }
    }

    private static void setupNativeAd(boolean load, boolean visibleOnLoad, NativeExpressAdView adView) {
        if (adView != null) { //load ads
            if (load) {
                // With visibleOnLoad false, the view keeps its current visibility until
                // AdViewListener.onAdLoaded makes it visible.
                if (visibleOnLoad) {
                    adView.setVisibility(View.VISIBLE);
                }
                // Each load replaces the view's listener with a new AdViewListener bound to this
                // view and its ad unit id.
                adView.setAdListener(createListener(visibleOnLoad, adView, adView.getAdUnitId()));
                adView.loadAd(buildRequest());
            } else {
                // The unload path hides the view first, then destroys it; nothing is requested for
                // it afterwards.
                adView.setVisibility(View.GONE);
                adView.destroy();
            }
        }
    }

    /**
     * Same steps as setupNativeAd, applied to a banner AdView.
     */
    private static void setupAdView(boolean load, boolean visibleOnLoad, AdView adView) {
        if (adView != null) { //load ads
            if (load) {
                if (visibleOnLoad) {
                    adView.setVisibility(View.VISIBLE);
                }
                adView.setAdListener(createListener(visibleOnLoad, adView, adView.getAdUnitId()));
                adView.loadAd(buildRequest());
            } else {
                adView.setVisibility(View.GONE);
                adView.destroy();
            }
        }
    }

    private static AdListener createListener(boolean visibleOnLoad, View adView, String adUnitId) {
        return new AdViewListener(adView, adUnitId);
    }

    /**
     * Builds a new request for every load; devices added with addTestDevice receive test ads
     * instead of live ones.
     */
    private static AdRequest buildRequest() {
        return new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .addTestDevice("YOUR_TEST_DEVICE_ID_3")
                .addTestDevice("YOUR_TEST_DEVICE_ID_4")
                .build();
    }

    /**
     * Maps the four AdRequest error codes to text, and any other code yields an empty string. For
     * example, ERROR_CODE_NO_FILL makes AdViewListener log "onAdFailedToLoad: No fill".
     */
    static String errorMessage(int errorCode) {
        String reason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                reason = "Internal error"; break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                reason = "Invalid request"; break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                reason = "Network Error"; break;
            case AdRequest.ERROR_CODE_NO_FILL:
                reason = "No fill"; break;
            default:
                break;
        }
        return reason;
    }
}
