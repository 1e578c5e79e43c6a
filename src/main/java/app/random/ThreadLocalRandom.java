/*
 * Supplies RandomAdapter with the Random held in implStorage, a t0_2 built with 1; the check fails
 * fast if it returns null.
 */
package app.random;

import androidx.compose.ui.platform.t0_2;

import java.util.Random;

public final class ThreadLocalRandom extends RandomAdapter {
    public final t0_2 implStorage = new t0_2(1);

    @Override
    public final Random getRandom() {
        Object obj = implStorage.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random)obj;
    }
}
