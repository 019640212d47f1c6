/*
 * Read-only model of the version-check reply: it has getters only, and Gson fills the private
 * fields when NetworkRequest parses the reply.
 */
package com.garrilix.common.bean;

/**
 * Reply of the version check (NetworkRequest.getNewVersion): the newest version's name, notes,
 * whether updating is forced (1) and where to get it; is_update is 1 when it is newer than the
 * version asked about.
 */
public class UpdateInfoBean {
    private String versionname;
    private String message;
    /**
     * A field missing from the reply stays 0, which reads as not forced and, for is_update, as not
     * newer.
     */
    private int is_force;
    private int is_update;
    private String download_url;

    public String getVersionname() {
        return versionname;
    }

    public String getMessage() {
        return message;
    }

    public int getIs_force() {
        return is_force;
    }

    public int getIs_update() {
        return is_update;
    }

    public String getDownload_url() {
        return download_url;
    }
}
