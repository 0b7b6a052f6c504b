package com.meltaren.tv.player;

/**
 * Starts the held channel, which hides the PIN overlay, once the check has passed.
 */
final class HidePasswordRunnable implements Runnable {

    final PasswordCheckFunction function;

    HidePasswordRunnable(PasswordCheckFunction passwordCheckFunction) {
        function = passwordCheckFunction;
    }

    @Override
    public final void run() {
        function.activity.startPlayback(false);
    }
}
