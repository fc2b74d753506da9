/*
 * Debounced click handler that passes the clicked view to SettingActivity.onClickQuality;
 * ButterKnife's base class drops repeat clicks that arrive before its debounce resets.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QualityClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  QualityClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickQuality(view);
  }
}
