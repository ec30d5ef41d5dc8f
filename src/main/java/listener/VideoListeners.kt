package listener

import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.HlsQualityModel
import com.tornevo.core.model.Progressive
import com.tornevo.core.model.Request

/** Gets a video record's details, loaded by its course and item id. */
interface VideoDetailsListener {
    fun setVideoDetails(model: AllRecordModel?)

    fun getVideoDetailsById(listener: VideoDetailsListener, courseId: String?, ytFlag: String?, itemId: String?, isFolderwise: String?)
}

/** Asks for a video's links at the video host and gets them: the live request or the progressive files. */
interface VideoLinksListener {
    fun fetchVimeoUrls(model: AllRecordModel)

    fun setVideoLinks(model: AllRecordModel?, list: List<Progressive>?)

    fun setVideoLinks(model: AllRecordModel?, request: Request?)
}

/** Gets the HLS qualities of a media id (maybe none). */
interface HlsLinksListener {
    fun showPopup(list: List<HlsQualityModel>)
}

/** Counts a view of a video. */
interface VideoViewListener {
    fun updateVideoView(id: String?, ytFlag: Int)
}
