package com.qiyukf.nimlib.core.net;

import android.text.TextUtils;

import java.io.Serializable;

public class Connector {

    protected boolean usingPrimary = true;
    protected long lastConnectTime;
    protected String connectedHost;
    private final RoundRobinList hosts = new RoundRobinList("link", new String[] {"127.0.0.1"});

    /** The host to connect to next: a primary one while there are any, else a fallback. */
    protected String currentHost() {
        return hosts.next();
    }

    protected void connectTo(String host) {
        connectedHost = host;
        // The flag set by next() is read right after currentHost(), so this call must follow it
        // for usingPrimary to match the chosen host.
        usingPrimary = !hosts.usingFallback;
    }

    /**
     * 重连任务
     */
    Runnable reconnectTask(final Connector connector) {

        return new Runnable() {

            @Override
            public void run() {
                connector.connectTo(connector.currentHost());
                if (!connector.usingPrimary) {
                    // 如果使用default地址, 设置最后重连时间
                    connector.lastConnectTime = System.currentTimeMillis();
                }
            }
        };
    }

    static final class RoundRobinList implements Serializable {
        String key;

        String[] primary;
        int size;
        String[] fallback;
        int index, step;

        boolean usingFallback;

        RoundRobinList(String key, String[] backup) {
            this.key = key;
            this.fallback = backup;
            this.step = 1;
        }

        /**
         * next() does not move index, so it returns the same host until index changes; if both
         * lists are empty it returns null and leaves usingFallback as it was.
         */
        final String next() {
            String host = null;
            if (primary != null && primary.length > 0) {
                usingFallback = false;
                // Primary entries are read without a modulo, so index must stay below
                // primary.length.
                host = primary[index];
            }
            else if (fallback != null && fallback.length > 0) {
                usingFallback = true;
                host = fallback[index % fallback.length];
            }
            return host;
        }
    }

    public static final class NameWithCount {
        public String name;
        public int count;

        /**
         * "a:3" gives name "a" and count 3; "a:x" gives name "a" and count 0 because the parse
         * error is ignored; "a" gives count 0; null or "" leaves name null.
         */
        private NameWithCount(String value) {
            if (!TextUtils.isEmpty(value)) {
                int i = value.indexOf(':');
                if (i != -1) {
                    name = value.substring(0, i);
                    try {
                        count = Integer.parseInt(value.substring(i + 1));
                    }
                    catch (Exception ignored) {
                    }
                }
                else {
                    name = value;
                }
            }
        }

        @Override
        public String toString() {
            boolean valid = !TextUtils.isEmpty(name);
            // For example name "a" with count 3 prints "a:3", with count 0 prints "a", and an
            // empty name (as from ":5") prints "INVALID".
            return valid ? name + (count > 0 ? ":" + count : "") : "INVALID";
        }
    }
}
