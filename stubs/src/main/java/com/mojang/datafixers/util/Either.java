package com.mojang.datafixers.util;

import java.util.function.Consumer;

/** Stand-in for DataFixerUpper's Either: a left or a right value. */
public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }

    /**
     * Only ifRight is offered; DataFixerUpper's Either also has ifLeft, map and accessors.
     */
    public Either<L, R> ifRight(Consumer<? super R> consumer) {
        if (right != null) {
            consumer.accept(right);
        }
        return this;
    }
}
