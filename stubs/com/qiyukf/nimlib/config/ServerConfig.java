/*
 * Stand-in for the chat SDK's ServerConfig (not served): which server line the SDK talks to (0: the production line).
 */
package com.qiyukf.nimlib.config;

public final class ServerConfig {
    private static int serverLine;

    public static int getServerLine() {
        return serverLine;
    }
}
