package helper

import android.content.Context
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.LiveVideoModel
import listener.VideoLinksListener
import network.ApiClient

/** Asks the API whether a record is live now; a live one goes on to fetch its stream links. */
class LiveVideoChecker(context: Context, private val listener: VideoLinksListener) {
    fun checkLiveVideo(model: AllRecordModel) {
        ApiClient.get<LiveVideoModel>("live_videos/" + model.id, LiveVideoModel::class.java) { live, _ ->
            if (live?.isLive == "1") listener.fetchVimeoUrls(model)
        }
    }
}
