package com.tornevo.core.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import listener.ImageUploadListener
import network.ApiCallback
import network.ApiClient

/** Image uploads to the app's API. */
class ImageHelperViewModel(application: Application) : AndroidViewModel(application) {
    /** Uploads the image at uri as a file with this extension; the listener gets its path. extra: null here. */
    fun uploadByApi(listener: ImageUploadListener, extension: String, uri: Uri, extra: Any?) {
        val bytes = getApplication<Application>().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val fields = mapOf("extension" to extension, "file" to Base64.encodeToString(bytes, Base64.NO_WRAP))
        ApiClient.post("upload", fields, String::class.java, ApiCallback<String> { path, _ ->
            if (path != null) listener.uploadedSuccessfully(path)
        })
    }
}
