/*
 * Drives the sign-up screen under Robolectric against a stub API server. register fills a form
 * that passes every check, applies per-test changes, taps Register and returns whichever message
 * appeared. Tests idle the main looper and call TestApi.flush before reading the server's tables,
 * then compare stored rows, saved preferences and the next started activity. Photo tests grant
 * permissions, pick from the dialog and then answer the picker, camera and crop requests with
 * answer, in the order the screen makes them.
 */
package com.tornevo.core.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.tornevo.core.R
import com.tornevo.core.TestApi
import com.tornevo.core.utils.AppUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.LoginManager
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestApi.start()

    @After
    fun stop() = server.stop()

    private fun open() = Robolectric.buildActivity(SignUpWithExtraFieldsActivity::class.java).setup().get()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Fills a valid form but these changes, taps Register: the snackbar, else the toast. */
    private fun register(activity: Activity, changes: Map<Int, String> = emptyMap(), state: Int = 1): String? {
        // An earlier snackbar times out first, or the new one waits behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        (mapOf(R.id.mobile to "9876543210", R.id.mail to "asha@example.com", R.id.userName to "Asha Rao",
            R.id.password_adv to "Secret1!", R.id.password_adv_confirm to "Patna") + changes)
            .forEach { (id, text) -> activity.findViewById<EditText>(id)?.setText(text) }
        // Index 1 is a real state, which the first test sees stored as "Bihar"; index 0 is the
        // placeholder that gives select_state.
        activity.findViewById<Spinner>(R.id.txt_state).setSelection(state)
        // The key -1 is only a flag: findViewById(-1) returns null, so the setText call above
        // skips it, and its presence leaves the terms box unticked.
        activity.findViewById<CheckBox>(R.id.txt_tnc).isChecked = -1 !in changes
        click(activity, R.id.btnRegister)
        shadowOf(Looper.getMainLooper()).idle()
        val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // A snackbar view wins if one was inflated; otherwise the latest toast text is returned,
        // which may be left from an earlier step.
        return snackbar?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** Answers the last request for a result. */
    private fun answer(activity: Activity, data: Intent): Intent {
        // Taking nextStartedActivityForResult removes it from Robolectric's queue, so each call
        // answers the next pending request in order.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data)
        // The request is returned so callers can read what the screen asked for, such as crop
        // options or the camera output Uri.
        return request
    }

    /**
     * single() throws if the last request named more than one permission.
     */
    private fun lastAsked(activity: Activity) = shadowOf(activity).lastRequestedPermission.requestedPermissions.single()

    @Test
    fun signUpStoresSessionAndOpensMain() {
        val activity = open()
        register(activity)
        TestApi.flush()
        val user = server.table("users").single()
        // No chosen photo leaves the photo column empty.
        assertEquals(listOf("Asha Rao", "Bihar", ""), listOf(user["name"], user["state"], user["photo"]))
        assertEquals(user["token"], AppUtils.getPreferences(app).getString("token", null))
        assertEquals(user["id"], LoginManager(app).getUserId())
        // Success starts MainActivity and finishes the sign-up screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusalShowsMessageAndEnablesRegister() {
        // A user with the same email already in the table makes the server refuse the sign-up.
        server.table("users").add(mutableMapOf("email" to "asha@example.com"))
        val activity = open()
        register(activity)
        TestApi.flush()
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast())
        // After the refusal the button must be usable again.
        assertTrue(activity.findViewById<View>(R.id.btnRegister).isEnabled)
    }

    @Test
    fun croppedPhotoIsUploadedBeforeSignUp() {
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
        val activity = open()
        click(activity, R.id.imgPrfl)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery_option).performClick()
        // Three known bytes, so the uploaded file can be compared exactly.
        val photo = Uri.fromFile(File(app.filesDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        // The first result answers the gallery pick; the screen then requests the crop screen.
        answer(activity, Intent().setData(photo))
        // The crop result hands back the same Uri as its output.
        val result = CropImage.ActivityResult(null, photo, null, floatArrayOf(), null, 0, null, 1)
        // answer returns the crop request, whose bundle carries the CropImageOptions the screen
        // chose.
        val options = answer(activity, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
            .getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        assertEquals(CropImageView.Guidelines.ON to Bitmap.CompressFormat.PNG, options.guidelines to options.outputCompressFormat)
        assertEquals("Photo Attached", activity.findViewById<TextView>(R.id.passwordInfo).text.toString())
        register(activity)
        TestApi.flush()
        val upload = server.table("uploads").single()
        assertArrayEquals(byteArrayOf(1, 2, 3), upload["file"] as ByteArray)
        // The photo stored with the user equals the upload's path, so the upload's result fed the
        // sign-up request.
        assertEquals(upload["path"], server.table("users").single()["photo"])
    }

    @Test
    fun cameraPhotoGoesToCrop() {
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
        val camera = ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        // The camera option needs a resolvable ACTION_IMAGE_CAPTURE handler to start anything.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply { activityInfo = camera })
        val activity = open()
        click(activity, R.id.imgPrfl)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera_option).performClick()
        // The empty result carries no image; the picture is expected at the EXTRA_OUTPUT Uri the
        // screen supplied, a content Uri from the app's provider.
        val output = answer(activity, Intent()).getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString()
        assertTrue(output.startsWith("content://com.tornevo.core.provider/images/"))
        // After the camera result, the next request is the crop screen.
        assertTrue(shadowOf(activity).nextStartedActivityForResult.intent.component!!.className.endsWith("CropImageActivity"))
    }

    @Test
    fun photoAsksCameraThenStoragePermission() {
        val activity = open()
        click(activity, R.id.imgPrfl)
        // With nothing granted, the first tap asks for the camera alone.
        assertEquals(CAMERA, lastAsked(activity))
        // Denied once: asked again; denied for good (never ask again): not asked again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        // An empty result grants nothing, so it reads as a denial.
        answer(activity, Intent())
        assertEquals("Need Camera Permission to upload images", ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, false)
        answer(activity, Intent())
        // With rationale off, the denial starts no further request.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        shadowOf(app).grantPermissions(CAMERA)
        click(activity, R.id.imgPrfl)
        // Once the camera is granted, the next tap asks for image read permission.
        assertEquals(READ_MEDIA_IMAGES, lastAsked(activity))
    }

    @Test
    fun linksDialAndBack() {
        val activity = open()
        click(activity, R.id.dial)
        assertEquals("tel:5550100100", shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.txt_tnc_link)
        assertEquals("https://www.company.example/terms-conditions/", shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.link_login)
        // The login link opens sign-in and finishes this screen.
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val other = open()
        // A fresh screen is used because the first one is already finishing.
        click(other, R.id.txt_tv)
        assertTrue(other.isFinishing)
    }

    @Test
    fun validationRules() {
        val prefs = AppUtils.getPreferences(app)
        // Each check opens a new activity, so no snackbar is left from an earlier case.
        fun check(message: Int, changes: Map<Int, String> = emptyMap(), state: Int = 1) =
            assertEquals(app.getString(message), register(open(), changes, state))
        // One wrong value each, in the screen's order (-1: terms unticked).
        assertEquals("Agree the Terms and Conditions to proceed.", register(open(), mapOf(-1 to "")))
        // Five characters fail the basic password rule.
        check(R.string.password_rule, mapOf(R.id.password_adv to "abc12"))
        check(R.string.invalid_mobile, mapOf(R.id.mobile to " "))
        // A mobile with a markup character gives invalid_input rather than invalid_mobile.
        check(R.string.invalid_input, mapOf(R.id.mobile to "98765<"))
        check(R.string.invalid_email, mapOf(R.id.mail to "asha@"))
        check(R.string.invalid_name, mapOf(R.id.userName to "Asha 2"))
        check(R.string.name_invalid_characters, mapOf(R.id.userName to "Asha {R}"))
        check(R.string.select_state, state = 0)
        // Preferences persist through this test, so advanced validation stays on for every later
        // check.
        prefs.edit().putString("ADVANCE_PASSWORD_VALIDATION", "1").apply()
        // With the flag on, a password with no digit fails the advanced rule.
        check(R.string.password_rule_advanced, mapOf(R.id.password_adv to "abcde!"))
        // District on, state off: the placeholder passes, no state is sent.
        prefs.edit().putString("configuration", """{"authentication": {"DISTRICT_FIELD_IN_SIGNUP": "1"}}""").apply()
        check(R.string.invalid_district, mapOf(R.id.password_adv_confirm to ""))
        // The Kotlin literal holds a real backslash, which the district check rejects as invalid
        // input.
        check(R.string.invalid_input, mapOf(R.id.password_adv_confirm to "Pat\\na"))
        register(open(), state = 0)
        TestApi.flush()
        // With state index 0 the row stores an empty state.
        assertEquals("Patna" to "", server.table("users").single().let { it["district"] to it["state"] })
        // With no active network, an otherwise valid form gives no_internet.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        check(R.string.no_internet)
    }
}
