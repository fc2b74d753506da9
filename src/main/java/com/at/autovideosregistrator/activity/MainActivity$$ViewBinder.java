/*
 * Wires MainActivity's views and handlers. bind looks up each id in the source, casts it into the
 * matching field of the target and attaches the click listeners; unbind clears the same six
 * fields. The description strings are what findRequiredView reports when an id is missing.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.at.autovideosregistrator.R;

/**
 * Binds the camera screen's views, its record click and the GPS view click; every id is required.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The record button is kept as a plain View, so it needs no cast; the debouncing listener
        // forwards its clicks to onRecordClick.
        view = finder.findRequiredView(source, R.id.btn_record, "field 'mButRecords' and method 'onRecordClick'");
        target.mButRecords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecordClick();
            }
        });
        view = finder.findRequiredView(source, R.id.chronometer, "field 'mChronometer'");
        target.mChronometer = finder.castView(view, R.id.chronometer, "field 'mChronometer'");
        view = finder.findRequiredView(source, R.id.cb_sound, "field 'cbSound'");
        target.cbSound = finder.castView(view, R.id.cb_sound, "field 'cbSound'");
        view = finder.findRequiredView(source, R.id.cb_mic, "field 'cbMic'");
        target.cbMic = finder.castView(view, R.id.cb_mic, "field 'cbMic'");
        view = finder.findRequiredView(source, R.id.menu_view, "field 'menuView'");
        target.menuView = finder.castView(view, R.id.menu_view, "field 'menuView'");
        view = finder.findRequiredView(source, R.id.gps_view, "field 'gpsView' and method 'onGPSViewClick'");
        target.gpsView = finder.castView(view, R.id.gps_view, "field 'gpsView'");
        // GPS view clicks go through GpsClickListener, which is built from this binder and the
        // target.
        view.setOnClickListener(new GpsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on their views.
        target.mButRecords = null;
        target.mChronometer = null;
        target.cbSound = null;
        target.cbMic = null;
        target.menuView = null;
        target.gpsView = null;
    }
}
