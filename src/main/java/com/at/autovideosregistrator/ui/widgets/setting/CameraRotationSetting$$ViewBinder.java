/*
 * Connects the two rotation buttons to onClickRight and onClickLeft on the target and loads both
 * toast messages from resources; unbind has nothing to clear because no view is kept in a field.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.at.autovideosregistrator.R;

public class CameraRotationSetting$$ViewBinder<T extends CameraRotationSetting> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_rotation_right, "method 'onClickRight'");
        // Debouncing drops clicks that come in too fast, so a rapid double tap does not run
        // onClickRight twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickRight();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_rotation_left, "method 'onClickLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLeft();
            }
        });
        Resources res = finder.getContext(source).getResources();
        target.rotatedLeft = res.getString(R.string.toast_msg_rotated_left);
        target.rotatedRight = res.getString(R.string.toast_msg_rotated_right);
    }

    @Override
    public void unbind(T target) {
    }
}
