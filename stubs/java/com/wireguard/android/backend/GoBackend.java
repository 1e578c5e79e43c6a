/*
 * Stand-in for WireGuard's GoBackend, which needs a kernel tunnel and wg-go's native library: it takes the library
 * class's place on the class path. It keeps one tunnel up at a time with its config, tells the tunnel of each state
 * change, and reports statistics for its one peer as if traffic flowed at BYTES_PER_SECOND each way.
 */
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import java.util.Collections;
import java.util.Set;

public final class GoBackend implements Backend {
    public static volatile long bytesPerSecond = 64 * 1024;

    private Tunnel currentTunnel;
    private Config currentConfig;
    private long upSince;

    public GoBackend(Context context) {
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel == null ? Collections.emptySet() : Collections.singleton(currentTunnel.getName());
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    @Override
    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics stats = new Statistics();
        if (tunnel != currentTunnel || currentConfig == null) return stats;
        long now = System.currentTimeMillis();
        // Counts are synthetic: a tunnel up 2,000 ms at 65,536 B/s shows 131,072 bytes each way
        // per peer, where GoBackend reads wg-go's counters.
        long bytes = (now - upSince) * bytesPerSecond / 1000;
        for (Peer peer : currentConfig.getPeers()) stats.add(peer.getPublicKey(), bytes, bytes, now);
        return stats;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public boolean isAlwaysOn() {
        return false;
    }

    @Override
    public boolean isLockdownEnabled() {
        return false;
    }

    @Override
    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State old = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) state = old == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        // Returns at once even when an up tunnel gets a new config; GoBackend reapplies a changed
        // config.
        if (state == old) return old;
        if (state == Tunnel.State.UP) {
            if (config == null) throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            Tunnel previous;
            synchronized (this) {
                previous = currentTunnel;
                currentTunnel = tunnel;
                currentConfig = config;
                upSince = System.currentTimeMillis();
            }
            if (previous != null) previous.onStateChange(Tunnel.State.DOWN);
        } else {
            synchronized (this) {
                currentTunnel = null;
                currentConfig = null;
            }
        }
        tunnel.onStateChange(state);
        return state;
    }
}
