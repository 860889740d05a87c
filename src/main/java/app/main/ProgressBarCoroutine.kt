/*
 * After 700 ms shows the progress bar and hides the web view; cancelling earlier changes neither.
 */
@file:JvmName("ProgressBarCoroutine")

package app.main

import android.view.View
import io.garlano.android.ui.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.showProgressBar() {
    delay(700)
    binding.progressBar.visibility = View.VISIBLE
    binding.webView.visibility = View.INVISIBLE
}
