/*
 * Checks a remote endpoint for the app's update status and shows an update dialog that can
 * download and install a new APK. checkForUpdates first replays a cached config from
 * SharedPreferences right away, then launches a fetch on the shared Main-dispatcher scope, stores
 * the result, and routes it to the listener and to handleUpdateStatus. handleUpdateStatus decides
 * whether a dialog appears and whether it can be dismissed, and showUpdateDialog wires its buttons
 * to the browser, to startDownload or to dismissal. A finished download flows through
 * dismissAndInstall to the system package installer via a FileProvider URI. setUpdateListener must
 * be called before checkForUpdates for the listener to see either pass.
 */
package com.jalneno.app.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.Gson
import com.jalneno.app.BuildConfig
import com.jalneno.app.R
import com.jalneno.app.model.UpdateConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds a Context used for preferences, inflation, toasts and starting activities; each instance
 * owns one coroutine scope shared by the fetch and download work.
 */
class AppUpdateManager(private val context: Context) {

    /**
     * Read once per instance from a JVM system property, falling back to the built-in default when
     * the property is unset.
     */
    private val UPDATE_URL = System.getProperty("jalneno.update.url", "https://updates.example/api/check")
    /**
     * Uses the Main dispatcher so that code touching views runs on the UI thread; the network and
     * file work switches to IO explicitly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val PREFS_NAME = "app_update_prefs"
    private val KEY_LAST_CHECK = "last_check_timestamp"
    private val KEY_CACHED_CONFIG = "cached_config_json"
    /**
     * Null until setUpdateListener is called; every invoke uses ?. so notifications are silently
     * skipped when no listener is set.
     */
    private var onUpdateDetected: ((UpdateConfig) -> Unit)? = null

    fun setUpdateListener(listener: (UpdateConfig) -> Unit) {
        onUpdateDetected = listener
    }

    fun checkForUpdates() {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()

        // Apply the cached config first
        val cachedJson = prefs.getString(KEY_CACHED_CONFIG, null)
        // Records the config acted on from the cache, so the network pass can skip a fetched
        // config equal to it and avoid a second dialog and callback for the same data.
        var shownFromCache: UpdateConfig? = null
        if (cachedJson != null) {
            try {
                val cachedConfig = Gson().fromJson(cachedJson, UpdateConfig::class.java)
                // From the cache, only maintenance, blocked, or forced newer versions act; an
                // optional update waits for the network result. Malformed cached JSON is swallowed
                // by the empty catch, which leaves shownFromCache null.
                if (cachedConfig.currentStatus == "MAINTENANCE") {
                    onUpdateDetected?.invoke(cachedConfig)
                    shownFromCache = cachedConfig
                } else if (cachedConfig.currentStatus == "BLOCKED" || (cachedConfig.versionCode > BuildConfig.VERSION_CODE && cachedConfig.isForceUpdate)) {
                    handleUpdateStatus(cachedConfig)
                    onUpdateDetected?.invoke(cachedConfig)
                    shownFromCache = cachedConfig
                }
            } catch (e: Exception) {}
        }

        // Runs on Main; fetchUpdateConfig hops to IO itself, so this coroutine resumes on the UI
        // thread before showing dialogs.
        scope.launch {
            val config = fetchUpdateConfig()
            if (config != null) {
                // Save latest config
                val editor = prefs.edit()
                // The cache is overwritten only on a successful fetch; a null result leaves the
                // previous cached config in place for the next call.
                editor.putLong(KEY_LAST_CHECK, now)
                editor.putString(KEY_CACHED_CONFIG, Gson().toJson(config))
                editor.apply()

                // A config already shown from the cache is not shown again
                if (config == shownFromCache) return@launch
                // Handle updates or latest status
                if (config.currentStatus == "MAINTENANCE") {
                    // Maintenance only notifies the listener; no dialog is shown from this branch.
                    onUpdateDetected?.invoke(config)
                } else {
                    // Blocked and forced statuses notify the listener unconditionally, and a newer
                    // versionCode notifies it only when isForceUpdate is set. Every
                    // non-maintenance config then falls through to handleUpdateStatus, which
                    // decides on the dialog.
                    if (config.currentStatus == "BLOCKED" || config.currentStatus == "FORCE_UPDATE") {
                        onUpdateDetected?.invoke(config)
                    } else if (config.versionCode > BuildConfig.VERSION_CODE) {
                        if (config.isForceUpdate) {
                            // Force update: notify the listener
                            onUpdateDetected?.invoke(config)
                        }
                    }
                    handleUpdateStatus(config)
                }
            }
        }
    }

