package com.tornevo.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.tornevo.core.Appx
import config.AppConfig
import java.io.File

/** Helpers shared by the screens. */
object AppUtils {
    private const val TELEGRAM_PACKAGE = "org.telegram.messenger"

    /** The one preferences file of the app. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("adhyayan_mantra", Context.MODE_PRIVATE)

    @JvmStatic
    fun isNullOrEmpty(text: String?) = text.isNullOrEmpty()

    @JvmStatic
    fun isListEmpty(list: List<*>?) = list.isNullOrEmpty()

    @JvmStatic
    fun getStringResource(id: Int): String = Appx.instance.getString(id)

    /** A tile label as a screen title: one line. */
    @JvmStatic
    fun formatTitle(title: String) = title.replace('\n', ' ').trim()

    /** Opens the link in the app that handles it; an empty placeholder link does nothing. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        if (isNullOrEmpty(url)) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens a t.me link in Telegram when it is installed, else in the browser. */
    @JvmStatic
    fun openTelegram(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.packageManager.getPackageInfo(TELEGRAM_PACKAGE, 0)
            intent.setPackage(TELEGRAM_PACKAGE)
        } catch (e: PackageManager.NameNotFoundException) {
            // not installed: the browser opens it
        }
        context.startActivity(intent)
    }

    /** Opens the WhatsApp chat with the support number of the settings. */
    @JvmStatic
    fun openWhatsAppSupport(context: Context) =
        openUrl(context, "https://wa.me/" + AppConfig.getWhatsAppSupportNumber())

    @JvmStatic
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }

    /** Shares the app's social links, one a line. */
    @JvmStatic
    fun shareSocialLinks(context: Context?, links: List<String>?) {
        if (context == null || isListEmpty(links)) return
        shareText(context, links!!.joinToString("\n"))
    }

    @JvmStatic
    fun hasCameraPermission(context: Context) = isGranted(context, Manifest.permission.CAMERA)

    @JvmStatic
    fun hasStoragePermission(context: Context) = isGranted(context, storagePermission())

    @JvmStatic
    fun requestCameraPermission(launcher: ActivityResultLauncher<String>) = launcher.launch(Manifest.permission.CAMERA)

    @JvmStatic
    fun requestStoragePermission(launcher: ActivityResultLauncher<String>) = launcher.launch(storagePermission())

    /** The permission that reads the user's images on this Android version. */
    private fun storagePermission() =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** A new empty .jpg file in files/images, which the app's FileProvider shares. */
    @JvmStatic
    fun createImageFile(context: Context): File =
        File.createTempFile("IMG_", ".jpg", File(context.filesDir, "images").apply { mkdirs() })

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
