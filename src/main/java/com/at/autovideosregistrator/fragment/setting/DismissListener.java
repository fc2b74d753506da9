package com.at.autovideosregistrator.fragment.setting;

/**
 * if Dismiss dialog
 * then notify target listener
 */
public interface DismissListener {
    /**
     * Called after a save or a cleared box, before the dialog closes.
     */
    void onDismiss();
}
