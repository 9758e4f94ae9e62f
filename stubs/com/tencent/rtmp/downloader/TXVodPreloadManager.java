// Stand-in for the Tencent LiteAV VOD player SDK (com.tencent.rtmp): no video is fetched ahead; each preload
// gets a task id and stays pending until stopped.
package com.tencent.rtmp.downloader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private final Map<Integer, String> tasks = new HashMap<>();
    private int nextTaskId = 1;

    private TXVodPreloadManager() {
    }

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TXVodPreloadManager();
        }
        return instance;
    }

    public synchronized int startPreload(String url, int preloadSizeMB, long preferredResolution, ITXVodPreloadListener listener) {
        int id = nextTaskId++;
        tasks.put(id, url);
        return id;
    }

    public synchronized void stopPreload(int taskID) {
        tasks.remove(taskID);
    }
}
