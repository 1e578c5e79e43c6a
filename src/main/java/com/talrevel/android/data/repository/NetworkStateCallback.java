/*
 * Turns ConnectivityManager callbacks into NetworkState values pushed into a ProducerScope
 * channel, logging each callback first. A new network yields Connected directly. Changes in
 * capabilities and lost networks re-query the monitor for the current state. trySendBlocking
 * blocks the callback thread until the channel accepts the value or is closed.
 */
package com.talrevel.android.data.repository;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.talrevel.android.domain.entity.NetworkState;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

import logging.LogTree;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ProducerScope scope;
    public final NetworkMonitorImpl monitor;

    public NetworkStateCallback(ProducerScope producerScope, NetworkMonitorImpl networkMonitor) {
        this.scope = producerScope;
        this.monitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        LogTree.logNetworkEvent(new Object[0]);
        // This sends Connected without querying the monitor, unlike the other two callbacks.
        ChannelsKt.trySendBlocking(this.scope, NetworkState.Connected);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        LogTree.logNetworkEvent(new Object[0]);
        // The result is not checked, so a value the channel refuses is lost.
        ChannelsKt.trySendBlocking(this.scope, NetworkMonitorImpl.Companion.queryNetworkState(this.monitor));
    }

    @Override
    public final void onLost(Network network) {
        LogTree.logNetworkEvent(new Object[0]);
        // The monitor is re-queried instead of sending a disconnected value, so the result is
        // whatever queryNetworkState reports after the loss.
        ChannelsKt.trySendBlocking(this.scope, NetworkMonitorImpl.Companion.queryNetworkState(this.monitor));
    }
}
