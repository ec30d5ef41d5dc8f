package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/** One video record of a course as the API sends it; the player fields are set before the hand-off. */
class AllRecordModel {
    var id: String? = null
    var courseId: String? = null
    var videoId: String? = null
    var title: String? = null
    var ytFlag = 0
    var fileLink: String? = null
    var thumbnail: String? = null
    var downloadLink: String? = null
    var downloadLink2: String? = null
    var download_links: List<QualityModel>? = null
    var video_player_token: String? = null
    var recordingType: String? = null
    var embedUrl: String? = null
    var mediaId: String? = null
    @get:JvmName("getIsPremiere")
    var isPremiere: String? = null
    var recordingSchedule: String? = null
    var liveRewindEnable: String? = null
    var chatStatus: String? = null
    var liveQuizId = 0
    var showQualities = false
    var currentUrl: String? = null
    var secondaryUrl: String? = null
    var imageUrl: String? = null
}

/** A video file of one quality ("720p") at its path. */
class QualityModel(val quality: String?, val path: String?)

/** An HLS stream of one quality. */
class HlsQualityModel(val quality: String?, val url: String?)

/** A live stream of one quality. */
class LiveStreamModel(val quality: String?, val path: String?)

/** The API's live state of a video record: isLive "1" while it is live. */
class LiveVideoModel(val id: String?, val isLive: String?)

/** The video host's player config: its request. */
class VideoConfig(val request: Request?)

class Request(val files: Files?)

/** The config's files: the HLS stream and the progressive (single-file) versions. */
class Files(val hls: Hls?, val progressive: List<Progressive>?)

class Hls(val cdns: Cdns?)

class Cdns(@SerializedName("akfire_interconnect_quic") val akfireInterconnectQuic: AkfireInterconnectQuic?)

class AkfireInterconnectQuic(val url: String?)

/** One progressive (single-file) version of a video. */
class Progressive(val quality: String?, val url: String?)
