package com.elvivan.module.common.util;

/**
 * setListener has no effect: the callback is neither stored nor invoked.
 */
public final class FFmpegCallbackRegistry {
  // Accepts a callback without using it.
  public static void setListener(FFmpegCommandUtil.FFmpegCallback callback) {
  }
}
