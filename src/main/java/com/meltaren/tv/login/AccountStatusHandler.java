/*
 * Receives the account-info reply during the splash check and moves the app to the login or main
 * screen, storing what the server returned in AppCache before it does. SplashFragment subscribes
 * it on the main thread next to SplashErrorHandler.
 */
package com.meltaren.tv.login;

import io.reactivex.functions.Consumer;

import app.cache.AppCache;
import app.model.AccountInfo;
import app.model.ServerInfo;
import app.model.UserInfo;

import kotlin.jvm.internal.Intrinsics;

final class AccountStatusHandler<T> implements Consumer<AccountInfo> {
    final SplashFragment fragment;

    @Override
    public final void accept(AccountInfo accountInfo) {
        // When the reply or its user info is null, nothing happens, and the splash screen stays on
        // screen.
        if (accountInfo != null) {
            UserInfo userInfo = accountInfo.getUserInfo();
            if (userInfo != null) {
                UserInfo it = userInfo;
                // An auth value of 0 goes to login without saving anything, so the user already
                // held in AppCache stays as it was.
                if (userInfo.getAuth() == 0) {
                    this.fragment.showLoginScreen();
                } else if (!Intrinsics.areEqual(it.getStatus(), (Object) "Active")) {
                    AppCache.instance.saveUserInfo(it);
                    this.fragment.showLoginScreen();
                } else {
                    AppCache.instance.saveUserInfo(it);
                    AppCache appCache = AppCache.instance;
                    ServerInfo serverInfo = accountInfo.getServerInfo();
                    // The main screen opens only after both the user and the server info are
                    // saved. If the server info is missing, a null-pointer exception is thrown
                    // after the user has already been stored.
                    if (serverInfo != null) {
                        appCache.saveServerInfo(serverInfo);
                        this.fragment.showMainScreen();
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

    AccountStatusHandler(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
