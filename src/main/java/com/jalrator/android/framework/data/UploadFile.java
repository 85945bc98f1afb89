package com.jalrator.android.framework.data;

import java.io.File;

/** A file sent as a multipart part, with its content type. */
public class UploadFile {
    final String mimeType;
    final File file;

    public UploadFile(String mimeType, File file) {
        this.mimeType = mimeType;
        this.file = file;
    }
}
