package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin checks the Java models use: null-safe equality and non-null parameters.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
