/*
 * Immutable value of three longs with value-based equality, hashing and a record-style string
 * form. All three methods build the same boxed array, so they agree on field order.
 */
package app.util;

import java.util.Arrays;

public final class LongTriple {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    private Object[] values() {
        return new Object[]{Long.valueOf(first), Long.valueOf(second), Long.valueOf(third)};
    }

    @Override
    public final boolean equals(Object obj) {
        // This is an exact class match, not instanceof, so only another LongTriple can be equal,
        // and the fields are compared in the order first, second, third.
        if (obj == null || LongTriple.class != obj.getClass()) return false;
        return Arrays.equals(values(), ((LongTriple)obj).values());
    }

    @Override
    public final int hashCode() {
        // Mixes in Class.hashCode, which is identity-based, so the hash can differ between runs
        // even though it is stable within one.
        return 31 * Arrays.hashCode(values()) + LongTriple.class.hashCode();
    }

    @Override
    public final String toString() {
        Object[] values = values();
        // The labels are a, b and c, not the field names. Example: new LongTriple(1, 2, 3) prints
        // LongTriple[a=1, b=2, c=3].
        String nameSpec = "a;b;c";
        String[] names = nameSpec.length() == 0 ? new String[0] : nameSpec.split(";");
        StringBuilder builder = new StringBuilder();
        builder.append(LongTriple.class.getSimpleName());
        builder.append("[");
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]).append("=").append(values[i]);
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
