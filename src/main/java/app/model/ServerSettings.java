/*
 * Root "settings" element whose servers list holds ServerEntry items, exposed through a Lombok
 * getter.
 */
package app.model;

import lombok.Getter;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

@Root(name = "settings", strict = false)
@Getter
public final class ServerSettings {


    @ElementList(name = "servers", entry = "server")
    private List<ServerEntry> servers;
}
