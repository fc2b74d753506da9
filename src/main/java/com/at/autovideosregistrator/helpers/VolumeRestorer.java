/*
 * Runnable scheduled by Utils.muteShutterSound; it holds the system volume read before muting
 * together with the AudioManager, and on run hands both to Utils.restoreVolume to set that level
 * back.
 */
package com.at.autovideosregistrator.helpers;

import android.media.AudioManager;

final class VolumeRestorer implements Runnable
{

    private final int volume;

    private final AudioManager audioManager;

    private VolumeRestorer(final int volume, final AudioManager audioManager)
    {
        this.volume = volume;
        this.audioManager = audioManager;
    }

    public static Runnable create(final int currentVolume, final AudioManager audioManager)
    {
        return new VolumeRestorer(currentVolume, audioManager);
    }

    @Override
    public void run()
    {
        Utils.restoreVolume(volume, audioManager);
    }
}
