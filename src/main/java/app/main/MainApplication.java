/*
 * Application class whose companion sets up process-wide state. It makes Realm, at schema version
 * 4 with its migration, the default configuration, prepares the shared AppCache preferences, and
 * installs a global RxJava error handler that prints errors rather than passing them on to the
 * thread's uncaught-exception handler.
 */
package app.main;

import android.app.Application;
import android.content.Context;

import app.cache.AppCache;

import io.reactivex.plugins.RxJavaPlugins;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MainApplication extends Application {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final void initialize(Context context) {
            Realm.init(context);
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            // This must equal the last version RealmMigration reaches, and raising it needs a
            // matching migration step.
            builder.schemaVersion(4L);
            builder.migration(new RealmMigration());
            Realm.setDefaultConfiguration(builder.build());
            AppCache.instance.initPreferences(context);
            RxJavaPlugins.setErrorHandler(ErrorPrinter.instance);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
