/*
 * Serves the app's cache (region, plain int and long values) from the local store. Each write
 * suspends its caller while it runs on the injected dispatcher. Reads are flows built on the
 * store's change stream. An Idle-seeded state flow is kept alongside for whatever writes ad and
 * lifecycle events.
 */
package com.talrevel.android.data.repository;

import adstate.Idle;

import app.helpers.ObjectHelper;

import com.squareup.moshi.Moshi;
import com.talrevel.android.domain.entity.network.Region;

import gateway.CacheGateway;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/* Every cache operation runs on the injected dispatcher. */
public final class CacheRepositoryImpl implements CacheGateway {
    /**
     * The dispatcher is used by every write; callers on the main thread are moved off it for the
     * duration.
     */
    public final CoroutineDispatcher dispatcher;
    public final ObjectHelper localStore;
    public final Moshi moshi;
    /**
     * As a StateFlow it keeps only the newest value, and a value equal to the current one is not
     * emitted again.
     */
    public final MutableStateFlow state;

    public CacheRepositoryImpl(CoroutineDispatcher coroutineDispatcher, ObjectHelper localStore, Moshi moshi) {
        this.dispatcher = coroutineDispatcher;
        this.localStore = localStore;
        this.moshi = moshi;
        // State starts at Idle and holds only the latest event; ad callbacks and the lifecycle
        // handler write it directly.
        this.state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
    }

    /** The stored region, or null before one is chosen; a new value on each change. */
    public final Flow<Region> getRegion() {
        // A new flow is built on each call from the store's data stream, using the region variant
        // (selector 1) of VariantFlow.
        return (Flow<Region>) new ObserveRegionLambda(this).invoke();
    }

    /**
     * A suspended call passes back COROUTINE_SUSPENDED, and an immediate finish returns
     * Unit, so callers never see the task's own result.
     */
    public final Object writeInt(String str, int i, Continuation continuation) {
        // withContext runs the write on the dispatcher and resumes the caller afterwards.
        Object withContext = BuildersKt.withContext(this.dispatcher, (scope, c) -> new SetIntLambda(this, str, i).invoke(c), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    public final Object writeLong(String str, long j, Continuation continuation) {
        Object withContext = BuildersKt.withContext(this.dispatcher, (scope, c) -> new SetLongLambda(this, str, j).invoke(c), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    /**
     * Follows the same dispatcher pattern as writeInt, with the region saved through
     * SaveRegionLambda.
     */
    public final Object writeRegion(Region region, Continuation continuation) {
        Object withContext = BuildersKt.withContext(this.dispatcher, (scope, c) -> new SaveRegionLambda(this, region).invoke(c), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
