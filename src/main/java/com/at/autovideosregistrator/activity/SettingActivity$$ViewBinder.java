/*
 * Connects SettingActivity's rows. Four views are stored in fields so the activity can refresh or
 * walk them, and six rows get click handlers. The memory, path, quality and purchase rows use
 * listener classes built from this binder and the target; loop duration and speed unit use inline
 * debouncing listeners that call the target's methods.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.at.autovideosregistrator.R;

/**
 * Binds the setting rows the screen refreshes and the click handlers of the rows that open a
 * dialog or a screen; every id is required.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The list gets no click handler; onCreate walks its children to attach the change
        // listeners.
        view = finder.findRequiredView(source, R.id.settings_list, "field 'settingsList'");
        target.settingsList = finder.castView(view, R.id.settings_list, "field 'settingsList'");
        view = finder.findRequiredView(source, R.id.memory_setting, "field 'memorySetting' and method 'onClickMemory'");
        target.memorySetting = finder.castView(view, R.id.memory_setting, "field 'memorySetting'");
        view.setOnClickListener(new MemoryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.path_setting, "field 'pathSetting' and method 'onClickPath'");
        target.pathSetting = finder.castView(view, R.id.path_setting, "field 'pathSetting'");
        view.setOnClickListener(new PathClickListener(this, target));
        view = finder.findRequiredView(source, R.id.quality_setting, "field 'qualitySetting' and method 'onClickQuality'");
        target.qualitySetting = finder.castView(view, R.id.quality_setting, "field 'qualitySetting'");
        view.setOnClickListener(new QualityClickListener(this, target));
        // The purchase row is kept in no field, only its click is bound, so its description names
        // just the method.
        view = finder.findRequiredView(source, R.id.purchase_setting, "method 'onPurchaseClicked'");
        view.setOnClickListener(new PurchaseClickListener(this, target));
        view = finder.findRequiredView(source, R.id.loop_duration_setting, "method 'onClickLoopDuration'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoopDuration();
            }
        });
        view = finder.findRequiredView(source, R.id.speed_unit_setting, "method 'onClickSpeedUnit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSpeedUnit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four field views are cleared; rows bound only to clicks keep their listeners.
        target.settingsList = null;
        target.memorySetting = null;
        target.pathSetting = null;
        target.qualitySetting = null;
    }
}
