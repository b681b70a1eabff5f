package com.midanor.samvat.radio;

/**
 * The player controls a bound client drives (MusicService.getControls()).
 */
public interface PlaybackControls {
    void next();

    void playPause();

    void previous();
}
