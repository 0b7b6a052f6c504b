/*
 * Routes the account answer. An auth of zero opens the error screen without saving anything. Any
 * status other than exactly "Active" saves the user and then shows the error screen. An active
 * account saves the user and server info and opens the main screen. A null answer or null user
 * opens nothing.
 */
package com.meltaren.mobile.splash;

import app.cache.AppCache;
import app.model.AccountInfo;
import app.model.ServerInfo;
import app.model.UserInfo;

import io.reactivex.functions.Consumer;

final class SplashUserConsumer<T> implements Consumer<AccountInfo> {
  final SplashActivity activity;

  @Override
  public final void accept(AccountInfo accountInfo) {
    UserInfo userInfo;
    if (accountInfo != null && (userInfo = accountInfo.getUserInfo()) != null) {
      if (userInfo.getAuth() == 0) {
        this.activity.openErrorScreen();
      } else if (!userInfo.getStatus().equals("Active")) {
        AppCache.instance.saveUserInfo(userInfo);
        this.activity.openErrorScreen();
      } else {
        AppCache.instance.saveUserInfo(userInfo);
        AppCache cache = AppCache.instance;
        ServerInfo serverInfo = accountInfo.getServerInfo();
        if (serverInfo == null) {
          // A missing server info for an active account throws here, after the user has already
          // been saved.
          throw new NullPointerException();
        }

        cache.saveServerInfo(serverInfo);
        this.activity.openMainScreen();
      }
    }

  }

  SplashUserConsumer(SplashActivity activity) {
    this.activity = activity;
  }
}
