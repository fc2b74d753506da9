/*
 * Forwards clicks on the GPS view to MainActivity.onGPSViewClick. ButterKnife's debouncing base
 * class decides which clicks reach doClick.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GpsClickListener extends DebouncingOnClickListener {
        final MainActivity$$ViewBinder binder;
        final MainActivity activity;

        GpsClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
            super();
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onGPSViewClick();
        }
    }
