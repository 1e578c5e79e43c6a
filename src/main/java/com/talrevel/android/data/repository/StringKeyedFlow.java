/*
 * Wraps an upstream flow and routes each collector through a keyed wrapper chosen by variant:
 * KeyedStringCollector for 0 and NamedValueCollector for any other value. Both wrappers receive
 * the stored cache key.
 */
package com.talrevel.android.data.repository;

import common.Completion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StringKeyedFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final String cacheKey;

    public StringKeyedFlow(Flow flow, String str, int i) {
        this.variant = i;
        this.upstream = flow;
        this.cacheKey = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Completion.INSTANCE;
        // Any value other than 0, for example 1 or 5, takes the NamedValueCollector branch.
        switch (this.variant) {
            case 0:
                Object collect = this.upstream.collect(new KeyedStringCollector(flowCollector, this.cacheKey), continuation);
                // The suspend marker is passed through unchanged; otherwise Completion.INSTANCE is
                // returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default:
                Object collect2 = this.upstream.collect(new NamedValueCollector(flowCollector, this.cacheKey), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }
}
