package com.jalrator.textile.common.model;

/**
 * An uploaded image: its name on the server and its url.
 */
public class UploadImage implements BaseModel {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
