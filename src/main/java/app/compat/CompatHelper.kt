/*
 * Groups Android helpers that have nothing in common except being reachable without an instance:
 * rebasing a theme on any API level, POSTing a device fingerprint with its FCM token and recording
 * failed sends in Firestore, and writing length-prefixed fields into a Parcel. Every Parcel writer
 * except writeSmallIntField brackets its value the same way. beginObjectHeader writes a header and
 * a zero length, the value follows, and finishObjectHeader goes back to fill in the byte count. A
 * successful sendFingerprint stores the sentUserId and sentFcmToken preferences that
 * sendUserIdIfNeeded compares against.
 */
package app.compat

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Task
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.firebase.firestore.FirebaseFirestore
import common.Prefs as AppPreferences
import common.DeviceInfo
import common.ErrorResult
import common.FailedTokenSendCallback
import common.SuccessResult
import common.TaskListener
import handlers.FirestoreErrorHandler
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.Date
import m3.x_2
import org.json.JSONObject
import q.o_2
import u3.l1_2
import util.TimeUtils
import w3.f1_2

/**
 * Subclasses implement the six abstract members below, and the companion's helpers need no
 * instance.
 */
abstract class CompatHelper {

    abstract fun getRequestQueue(): Task<*>?

    abstract fun disconnect()

    abstract fun openConnection2(uri: URI, options: l1_2?): f1_2

    abstract fun onError(error: Throwable)

    abstract fun onMessage(message: x_2)

    abstract fun onEvent(event: d3.o_2)

    companion object {

        /**
         * Walks up the view hierarchy of [view] while the editor info has no hint;
         * the walk itself changes nothing.
         */
        fun walkViewParents(view: View, info: EditorInfo, connection: InputConnection?) {
            if (connection == null || info.hintText != null) {
                return
            }

            var parent: ViewParent? = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        fun rebaseTheme(theme: Resources.Theme) {
            // API 29 and up call the public rebase directly, 23 to 28 go through reflection, and
            // older levels do nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                theme.rebase()
            } else if (Build.VERSION.SDK_INT >= 23) {
                // The lock keeps the one-time lookup and the cached method consistent across
                // threads. o_2.c records that the lookup has run, so a missing method is searched
                // for only once.
                synchronized(o_2.a) {
                    if (!o_2.c) {
                        try {
                            o_2.b = Resources.Theme::class.java.getDeclaredMethod("rebase")
                            o_2.b!!.isAccessible = true
                        } catch (e: NoSuchMethodException) {
                            Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e)
                        }
                        o_2.c = true
                    }
                    if (o_2.b != null) {
                        try {
                            o_2.b?.invoke(theme)
                        } catch (e: IllegalAccessException) {
                            Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
                            // Clearing the cached method after a failed invoke makes later calls
                            // skip reflection, because o_2.c stays true and the lookup is not
                            // retried.
                            o_2.b = null
                        } catch (e: InvocationTargetException) {
                            Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
                            o_2.b = null
                        }
                    }
                }
            }
        }

