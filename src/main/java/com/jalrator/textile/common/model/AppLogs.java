package com.jalrator.textile.common.model;

/**
 * A log line kept in the local database (greenDAO entity, table APP_LOGS).
 */
public class AppLogs {
    private Long _id;
    private String content;
    private long time;

    public AppLogs() {
    }

    public AppLogs(Long _id, String content, long time) {
        this._id = _id;
        this.content = content;
        this.time = time;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
