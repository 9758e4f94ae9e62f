/*
 * Runs two fixed ffmpeg commands, a bottom-right watermark overlay and an audio-track copy,
 * through FFmpegAsyncUtils and relays its events to an optional FFmpegCallback. Each method
 * formats one command string, splits it on single spaces into arguments and starts the task.
 * Start, failure and progress are forwarded, success reports the requested output path, and
 * cancellation reaches the caller as no call at all.
 */
package com.elvivan.module.common.util;

import androidx.annotation.Nullable;

public class FFmpegCommandUtil {

    public static void overlayWatermark(String inputPath, String watermarkPath, String outputPath, FFmpegCallback callback) {
        // ffmpeg -i input.mp4 -i watermark.png -filter_complex "overlay=main_w-overlay_w-10:main_h-overlay_h-10" output.mp4
        String command = String.format("-i %s -i %s -filter_complex overlay=main_w-overlay_w-10:main_h-overlay_h-10 %s",
            inputPath, watermarkPath, outputPath);

        com.mobile.ffmpeg.util.FFmpegAsyncUtils ffmpegTask = new com.mobile.ffmpeg.util.FFmpegAsyncUtils();
        ffmpegTask.setCallback(new com.mobile.ffmpeg.util.FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
                if (callback != null) callback.onStart();
            }

            @Override
            public void onFFmpegFailed(@Nullable String s) {
                if (callback != null) callback.onFailure(s);
            }

            @Override
            public void onFFmpegCancel() {
                // Do nothing
            }

            @Override
            public void onFFmpegSucceed(@Nullable String s) {
                // The library's result string is ignored; the caller receives the outputPath it
                // passed in.
                if (callback != null) callback.onSuccess(outputPath);
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer integer) {
                // Null progress values are dropped rather than unboxed into the int parameter,
                // which would throw.
                if (callback != null && integer != null) {
                    callback.onProgress(integer);
                }
            }
        });
        ffmpegTask.execute(command.split(" "));
    }

    public static void extractAudio(String inputPath, String outputPath, FFmpegCallback callback) {
        // ffmpeg -i input.mp4 -acodec copy -vn output.aac
        String command = String.format("-i %s -acodec copy -vn %s", inputPath, outputPath);

        com.mobile.ffmpeg.util.FFmpegAsyncUtils ffmpegTask = new com.mobile.ffmpeg.util.FFmpegAsyncUtils();
        ffmpegTask.setCallback(new com.mobile.ffmpeg.util.FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
                if (callback != null) callback.onStart();
            }

            @Override
            public void onFFmpegFailed(@Nullable String s) {
                if (callback != null) callback.onFailure(s);
            }

            @Override
            public void onFFmpegCancel() {
                // Do nothing
            }

            @Override
            public void onFFmpegSucceed(@Nullable String s) {
                if (callback != null) callback.onSuccess(outputPath);
            }

            @Override
            public void onFFmpegProgress(@Nullable Integer integer) {
                if (callback != null && integer != null) {
                    callback.onProgress(integer);
                }
            }
        });
        ffmpegTask.execute(command.split(" "));
    }

    public interface FFmpegCallback {
        void onStart();
        void onProgress(int progress);
        void onSuccess(String outputPath);
        void onFailure(String error);
    }
}
