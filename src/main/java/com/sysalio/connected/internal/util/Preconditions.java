package com.sysalio.connected.internal.util;

/**
 * Argument checks of the library.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * @throws IllegalArgumentException with the formatted message if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String messageFormat, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageFormat, args));
        }
    }
}
