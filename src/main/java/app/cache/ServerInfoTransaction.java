package app.cache;

import app.model.ServerInfo;

import io.realm.H;
import io.realm.s;

final class ServerInfoTransaction implements H.a_2 {

    final ServerInfo serverInfo;


    @Override
    public final void a(H realm) {
        realm.a(ServerInfo.class);
        realm.a(this.serverInfo, new s[0]);
    }

    ServerInfoTransaction(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
