/*
 * Declares an empty interface; it has no methods to implement.
 */
package com.talrevel.android.data.ad.admob;

public interface AdPlacementMarker {
}
