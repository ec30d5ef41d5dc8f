package network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import config.AppConfig
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An answer of the app's API: its data (null on failure) and its message. */
fun interface ApiCallback<T> {
    fun onResult(data: T?, message: String?)
}

/**
 * Client of the app's REST API at the base URL of the settings. The API answers
 * {"status": true|false, "message": ..., "data": ...}; the callback gets the data mapped to the
 * asked type on the main thread.
 */
object ApiClient {
    /** Requests run one at a time, in the order they were made. */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val gson = Gson()

    @JvmStatic
    fun <T> get(path: String, type: Type, callback: ApiCallback<T>) =
        call("GET", AppConfig.getApiBaseUrl() + path, null, null, type, callback)

    /** Posts the fields form-encoded. */
    @JvmStatic
    fun <T> post(path: String, fields: Map<String, String?>, type: Type, callback: ApiCallback<T>) {
        val body = fields.entries.joinToString("&") { encode(it.key) + "=" + encode(it.value ?: "") }
        call("POST", AppConfig.getApiBaseUrl() + path, body.toByteArray(), "application/x-www-form-urlencoded", type, callback)
    }

    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** GET of a whole URL on another host, whose answer is the data itself (no envelope). */
    @JvmStatic
    fun <T> getJson(url: String, type: Type, callback: ApiCallback<T>) = call("GET", url, null, null, type, callback, false)

    private fun <T> call(method: String, url: String, body: ByteArray?, contentType: String?, type: Type, callback: ApiCallback<T>, enveloped: Boolean = true) {
        executor.execute {
            var data: T? = null
            var message: String? = null
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = method
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", contentType)
                    connection.outputStream.use { it.write(body) }
                }
                val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                val answer = InputStreamReader(stream).use { JsonParser.parseReader(it) }
                if (!enveloped) {
                    data = gson.fromJson(answer, type)
                } else {
                    message = answer.asJsonObject.get("message")?.asString
                    if (answer.asJsonObject.get("status").asBoolean) data = gson.fromJson(answer.asJsonObject.get("data"), type)
                }
            } catch (e: Exception) {
                message = e.toString()
            }
            Handler(Looper.getMainLooper()).post { callback.onResult(data, message) }
        }
    }
}
