/*
 * Shows a short, vertically centred toast with a custom layout, using the application instance as
 * context, unless the display-toast preference is set to false.
 */
package com.at.autovideosregistrator.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.renrorex.util.PrefUtils;

public class ToastHelper {
        public static void showToast(String msg) {
            boolean toastVisible = PrefUtils.getBoolean(AVRApp.getInstance(), AVRApp.getInstance().getString(R.string.pref_key_display_toast), true);
            if (toastVisible) {
                LayoutInflater inflater = ((LayoutInflater)AVRApp.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                // The layout is inflated without a parent because the toast, not a view group,
                // hosts it.
                View layout = inflater.inflate(R.layout.toast_layout,null);

                // The layout must contain a text view with id text, or findViewById returns null
                // and setText throws.
                TextView text = layout.findViewById(R.id.text);
                text.setText(msg);
                Toast toast = new Toast(AVRApp.getInstance());
                toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }
        }
}
