/*
 * Receives the outcome of one flash toggle: on, off, or a failure with its cause.
 */
package com.at.autovideosregistrator.callbacks;

public interface FlashListener {
    void onFlashEnabled();

    void onFlashDisabled();

    void onFlashError(Throwable throwable);
}
