/*
 * Notified after the clear-videos dialog has deleted the recordings and shown its toast.
 */
package com.at.autovideosregistrator.helpers;

public interface VideoRemovedCallback
{

	void onVideoRemoved();

}
