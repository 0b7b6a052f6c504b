/*
 * Realm write step used by AppCache.saveServerInfo: it deletes every ServerInfo row and then
 * inserts a copy of the held object, which leaves that copy as the only stored ServerInfo.
 */
package app.cache;

import app.model.ServerInfo;

import io.realm.Realm;
import io.realm.ImportFlag;

final class ServerInfoTransaction implements Realm.Transaction {

    final ServerInfo serverInfo;


    @Override
    public final void execute(Realm realm) {
        realm.delete(ServerInfo.class);
        realm.copyToRealm(this.serverInfo, new ImportFlag[0]);
    }

    ServerInfoTransaction(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
