/*
 * Receives whether a location request succeeded, together with an AdResult.
 */
package com.at.autovideosregistrator.location;

public interface LocationCallback
{
	void onResult(boolean isSuccess, AdResult data);
}
