// Stand-in for Realm Java's Case (io.realm:realm-android-library).
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
