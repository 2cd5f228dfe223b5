/*
 * Hands out increasing packet ids, starting at 1, atomically across threads.
 */
package com.qiyukf.nimlib.buffer;

import java.util.concurrent.atomic.AtomicInteger;

final class IdGenerator {

    private static AtomicInteger counter = new AtomicInteger(0);


    public static int nextId() {
        return counter.incrementAndGet();
    }

}
