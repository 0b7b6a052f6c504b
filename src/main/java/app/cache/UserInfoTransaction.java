/*
 * Realm write step used by AppCache.saveUserInfo: it deletes every UserInfo row and then inserts a
 * copy of the held object, which leaves that copy as the only stored UserInfo.
 */
package app.cache;

import app.model.UserInfo;

import io.realm.Realm;
import io.realm.ImportFlag;

final class UserInfoTransaction implements Realm.Transaction {

    final UserInfo userInfo;

    @Override
    public final void execute(Realm realm) {
        realm.delete(UserInfo.class);
        realm.copyToRealm(this.userInfo, new ImportFlag[0]);
    }

    UserInfoTransaction(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
