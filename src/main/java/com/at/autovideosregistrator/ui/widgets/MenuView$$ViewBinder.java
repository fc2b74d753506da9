/*
 * Binds each of MenuView's six image-button fields to the child view with the matching id and
 * casts it to the field's type; unbind() sets the same six fields back to null.
 */
package com.at.autovideosregistrator.ui.widgets;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.at.autovideosregistrator.R;

public class MenuView$$ViewBinder<T extends MenuView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids makes binding fail, naming
        // the field in the message.
        view = finder.findRequiredView(source, R.id.ib_setting, "field 'ibSetting'");
        target.ibSetting = finder.castView(view, R.id.ib_setting, "field 'ibSetting'");
        view = finder.findRequiredView(source, R.id.ib_gps, "field 'ibGPS'");
        target.ibGPS = finder.castView(view, R.id.ib_gps, "field 'ibGPS'");
        view = finder.findRequiredView(source, R.id.ib_map, "field 'ibMap'");
        target.ibMap = finder.castView(view, R.id.ib_map, "field 'ibMap'");
        view = finder.findRequiredView(source, R.id.ib_flash, "field 'ib_flash'");
        target.ib_flash = finder.castView(view, R.id.ib_flash, "field 'ib_flash'");
        view = finder.findRequiredView(source, R.id.ib_file_viewer, "field 'ibFileViewer'");
        target.ibFileViewer = finder.castView(view, R.id.ib_file_viewer, "field 'ibFileViewer'");
        view = finder.findRequiredView(source, R.id.ib_change_camera, "field 'ibChangeCamera'");
        target.ibChangeCamera = finder.castView(view, R.id.ib_change_camera, "field 'ibChangeCamera'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, code that touches these fields must check for null, as
        // MenuView.updateGpsIcon() does.
        target.ibSetting = null;
        target.ibGPS = null;
        target.ibMap = null;
        target.ib_flash = null;
        target.ibFileViewer = null;
        target.ibChangeCamera = null;
    }
}
