package com.at.autovideosregistrator.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class MarketHelper {
	
	public static void openAppPage(Context context, String packageName){
		openAppPageWithReferrer(context, packageName, null);
	}
	
	public static void openAppPageWithReferrer(Context context, String packageName, String referrer) {
        try {
        	
        	// A null referrer adds nothing; otherwise it is appended as given, without URL
        	// encoding.
        	Uri uri = Uri.parse("market://details?id=" + packageName + (referrer == null ? "" : ("&referrer=" + referrer)));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
            
            Log.d("Help_", "referrer : " + uri.toString());
        } catch (ActivityNotFoundException anfe) {
        	// The referrer is appended to the package name before getStoreUrl, so it still ends up
        	// as a query parameter of the web URL. This intent gets no NEW_TASK flag, and an
        	// ActivityNotFoundException here propagates to the caller.
        	Uri uri = Uri.parse(getStoreUrl(packageName + (referrer == null ? "" : ("&referrer=" + referrer))));
        	Log.d("Help_", "referrer : " + uri.toString());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(marketIntent);
        }
    }
	
	public static String getStoreUrl(String packageName) {
		return "http://play.google.com/store/apps/details?id=" + packageName;
	}

}
