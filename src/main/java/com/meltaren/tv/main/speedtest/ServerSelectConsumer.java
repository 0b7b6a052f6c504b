package com.meltaren.tv.main.speedtest;

import app.model.ServerEntry;

import io.reactivex.functions.Consumer;

final class ServerSelectConsumer implements Consumer<ServerEntry> {
    ServerSelectConsumer(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ServerEntry server) {
        // Only a matching server arrives here; with none, the server stored earlier stays.
        if (server != null) {
            SpeedTestActivity.setServer(activity, server);
        }

    }

    final SpeedTestActivity activity;
}
