// Stand-in for Fabric (io.fabric.sdk.android:fabric), the crash-reporting SDK that is not on Maven
// Central: starting it with its kits does nothing here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        // This returns a new object on each call, where Fabric.with returns its single instance.
        return new Fabric();
    }
}
