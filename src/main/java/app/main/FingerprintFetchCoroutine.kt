/*
 * Polls the web view's user_id field until it holds a usable fingerprint, then hands it to
 * sendUserIdIfNeeded. That function posts only when the id or FCM token changed since the last
 * successful send. If nothing usable appears in time, the attempt is logged to Firestore instead.
 */
@file:JvmName("FingerprintFetchCoroutine")

package app.main

import com.google.android.gms.tasks.TaskExecutors
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import app.compat.CompatHelper
import common.Prefs as AppPreferences
import common.DeviceInfo
import common.TaskListener
import io.garlano.android.ui.MainActivity
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import util.TimeUtils
import kotlinx.coroutines.Dispatchers

suspend fun MainActivity.fetchFingerprint() {
    val retries = 30
    val interval = 3
    var value: String? = null
    // There are up to 30 polls, each followed by a 3-second wait, so about 90 seconds pass before
    // giving up.
    for (i in 0 until retries) {
        // Each poll suspends until JsResultCallback resumes the continuation with the script's
        // result.
        value = suspendCoroutine { continuation -> binding.webView.evaluateJavascript(
            "document.getElementById(\"user_id\").value",
            JsResultCallback(continuation)
        ) }
        // The string null, a loading marker, or any value containing error in any case counts as
        // not ready and leads to another poll.
        if (value != null && value != "null" && !value.startsWith("loading (fingerprintjs)")) {
            val valueLowerCase = value.lowercase(Locale.ROOT)
            if (valueLowerCase.indexOf("error") < 0) {
                val userId = value
                // Launched in the view model's scope, so this returns at once and the send is not
                // cancelled with the caller.
                this@fetchFingerprint.viewModel.viewModelScope.launch {
                    sendUserIdIfNeeded(userId)
                }
                return
            }
        }
        delay(interval * 1000L)
    }
    val timestamp = TimeUtils.formatTimestamp(Date())
    val params = mapOf(
        "token" to AppPreferences.prefs.getString("latestFcmToken", "")!!,
        "elementId" to "document.getElementById(\"user_id\").value",
        "value" to (value ?: ""),
        "retries" to retries,
        "interval" to interval,
        "timestamp" to timestamp,
        "device" to DeviceInfo.device
    )
    val task = FirebaseFirestore.getInstance()
        .a("failed_fingerprint_fetches")
        .a(timestamp)
        .a(params)
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, TaskListener(
        FingerprintLogger.INSTANCE,
        2
    ))
    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, ServiceRegistrarFactory(1))
}

/**
 * Sends the user id with the latest FCM token when either differs from what was last sent. The
 * send blocks, so it runs on the background dispatcher.
 */
suspend fun sendUserIdIfNeeded(userId: String) {
    // Missing preferences read as empty, so a first call with any non-empty id sends.
    val token = AppPreferences.prefs.getString("latestFcmToken", "")!!
    if (userId != AppPreferences.prefs.getString("sentUserId", "") ||
        token != AppPreferences.prefs.getString("sentFcmToken", "")) {
        withContext(Dispatchers.IO) {
            CompatHelper.sendFingerprint(token, userId)
        }
    }
}
