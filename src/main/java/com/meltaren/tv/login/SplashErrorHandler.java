/*
 * Error path of the splash account check: any throwable it is given, such as a network failure,
 * sends the user to the login screen and prints the stack trace.
 */
package com.meltaren.tv.login;

import io.reactivex.functions.Consumer;

final class SplashErrorHandler implements Consumer<Throwable> {
    final SplashFragment fragment;

    @Override
    public final void accept(Throwable throwable) {
        this.fragment.showLoginScreen();
        throwable.printStackTrace();
    }

    SplashErrorHandler(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
