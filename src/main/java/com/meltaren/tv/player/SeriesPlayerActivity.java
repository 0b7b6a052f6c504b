/*
 * Plays a series item: the series extra is used directly as the media URL, and the title extra,
 * which is required, is shown on the controller and kept in a field. Lazy user and server
 * providers are declared alongside their reflected property references.
 */
package com.meltaren.tv.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gmediaplayer.core.MediaSource;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class SeriesPlayerActivity extends BasePlayerActivity {

    static final KProperty[] properties;

    private HashMap viewCache;

    private final Lazy userLazy = LazyKt.lazy(SeriesUserInfoProvider.instance);

    private final Lazy serverLazy = LazyKt.lazy(SeriesServerInfoProvider.instance);

    private String seriesId;

    private String title = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // A missing intent leaves seriesId null, and the source is then played with a null URL.
        seriesId = intent != null ? intent.getStringExtra("series") : null;
        String stringExtra = getIntent().getStringExtra("title");
        // Throws when the intent has no title extra.
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(\"title\")");
        this.title = stringExtra;
        showTitle(this.title);
        MediaSource mediaSource = new MediaSource();
        mediaSource.setUrl(this.seriesId);
        play(mediaSource);
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        // Only defers to BasePlayerActivity, which disposes the timers.
        super.onDestroy();
    }

    static {
        PropertyReference1Impl userProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeriesPlayerActivity.class), "user", "getUser()Lcom/brabetor/core/data/UserInfo;");
        Reflection.property1(userProperty);
        PropertyReference1Impl serverProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeriesPlayerActivity.class), "server", "getServer()Lcom/brabetor/core/data/ServerInfo;");
        Reflection.property1(serverProperty);
        properties = new KProperty[]{userProperty, serverProperty};
    }
}
