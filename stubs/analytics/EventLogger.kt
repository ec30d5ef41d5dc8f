// Stand-in for the analytics SDK's event logger (not part of this project): it keeps the events
// logged, in order, instead of sending them.
package analytics

import android.content.Context
import android.os.Bundle

class EventLogger private constructor() {
    fun logEvent(params: Bundle, eventName: String) {
        events.add(eventName to params)
    }

    companion object {
        @JvmField
        val events = ArrayList<Pair<String, Bundle>>()

        @JvmStatic
        fun newInstance(context: Context) = EventLogger()
    }
}
