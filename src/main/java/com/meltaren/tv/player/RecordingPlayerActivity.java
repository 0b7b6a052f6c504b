/*
 * Plays a file named by the intent. The title extra, or an empty string, is shown on the
 * controller, and the path extra becomes the URL of the source passed to play.
 */
package com.meltaren.tv.player;

import android.os.Bundle;
import android.view.View;

import com.gmediaplayer.core.MediaSource;

import java.util.HashMap;

public final class RecordingPlayerActivity extends BasePlayerActivity {

    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra == null) {
            stringExtra = "";
        }
        showTitle(stringExtra);
        MediaSource mediaSource = new MediaSource();
        mediaSource.setUrl(getIntent().getStringExtra("path"));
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
}
