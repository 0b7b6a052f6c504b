// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), not on Maven Central: a crash
// reporting kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
