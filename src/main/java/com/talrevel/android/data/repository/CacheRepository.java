package com.talrevel.android.data.repository;

import adstate.Idle;

import com.talrevel.android.domain.entity.network.Region;

import common.Completion;

import gateway.CacheGateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import local.LocalStore;

import remote.CacheRemoteSource;

/* Every cache operation runs on the injected dispatcher. */
public final class CacheRepository implements CacheGateway {
    public final CoroutineDispatcher dispatcher;
    public final LocalStore localStore;
    public final CacheRemoteSource remoteSource;
    public final MutableStateFlow state;

    public CacheRepository(CoroutineDispatcher coroutineDispatcher, LocalStore localStore, CacheRemoteSource cacheRemoteSource) {
        this.dispatcher = coroutineDispatcher;
        this.localStore = localStore;
        this.remoteSource = cacheRemoteSource;
        // State starts at Idle and holds only the latest event; ad callbacks and the lifecycle
        // handler write it directly.
        this.state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
    }

    /**
     * Reads return the task's result unchanged, unlike writes, which hide it.
     */
    public final Object readValue(String str, Continuation continuation) {
        return BuildersKt.withContext(this.dispatcher, new ReadValueTask(this, str, null), continuation);
    }

    public final Object readEntry(String str, Continuation continuation) {
        return BuildersKt.withContext(this.dispatcher, new ReadEntryTask(this, str, null), continuation);
    }

    public final Object readAll(Continuation continuation) {
        return BuildersKt.withContext(this.dispatcher, new ReadAllTask(this, null), continuation);
    }

    /**
     * A suspended call passes back COROUTINE_SUSPENDED, and an immediate finish returns
     * Completion.INSTANCE, so callers never see the task's own result.
     */
    public final Object writeInt(String str, int i, Continuation continuation) {
        Object withContext = BuildersKt.withContext(this.dispatcher, new WriteIntTask(this, str, i, null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Completion.INSTANCE;
    }

    public final Object writeLong(String str, long j, Continuation continuation) {
        Object withContext = BuildersKt.withContext(this.dispatcher, new WriteLongTask(this, str, j, null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Completion.INSTANCE;
    }

    public final Object writeRegion(Region region, Continuation continuation) {
        Object withContext = BuildersKt.withContext(this.dispatcher, new WriteRegionTask(this, region, null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Completion.INSTANCE;
    }
}
