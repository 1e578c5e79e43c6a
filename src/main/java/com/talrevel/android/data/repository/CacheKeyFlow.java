/*
 * Wraps an upstream flow so that every collector receives its values through an
 * AdShowRuleCollector, built from the stored cache key and repository.
 */
package com.talrevel.android.data.repository;

import common.Completion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CacheKeyFlow implements Flow {
    public final Flow upstream;
    public final String cacheKey;
    public final CacheRepositoryImpl repository;

    public CacheKeyFlow(Flow flow, String str, CacheRepositoryImpl cacheRepository) {
        this.upstream = flow;
        this.cacheKey = str;
        this.repository = cacheRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new AdShowRuleCollector(flowCollector, this.cacheKey, this.repository), continuation);
        // The suspend marker is returned unchanged while upstream collection is suspended;
        // otherwise Completion.INSTANCE signals that collection finished.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Completion.INSTANCE;
    }
}
