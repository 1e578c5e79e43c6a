/*
 * Adapts a java.util.Random, which subclasses supply through getRandom, to the Kotlin Random API
 * by forwarding each call to it.
 */
package app.random;

import java.util.Random;

public abstract class RandomAdapter extends kotlin.random.Random {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of a 32-bit int. The mask (-bitCount >> 31) is all ones for
        // bitCount 1 to 32 and zero for 0, so a request for 0 bits returns 0. Example: bitCount 4
        // shifts right by 28, which leaves 0 to 15.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final boolean nextBoolean() {
        return getRandom().nextBoolean();
    }

    @Override
    public final byte[] nextBytes(byte[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        // The array is filled in place, and that same array is returned.
        getRandom().nextBytes(array);
        return array;
    }

    @Override
    public final double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public final float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    @Override
    public final int nextInt(int until) {
        return getRandom().nextInt(until);
    }
}
