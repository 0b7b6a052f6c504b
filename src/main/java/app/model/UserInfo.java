/*
 * Holds the account returned at login, mapped by Gson and stored by Realm. LiveStream.channelUrl
 * places username and password in the URL path. Lombok getters expose the account and connection
 * fields, while message, isTrial and createdAt have none.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import lombok.Getter;

public class UserInfo extends RealmObject {


    @Getter
    @SerializedName("username")
    private String username;
    @Getter
    @SerializedName("password")
    private String password;
    @SerializedName("message")
    private String message;
    @Getter
    @SerializedName("auth")
    private int auth;
    @Getter
    @SerializedName("status")
    private String status;
    @Getter
    @SerializedName("exp_date")
    private long expDate;
    @SerializedName("is_trial")
    private int isTrial;
    @Getter
    @SerializedName("active_cons")
    private int activeConnections;
    @SerializedName("created_at")
    private long createdAt;
    @Getter
    @SerializedName("max_connections")
    private int maxConnections;

    /**
     * Has no SerializedName, so Gson matches it by the JSON key "enabled".
     */
    private boolean enabled;


    public UserInfo() {
        // Defaults are empty strings, zero numbers and enabled set to false.
        this("", "", "", 0, "", 0, 0, 0, 0, 0, false);
    }

    /**
     * Arguments follow the field order; adjacent parameters of the same type swap without any
     * compile error.
     */
    public UserInfo(String username, String password, String message, int auth, String status, long expDate, int isTrial, int activeConnections, long createdAt, int maxConnections, boolean enabled) {
        this.username = username;
        this.password = password;
        this.message = message;
        this.auth = auth;
        this.status = status;
        this.expDate = expDate;
        this.isTrial = isTrial;
        this.activeConnections = activeConnections;
        this.createdAt = createdAt;
        this.maxConnections = maxConnections;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Prints only username, password and auth.
        return "username " + username + " password " + password + " " + "auth " + auth;
    }
}
