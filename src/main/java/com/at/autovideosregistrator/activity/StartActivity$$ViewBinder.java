/*
 * Binds the start screen's progress bar into the activity's bar field and fails if the layout
 * lacks that view. unbind clears the field, after which hideBarAndClose does nothing.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.at.autovideosregistrator.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'bar'");
        target.bar = finder.castView(view, R.id.progressBar, "field 'bar'");
    }

    @Override public void unbind(T target) {
        target.bar = null;
    }
}
