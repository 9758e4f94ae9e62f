/*
 * Provides a static method that accepts a progress callback and ignores it.
 */
package com.elvivan.module.common.util;

public final class NoOpFfmpegCallback {
    public static void ignore(final FfmpegUtils.ProgressCallback cb) {
    }
}
