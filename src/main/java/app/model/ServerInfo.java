/*
 * Holds the server connection details returned with the login data, stored by Realm.
 * LiveStream.channelUrl reads url and port to build stream addresses; the other fields are only
 * kept and printed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import lombok.Getter;

public class ServerInfo extends RealmObject {


    @Getter
    @SerializedName("url")
    private String url;
    @Getter
    @SerializedName("port")
    private long port;
    @SerializedName("https_port")
    private long httpsPort;
    @SerializedName("server_protocol")
    private String serverProtocol;
    @SerializedName("rtmp_port")
    private long rtmpPort;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("time_now")
    private String timeNow;

    public ServerInfo() {
        // Defaults are empty strings, zero ports and the protocol "http".
        this("", 0, 0, "http", 0, "", "");
    }

    public ServerInfo(String url, long port, long httpsPort, String serverProtocol, long rtmpPort, String timezone, String timeNow) {
        this.url = url;
        this.port = port;
        this.httpsPort = httpsPort;
        this.serverProtocol = serverProtocol;
        this.rtmpPort = rtmpPort;
        this.timezone = timezone;
        this.timeNow = timeNow;
    }

    @Override
    public String toString() {
        // Leaves out httpsPort and serverProtocol.
        return "url " + url + " port " + port + " " + "rtmp " + rtmpPort + " " + "timezone " + timezone + " " + "time_now " + timeNow;
    }

}
