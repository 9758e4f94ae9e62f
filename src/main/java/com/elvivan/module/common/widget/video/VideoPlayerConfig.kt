package com.elvivan.module.common.widget.video

import android.content.Context
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper

/**
 * The player set up for the module's video views (VideoView.setTXVodPlayer): the shared LiteAV
 * vod player wrapper.
 */
class VideoPlayerConfig(context: Context) : TXVodPlayerWrapper(context)
