package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import callbacks.StackDataListener
import callbacks.StudyPassView
import com.google.gson.reflect.TypeToken
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import network.ApiCallback
import network.ApiClient

/** Study-pass data from the app's API: the slider and the stacks, page by page. */
class StudyPassViewModel : ViewModel() {
    private var sliderData: List<SliderModel>? = null

    /** The last page of stacks received, shown at once when the tab opens again. */
    var cachedStackList: List<StudyPassDataModel>? = null

    fun getSliderData() = sliderData

    /** Loads the slider unless it is at hand and no refresh is asked, then calls setupSlider(). */
    fun fetchStudyPassSlider(view: StudyPassView, refresh: Boolean) {
        if (sliderData != null && !refresh) return view.setupSlider()
        ApiClient.get("slider", object : TypeToken<List<SliderModel>>() {}.type, ApiCallback<List<SliderModel>> { data, _ ->
            sliderData = data
            view.setupSlider()
        })
    }

    /** Asks for page number offset of the stacks; a failed request counts as an empty page. */
    fun getStackList(listener: StackDataListener, offset: Int) {
        val type = object : TypeToken<ArrayList<StudyPassDataModel>>() {}.type
        ApiClient.get("stacks?offset=${offset * PAGE_SIZE}&limit=$PAGE_SIZE", type, ApiCallback<ArrayList<StudyPassDataModel>> { data, _ ->
            if (!data.isNullOrEmpty()) cachedStackList = ArrayList(data)
            listener.showStackList(data ?: ArrayList())
        })
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}
