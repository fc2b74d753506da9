package com.renrorex.recorder.pro;

import android.support.v7.app.AppCompatActivity;

import com.renrorex.recorder.R;
import com.renrorex.util.PrefUtils;

/**
 * Base of the app's screens: the pro version shows no ads. Pro is sold in the store; nothing in
 * the app sets it.
 */
public class PromoProActivity extends AppCompatActivity {

    public boolean isProUnlocked() {
        // Read on every call, so a changed flag applies at once.
        return PrefUtils.getBoolean(this, R.string.pref_is_pro_version_enabled, false);
    }
}
