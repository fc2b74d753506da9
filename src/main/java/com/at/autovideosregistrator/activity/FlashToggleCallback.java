/*
 * Reacts to the result of one flash toggle. Each outcome sends an analytics event. The enabled and
 * disabled outcomes also swap the clicked menu view's image to the on or off icon. MainMenuHandler
 * creates one instance per flash click.
 */
package com.at.autovideosregistrator.activity;

import android.view.View;
import android.widget.ImageView;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.callbacks.FlashListener;
import com.renrorex.analytics.EventSender;

class FlashToggleCallback implements FlashListener {
        final MainMenuHandler menu;
        /**
         * The clicked flash button. It is cast to ImageView on both the enabled and disabled
         * outcomes, so it must be one.
         */
        final View view;

        FlashToggleCallback(MainMenuHandler menu, View view) {
            this.menu = menu;
            this.view = view;
        }

        @Override
        public void onFlashEnabled() {
            EventSender.sendEvent("Application", "Main menu item click", "Flash enabled");
            ((ImageView) view).setImageResource(R.drawable.btn_flash_on);
        }

        @Override
        public void onFlashDisabled() {
            EventSender.sendEvent("Application", "Main menu item click", "Flash disabled");
            ((ImageView) view).setImageResource(R.drawable.btn_flash_off);
        }

        @Override
        public void onFlashError(Throwable throwable) {
            EventSender.sendEvent("Application", "Main menu item click", "Flash error");
        }
    }
