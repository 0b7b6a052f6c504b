/*
 * Holds app-wide settings in one static instance: endpoint URLs, a recordings directory and
 * display and support texts. Each of the three URL getters checks a JVM system property first and
 * falls back to the built-in value. Launch or test code can therefore redirect endpoints without
 * editing this class.
 */
package com.meltaren.utils;

import android.os.Environment;

public final class AppConfig {
    public static final AppConfig INSTANCE;
    private static String baseUrl = "http://panel.acmestream.example:25461/";
    private static String ipApiUrl = "http://ip-api.com/json";
    private static String speedtestServersUrl = "http://www.speedtest.net/speedtest-servers.php";
    /**
     * Computed once when the class loads, so it stays fixed for the life of the process. The
     * trailing slash lets a file name be appended directly.
     */
    private static final String recordingsPath = (Environment.getExternalStorageDirectory() + "/Recordings/");
    private static String appName = "Acme Stream";
    private static String websiteUrl = "http://acmestream.example";
    private static String htmlFooter = "<![CDATA[ Visit our website : http://acmestream.example <br /> or Contact our support : support@acmestream.example]]>";
    private static String websiteText = "Visit our website : http://acmestream.example";
    private static String supportText = "Contact our support : support@acmestream.example";
    private static String supportEmail = "support@acmestream.example";
    /**
     * The first two placeholders fill the host and port, and the last two fill the query values.
     */
    private static final String epgUrlFormat = "http://%s:%s/xmltv.php?username=%s&password=%s";
    private static final String seriesUrlFormat = "http://%s:%s/series/%s/%s/%s.%s";

    static {
        INSTANCE = new AppConfig();
    }

    private AppConfig() {
    }

    public final String getRecordingsPath() {
        return recordingsPath;
    }

    public final String getBaseUrl() {
        // Returns the built-in value when no "meltaren.baseUrl" property is set. The property is
        // read on every call, so a later change takes effect on the next call.
        return System.getProperty("meltaren.baseUrl", baseUrl);
    }

    public final String getIpApiUrl() {
        return System.getProperty("meltaren.ipApiUrl", ipApiUrl);
    }

    public final String getSpeedtestServersUrl() {
        return System.getProperty("meltaren.speedtestServersUrl", speedtestServersUrl);
    }
}
