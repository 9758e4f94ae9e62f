// Stand-in for the Tencent LiteAV VOD player SDK (com.tencent.rtmp): preload listener.
package com.tencent.rtmp.downloader;

public interface ITXVodPreloadListener {
    void onComplete(int taskID, String url);

    void onError(int taskID, String url, int code, String msg);
}
