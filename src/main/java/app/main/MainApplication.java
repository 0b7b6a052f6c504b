package app.main;

import android.app.Application;
import android.content.Context;

import app.cache.AppCache;

import h.f.b.g_2;

import io.realm.H;
import io.realm.M;

public class MainApplication extends Application {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Order matters: the database is initialized before the default configuration is built and
         * set, and preferences are ready before errors can be routed.
         */
        public final void initialize(Context context) {
            H.a(context);
            M.a_2 builder = new M.a_2();
            // Schema version 4 must match the last step handled in RealmMigration.
            builder.a(4L);
            builder.a(new RealmMigration());
            H.c(builder.a());
            AppCache.instance.initPreferences(context);
            // Routes otherwise undelivered reactive errors to the stack-trace printer.
            f.b.g.a_2.a(ErrorPrinter.instance);
        }

        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
