/*
 * Builds the app's alert dialogs: a yes/no confirmation, a seek-bar value picker and a new-version
 * prompt. The version flow runs from checkNewVersion through VersionChecker and
 * VersionCheckCallback to handleVersionInfo, which posts ShowUpdateDialogTask to a main-looper
 * handler. The prompt's three button listeners call back into onUpdateYes, onUpdateNo and
 * onUpdateLater. Preferences link the steps: the id stored on yes or no stops the prompt from
 * showing again for that same id.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.helpers.MarketHelper;
import com.renrorex.analytics.EventSender;
import com.renrorex.recorder.version.AppVersionInfo;
import com.renrorex.recorder.version.VersionChecker;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

public class Dialogs {
    private static String TAG = "Dialogs_";


    public static void showSimpleDialog(Context context, int message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(message)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, onClickListener)
                .create();
        // Below Lollipop the window background is made transparent, as in the other two builders
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // If show throws, the positive listener runs anyway with a null dialog and
        // BUTTON_POSITIVE, so the action goes ahead as if confirmed. Listeners given here must
        // accept a null dialog.
        try {
            dialog.show();
        } catch (Exception error) {
            Activity owner = dialog.getOwnerActivity();
            Logger.log(TAG, "Show error: from ownerActivity: " + owner);
            if (owner != null) {
                Logger.log(TAG, "showSimpleDialog: can't be shown, activity finished " + owner.isFinishing());
            }
            Logger.logError(error);
            if (onClickListener != null) onClickListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }

    public static void showSeekBarDialog(Context context,
                                                String title,
                                                String unit,
                                                int min,
                                                int max,
                                                int current,
                                                DialogInterface.OnClickListener okListener,
                                                DialogInterface.OnClickListener cancelListener,
                                                ValueListener onSeekBarValueListener) {
        final AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.App_Dialog);
        b.setTitle(title);

        View view = View.inflate(context, R.layout.view_seek_bar_with_counter, null);
        ((TextView) view.findViewById(R.id.tvMinValue)).setText(String.valueOf(min) + unit);
        ((TextView) view.findViewById(R.id.tvMaxValue)).setText(String.valueOf(max) + unit);

        final TextView valueView = view.findViewById(R.id.tvValue);
        valueView.setText(String.valueOf(current) + unit);

        SeekBar seekBar = view.findViewById(R.id.seekBar);
        // The seek bar runs from 0 to max - min and is offset by min. For example, min 5, max 60
        // and current 20 give a range of 0 to 55 at progress 15, shown as 20 plus the unit;
        // SeekBarValueListener adds min back.
        seekBar.setMax(max - min);
        seekBar.setProgress(current - min);

        seekBar.setOnSeekBarChangeListener(new SeekBarValueListener(onSeekBarValueListener, min, valueView, unit));

        b.setView(view);
        // The OK and Cancel listeners are attached exactly as given; the chosen value reaches the
        // caller only through the ValueListener.
        b.setPositiveButton(android.R.string.ok, okListener);
        b.setNegativeButton(android.R.string.cancel, cancelListener);
        AlertDialog dialog = b.create();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void checkNewVersion(Context context) {
        // The constant 49 is sent with the request and compared again in handleVersionInfo, so the
        // two must change together. The result handler is bound to the context's main looper.
        int version = 49;
        VersionChecker.requestVersion(version, VersionCheckCallback.create(context, new Handler(context.getMainLooper())));
    }

    /**
     * The dialog is shown through handler.post, so it appears on the main looper whichever thread
     * delivered the info.
     */
    static void handleVersionInfo(Context context, Handler handler, AppVersionInfo info) {
        // The TTL is stored on every check, whatever the outcome.
        PrefUtils.putLong(context, context.getString(R.string.pref_key_new_version_ttl), info.getTtl());
        // The prompt shows only when the server id is above 49 and differs from the id stored as
        // shown. For example, id 50 with nothing stored prompts; after yes or no stores 50, id 50
        // is skipped, but id 51 prompts again.
        if (49 < info.getId()) {
            Logger.log(TAG, "Check version = different");
            int versionCode = PrefUtils.getInt(context, context.getString(R.string.pref_key_new_version_showed), 0);
            if (versionCode != info.getId()) {
                handler.post(ShowUpdateDialogTask.create(context, info));
            } else {
                Logger.log(TAG, "New version dialog was showed for version name - ", info.getId());
            }
        } else {
            Logger.log(TAG, "Check version = same");
        }
        // The check time is stored in every branch, including when the versions are the same.
        PrefUtils.putLong(context, context.getString(R.string.pref_key_new_version_showed_time), System.currentTimeMillis());
    }

    static void showNewVersionDialog(Context context, AppVersionInfo info) {
        AlertDialog dialog = buildNewVersionDialog(context, info);
        dialog.show();
        // The analytics event is sent after show returns.
        EventSender.sendEvent("Application", "New version Dialog Showed");
    }

    private static AlertDialog buildNewVersionDialog(Context context, AppVersionInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        // The title is formatted with the server's version name.
        builder.setTitle(context.getString(R.string.new_version_dialog_title, info.getName()));
        builder.setMessage(R.string.new_version_dialog_message);
        builder.setPositiveButton(R.string.yes, UpdateYesListener.create(context, info));
        builder.setNegativeButton(R.string.no, UpdateNoListener.create(context, info));
        // Later stores nothing, so the same version prompts again on the next check.
        builder.setNeutralButton(R.string.later, UpdateLaterListener.getInstance());
        AlertDialog dialog = builder.create();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Opens the store page for this app's own package, then stores the id so this version is not
     * offered again.
     */
    static void onUpdateYes(Context context, AppVersionInfo info, DialogInterface dialog, int which) {
        EventSender.sendEvent("Application", "New version Dialog Clicked", "YES");
        MarketHelper.openAppPage(context, context.getPackageName());
        PrefUtils.putInt(context, context.getString(R.string.pref_key_new_version_showed), info.getId());
        dialog.dismiss();
    }

    /**
     * Stores the id just as yes does, so declining also silences the prompt for this version.
     */
    static void onUpdateNo(Context context, AppVersionInfo info, DialogInterface dialog, int which) {
        EventSender.sendEvent("Application", "New version Dialog Clicked", "NO");
        PrefUtils.putInt(context, context.getString(R.string.pref_key_new_version_showed), info.getId());
        dialog.dismiss();
    }

    /**
     * Only records the click and dismisses; no preference is written.
     */
    static void onUpdateLater(DialogInterface dialog, int which) {
        EventSender.sendEvent("Application", "New version Dialog Clicked", "LATER");
        dialog.dismiss();
    }

}
