/*
 * Holds a single WireGuard GoBackend instance in an immutable public field.
 */
package com.talrevel.android.data.facade;

import com.wireguard.android.backend.GoBackend;

public final class WireGuardBackendHolder {
    public final GoBackend backend;

    public WireGuardBackendHolder(GoBackend backend) {
        this.backend = backend;
    }
}
