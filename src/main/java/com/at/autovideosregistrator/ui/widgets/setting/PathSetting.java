/*
 * Row that shows the absolute path of the storage folder supplied by FolderManagerHolder; it fills
 * only the value view of the path layout and can be refreshed after the folder changes.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.autovideosregistrator.R;
import com.renrorex.recorder.app.FolderManagerHolder;

import java.io.File;

public class PathSetting extends RelativeLayout {

    private TextView pathView;

    public PathSetting(Context context) {
        super(context);
        initView();
    }

    public PathSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PathSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PathSetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Shares this layout with CameraQualitySetting; the title view keeps whatever the layout
        // sets.
        inflate(getContext(), R.layout.setting_item_path, this);
        pathView = findViewById(R.id.value);
        refreshPath();
    }

    public void refreshPath() {
        // The storage must return a non-null file, or getAbsolutePath throws.
        File path = FolderManagerHolder.obtain(getContext()).getStorage().getFile();
        pathView.setText(path.getAbsolutePath());
    }

}
