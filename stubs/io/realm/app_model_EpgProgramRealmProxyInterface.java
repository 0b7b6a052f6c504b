// Stand-in for the interface that Realm's annotation processor (io.realm:realm-annotations-processor)
// generates for app.model.EpgProgram: one realmGet$/realmSet$ pair per stored field.
package io.realm;

public interface app_model_EpgProgramRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$start();

    void realmSet$start(String value);

    String realmGet$end();

    void realmSet$end(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$channelId();

    void realmSet$channelId(String value);

    long realmGet$startTimestamp();

    void realmSet$startTimestamp(long value);

    long realmGet$stopTimestamp();

    void realmSet$stopTimestamp(long value);

    RealmList realmGet$channels();

    void realmSet$channels(RealmList value);

    String realmGet$localPath();

    void realmSet$localPath(String value);

    int realmGet$sortIndex();

    void realmSet$sortIndex(int value);
}
