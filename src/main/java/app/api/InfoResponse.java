/*
 * A Gson model for a response whose "info" member is parsed into a VodInfo and exposed read-only.
 */
package app.api;

import app.model.VodInfo;

public final class InfoResponse {
    @com.google.gson.annotations.SerializedName("info")
    private VodInfo info;

    public final VodInfo getInfo() {
        return this.info;
    }
}
