/*
 * Holds one String.format template for the xmltv.php URL, whose four %s slots take host, port,
 * username and password in that order.
 */
package app.cache;

public final class EpgUrlTemplate {

    private static String urlTemplate = "http://%s:%s/xmltv.php?username=%s&password=%s";
    public static final EpgUrlTemplate instance = new EpgUrlTemplate();

    private EpgUrlTemplate() {
    }

    public final String getUrlTemplate() {
        return urlTemplate;
    }

}
