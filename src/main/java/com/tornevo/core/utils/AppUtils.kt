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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevo.core.Appx
import com.tornevo.core.model.HlsQualityModel
import com.tornevo.core.model.QualityModel
import config.AppConfig
import java.io.File
import java.io.IOException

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
    @JvmStatic
    fun storagePermission() =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** A new empty .jpg file in files/images, which the app's FileProvider shares. */
    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(context: Context): File =
        File.createTempFile("IMG_", ".jpg", File(context.filesDir, "images").apply { mkdirs() })

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
    /**
     * Shows the item and its price in the payment dialog, in the item's currency when international
     * prices are on (else INR), and keeps them in paymentDetails for the payment.
     */
    @JvmStatic
    fun updatePaymentDetails(
        binding: layouts.PaymentDialogBinding, paymentDetails: com.tornevo.core.model.PaymentDetailsModel, title: String?,
        price: Double, testPassSelected: Int, enableInternationalPrice: String?, folderWiseCourse: String?, currency: String?,
    ) {
        paymentDetails.title = title
        paymentDetails.amount = price
        paymentDetails.currency = if (enableInternationalPrice == "1") currency else "INR"
        paymentDetails.testPassSelected = testPassSelected
        paymentDetails.folderWiseCourse = folderWiseCourse
        val amount = paymentDetails.currency + " " + String.format(java.util.Locale.US, "%.2f", price)
        binding.titleText.text = title
        binding.originalPriceText.text = amount
        binding.totalPriceText.text = amount
    }

    /** The saved PDF bookmarks: the bookmarked pages of each PDF, by its key. */
    @JvmStatic
    fun getPdfBookmarks(context: Context): HashMap<String, List<Int>> = Gson().fromJson(
        getPreferences(context).getString("pdf_bookmarks", "{}"), object : TypeToken<HashMap<String, List<Int>>>() {}.type)

    /** Whether the link opens in the external app of string external_app_package (YouTube). */
    @JvmStatic
    fun isExternalAppUrl(url: String?) = url != null && (url.contains("youtube.com") || url.contains("youtu.be"))

    @JvmStatic
    fun isTestSeriesFlow() = AppConfig.isTestSeriesFlow()
    /** The qualities of the video being opened, for the player screen's quality choice. */
    @JvmStatic
    var qualityList: List<QualityModel> = emptyList()

    @JvmStatic
    fun getQualityList(list: List<@JvmWildcard QualityModel>): List<QualityModel> = ArrayList(list)

    @JvmStatic
    fun getHlsQualityList(list: List<HlsQualityModel>) = list.map { QualityModel(it.quality, it.url) }

    /** The item of the user's saved quality, else the first. */
    @JvmStatic
    fun getUserQualityModel(list: List<QualityModel>) = list.firstOrNull { it.quality == userQuality() } ?: list[0]

    @JvmStatic
    fun getUserHlsQualityUrl(list: List<HlsQualityModel>) = (list.firstOrNull { it.quality == userQuality() } ?: list[0]).url

    @JvmStatic
    fun setUserQuality(quality: String?) = getPreferences(Appx.instance).edit().putString("USER_QUALITY", quality).apply()

    private fun userQuality() = getPreferences(Appx.instance).getString("USER_QUALITY", null)

    /** The video id of a link: YouTube's "v" parameter, else its last path segment. */
    @JvmStatic
    fun getVideoId(link: String?): String = Uri.parse(link ?: "").let { it.getQueryParameter("v") ?: it.lastPathSegment ?: "" }

    @JvmStatic
    fun getThumbnailFromId(id: String) = "https://img.youtube.com/vi/$id/hqdefault.jpg"
}
