package session

import android.app.Activity
import logging.LogUtil

/** The larger program's step after a sign-in, chosen by number (28: after sign-up); here it is logged. */
class PostLoginAction(activity: Activity, private val action: Int) {
    fun perform() = LogUtil.log("post-login action", action)
}
