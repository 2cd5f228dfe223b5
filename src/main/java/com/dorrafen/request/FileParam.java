package com.dorrafen.request;

import java.io.File;

/**
 * A file part of a multipart request: the field name, the file and the file name sent.
 */
public class FileParam {

    private final String name;
    private final File file;
    private final String fileName;

    /**
     * fileName is the name sent for the part, and it may differ from the file's own name. putFile
     * can store a null file and name.
     */
    public FileParam(String name, File file, String fileName) {
        this.name = name;
        this.file = file;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }
}
