/*
 * Dialog that shows how much space the video folder uses, how much is free and the current box
 * size, and lets the user pick a new box size with a seek bar. updateMemoryInfo fills the views
 * once, when the view is created, and the two bars count in whole units of Utils.MB.
 * onProgressChanged keeps the seek bar from going below the used amount and makes its value the
 * progress bar's maximum. Save stores the chosen size under the "Boxsize" preference, and both
 * save and clear notify dismissListener before the dialog closes.
 */
package com.at.autovideosregistrator.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.helpers.DialogHelper;
import com.at.autovideosregistrator.helpers.Utils;
import com.renrorex.recorder.app.Destination;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.app.MainActivity;
import com.renrorex.util.FileUtils;
import com.renrorex.util.PrefUtils;

import java.io.File;

public class MemoryDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.tv_used_memory)
    protected TextView tvUsedMemory;
    @Bind(R.id.tv_box_mem_size2)
    protected TextView tvBoxSize;
    @Bind(R.id.tv_free_memory)
    protected TextView tvFreeMemory;
    @Bind(R.id.p_memory_used_indicator)
    protected ProgressBar pbMemoryUsed;
    @Bind(R.id.s_change_box_size_bar)
    protected SeekBar sbChangeBoxSizeBar;
    /**
     * Optional. While it is null, save and clear close the dialog without notifying anyone.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_memory_manager, container, false);
        // Binding has to come first, because the lines after it use the bound seek bar and text
        // views.
        ButterKnife.bind(this, rootView);
        // The listener is attached before updateMemoryInfo sets the seek bar, so that initial
        // setProgress already goes through onProgressChanged.
        sbChangeBoxSizeBar.setOnSeekBarChangeListener(this);
        updateMemoryInfo(getActivity());
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


    @OnClick(R.id.btnCancel)
    protected void onCancelClick() {
        getDialog().cancel();
    }

    @OnClick(R.id.btnSave)
    protected void onSaveClick() {
        // Seek bar units are Utils.MB, so a progress of 500 is stored as 500 * Utils.MB.
        PrefUtils.putLong(getActivity(), "Boxsize", sbChangeBoxSizeBar.getProgress() * Utils.MB);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        getDialog().cancel();
    }

    @OnClick(R.id.b_clean_box)
    protected void onClearClick() {
        if (isAdded()) {
            // isAdded keeps the dialog from opening once the fragment has left its activity.
            // dismissAndNotify is passed as the clear dialog's callback.
            DialogHelper.showClearVideoDialog(getActivity(), this::dismissAndNotify);
        }
    }

    final void dismissAndNotify() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        dismiss();
    }

    @OnClick(R.id.btnFiles)
    protected void onFilesClick() {
        Bundle bundle = new Bundle();
        Context context = getActivity();
        // The file viewer opens only when the storage has a folder. Without one, the click does
        // nothing.
        File videoFolder = FolderManagerHolder.obtain(context).getStorage().getFile();
        if (videoFolder != null) {
            bundle.putString("extra.path", videoFolder.getAbsolutePath());
            MainActivity.navigate(getActivity(), Destination.FILE_VIEWER, bundle);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A value is accepted only if it is at least the used amount. It is then shown as text and
        // becomes the progress bar's maximum. Example: used is 300 and the user drags to 200, so
        // the seek bar is set back to 300. That call runs this method again and takes the first
        // branch.
        if (pbMemoryUsed != null && pbMemoryUsed.getProgress() <= progress) {
            String boxSize = FileUtils.formatSize(progress * Utils.MB);
            tvBoxSize.setText(boxSize);
            pbMemoryUsed.setMax(progress);
        } else if (pbMemoryUsed != null) {
            seekBar.setProgress(pbMemoryUsed.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated unbind sets the bound view fields to null.
        ButterKnife.unbind(this);
    }

    /**
     * All figures come from the storage folder. The bars work in whole Utils.MB units, while the
     * text views show the sizes formatted by FileUtils.
     */
    private void updateMemoryInfo(Context context) {
        File path = FolderManagerHolder.obtain(context).getStorage().getFile();
        long freeSpace = FileUtils.getFreeSpace(path);
        long videoFolderSize = FileUtils.getFolderSize(path);
        long totalBox = AVRApp.getStorageTotal(getActivity());
        String memorySize = FileUtils.formatSize(totalBox);
        String videoFolderSizeFormat = FileUtils.formatSize(videoFolderSize);
        String freeMemory = FileUtils.formatSize(freeSpace);
        tvFreeMemory.setText(freeMemory);
        tvBoxSize.setText(memorySize);
        tvUsedMemory.setText(videoFolderSizeFormat);
        // The maximum is the box size and the progress is the folder size, so the bar shows how
        // full the box is.
        pbMemoryUsed.setMax((int) (totalBox / Utils.MB));
        pbMemoryUsed.setProgress((int) (videoFolderSize / Utils.MB));
        // The box can be set no larger than the free space on the volume holding the video folder
        // plus what the folder already holds.
        sbChangeBoxSizeBar.setMax((int) ((freeSpace + videoFolderSize) / Utils.MB));
        // The seek bar starts at the current box size. The listener is already attached, so this
        // also runs onProgressChanged. If the box is smaller than the used amount, the seek bar
        // snaps up to the used value.
        sbChangeBoxSizeBar.setProgress((int) (totalBox / Utils.MB));
    }
}
