package app.api;

import app.model.VodInfo;

/**
 * Response wrapper read from the "info" field.
 */
public final class InfoResponse {
    @c.c.b.a.c_2("info")
    private VodInfo info;

    public final VodInfo getInfo() {
        return this.info;
    }
}
