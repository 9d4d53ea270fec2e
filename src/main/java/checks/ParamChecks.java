/*
 * Gives Java code static null checks, uninitialized-property errors, equality and string
 * concatenation under fixed names, mostly by calling Kotlin's Intrinsics.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that the code calls by this name; each one hands on to Kotlin's
 * Intrinsics, which throws the same exceptions a Kotlin caller would get.
 */
public final class ParamChecks {

    /**
     * The class has only static members, so it is never instantiated.
     */
    private ParamChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Does the same as checkNotNullExpressionValue under a second name.
     */
    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * This method and throwUninitializedPropertyAccess always throw
     * UninitializedPropertyAccessException and never return.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f different from -0.0f, unlike ==.
     */
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /**
     * Joins the values as Java's + does, so a null on either side appears as "null".
     */
    public static String stringPlus(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
