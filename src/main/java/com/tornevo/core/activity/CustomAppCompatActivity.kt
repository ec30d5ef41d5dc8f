package com.tornevo.core.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tornevo.core.utils.AppUtils
import session.LoginManager

/** Base of the app's screens: the app preferences, the session, and the "title" extra in the action bar. */
open class CustomAppCompatActivity : AppCompatActivity() {
    lateinit var sharedpreferences: SharedPreferences
    lateinit var loginManager: LoginManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpreferences = AppUtils.getPreferences(this)
        loginManager = LoginManager(this)
        intent.getStringExtra("title")?.let { supportActionBar?.title = it }
    }
}
