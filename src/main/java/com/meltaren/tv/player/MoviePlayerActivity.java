/*
 * Plays one stored stream. onCreate reads the stream id from the intent, looks the stream up in
 * ContentRepository, shows its name as the title, and plays a source whose URL the stream builds
 * from user and server info. User and server info are created lazily by their providers on first
 * use, which here happens only when a stream was found. The properties array holds the reflected
 * property references for these two values.
 */
package com.meltaren.tv.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.api.ContentRepository;
import app.model.LiveStream;
import app.model.ServerInfo;
import app.model.UserInfo;
import com.gmediaplayer.core.MediaSource;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class MoviePlayerActivity extends BasePlayerActivity {

    static final KProperty[] properties;

    private HashMap viewCache;

    private final Lazy userLazy = LazyKt.lazy(MovieUserInfoProvider.INSTANCE);

    private final Lazy serverLazy = LazyKt.lazy(MovieServerInfoProvider.INSTANCE);

    private LiveStream stream;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // A missing intent or extra gives -1 as the id to look up.
        stream = ContentRepository.instance.findStreamById(intent != null ? intent.getIntExtra("stream", -1) : -1);
        String title = stream != null ? stream.getName() : null;
        // A missing stream or name shows an empty title.
        if (title == null) {
            title = "";
        }
        showTitle(title);
        MediaSource mediaSource = new MediaSource();
        LiveStream liveStream = stream;
        // With no stream the URL is null; play is still called with that source.
        mediaSource.setUrl(liveStream != null ? liveStream.channelUrl(getUserInfo(), getServer()) : null);
        play(mediaSource);
    }

    private final UserInfo getUserInfo() {
        Lazy lazy = userLazy;
        KProperty property = properties[0];
        return (UserInfo) lazy.getValue();
    }

    private final ServerInfo getServer() {
        Lazy lazy = serverLazy;
        KProperty property = properties[1];
        return (ServerInfo) lazy.getValue();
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
        PropertyReference1Impl userProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoviePlayerActivity.class), "user", "getUser()Lcom/brabetor/core/data/UserInfo;");
        Reflection.property1(userProperty);
        PropertyReference1Impl serverProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoviePlayerActivity.class), "server", "getServer()Lcom/brabetor/core/data/ServerInfo;");
        Reflection.property1(serverProperty);
        properties = new KProperty[]{userProperty, serverProperty};
    }
}
