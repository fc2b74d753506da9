/*
 * Receives ad reports; AdViewListener sends Showed or Clicked with the unit id.
 */
package com.renrorex.ads;

public interface AdEventListener {
    void track(String tag, String action, String description);
}
