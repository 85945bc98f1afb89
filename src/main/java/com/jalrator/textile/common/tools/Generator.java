package com.jalrator.textile.common.tools;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids that differ from each other (request codes, sequence numbers).
 */
public class Generator {

    private static final AtomicInteger next = new AtomicInteger(1);

    /**
     * A positive id below 0xFFFF, so it also fits as an activity request code.
     */
    public static int generateId() {
        return next.getAndIncrement() % 0xFFFE + 1;
    }
}
