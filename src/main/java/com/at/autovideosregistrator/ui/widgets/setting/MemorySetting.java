/*
 * Panel that shows the storage folder's free space, the box size and the space left in the box.
 * refreshStorageInfo measures the folder, lowers the box size when it exceeds what can fit and
 * saves the lowered size under "Boxsize", reports each problem to the error listener, and writes
 * formatted sizes into the three text views.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.util.FileUtils;
import com.renrorex.util.PrefUtils;

import java.io.File;

public class MemorySetting extends RelativeLayout {

    private TextView availableSdView;
    private TextView boxSizeView;
    private TextView availableBoxView;
    /**
     * Set only after construction, so problems found by the constructor's first refresh reach no
     * listener; call refreshStorageInfo again after setting it.
     */
    private SettingErrorListener errorListener;

    public MemorySetting(Context context) {
        super(context);
        initView();
    }

    public MemorySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemorySetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MemorySetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.setting_item_memory, this);
        availableSdView = findViewById(R.id.tvAvailableSD);
        boxSizeView = findViewById(R.id.tvBoxSize);
        availableBoxView = findViewById(R.id.tvAvailableBox);
        refreshStorageInfo();
    }

    public void refreshStorageInfo() {
        File folder = FolderManagerHolder.obtain(getContext()).getStorage().getFile();
        // Bytes already held by the folder, counted as part of the box.
        long usedSpace = FileUtils.getFolderSize(folder);
        long freeSpace = FileUtils.getFreeSpace(folder);
        // What the box may hold: the free space less the 20 MB reserve, plus what the folder holds.
        long totalSpace = AVRApp.getFreeSpace() + usedSpace;
        long sizeAll = AVRApp.getStorageTotal(getContext());

        // When the box is larger than the folder's free space plus what it holds, the stored
        // "Boxsize" is overwritten with totalSpace and that value is used below.
        if (freeSpace + usedSpace < sizeAll) {
            if (errorListener != null)
                errorListener.onError("The size of the box is too large, reduce the size, or delete unnecessary files");
            PrefUtils.putLong(getContext(), "Boxsize", totalSpace);
            sizeAll = totalSpace;
        }

        // A second cap against the same value: a box larger than totalSpace is reset to it and
        // saved.
        if (totalSpace < sizeAll) {
            // After the first check lowers sizeAll to totalSpace this one cannot fire, so at most
            // one of the two size messages is sent per refresh.
            if (errorListener != null)
                errorListener.onError("The size should be less than " + FileUtils.formatSize(totalSpace));
            PrefUtils.putLong(getContext(), "Boxsize", totalSpace);
            sizeAll = totalSpace;
        }

        // Example: a 100 MB box holding 90 MB leaves 10 MB and triggers the 20 MB warning; holding
        // 110 MB gives -10 MB, which warns and then shows as 0.
        long availableBox = sizeAll - usedSpace;

        // 20 MB
        if (availableBox < 20971520L && errorListener != null)
            errorListener.onError("Free space in the box is less than 20 MB for normal increase the size or delete some video files");

        if (availableBox < 0)
            availableBox = 0;

        // All three values are bytes; formatSize turns them into display text.
        String sizeString = FileUtils.formatSize(sizeAll);
        String freeSpaceString = FileUtils.formatSize(freeSpace);
        String availableBoxString = FileUtils.formatSize(availableBox);

        Log.d("MemorySetting_", "update: BoxSize = " + sizeString + " , FreeMemory = " + freeSpaceString + " , FreeBoxSize = " + availableBoxString);
        boxSizeView.setText(sizeString);
        availableSdView.setText(freeSpaceString);
        availableBoxView.setText(availableBoxString);
    }

    public void setOnErrorListener(SettingErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
