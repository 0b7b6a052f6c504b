// Stand-in for the interface that Realm's annotation processor (io.realm:realm-annotations-processor)
// generates for app.model.Category: one realmGet$/realmSet$ pair per stored field.
package io.realm;

public interface app_model_CategoryRealmProxyInterface {
    int realmGet$categoryId();

    void realmSet$categoryId(int value);

    String realmGet$categoryName();

    void realmSet$categoryName(String value);

    int realmGet$parentId();

    void realmSet$parentId(int value);

    boolean realmGet$visible();

    void realmSet$visible(boolean value);

    String realmGet$type();

    void realmSet$type(String value);

    int realmGet$sortOrder();

    void realmSet$sortOrder(int value);

    String realmGet$name();

    void realmSet$name(String value);

    int realmGet$localId();

    void realmSet$localId(int value);
}
