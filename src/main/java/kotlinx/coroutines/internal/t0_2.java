/*
 * Each static call is forwarded unchanged to u0_2 or v0_2, with the arguments passed through in
 * order and the result returned as is. The class holds no state of its own.
 */
package kotlinx.coroutines.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {}, d1 = {"kotlinx/coroutines/internal/u0", "kotlinx/coroutines/internal/v0"}, d2 = {}, k = 4, mv = {1, 6, 0})
public final class t0_2 {
    public static final int a() {
        return u0_2.a();
    }

    // b and c differ only in int versus long. They forward to v0_2's a and b, so the name,
    // default, minimum and maximum keep their positions.
    public static final int b(@NotNull String name, int defaultValue, int minValue, int maxValue) {
        return v0_2.a(name, defaultValue, minValue, maxValue);
    }

    public static final long c(@NotNull String name, long defaultValue, long minValue, long maxValue) {
        return v0_2.b(name, defaultValue, minValue, maxValue);
    }

    @Nullable
    public static final String d(@NotNull String name) {
        return u0_2.b(name);
    }

    public static final boolean e(@NotNull String name, boolean defaultValue) {
        return v0_2.c(name, defaultValue);
    }

    // f and g add an int and an Object argument, which are handed to v0_2 as given. What those
    // extra arguments select is decided inside v0_2.
    public static int f(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return v0_2.d(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long g(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return v0_2.e(name, defaultValue, minValue, maxValue, mask, marker);
    }
}
