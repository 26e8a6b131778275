/*
 * Checks whether an address or host name belongs to this machine.
 */
package com.letv.hdtv.athena.common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;

public abstract class IPUtils {

    /**
     * @return whether the address (or host name) is one of this machine's; false when it can't be resolved
     */
    public static boolean isLocalIP(String ip) {
        try {
            // getByName may do a DNS lookup for a name. The result counts as local when it is the
            // wildcard, a loopback address or bound to a local interface.
            InetAddress address = InetAddress.getByName(ip);
            return address.isAnyLocalAddress() || address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (IOException e) {
            // Unknown hosts and interface lookup failures are both IOExceptions, and both give
            // false.
            return false;
        }
    }
}
