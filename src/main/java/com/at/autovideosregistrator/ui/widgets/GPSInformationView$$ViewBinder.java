/*
 * Binds the fields of a GPSInformationView to child views found in a view source, and clears them
 * again. bind() looks up each view by resource id, casts it to the field's type and stores it in
 * the target's field. It also reads the speed-unit preference key string from the source's
 * resources. unbind() resets the view fields to null.
 */
package com.at.autovideosregistrator.ui.widgets;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.at.autovideosregistrator.R;

public class GPSInformationView$$ViewBinder<T extends GPSInformationView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so
        // every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed'");
        target.tvSpeed = finder.castView(view, R.id.tv_speed, "field 'tvSpeed'");
        view = finder.findRequiredView(source, R.id.txt_unit_speed, "field 'tvUnitSpeed'");
        target.tvUnitSpeed = finder.castView(view, R.id.txt_unit_speed, "field 'tvUnitSpeed'");
        view = finder.findRequiredView(source, R.id.tv_alt_value, "field 'tvAltitude'");
        target.tvAltitude = finder.castView(view, R.id.tv_alt_value, "field 'tvAltitude'");
        view = finder.findRequiredView(source, R.id.tv_lon_value, "field 'tvLongitude'");
        target.tvLongitude = finder.castView(view, R.id.tv_lon_value, "field 'tvLongitude'");
        view = finder.findRequiredView(source, R.id.tv_lat_value, "field 'tvLatitude'");
        target.tvLatitude = finder.castView(view, R.id.tv_lat_value, "field 'tvLatitude'");
        view = finder.findRequiredView(source, R.id.tv_overload_value, "field 'tvOverload'");
        target.tvOverload = finder.castView(view, R.id.tv_overload_value, "field 'tvOverload'");
        view = finder.findRequiredView(source, R.id.speed_container, "field 'containerSpeed'");
        // The container fields are plain View, so they are stored without a cast.
        target.containerSpeed = view;
        view = finder.findRequiredView(source, R.id.coordinate_container, "field 'containerCoordinate'");
        target.containerCoordinate = view;
        view = finder.findRequiredView(source, R.id.g_sensor_container, "field 'containerGSensor'");
        target.containerGSensor = view;
        target.keyGeoSpeedUnit = finder.getContext(source).getResources().getString(R.string.pref_key_geo_speed_unit);
    }

    @Override
    public void unbind(T target) {
        // keyGeoSpeedUnit is left as is; only view references are released.
        target.tvSpeed = null;
        target.tvUnitSpeed = null;
        target.tvAltitude = null;
        target.tvLongitude = null;
        target.tvLatitude = null;
        target.tvOverload = null;
        target.containerSpeed = null;
        target.containerCoordinate = null;
        target.containerGSensor = null;
    }
}
