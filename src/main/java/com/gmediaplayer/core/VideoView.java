package com.gmediaplayer.core;

/**
 * The view told when its player has been released.
 */
public interface VideoView {
    /**
     * Takes no arguments, so the view cannot tell which target state the release used.
     */
    void onReleased();
}
