package app.cache;

import app.model.UserInfo;

import io.realm.H;
import io.realm.s;

final class UserInfoTransaction implements H.a_2 {

    final UserInfo userInfo;

    @Override
    public final void a(H realm) {
        realm.a(UserInfo.class);
        realm.a(this.userInfo, new s[0]);
    }

    UserInfoTransaction(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
