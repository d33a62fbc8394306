/*
 * Holds the server's version answer: version name, description, download link and a forced-update
 * flag kept as an int. UpdateHttpUtil turns it back into JSON with Gson.
 */
package com.melsaren.core.common.apkupdate;

public class AppVersionBean {

    private String version;
    private String description;
    private String link;
    /**
     * Named with an underscore; Gson uses field names for the JSON keys by default.
     */
    private int is_forced;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public int getIs_forced() {
        return is_forced;
    }
}
