// Stand-in for the interface that Realm's annotation processor (io.realm:realm-annotations-processor)
// generates for app.model.Bookmark: one realmGet$/realmSet$ pair per stored field.
package io.realm;

public interface app_model_BookmarkRealmProxyInterface {
    String realmGet$label();

    void realmSet$label(String value);

    int realmGet$sortOrder();

    void realmSet$sortOrder(int value);

    long realmGet$timestamp();

    void realmSet$timestamp(long value);
}
