/*
 * Holds ad-loading state that the load listeners and full-screen callbacks write into. It keeps
 * per-ad-id maps of loading flags, loaded ad objects and Boolean availability state flows, plus
 * the region attached to every ad event. After a successful load, the listeners call
 * updateStatesMatching to mark the matching states available.
 */
package com.talrevel.android.data.repository;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import gateway.AdGateway;
import gateway.CacheGateway;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdRepository implements AdGateway {
    /**
     * Read each time an ad event is built, so events carry the region current at that moment, not
     * the region at load time.
     */
    public String activeRegion;
    public final AdManagerAdRequest adManagerRequest;
    public final AdRequest adRequest;
    public final CacheGateway cacheRepository;
    public final Context context;
    public final ActivityLifecycleHandler lifecycleHandler;
    /**
     * The load listeners set an entry to FALSE when a load finishes, whether it succeeded or
     * failed.
     */
    public final LinkedHashMap loadingFlags = new LinkedHashMap();
    public final LinkedHashMap pendingFlags = new LinkedHashMap();
    /**
     * Maps a state key to a MutableStateFlow of Boolean, which updateStatesMatching sets.
     */
    public final LinkedHashMap adStates = new LinkedHashMap();
    /**
     * Holds the loaded ad object for an ad id, or null after a failed load.
     */
    public final LinkedHashMap loadedAds = new LinkedHashMap();

    public AdRepository(Context context, AdRequest adRequest, AdManagerAdRequest adManagerRequest, CacheGateway cacheRepository, ActivityLifecycleHandler lifecycleHandler) {
        this.context = context;
        this.adRequest = adRequest;
        this.adManagerRequest = adManagerRequest;
        this.cacheRepository = cacheRepository;
        this.lifecycleHandler = lifecycleHandler;
        this.activeRegion = "";
    }

    /* Pushes the availability flag to every tracked state whose key matches adId. */
    public final void updateStatesMatching(String adId, boolean z) {
        LinkedHashMap linkedHashMap = this.adStates;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Case-sensitive prefix match, so adId "home" selects both "home" and "home_banner".
            if (kotlin.text.StringsKt.startsWith((String) entry.getKey(), adId, false)) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        // Matching entries go into a separate map first and are updated afterwards; entries with
        // null values are skipped.
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            MutableStateFlow mutableStateFlow = (MutableStateFlow) entry2.getValue();
            if (mutableStateFlow != null) {
                mutableStateFlow.setValue(Boolean.valueOf(z));
            }
        }
    }
}
