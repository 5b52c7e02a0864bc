/*
 * Keeps one static c_2 built from DEFAULT_KTOR_POOL_SIZE and DEFAULT_BUFFER_SIZE and hands that
 * same instance out as a g_2.
 */
package app.io.util;

import pool.c_2;
import pool.g_2;

import org.jetbrains.annotations.NotNull;

public abstract class BufferPools {

    public static final int DEFAULT_BUFFER_SIZE = 4098;
    public static final int DEFAULT_KTOR_POOL_SIZE = 2048;
    public static final c_2 defaultPool = new c_2(DEFAULT_KTOR_POOL_SIZE, DEFAULT_BUFFER_SIZE);

    @NotNull
    public static g_2 getKtorDefaultPool() {
        return defaultPool;
    }
}
