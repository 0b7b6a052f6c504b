/*
 * A zero-argument Kotlin function object that returns the UserInfo currently held by AppCache;
 * StartActivity uses its single INSTANCE as a lazy initializer.
 */
package com.meltaren;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final UserInfoProvider INSTANCE = new UserInfoProvider();

    UserInfoProvider() {
        // Zero is the arity passed to Kotlin's Lambda base class, matching invoke taking no
        // arguments.
        super(0);
    }

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }
}
