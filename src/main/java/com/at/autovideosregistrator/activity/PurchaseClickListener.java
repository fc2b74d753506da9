/*
 * Debounced click handler that calls SettingActivity.onPurchaseClicked without the view;
 * ButterKnife's base class ignores repeat clicks that land before its debounce resets.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  PurchaseClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPurchaseClicked();
  }
}
