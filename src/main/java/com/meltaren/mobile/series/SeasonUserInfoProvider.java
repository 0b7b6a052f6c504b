/*
 * Supplies the season page's lazy user value from the app-wide cache, read once when the API
 * client first needs credentials.
 */
package com.meltaren.mobile.series;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;

final class SeasonUserInfoProvider implements Function0<UserInfo> {
    public static final SeasonUserInfoProvider INSTANCE = new SeasonUserInfoProvider();

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }
}
