/*
 * Connects a MemoryDialogFragment to its inflated layout. bind finds each required view by id,
 * casts it into the matching fragment field, and attaches click listeners that call the fragment's
 * cancel, save, clear and files handlers. unbind clears the five view fields so the fragment stops
 * holding views from a destroyed layout; the click listeners stay on the views.
 */
package com.at.autovideosregistrator.fragment.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.at.autovideosregistrator.R;

public class MemoryDialogFragment$$ViewBinder<T extends MemoryDialogFragment>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if source has no view with this id. The quoted text names the
        // field or method in that error message.
        view = finder.findRequiredView(source, R.id.tv_used_memory, "field 'tvUsedMemory'");
        target.tvUsedMemory = finder.castView(view, R.id.tv_used_memory, "field 'tvUsedMemory'");
        view = finder.findRequiredView(source, R.id.tv_box_mem_size2, "field 'tvBoxSize'");
        target.tvBoxSize = finder.castView(view, R.id.tv_box_mem_size2, "field 'tvBoxSize'");
        view = finder.findRequiredView(source, R.id.tv_free_memory, "field 'tvFreeMemory'");
        target.tvFreeMemory = finder.castView(view, R.id.tv_free_memory, "field 'tvFreeMemory'");
        view = finder.findRequiredView(source, R.id.p_memory_used_indicator, "field 'pbMemoryUsed'");
        target.pbMemoryUsed = finder.castView(view, R.id.p_memory_used_indicator, "field 'pbMemoryUsed'");
        view = finder.findRequiredView(source, R.id.s_change_box_size_bar, "field 'sbChangeBoxSizeBar'");
        target.sbChangeBoxSizeBar = finder.castView(view, R.id.s_change_box_size_bar, "field 'sbChangeBoxSizeBar'");
        view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a quick double tap runs onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick();
            }
        });
        view = finder.findRequiredView(source, R.id.b_clean_box, "method 'onClearClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClearClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnFiles, "method 'onFilesClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilesClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here. The four click listeners set in bind keep their
        // reference to target.
        target.tvUsedMemory = null;
        target.tvBoxSize = null;
        target.tvFreeMemory = null;
        target.pbMemoryUsed = null;
        target.sbChangeBoxSizeBar = null;
    }
}
