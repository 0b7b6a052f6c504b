/*
 * Keeps app state in two stores: simple values (update timestamps, server URL, recording path) go
 * to the default SharedPreferences, and the UserInfo and ServerInfo records go to the default
 * Realm. initPreferences must run before any preference call, because until then the setters do
 * nothing and the getters return null or 0. Each Realm method opens its own default instance, runs
 * one query or transaction and closes it before returning, so reads return detached copies rather
 * than live objects.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.ServerInfo;
import app.model.UserInfo;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class AppCache {

    /**
     * Static, so one store is shared by the whole process; it stays null until initPreferences
     * runs, and every preference method checks for that.
     */
    private static SharedPreferences prefs;
    public static final AppCache instance = new AppCache();

    /**
     * Call this before any setter or getter here; a later call rebinds prefs to the default
     * preferences for the new context.
     */
    public final void initPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final UserInfo getUserInfo() {
        UserInfo unmanaged;
        Realm realm = Realm.getDefaultInstance();
        Throwable thrown = null;
        try {
            Intrinsics.checkExpressionValueIsNotNull(realm, "it");
            RealmQuery<UserInfo> query = realm.where(UserInfo.class);
            Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
            // findFirst returns null on an empty table; otherwise copyFromRealm detaches the row
            // so it stays readable after the Realm is closed below.
            UserInfo managed = query.findFirst();
            if (managed != null) {
                unmanaged = managed.getRealm().copyFromRealm(managed);
            } else {
                unmanaged = null;
            }
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            // Closes the Realm on both success and failure; if an exception is already
            // propagating, a failure while closing is attached to it instead of replacing it.
            kotlin.io.CloseableKt.closeFinally(realm, thrown);
        }
        // Never returns null: with no stored row the caller gets a fresh default UserInfo, which
        // is not saved.
        return unmanaged != null ? unmanaged : new UserInfo();
    }

    public final void setEpgUpdateTime(long time) {
        SharedPreferences prefs = AppCache.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putLong("epg_update_time", time);
        }
        if (editor != null) {
            // commit writes synchronously and its boolean result is ignored; with prefs
            // uninitialized the editor is null and nothing is written.
            editor.commit();
        }
    }

    public final void setServerUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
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
        Intrinsics.checkParameterIsNotNull(serverInfo, "serverInfo");
        Realm realm = Realm.getDefaultInstance();
        Throwable thrown = null;

        try {
            // The transaction clears every stored ServerInfo before copying this one in, so at
            // most one remains; if it throws, Realm rolls the write back and the error is rethrown
            // once the Realm is closed.
            realm.executeTransaction(new ServerInfoTransaction(serverInfo));
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(realm, thrown);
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
        Realm realm = Realm.getDefaultInstance();
        Throwable thrown = null;
        try {
            Intrinsics.checkExpressionValueIsNotNull(realm, "it");
            RealmQuery<ServerInfo> query = realm.where(ServerInfo.class);
            Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
            ServerInfo managed = query.findFirst();
            if (managed != null) {
                unmanaged = managed.getRealm().copyFromRealm(managed);
            } else {
                unmanaged = null;
            }
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(realm, thrown);
        }

        // Same detached-copy pattern as getUserInfo; an empty table yields a new default
        // ServerInfo.
        return unmanaged != null ? unmanaged : new ServerInfo();
    }

    public final void saveUserInfo(final UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        Realm realm = Realm.getDefaultInstance();
        Throwable thrown = null;
        try {
            // Replaces any stored UserInfo with a copy of the argument in one write transaction.
            realm.executeTransaction(new UserInfoTransaction(userInfo));
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(realm, thrown);
        }

    }

    public final String getRecordingPath() {
        SharedPreferences prefs = AppCache.prefs;
        // Null both when the key was never written and when initPreferences has not run.
        return prefs != null ? prefs.getString("recordingPath", null) : null;
    }

    public final long getEpgUpdateTime() {
        SharedPreferences prefs = AppCache.prefs;
        // 0 means either never recorded or preferences not yet initialized; callers cannot tell
        // these apart.
        return prefs != null ? prefs.getLong("epg_update_time", 0) : 0;
    }

    private AppCache() {
    }
}
