/*
 * Base activity: applies the saved "language" preference, which defaults to "en", before the base
 * context attaches. In onCreate it loads the preferences and session and shows any "title" extra.
 */
package com.tornevo.core.activity

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tornevo.core.utils.AppUtils
import session.LoginManager
import java.util.Locale

/** Base of the app's screens: the saved language, the app preferences, the session, and the "title" extra in the action bar. */
open class CustomAppCompatActivity : AppCompatActivity() {
    /**
     * Set only in onCreate, so subclasses must call super.onCreate before reading either field.
     */
    lateinit var sharedpreferences: SharedPreferences
    lateinit var loginManager: LoginManager

    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        // For example, a stored "fr" builds Locale("fr").
        config.setLocale(Locale(AppUtils.getPreferences(newBase).getString("language", "en")!!))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpreferences = AppUtils.getPreferences(this)
        loginManager = LoginManager(this)
        // With no action bar in the theme, the title extra is ignored.
        intent.getStringExtra("title")?.let { supportActionBar?.title = it }
    }
}
