/*
 * Wraps an upstream flow and routes each collector through a repository-backed wrapper chosen by
 * variant: CredentialMapCollector for 0 and RegionMapCollector for any other value. Both wrappers
 * receive the CacheRepositoryImpl.
 */
package com.talrevel.android.data.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class VariantFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final CacheRepositoryImpl repository;

    public VariantFlow(Flow flow, CacheRepositoryImpl cacheRepository, int i) {
        this.variant = i;
        this.upstream = flow;
        this.repository = cacheRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Unlike the other wrapper flows, this one returns kotlin Unit instead of
        // Completion.INSTANCE when collection finishes without suspending.
        Object unit = Unit.INSTANCE;
        // Only 0 selects the credential wrapper; every other value falls to the region wrapper.
        switch (this.variant) {
            case 0:
                Object collect = this.upstream.collect(new CredentialMapCollector(flowCollector, this.repository), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default:
                Object collect2 = this.upstream.collect(new RegionMapCollector(flowCollector, this.repository), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }
}
