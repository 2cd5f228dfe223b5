/*
 * Maps a log name to a dated text file in one directory and appends lines to it. getLogFile
 * creates the directory and the file on demand and prefixes the name with today's date. For
 * example, the name info gives yyyy-MM-dd-info.txt, so each day starts a new file per name.
 * appendLine opens the file in append mode for each line and closes it right after.
 */
package com.dorrafen.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFileWriter {

    /**
     * Shared by all instances. SimpleDateFormat is not thread-safe; in this package it is reached
     * only from the log thread's handler.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private File directory;

    public LogFileWriter(File directory) {
        if (directory == null) {
            throw new IllegalArgumentException();
        }
        this.directory = directory;
    }

    public File getLogFile(String name) throws IOException {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException();
        }

        if (this.directory == null) {
            throw new IllegalStateException("must init log directory first.");
        }

        if (!this.directory.exists()) {
            // The mkdirs result is not checked. If the directory is still missing, createNewFile
            // below throws an IOException.
            this.directory.mkdirs();
        }

        String date = dateFormat.format(new Date());
        String fileName = date + "-" + name + ".txt";
        File file = new File(this.directory, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }

        return file;
    }

    public void appendLine(File file, String line) {
        if (file == null) {
            throw new IllegalArgumentException();
        }
        // Null or empty lines are dropped without touching the file.
        if (line == null || line.length() == 0) {
            return;
        }
        try {
            OutputStream os = new FileOutputStream(file, true);
            try {
                // The line is written in the platform default charset and followed by a single
                // newline.
                os.write(line.getBytes());
                os.write('\n');
            } finally {
                os.close();
            }
        } catch (IOException e) {
            // Write errors are printed and swallowed, so a failed line is lost without the caller
            // knowing.
            e.printStackTrace();
        }
    }

}
