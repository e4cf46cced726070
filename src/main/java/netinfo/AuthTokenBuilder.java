package netinfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

import androidx.appcompat.app.ValuePair;

/**
 * The login's network-address helpers: which addresses are global, the IPv4 and IPv6 addresses of
 * the device's interfaces, and an IPv6 address in one written form.
 */
public final class AuthTokenBuilder {
    private AuthTokenBuilder() {
    }

    /** True for an address reachable beyond this network: not loopback, link- or site-local, wildcard or multicast. */
    public static boolean isGlobalAddress(InetAddress address) {
        return !address.isLoopbackAddress() && !address.isLinkLocalAddress() && !address.isSiteLocalAddress()
                && !address.isAnyLocalAddress() && !address.isMulticastAddress()
                && !(address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc);
    }

    /** True when text is an IPv6 address and a global one (unique-local fc00::/7 is not). */
    public static boolean isGlobalIpv6(String text) {
        if (text == null || !text.contains(":")) return false;
        try {
            InetAddress address = InetAddress.getByName(normalizeIpv6(text));
            return address instanceof Inet6Address && isGlobalAddress(address);
        } catch (Exception e) {
            return false;
        }
    }

    /** The first IPv4 and the first IPv6 address (a global one first) of the device's interfaces, as kind 28. */
    public static ValuePair findAddresses() {
        String ipv4 = null;
        String ipv6 = null;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    if (address instanceof Inet4Address && ipv4 == null) {
                        ipv4 = address.getHostAddress();
                    } else if (address instanceof Inet6Address && (ipv6 == null || isGlobalAddress(address) && !isGlobalIpv6(ipv6))) {
                        ipv6 = normalizeIpv6(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // No interfaces to read: the addresses stay unknown.
        }
        return new ValuePair(28, ipv4, ipv6);
    }

    /** The address without its zone ("%wlan0"), in lower case. */
    public static String normalizeIpv6(String text) {
        int zone = text.indexOf('%');
        return (zone >= 0 ? text.substring(0, zone) : text).toLowerCase(Locale.US);
    }
}
