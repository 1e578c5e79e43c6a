/*
 * Tracks a remaining flow balance in a static counter persisted under MVP_SP_KEY_USER_FLOW, plus a
 * memory-only counter holding the last usage reading passed to flowUse. Both counters are created
 * together by flowInit. Either getter calls flowInit on first access with the stored balance, so
 * any public method may be the first call.
 */
package com.talrevel.android.data.data;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import app.helpers.ObjectHelper;

public class MvpUserFlowHelper {
    private static AtomicLong mvpUseFlowAtomic;
    private static AtomicLong mvpUserFlowAtomic;

    public static void clearUseFlow(Context context) {
        // Only the in-memory usage reading resets; nothing is written to storage.
        getMvpUseFlowAtomic(context).set(0L);
    }

    public static void clearUserFlow(Context context) {
        getMvpUserFlowAtomic(context).set(0L);
        ObjectHelper.getInstance(context).putLong(getUserFlow(context), "MVP_SP_KEY_USER_FLOW");
    }

    public static void flowAdd(Context context, long flow) {
        // A negative balance is zeroed before adding, e.g. -50 plus 100 gives 100, not 50.
        if (getUserFlow(context) < 0)
            getMvpUserFlowAtomic(context).set(0L);
        getMvpUserFlowAtomic(context).addAndGet(flow);
        ObjectHelper.getInstance(context).putLong(getUserFlow(context), "MVP_SP_KEY_USER_FLOW");
    }

    public static boolean flowEmpty(Context context) {
        return getMvpUserFlowAtomic(context).get() <= 0;
    }

    public static void flowInit(Context context, long userFlow) {
        // Fresh counters replace any existing ones, so a call also drops the current usage reading
        // to 0.
        mvpUserFlowAtomic = new AtomicLong(userFlow);
        ObjectHelper.getInstance(context).putLong(getUserFlow(context), "MVP_SP_KEY_USER_FLOW");
        mvpUseFlowAtomic = new AtomicLong(0L);
    }

    // Deducts the usage added since the last call; returns true once the remaining flow is used up.
    public static boolean flowUse(Context context, long usedFlow) {
        // usedFlow is a running total: from balance 1000, flowUse(300) leaves 700, and
        // flowUse(500) then subtracts only 200, leaving 500.
        long addAndGet = getMvpUserFlowAtomic(context).addAndGet(getMvpUseFlowAtomic(context).get() - usedFlow);
        getMvpUseFlowAtomic(context).set(usedFlow);
        ObjectHelper.getInstance(context).putLong(getUserFlow(context), "MVP_SP_KEY_USER_FLOW");
        // The negative result has already been stored; the reset to 0 below changes only the
        // in-memory value. A balance of exactly 0 is used up as well.
        if (addAndGet <= 0) {
            getMvpUserFlowAtomic(context).set(0L);
            return true;
        }
        return false;
    }

    private static AtomicLong getMvpUseFlowAtomic(Context context) {
        if (mvpUseFlowAtomic == null) {
            flowInit(context, ObjectHelper.getInstance(context).getLong("MVP_SP_KEY_USER_FLOW"));
        }
        return mvpUseFlowAtomic;
    }

    private static AtomicLong getMvpUserFlowAtomic(Context context) {
        if (mvpUserFlowAtomic == null) {
            flowInit(context, ObjectHelper.getInstance(context).getLong("MVP_SP_KEY_USER_FLOW"));
        }
        return mvpUserFlowAtomic;
    }

    public static long getUserFlow(Context context) {
        return getMvpUserFlowAtomic(context).get();
    }
}