        @Suppress("BlockingMethodInNonBlockingContext")
        fun sendFingerprint(
            fcmToken: String?,
            fingerprint: String
        ) {
            val params = mapOf(
                "token" to fcmToken,
                "fingerprint" to fingerprint,
                "device" to DeviceInfo.device
            )
            val jsonText = JSONObject(params).toString()

            var connection: HttpURLConnection? = null
            // Every failure is folded into an ErrorResult instead of being thrown, and the when
            // below acts on whichever result comes out.
            val result = try {
                // The endpoint and its password are settings, so that a run can point them at
                // another server.
                val url = URL(System.getProperty("garlano.tokensUrl", "https://api.example/tokens"))
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                val headers = mapOf(
                        "Content-Type" to "application/json",
                        "Password" to System.getProperty("garlano.tokensPassword", "YOUR_TOKEN_PASSWORD")
                )
                //add request header
                headers.forEach { (key, value) ->
                    connection.setRequestProperty(key, value)
                }

                //Send post request
                connection.doOutput = true
                connection.doInput = true

                DataOutputStream(connection.outputStream).use { wr ->
                    wr.writeBytes(jsonText)
                    wr.flush()
                }

                // A 200 reads the body from inputStream, and any other code reads errorStream. If
                // errorStream is null, the reader constructor throws and the inner catch turns
                // that into an ErrorResult.
                val streamIn = if (connection.responseCode == 200)
                    connection.inputStream
                else
                    connection.errorStream
                try {

                    val reader = BufferedReader(InputStreamReader(streamIn, "UTF-8"), 8)
                    val sb = StringBuilder()
                    var line: String? = reader.readLine()
                    while (line != null) {
                        // Line terminators are normalized to a single newline, so a one-line body
                        // abc comes back as abc plus a newline.
                        sb.append(line + "\n")
                        line = reader.readLine()
                    }
                    streamIn?.close()

                    val resultString = sb.toString()
                    // Non-200 replies keep their body, so status 401 with body denied gives the
                    // message "401: denied" plus the newline.
                    if (connection.responseCode == 200)
                        SuccessResult(resultString)
                    else
                        ErrorResult("${connection.responseCode}: $resultString")

                } catch (e: Exception) {
                    ErrorResult(e.message ?: e.toString())
                } finally {
                    // The inner finally disconnects after any read outcome. The outer catch covers
                    // failures before that point, such as opening the connection, writing the body
                    // or getting the status, and there connection is null if the URL or
                    // openConnection failed.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                connection?.disconnect()
                ErrorResult(e.message ?: e.toString())
            }

            when (result) {
                is SuccessResult -> {
                    // Storing what was sent lets sendUserIdIfNeeded skip repeat calls with the
                    // same id and token. On an error nothing is stored, so the next call tries
                    // again.
                    AppPreferences.prefs.edit()
                        .putString("sentUserId", fingerprint)
                        .apply()
                    AppPreferences.prefs.edit()
                        .putString("sentFcmToken", fcmToken)
                        .apply()
                }
                is ErrorResult -> {
                    val timestamp = TimeUtils.formatTimestamp(Date())
                    val params = mapOf(
                            "token" to fcmToken,
                            "fingerprint" to fingerprint,
                            "timestamp" to timestamp,
                            "error" to result.message,
                            "device" to DeviceInfo.device
                    )
                    // The record goes to Firestore through the a calls with failed_token_sends and
                    // a freshly formatted timestamp, and the returned task gets main-thread
                    // success and failure listeners.
                    val task = FirebaseFirestore.getInstance()
                        .a("failed_token_sends")
                        .a(TimeUtils.formatTimestamp(Date()))
                        .a(params)
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, TaskListener(FailedTokenSendCallback.instance, 0))
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, FirestoreErrorHandler(29))
                }
            }
        }

        fun writeBundleField(parcel: Parcel, fieldId: Int, value: Bundle?) {
            // A null value writes nothing at all, not even a header, so the field is simply
            // absent; each writer below does the same.
            if (value == null) {
                return
            }
            val startPos = beginObjectHeader(parcel, fieldId)
            parcel.writeBundle(value)
            finishObjectHeader(parcel, startPos)
        }

        fun writeParcelableField(
            parcel: Parcel,
            fieldId: Int,
            value: Parcelable?,
            parcelableFlags: Int
        ) {
            if (value == null) {
                return
            }
            val startPos = beginObjectHeader(parcel, fieldId)
            value.writeToParcel(parcel, parcelableFlags)
            finishObjectHeader(parcel, startPos)
        }

        fun writeStringField(parcel: Parcel, fieldId: Int, value: String?) {
            if (value == null) {
                return
            }
            val startPos = beginObjectHeader(parcel, fieldId)
            parcel.writeString(value)
            finishObjectHeader(parcel, startPos)
        }

        fun writeParcelableArrayField(
            parcel: Parcel,
            fieldId: Int,
            values: Array<Parcelable?>?,
            parcelableFlags: Int
        ) {
            if (values == null) {
                return
            }
            // Layout is header, item count, then per item either a 0 word for null or a size word
            // followed by that many bytes.
            val startPos = beginObjectHeader(parcel, fieldId)
            val length = values.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                val item = values[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    val before = parcel.dataPosition()
                    // The 1 is a placeholder. After the item is written, the position returns to
                    // before and the item's byte size overwrites it, then moves back to the end.
                    // For example, a 12-byte item ends up as the word 12 followed by its 12 bytes.
                    parcel.writeInt(1)
                    val itemStart = parcel.dataPosition()
                    item.writeToParcel(parcel, parcelableFlags)
                    val itemEnd = parcel.dataPosition()
                    val size = itemEnd - itemStart
                    parcel.setDataPosition(before)
                    parcel.writeInt(size)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishObjectHeader(parcel, startPos)
        }

        fun writeParcelableListField(parcel: Parcel, fieldId: Int, values: List<*>?) {
            if (values == null) {
                return
            }
            val startPos = beginObjectHeader(parcel, fieldId)
            val length = values.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                // Each element must be a Parcelable or null, or this cast throws. Unlike the array
                // version, items are always written with flags 0.
                val item = values[i] as Parcelable?
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    val before = parcel.dataPosition()
                    parcel.writeInt(1)
                    val itemStart = parcel.dataPosition()
                    item.writeToParcel(parcel, 0)
                    val itemEnd = parcel.dataPosition()
                    val size = itemEnd - itemStart
                    parcel.setDataPosition(before)
                    parcel.writeInt(size)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishObjectHeader(parcel, startPos)
        }

        fun beginObjectHeader(parcel: Parcel, fieldId: Int): Int {
            // The high 16 bits are forced to 0xFFFF, so only the low 16 bits of fieldId carry the
            // id; fieldId 3 is written as 0xFFFF0003.
            parcel.writeInt(fieldId or -0x10000 /*0xFFFF0000*/)
            // This zero is patched by finishObjectHeader, and the returned position lies just
            // after it, where the value's bytes begin.
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        fun finishObjectHeader(parcel: Parcel, startPos: Int) {
            val endPos = parcel.dataPosition()
            // startPos - 4 is the placeholder from beginObjectHeader. A header at 0 gives startPos
            // 8, and a value ending at 28 writes 20 at position 4. The position then returns to 28
            // so writing continues after the value.
            parcel.setDataPosition(startPos - 4)
            val size = endPos - startPos
            parcel.writeInt(size)
            parcel.setDataPosition(endPos)
        }

        fun writeSmallIntField(parcel: Parcel, fieldId: Int, value: Int) {
            // Id and value share one word with no length, so value 5 in field 2 gives 0x00050002.
            // Only the low 16 bits of value survive the shift, and a fieldId above 0xFFFF would
            // overlap the value.
            parcel.writeInt(fieldId or (value shl 16))
        }

    }

}
