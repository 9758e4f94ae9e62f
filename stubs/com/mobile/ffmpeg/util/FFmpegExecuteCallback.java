// Stand-in for FFmpegExecuteCallback of the local mobile-ffmpeg wrapper AAR (com.mobile.ffmpeg.util, served by no
// registry): the events of one FFmpegAsyncUtils run.
package com.mobile.ffmpeg.util;

import androidx.annotation.Nullable;

public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    void onFFmpegCancel();

    void onFFmpegFailed(@Nullable String message);

    void onFFmpegSucceed(@Nullable String message);

    void onFFmpegProgress(@Nullable Integer progress);
}
