/*
 * Maps each TunnelState constant's ordinal to a fixed case number (Connected 1, Disconnected 2,
 * Toggle 3), so a switch can branch on this int array instead of on the enum itself.
 */
package com.talrevel.android.domain.usecase.tunnel;

import com.talrevel.android.domain.entity.TunnelState;

public abstract class TunnelStateMap {
    // Case numbers for switches over TunnelState, indexed by ordinal
    public static final int[] $SwitchMap$com$talrevel$android$domain$entity$TunnelState;

    static {
        // Sized from values() so every ordinal has a slot; a constant missing at runtime throws
        // NoSuchFieldError, which is swallowed, leaving its slot at 0.
        int[] cases = new int[TunnelState.values().length];
        try {
            cases[TunnelState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TunnelState.Disconnected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TunnelState.Toggle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talrevel$android$domain$entity$TunnelState = cases;
    }
}
