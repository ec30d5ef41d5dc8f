package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.VideoConfig
import com.tornevo.core.utils.AppUtils
import config.AppConfig
import listener.VideoLinksListener
import network.ApiClient

/** A video's player config from the video host (setting VIDEO_CONFIG_URL), by the id in the record's file link. */
class VimeoVideoViewModel : ViewModel() {
    /** A live video gets the config's request (its HLS stream), any other its progressive files. */
    fun fetchVideoLinks(listener: VideoLinksListener, model: AllRecordModel, live: Boolean) {
        val url = AppConfig.getVideoConfigUrl() + AppUtils.getVideoId(model.fileLink) + "/config"
        ApiClient.getJson<VideoConfig>(url, VideoConfig::class.java) { config, _ ->
            if (live) listener.setVideoLinks(model, config?.request) else listener.setVideoLinks(model, config?.request?.files?.progressive)
        }
    }
}
