/*
 * Answers configuration lookups by key through typed getters: value() finds the raw string, text()
 * turns a missing key into an empty string, and flag() turns the value into a boolean. The JSON
 * file is parsed once and kept, but the preferences are read on every call, so a stored value
 * takes effect on the next getter call. The configuration entry is parsed anew each time it is
 * asked for.
 */
package config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.utils.AppUtils
import java.io.InputStreamReader

/**
 * The app configuration shipped in res/raw/app_config.json. A value stored under the same key in
 * the app preferences takes its place ("configuration" as JSON).
 */
object AppConfig {
    /**
     * Parsed on first use, and use closes the resource stream. A root that is not a JSON object
     * throws here.
     */
    private val file: JsonObject by lazy {
        Appx.instance.resources.openRawResource(R.raw.app_config).use {
            JsonParser.parseReader(InputStreamReader(it)).asJsonObject
        }
    }

    /**
     * A JSON primitive is read as its text, so 5 gives "5". An object or array comes back as its
     * JSON text, so configuration can also come from the file.
     */
    private fun value(key: String): String? =
        AppUtils.getPreferences(Appx.instance).getString(key, null)
            ?: file.get(key)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun text(key: String) = value(key) ?: ""

    /**
     * Only the exact text "1" is on: 1 in the file gives "1" and true, but true gives "true" and
     * false.
     */
    private fun flag(key: String) = value(key) == "1"

    @JvmStatic fun getApiBaseUrl() = text("API_BASE_URL")
    @JvmStatic fun getWhatsAppSupportNumber() = text("WHATSAPP_SUPPORT_NUMBER")
    @JvmStatic fun getFirstCourseFilter() = text("FIRST_COURSE_FILTER")
    @JvmStatic fun getSecondCourseFilter() = text("SECOND_COURSE_FILTER")
    @JvmStatic fun getStudyMaterialActivityName() = text("STUDY_MATERIAL_ACTIVITY_NAME")
    @JvmStatic fun getStudyMaterialFilter() = text("STUDY_MATERIAL_FILTER")
    @JvmStatic fun getHomeActivityName() = text("HOME_ACTIVITY_NAME")
    @JvmStatic fun getSixthTabFilter() = text("SIXTH_TAB_FILTER")
    @JvmStatic fun getMainTileActivityName() = text("MAIN_TILE_ACTIVITY_NAME")
    @JvmStatic fun isCardSliderEnabled() = flag("CARD_SLIDER_ENABLED")
    /**
     * A missing or non-numeric value makes toInt() throw NumberFormatException.
     */
    @JvmStatic fun getSliderScrollTime() = text("SLIDER_SCROLL_TIME").toInt()

    /**
     * Read from the file only, not from the preferences.
     */
    val socialLinks: List<String>
        get() = file.getAsJsonArray("SOCIAL_LINKS").map { it.asString }

    /**
     * Gson returns null for a null string, so a missing entry gives null rather than an exception.
     */
    private fun configuration(): Configuration? = Gson().fromJson(value("configuration"), Configuration::class.java)

    @JvmStatic fun hasConfiguration() = configuration() != null

    /**
     * Throws when there is no configuration, so check hasConfiguration() first.
     */
    @JvmStatic fun getConfiguration(): Configuration = configuration()!!

    /** The remote-config shape of the "configuration" entry. */
    class Configuration(val basic: Basic, val filterKey: FilterKey, val authentication: Authentication?)
    class Basic(val OPEN_SHORTS_FROM_MAIN_TILE: String?)
    class FilterKey(val MAIN_TILE_FILTER_KEY: String?)

    @JvmStatic fun isAdvancePasswordValidation() = flag("ADVANCE_PASSWORD_VALIDATION")

    /** Whether the configuration has its authentication section. */
    @JvmStatic fun isAuthenticationConfigLoaded() = configuration()?.authentication != null

    /** Sign-up fields shown and checked: "1" on. */
    class Authentication(val DISTRICT_FIELD_IN_SIGNUP: String?, val STATE_FIELD_IN_SIGNUP: String?)

    @JvmStatic fun openLinksInBrowser() = flag("OPEN_LINKS_IN_BROWSER")
    @JvmStatic fun isFolderCourseExploreEnabled() = flag("FOLDER_COURSE_EXPLORE_ENABLED")
    @JvmStatic fun isTestSeriesFlow() = flag("TEST_SERIES_FLOW")
    @JvmStatic fun isVideoPopupDisabled() = flag("VIDEO_POPUP_DISABLED")
    @JvmStatic fun isVideoMarkAsComplete() = flag("VIDEO_MARK_AS_COMPLETE")
    @JvmStatic fun getVideoConfigUrl() = text("VIDEO_CONFIG_URL")
}
