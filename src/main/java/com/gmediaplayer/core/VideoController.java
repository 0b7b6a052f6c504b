/*
 * Controls the player drives: it reports each state change with the target state and shows, hides
 * or refreshes the controls and buffering indicator.
 */
package com.gmediaplayer.core;

import com.gmediaplayer.core.PlayerApi.PlayerState;

/**
 * On-screen controls that follow the player.
 */
public interface VideoController {
    void onStateChanged(PlayerState state, PlayerState targetState);

    void setControlsVisible(boolean visible);

    boolean isShowing();

    void hide();

    void refresh();

    void showBuffering();

    void hideBuffering();
}
