package com.meltaren.tv.player;

/**
 * Clears the password-required state once the check has passed.
 */
final class HidePasswordRunnable implements Runnable {

    final PasswordCheckFunction function;

    HidePasswordRunnable(PasswordCheckFunction passwordCheckFunction) {
        function = passwordCheckFunction;
    }

    @Override
    public final void run() {
        function.activity.setPasswordRequired(false);
    }
}
