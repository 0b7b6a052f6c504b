package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.ServerInfo;
import app.model.UserInfo;

import h.f.b.i_2;
import h.m_2;

import io.realm.H;
import io.realm.RealmQuery;

public final class AppCache {

    private static SharedPreferences prefs;
    public static final AppCache instance = new AppCache();

    public final void initPreferences(Context context) {
        i_2.b(context, "context");
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final UserInfo getUserInfo() {
        UserInfo unmanaged;
        H realm = H.y();
        Throwable thrown = null;
        try {
            H it = realm;
            i_2.a(it, "it");
            RealmQuery<UserInfo> query = it.c(UserInfo.class);
            i_2.a(query, "this.where(T::class.java)");
            UserInfo managed = (UserInfo) query.g();
            if (managed != null) {
                unmanaged = (UserInfo) managed.ma().a(managed);
            } else {
                unmanaged = null;
            }
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            h.e.b_2.a(realm, thrown);
        }
        return unmanaged != null ? (UserInfo) unmanaged : new UserInfo(null, null, null, 0, null, 0L, 0, 0, 0L, 0, false, 2047, null);
    }

    public final void setEpgUpdateTime(long time) {
        SharedPreferences prefs = AppCache.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putLong("epg_update_time", time);
        }
        if (editor != null) {
            editor.commit();
        }
    }

    public final void setServerUrl(String url) {
        i_2.b(url, "url");
        SharedPreferences prefs = AppCache.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putString("server_url", url);
        }
        if (editor != null) {
            editor.commit();
        }
    }

    public final void saveServerInfo(final ServerInfo serverInfo) {
        i_2.b(serverInfo, "serverInfo");
        H realm = H.y();
        Throwable thrown = null;

        try {
            H it = realm;
            it.a((H.a_2) (new ServerInfoTransaction(serverInfo)));
            m_2 unit = m_2.a;
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            h.e.b_2.a(realm, thrown);
        }
    }

    public final void setPlaylistUpdateTime(long time) {
        SharedPreferences prefs = AppCache.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putLong("playlist_update_time", time);
        }
        if (editor != null) {
            editor.commit();
        }

    }

    public final ServerInfo getServerInfo() {
        ServerInfo unmanaged;
        H realm = H.y();
        Throwable thrown = null;
        try {
            H it = realm;
            i_2.a(it, "it");
            RealmQuery<ServerInfo> query = it.c(ServerInfo.class);
            i_2.a(query, "this.where(T::class.java)");
            ServerInfo managed = (ServerInfo) query.g();
            if (managed != null) {
                unmanaged = (ServerInfo) managed.ma().a(managed);
            } else {
                unmanaged = null;
            }
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            h.e.b_2.a(realm, thrown);
        }

        return unmanaged != null ? unmanaged : new ServerInfo(null, 0L, 0L, null, 0L, null, null, 127, null);
    }

    public final void saveUserInfo(final UserInfo userInfo) {
        i_2.b(userInfo, "userInfo");
        H realm = H.y();
        Throwable thrown = null;
        try {
            H it = realm;

            it.a((H.a_2) (new UserInfoTransaction(userInfo)));
            m_2 unit = m_2.a;
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            h.e.b_2.a(realm, thrown);
        }

    }

    public final String getRecordingPath() {
        SharedPreferences prefs = AppCache.prefs;
        return prefs != null ? prefs.getString("recordingPath", null) : null;
    }

    public final long getEpgUpdateTime() {
        SharedPreferences prefs = AppCache.prefs;
        return prefs != null ? prefs.getLong("epg_update_time", 0) : 0;
    }

    private AppCache() {
    }
}
