// Stand-in for Glide's com.bumptech.glide.util.Util (the member the app's code calls).
package com.bumptech.glide.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Util {
    private Util() {
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
