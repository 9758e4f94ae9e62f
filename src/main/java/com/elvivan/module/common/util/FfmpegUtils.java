/*
 * Runs three FFmpeg jobs: overlaying a watermark, pulling out the audio track, and converting to
 * 16 kHz mono MP3. Each job formats a command string, splits it into arguments and hands them to
 * FFmpegAsyncUtils, which runs them asynchronously. The library's start, failure, success and
 * progress events are forwarded to an optional ProgressCallback, and a cancel event is dropped.
 */
package com.elvivan.module.common.util;

import androidx.annotation.Nullable;

public class FfmpegUtils {
    /**
     * 视频水印
     */
    public static void addWatermark(String videoPath, String watermarkPath, final String output, final ProgressCallback progressCallback) {
        // scale2ref scales the watermark to 0.38 of the video width while keeping its own aspect
        // ratio, and overlay places it 10 pixels in from the bottom-right corner. For a 1920-wide
        // video the watermark ends up roughly 730 pixels wide.
        String cmd = String.format("-i %s -i %s -filter_complex [1][0]scale2ref=iw*0.38:ow/mdar[wm][src];[src][wm]overlay=main_w-overlay_w-10:main_h-overlay_h-10 %s", videoPath, watermarkPath, output);
        com.mobile.ffmpeg.util.FFmpegAsyncUtils ffmpegTask = new com.mobile.ffmpeg.util.FFmpegAsyncUtils();
        ffmpegTask.setCallback(new com.mobile.ffmpeg.util.FFmpegExecuteCallback() {

            @Override
            public void onFFmpegStart() {
                // A null callback is allowed; each event checks for it before forwarding.
                if (progressCallback != null) {
                    progressCallback.onStart();
                }
            }

            @Override
            public void onFFmpegCancel() {

            }

            @Override
            public void onFFmpegFailed(@Nullable String message) {
                if (progressCallback != null) {
                    progressCallback.onFailure(message);
                }
            }

            @Override
            public void onFFmpegSucceed(@Nullable String message) {
                // Reports the output path the caller passed in, not FFmpeg's message.
                if (progressCallback != null) {
                    progressCallback.onSuccess(output);
                }
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer progress) {
                // Null progress values are dropped.
                if (progressCallback != null && progress != null) {
                    progressCallback.onProgress(progress);
                }
            }
        });
        // The split is on single spaces, so a path containing a space would become two arguments;
        // paths must contain no spaces.
        ffmpegTask.execute(cmd.split(" "));
    }

    public static void extractAudio(String input, String output, final ProgressCallback progressCallback) {
        // -acodec copy keeps the audio stream without re-encoding and -vn drops the video, so the
        // output container must accept the source audio codec.
        String cmd = String.format("-i %s -acodec copy -vn %s", input, output);
        com.mobile.ffmpeg.util.FFmpegAsyncUtils ffmpegTask = new com.mobile.ffmpeg.util.FFmpegAsyncUtils();
        ffmpegTask.setCallback(new com.mobile.ffmpeg.util.FFmpegExecuteCallback() {

            @Override
            public void onFFmpegStart() {
                if (progressCallback != null) {
                    progressCallback.onStart();
                }
            }

            @Override
            public void onFFmpegCancel() {

            }

            @Override
            public void onFFmpegFailed(@Nullable String message) {
                if (progressCallback != null) {
                    progressCallback.onFailure(message);
                }
            }

            @Override
            public void onFFmpegSucceed(@Nullable String message) {
                if (progressCallback != null) {
                    progressCallback.onSuccess(output);
                }
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer progress) {
                if (progressCallback != null && progress != null) {
                    progressCallback.onProgress(progress);
                }
            }
        });
        ffmpegTask.execute(cmd.split(" "));
    }

    public static void convertToMp3(String input, String output, final ProgressCallback progressCallback) {
        // -y overwrites an existing output, -vn drops the video, and the audio is resampled to
        // 16000 Hz with one channel and written as MP3.
        String cmd = String.format("-y -i %s -vn -ar 16000 -ac 1 -f mp3 %s", input, output);
        com.mobile.ffmpeg.util.FFmpegAsyncUtils ffmpegTask = new com.mobile.ffmpeg.util.FFmpegAsyncUtils();
        ffmpegTask.setCallback(new com.mobile.ffmpeg.util.FFmpegExecuteCallback() {

            @Override
            public void onFFmpegStart() {
                if (progressCallback != null) {
                    progressCallback.onStart();
                }
            }

            @Override
            public void onFFmpegCancel() {

            }

            @Override
            public void onFFmpegFailed(@Nullable String message) {
                if (progressCallback != null) {
                    progressCallback.onFailure(message);
                }
            }

            @Override
            public void onFFmpegSucceed(@Nullable String message) {
                if (progressCallback != null) {
                    progressCallback.onSuccess(output);
                }
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer progress) {
                if (progressCallback != null && progress != null) {
                    progressCallback.onProgress(progress);
                }
            }
        });
        ffmpegTask.execute(cmd.split(" "));
    }

    /**
     * Receives one job's events: onStart, onProgress with FFmpeg's value, then onSuccess with the
     * output path passed to the job or onFailure with FFmpeg's message. A cancel reaches no
     * method.
     */
    public interface ProgressCallback {

        /**
         * 任务开始
         */
        void onStart();

        /**
         * 任务失败
         */
        void onFailure(String message);


        /**
         * 任务进度
         */
        void onProgress(int progress);

        /**
         * 任务成功
         */
        void onSuccess(String output);
    }
}
