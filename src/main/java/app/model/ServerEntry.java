/*
 * Maps one "server" element of an XML settings document through Simple XML. Every attribute is
 * optional and unknown attributes are ignored, so any missing value stays null.
 */
package app.model;

import lombok.Getter;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Only url and cc get Lombok getters; toString prints all attributes.
 */
@Root(name = "server", strict = false)
public final class ServerEntry {


    @Attribute(required = false)
    private String id;
    @Attribute(required = false)
    private String lon;
    @Attribute(required = false)
    private String host;
    @Attribute(required = false)
    private String name;
    @Attribute(required = false)
    private String sponsor;
    @Attribute(required = false)
    @Getter
    private String url;
    @Attribute(required = false)
    private String lat;
    @Attribute(required = false)
    @Getter
    private String cc;
    @Attribute(required = false)
    private String country;

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", lon = " + lon + ", host = " + host + ", name = " + name + ", sponsor = " + sponsor + ", url = " + url + ", lat = " + lat + ", cc = " + cc + ", country = " + country + "]";
    }
}
