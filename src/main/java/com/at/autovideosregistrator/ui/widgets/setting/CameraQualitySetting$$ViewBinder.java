/*
 * Fills a CameraQualitySetting's two text views by id and its title string from resources; unbind
 * clears the view fields but leaves the string.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.at.autovideosregistrator.R;

public class CameraQualitySetting$$ViewBinder<T extends CameraQualitySetting> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the inflated layout, so bind must run
        // after inflation.
        view = finder.findRequiredView(source, R.id.value, "field 'tvQuality'");
        target.tvQuality = finder.castView(view, R.id.value, "field 'tvQuality'");
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        Resources res = finder.getContext(source).getResources();
        target.qualityTitle = res.getString(R.string.setting_camera_quality_title);
    }

    @Override
    public void unbind(T target) {
        target.tvQuality = null;
        target.tvTitle = null;
    }
}
