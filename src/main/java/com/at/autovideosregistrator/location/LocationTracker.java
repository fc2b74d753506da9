/*
 * Subscribes a single LocationUpdateListener, created in the constructor with a reference back to
 * this tracker, to location updates and removes it again. startUpdates stores the callback,
 * requires fine or coarse location permission, then subscribes the listener; stopUpdates
 * unsubscribes it and drops the manager, and release also clears the callback. The listener object
 * lives as long as the tracker, so the tracker can be started again after a stop.
 */
package com.at.autovideosregistrator.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import com.at.autovideosregistrator.helpers.Utils;

public class LocationTracker
{
    private Context           context         = null;
    /**
     * Fetched lazily by startUpdates and set back to null by stopUpdates.
     */
    public  LocationManager    locationManager = null;
    public  LocationListener   locationListener = null;

	public LocationTracker(Context ctx)
    {
    	context = ctx;

        locationListener = new LocationUpdateListener(this);
	}

	/**
	 * Set by startUpdates even when it then returns false, and cleared by release; package access
	 * lets classes in this package, such as LocationUpdateListener, reach it.
	 */
	LocationCallback callback = null;

	/**
	 * Returns false when neither location permission is granted or no LocationManager is
	 * available; otherwise it returns whether the GPS provider is enabled, whatever happened while
	 * subscribing.
	 */
	public boolean startUpdates(LocationCallback callback)
    {
        this.callback = callback;

        // check permissions
        if (
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
            return false;
        }

        // get the location manager
        if (locationManager == null)
        {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        if (locationManager == null)
        {
            return false;
        }

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);

        // enabledOnly is true, so only an enabled provider can be returned, or null when none
        // qualifies.
        String providerName = locationManager.getBestProvider(criteria, true);

        try
        {
            // Updates are requested at most every 500 ms with no minimum distance. Without a best
            // provider, the listener is subscribed to every enabled provider instead.
            if (providerName != null && providerName.length() > 0)
            {
                locationManager.requestLocationUpdates(providerName, 500, 0, locationListener);
            }
            else
            {
                for (String providerData : locationManager.getProviders(true))
                {
                    locationManager.requestLocationUpdates(providerData, 500, 0, locationListener);
                }
            }
            // GPS is requested as well, after the providers chosen above. An exception from any
            // request is only logged and skips the requests that follow it.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0, locationListener);
        }
        catch (Exception e)
        {
            Utils.logError(e);
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Does nothing without location permission, leaving any subscription in place. Otherwise it
	 * removes the listener from all providers at once and nulls the manager, so the next
	 * startUpdates fetches it again, and a second stopUpdates call finds no manager and does
	 * nothing.
	 */
	public void stopUpdates()
    {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
            return;
        }

        try
        {
            if (locationManager != null && locationListener != null)
            {
                locationManager.removeUpdates(locationListener);

                locationManager = null;
            }
        }
        catch (Exception e)
        {
            Utils.logError(e);
        }
	}

	/**
	 * Unsubscribes and then forgets the callback; the listener object is kept, so startUpdates can
	 * be called again afterwards.
	 */
	public void release()
    {
        stopUpdates();

        callback = null;
	}
}
