/*
 * Stand-in for the chat SDK's ServerConfig (not served): which server line the SDK talks to (0: the production line), and its file host.
 */
package com.qiyukf.nimlib.config;

public final class ServerConfig {
    private static int serverLine;
    /** The host files are downloaded from (null: the default one). */
    public String nosDownload;

    public static int getServerLine() {
        return serverLine;
    }
}
