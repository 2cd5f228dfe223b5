/*
 * Stand-in for the chat SDK's b_2 (not served): device facts sent with a consult request.
 */
package com.qiyukf.nimlib;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class b_2 {
    /** The device's first non-loopback IPv4 address, or "" when there is none. */
    public static String i() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces to list
        }
        return "";
    }
}
