// Stand-in for FFmpegAsyncUtils of the local mobile-ffmpeg wrapper AAR (com.mobile.ffmpeg.util, served by no
// registry). It runs the arguments through an "ffmpeg" program on the PATH on a background thread and reports
// start, then success or failure (exit code, or "ffmpeg not available" when there is none) on the main thread.
package com.mobile.ffmpeg.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegAsyncUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FFmpegExecuteCallback callback;

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    public void execute(String... args) {
        final FFmpegExecuteCallback cb = callback;
        post(() -> { if (cb != null) cb.onFFmpegStart(); });
        new Thread(() -> {
            String failure;
            try {
                List<String> cmd = new ArrayList<>();
                cmd.add("ffmpeg");
                cmd.addAll(Arrays.asList(args));
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                process.getInputStream().readAllBytes();
                int code = process.waitFor();
                if (code == 0) {
                    post(() -> {
                        if (cb != null) {
                            cb.onFFmpegProgress(100);
                            cb.onFFmpegSucceed("success");
                        }
                    });
                    return;
                }
                failure = "ffmpeg exit code " + code;
            } catch (Exception e) {
                failure = "ffmpeg not available";
            }
            final String message = failure;
            post(() -> { if (cb != null) cb.onFFmpegFailed(message); });
        }, "ffmpeg-task").start();
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
