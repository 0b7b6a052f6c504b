package app.model;

import lombok.Getter;
import org.simpleframework.xml.Root;

/**
 * strict = false lets XML elements or attributes with no matching field be ignored instead of
 * failing the parse.
 */
@Root(name = "server", strict = false)
public final class ServerEntry {


    private String id;
    private String lon;
    private String host;
    private String name;
    private String sponsor;
    @Getter
    private String url;
    private String lat;
    @Getter
    private String cc;
    private String country;

    @Override
    public String toString() {
        // The label "ClassPojo" is only text in the output and does not name this class.
        return "ClassPojo [id = " + id + ", lon = " + lon + ", host = " + host + ", name = " + name + ", sponsor = " + sponsor + ", url = " + url + ", lat = " + lat + ", cc = " + cc + ", country = " + country + "]";
    }
}
