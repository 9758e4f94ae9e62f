/*
 * Keeps a map of video preload jobs keyed by source URL, starting each through the Tencent VOD
 * preload manager and storing the returned task id with the list position it was added for.
 * Callers add tasks while scrolling. pausePreload stops the tasks on one side of a position and
 * blocks new additions until resumePreload restarts that side with fresh task ids. Cancelling
 * stops a job and drops its entry, so a later add for that URL starts it again. The listeners only
 * log, so finished or failed tasks stay in the map.
 */
package com.elvivan.module.common.widget.video.cache

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager

object VideoPreloadManager {
    @Volatile
    private var sPreloadManager: VideoPreloadManager? = null

    /**
     * 预加载任务，以视频源地址为键
     */
    private val mPreloadTasks = LinkedHashMap<String, PreloadTask>()

    /**
     * 是否已经开始预载
     */
    private var mIsStartPreload = true

    /**
     * Created on first use with the application context.
     */
    private val mTXVodPreloadManager: TXVodPreloadManager by lazy {
        TXVodPreloadManager.getInstance(Utils.getApp())
    }

    /**
     * 视频预加载单例
     */
    @JvmStatic
    val instance: VideoPreloadManager
        get() {
            if (sPreloadManager == null) {
                synchronized(VideoPreloadManager::class.java) {
                    if (sPreloadManager == null) {
                        sPreloadManager = VideoPreloadManager
                    }
                }
            }
            return sPreloadManager!!
        }

    /**
     * 添加一个预加载任务
     */
    fun addPreloadTask(rawUrl: String?, position: Int) {
        if (StringUtils.isEmpty(rawUrl)) {
            return
        }
        if (!mIsStartPreload) {
            return
        }
        // A duplicate URL is ignored and keeps its first position and task id; adding the same URL
        // at position 4 after position 2 leaves 2.
        if (!hasTask(rawUrl)) {
            LogUtils.d("添加预下载任务：rawUrl：" + rawUrl + "     position：" + position)
            val task = PreloadTask()
            task.mRawUrl = rawUrl
            task.mPosition = position
            task.mTaskId =
                mTXVodPreloadManager.startPreload(rawUrl, 3, 2073600L, object : ITXVodPreloadListener {
                    override fun onComplete(taskID: Int, url: String) {
                        LogUtils.d(url)
                    }

                    override fun onError(taskID: Int, url: String, code: Int, msg: String) {
                        LogUtils.d(msg)
                    }
                })
            // rawUrl cannot be null here, because the empty check above already returned for null.
            mPreloadTasks[rawUrl!!] = task
        }
    }

    /**
     * 判断是否存在某一个任务
     *
     * @param rawUrl 服务端视频源地址
     */
    fun hasTask(rawUrl: String?): Boolean {
        // Still true after a preload has finished or failed, because the listeners never remove
        // entries.
        return mPreloadTasks[rawUrl] != null
    }

    /**
     * 暂停预加载
     *
     * @param position          当前播放 position
     * @param isReverseScroll   是否反向滑动
     */
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        LogUtils.e("pausePreload：" + position + " isReverseScroll: " + isReverseScroll)
        mIsStartPreload = false
        // For example, forward scroll at position 5 stops tasks at 3, 4 and 5 and leaves 6 and 7
        // running; reverse scroll at 5 stops 5, 6 and 7. Entries stay in the map so resumePreload
        // can find them.
        for ((_, task) in mPreloadTasks) {
            if (isReverseScroll) {
                if (task.mPosition >= position) {
                    mTXVodPreloadManager.stopPreload(task.mTaskId)
                }
            } else {
                if (task.mPosition <= position) {
                    mTXVodPreloadManager.stopPreload(task.mTaskId)
                }
            }
        }
    }

    /**
     * 取消所有预加载任务
     */
    fun cancelAllPreloads() {
        // Removing through the iterator lets the map shrink during the loop without a
        // ConcurrentModificationException.
        val it = mPreloadTasks.entries.iterator()
        while (it.hasNext()) {
            val task = it.next().value
            TXVodPreloadManager.getInstance(Utils.getApp()).stopPreload(task.mTaskId)
            it.remove()
        }
    }

    /**
     * Does nothing when the URL has no entry, including a null URL.
     */
    fun cancelPreload(rawUrl: String?) {
        val task = mPreloadTasks[rawUrl] ?: return
        TXVodPreloadManager.getInstance(Utils.getApp()).stopPreload(task.mTaskId)
        mPreloadTasks.remove(rawUrl)
    }

    /**
     * 继续预加载
     *
     * @param isReverseScroll   是否反向滑动
     */
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        LogUtils.e("resumePreload：" + position + " isReverseScroll: " + isReverseScroll)
        // Reverse scroll restarts tasks at or after the current position; forward scroll restarts
        // tasks at or before it, the same tasks that pausePreload stopped.
        mIsStartPreload = true
        for ((_, task) in mPreloadTasks) {
            if (isReverseScroll) {
                if (task.mPosition >= position) {
                    // The old id is replaced so that later stop or cancel calls target the
                    // restarted job.
                    task.mTaskId = mTXVodPreloadManager.startPreload(task.mRawUrl, 3, 2073600L, object : ITXVodPreloadListener {
                        override fun onComplete(taskID: Int, url: String) {
                            LogUtils.d(url)
                        }

                        override fun onError(taskID: Int, url: String, code: Int, msg: String) {
                            LogUtils.d(msg)
                        }
                    })
                }
            } else {
                if (task.mPosition <= position) {
                    task.mTaskId = mTXVodPreloadManager.startPreload(task.mRawUrl, 3, 2073600L, object : ITXVodPreloadListener {
                        override fun onComplete(taskID: Int, url: String) {
                            LogUtils.d(url)
                        }

                        override fun onError(taskID: Int, url: String, code: Int, msg: String) {
                            LogUtils.d(msg)
                        }
                    })
                }
            }
        }
    }
}
