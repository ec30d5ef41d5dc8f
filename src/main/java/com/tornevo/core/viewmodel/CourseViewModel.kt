package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import com.tornevo.core.Appx
import com.tornevo.core.model.BrokerBodyModel
import com.tornevo.core.model.CourseModel
import fragments.BrokerPurchaseFragment
import fragments.VideoCourseDetailFragment
import network.ApiCallback
import network.ApiClient
import session.LoginManager

/** Course requests to the app's API; the API records them and answers whether the course is paid. */
class CourseViewModel : ViewModel() {
    private fun userId() = LoginManager(Appx.instance).getUserId()

    /** Asks for access to the course. */
    fun itemAccessRequests(view: VideoCourseDetailFragment, course: CourseModel) =
        ApiClient.post("access_requests", mapOf("courseId" to course.id, "userId" to userId()), Map::class.java,
            ApiCallback<Map<String, Any?>> { data, message -> view.onAccessRequested(data, message) })

    /** Buys the course through the broker of the body. */
    fun addPurchaseThroughBrokerId(view: BrokerPurchaseFragment, body: BrokerBodyModel) =
        ApiClient.post("broker_purchases", mapOf("itemId" to body.itemId, "brokerId" to body.brokerId, "userId" to userId()),
            Map::class.java, ApiCallback<Map<String, Any?>> { data, message -> view.onBrokerPurchase(data, message) })
}
