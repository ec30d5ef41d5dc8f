package com.tornevo.core.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.HlsQualityModel
import listener.HlsLinksListener
import listener.VideoDetailsListener
import network.ApiClient
import session.LoginManager

/** Video records from the API: details, view counts, HLS qualities, and the record handed to the player screens. */
class VideoRecordViewModel : ViewModel() {
    fun getVideoDetailsById(listener: VideoDetailsListener, courseId: String?, ytFlag: String?, itemId: String?, isFolderwise: Boolean) {
        val type = object : TypeToken<List<AllRecordModel>>() {}.type
        ApiClient.get<List<AllRecordModel>>("records?courseId=" + ApiClient.encode("$courseId") + "&id=" + ApiClient.encode("$itemId"), type) { list, _ ->
            listener.setVideoDetails(list?.firstOrNull())
        }
    }

    fun updateVideoViews(context: Context, id: String?, ytFlag: Int) {
        val fields = mapOf("id" to id, "ytFlag" to ytFlag.toString(), "userId" to LoginManager(context).getUserId())
        ApiClient.post<Any>("video_views", fields, Any::class.java) { _, _ -> }
    }

    /** The HLS qualities of the media id; none when the API has none or fails. */
    fun getHlsLinks(id: String, listener: HlsLinksListener, context: Context) {
        val type = object : TypeToken<List<HlsQualityModel>>() {}.type
        ApiClient.get<List<HlsQualityModel>>("hls_links?mediaId=" + ApiClient.encode(id), type) { list, _ ->
            listener.showPopup(list ?: emptyList())
        }
    }

    fun setSelectedRecordVideo(model: AllRecordModel?) {
        selectedRecordVideo = model
    }

    companion object {
        /** The record the next player screen plays: process-wide, as the view models are per screen. */
        var selectedRecordVideo: AllRecordModel? = null
    }
}
