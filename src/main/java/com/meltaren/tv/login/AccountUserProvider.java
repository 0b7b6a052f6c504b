/*
 * A shared, stateless instance that reads the current UserInfo from AppCache on every invoke. Any
 * caching of the result is left to the caller, such as a Lazy.
 */
package com.meltaren.tv.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cache.AppCache;
import app.model.UserInfo;

final class AccountUserProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final AccountUserProvider INSTANCE = new AccountUserProvider();

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }

    AccountUserProvider() {
        super(0);
    }
}
