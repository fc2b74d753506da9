/*
 * Callback that receives each seek-bar value with the range minimum already added.
 */
package com.at.autovideosregistrator.fragment.dialog;

public interface ValueListener {
    void onValueChanged(int value);
}
