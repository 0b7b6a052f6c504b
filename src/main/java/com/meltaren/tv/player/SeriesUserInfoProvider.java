/*
 * Zero-argument Kotlin function that returns the user info AppCache currently holds, reading it
 * again on each call; the static block creates one shared instance.
 */
package com.meltaren.tv.player;

import app.cache.AppCache;
import app.model.UserInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SeriesUserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final SeriesUserInfoProvider instance;

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }


    static {
        final SeriesUserInfoProvider provider = new SeriesUserInfoProvider();
        instance = provider;
    }


    SeriesUserInfoProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }
}
