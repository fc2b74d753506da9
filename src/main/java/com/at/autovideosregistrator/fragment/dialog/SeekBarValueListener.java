/*
 * Turns zero-based seek-bar progress back into the real value by adding the range minimum. It
 * reports that value to the optional ValueListener and writes it, with its unit, into the counter
 * TextView.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

final class SeekBarValueListener implements SeekBar.OnSeekBarChangeListener {
    final ValueListener listener;
    final int baseValue;
    final TextView valueView;
    final String unit;

    SeekBarValueListener(ValueListener listener, int baseValue, TextView valueView, String unit) {
        this.listener = listener;
        this.baseValue = baseValue;
        this.valueView = valueView;
        this.unit = unit;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and programmatic changes alike, because fromUser is not checked.
        if (listener != null) {
            listener.onValueChanged(baseValue + progress);
        }
        valueView.setText(String.valueOf(baseValue + progress) + unit);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // noop
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // noop
    }
}