    /**
     * Returns null on any non-200 response or any exception, so callers cannot tell a server error
     * from a parse or network failure; the finally disconnects in every case.
     */
    private suspend fun fetchUpdateConfig(): UpdateConfig? = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            // Current version code is sent as a query parameter
            val url = URL("$UPDATE_URL?v=${BuildConfig.VERSION_CODE}")
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Both the connect and read limits are 5000 ms, so a stalled server ends in the catch
            // and yields null.
            connection.connectTimeout = 5000 // 5 sec timeout
            connection.readTimeout = 5000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192)
                // use closes the reader, and with it the connection's input stream, even if
                // readText throws.
                val jsonText = reader.use { it.readText() }
                return@withContext Gson().fromJson(jsonText, UpdateConfig::class.java)
            }
        } catch (e: Exception) {
            // Network or parse failure: no config
            return@withContext null
        } finally {
            connection?.disconnect()
        }
        return@withContext null
    }

    /**
     * Maps a status to dialog behaviour; any status not listed, including MAINTENANCE, shows
     * nothing. For example, ACTIVE with server versionCode 15 against installed 12 and
     * isForceUpdate false gives a cancelable dialog, while the same config with versionCode 12
     * shows nothing.
     */
    private fun handleUpdateStatus(config: UpdateConfig) {
        when (config.currentStatus) {
            "FORCE_UPDATE" -> {
                // Dismissal is disabled
                showUpdateDialog(config, cancelable = false)
            }
            "OPTIONAL_UPDATE" -> {
                // An optional update is shown only when the server's versionCode is strictly
                // greater than the installed one.
                if (config.versionCode > BuildConfig.VERSION_CODE) {
                    // Optional: Can be dismissed
                    showUpdateDialog(config, cancelable = true)
                }
            }
            "ACTIVE" -> {
                // ACTIVE but a newer version exists: forced if forceUpdate is set
                if (config.versionCode > BuildConfig.VERSION_CODE) {
                    if (config.isForceUpdate) {
                        showUpdateDialog(config, cancelable = false)
                    } else {
                        showUpdateDialog(config, cancelable = true)
                    }
                }
            }
            "BLOCKED" -> {
                // Hard lockdown
                showUpdateDialog(config, cancelable = false)
            }
        }
    }

    /**
     * Builds the dialog from the update layout and clears the window background, so only the
     * layout's own background is drawn.
     */
    private fun showUpdateDialog(config: UpdateConfig, cancelable: Boolean) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_app_update, null)
        
        val builder = AlertDialog.Builder(context).setView(view)
        val dialog = builder.setCancelable(cancelable).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = view.findViewById<TextView>(R.id.tvUpdateTitle)
        val tvVersionName = view.findViewById<TextView>(R.id.tvVersionName)
        val tvReleaseNotes = view.findViewById<TextView>(R.id.tvUpdateNotes)
        
        val btnInApp = view.findViewById<MaterialButton>(R.id.btnInAppUpdate)
        val btnWeb = view.findViewById<MaterialButton>(R.id.btnWebUpdate)
        val btnLater = view.findViewById<MaterialButton>(R.id.btnLater)

        val llProgress = view.findViewById<View>(R.id.llDownloadProgress)
        val pbDownload = view.findViewById<LinearProgressIndicator>(R.id.pbDownload)
        val tvProgressPercent = view.findViewById<TextView>(R.id.tvProgressPercent)
        val tvDownloadSize = view.findViewById<TextView>(R.id.tvDownloadSize)

        tvVersionName.text = "Version ${config.versionName}"
        tvReleaseNotes.text = config.updateNotes

        // Whenever dismissal is disabled or the status is blocked, forced or maintenance, the
        // Later button is hidden and the title replaced; a cancelable optional update keeps the
        // layout's own title.
        if (!cancelable || config.currentStatus == "BLOCKED" || config.currentStatus == "FORCE_UPDATE" || config.currentStatus == "MAINTENANCE") {
            btnLater.visibility = View.GONE
            tvTitle.text = when(config.currentStatus) {
                "MAINTENANCE" -> "System Maintenance"
                "BLOCKED" -> "Access Restricted"
                else -> "Mandatory Update"
            }
        }

        btnLater.setOnClickListener { dismissDialog(dialog, it) }
        btnWeb.setOnClickListener { openWebPortal(config, it) }
        // Disables all three buttons before starting, so a second tap cannot launch another
        // download writing to the same file while this one runs.
        btnInApp.setOnClickListener {
            llProgress.visibility = View.VISIBLE
            btnInApp.isEnabled = false
            btnWeb.isEnabled = false
            btnLater.isEnabled = false

            startDownload(config.directDownloadUrl, pbDownload, tvProgressPercent, tvDownloadSize) { file ->
                dismissAndInstall(dialog, file)
            }
        }
        dialog.show()
    }

    /**
     * Opens webPortalUrl through ACTION_VIEW; if no activity can handle it or starting it throws,
     * a toast is shown instead.
     */
    private fun openWebPortal(config: UpdateConfig, view: View) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(config.webPortalUrl))
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            Toast.makeText(context, "Browser error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Streams downloadUrl into a file in externalCacheDir on IO, posts progress to the given views
     * on Main, then calls onComplete on Main with the file. A non-200 response or any exception
     * ends in a toast and onComplete is not called.
     */
    private fun startDownload(
        downloadUrl: String,
        progressBar: LinearProgressIndicator,
        tvPercent: TextView,
        tvSize: TextView,
        onComplete: (File) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val url = URL(downloadUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.connect()

                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    withContext(Dispatchers.Main) { Toast.makeText(context, "Download server error", Toast.LENGTH_SHORT).show() }
                    return@launch
                }

                val fileLength = connection.contentLength
                input = connection.inputStream
                // Because the name is fixed, each download overwrites the previous APK;
                // FileOutputStream truncates the old contents first.
                val outputFile = File(context.externalCacheDir, "ExampleApp_Update.apk")
                output = FileOutputStream(outputFile)

                val data = ByteArray(8192)
                var total: Long = 0
                var count: Int

                while (input.read(data).also { count = it } != -1) {
                    total += count
                    // contentLength is -1 when the server sends no length, and then the loop
                    // writes the data without updating progress. Example: 5,000,000 of 20,000,000
                    // bytes gives (5,000,000*100)/20,000,000 = 25, with the size label showing 4.8
                    // MB / 19.1 MB.
                    if (fileLength > 0) {
                        val percent = ((total * 100) / fileLength).toInt()
                        // Each chunk switches to Main to update the views, since views may only be
                        // touched on the UI thread.
                        withContext(Dispatchers.Main) {
                            progressBar.progress = percent
                            tvPercent.text = "Downloading: $percent%"
                            val currentMB = total / (1024.0 * 1024.0)
                            val totalMB = fileLength / (1024.0 * 1024.0)
                            tvSize.text = String.format("%.1f MB / %.1f MB", currentMB, totalMB)
                        }
                    }
                    output.write(data, 0, count)
                }

                // Closing here, before onComplete, puts every byte on disk before the installer
                // reads the file; the closes in finally matter when an exception cut the loop
                // short.
                output.flush()
                output.close()
                input.close()

                withContext(Dispatchers.Main) {
                    onComplete(outputFile)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show() }
            } finally {
                output?.close()
                input?.close()
                connection?.disconnect()
            }
        }
    }

    /**
     * Closes the dialog first, then hands the downloaded file to the installer.
     */
    private fun dismissAndInstall(dialog: AlertDialog, apkFile: File) {
        dialog.dismiss()
        installApk(apkFile)
    }

    private fun installApk(file: File) {
        try {
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", and the file's directory must be covered by its path configuration;
            // otherwise getUriForFile throws and the toast is shown.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The read grant lets the installer open the content URI; NEW_TASK is needed
                // because context may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Cannot start installer", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Used by the Later button; it only closes the dialog and changes no state, so the next
     * checkForUpdates can show the dialog again.
     */
    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }
}
