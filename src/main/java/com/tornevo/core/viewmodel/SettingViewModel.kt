package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import com.tornevo.core.Appx
import com.tornevo.core.utils.AppUtils

/** App settings; the language choice is kept in the app preferences. */
class SettingViewModel : ViewModel() {
    private val prefs = AppUtils.getPreferences(Appx.instance)

    var language: String?
        get() = prefs.getString("language", "en")
        set(value) = prefs.edit().putString("language", value).apply()
}
