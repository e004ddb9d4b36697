/*
 * Answers two independent network questions through static methods. One reads the app context's
 * ConnectivityManager to tell whether the active connection runs over Wi-Fi. The other walks the
 * Java network interfaces for the device's first usable local IPv4 address. Neither method keeps
 * state, so they can be called in any order.
 */
package shared.device.util.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.main.AppContext;

/**
 * The device's Wi-Fi state and its own address on the local network.
 */
public class NetworkUtils {

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each lookup here can yield null (no service, no active network, no capabilities), so
        // every step is guarded and any null ends in false.
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The first IPv4 address of an interface that is up and not loopback; "" when none. */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Returns on the first IPv4 match, so with several interfaces up the result
                    // follows enumeration order. IPv6 addresses are skipped.
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when nothing matched or when enumeration threw, since the catch above discards
        // the exception.
        return "";
    }
}
