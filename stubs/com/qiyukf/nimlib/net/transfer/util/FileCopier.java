/*
 * Stand-in for the chat SDK's FileCopier (not served): copies a file.
 */
package com.qiyukf.nimlib.net.transfer.util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileCopier {
    /** False when the source can't be read or the target written. */
    public static boolean copy(String source, String target) {
        try {
            File to = new File(target);
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            Files.copy(new File(source).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
