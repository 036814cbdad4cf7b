/*
 * Keeps a clipboard watcher alive in a started service: onCreate, on Android O and later, creates
 * a notification channel and promotes the service to the foreground with a notification that opens
 * MainActivity, and onStartCommand then registers a ClipboardChangeListener on the system
 * ClipboardManager. The listener reference is the state shared between onStartCommand, which adds
 * it at most once, and onDestroy, which unregisters it. Binding is not supported, so the service
 * runs only through start commands.
 */
package com.beltanex.ingrabber.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.beltanex.ingrabber.R
import com.beltanex.ingrabber.ui.main_screen.MainActivity
import listeners.ClipboardChangeListener
import java.util.regex.Matcher
import java.util.regex.Pattern

class CopyUrlEventListenService : Service() {
    // Added once, on the first start command, and removed when the service is destroyed.
    private var clipboardListener: ClipboardChangeListener? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Below Android O no channel or foreground notification is created, so the service runs as
        // a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelId =
                "com.beltanex.ingrabber"
            val channelName = getString(R.string.app_name)
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)?.let {
                it.createNotificationChannel(channel)
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                val intent = Intent(this, MainActivity::class.java)

                // NEW_TASK together with CLEAR_TASK makes a tap on the notification start
                // MainActivity as the root of a fresh task, dropping any activities already in it.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )

                // FLAG_IMMUTABLE is required for PendingIntents on Android S and later, and
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the
                // same request code 0.
                val pendingIntent = PendingIntent.getActivity(this,
                    DEFAULT_FLAG,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val notification =
                    notificationBuilder.setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .build()
                // startForeground needs a non-zero notification id, and setOngoing keeps the user
                // from swiping the notification away while the service runs.
                startForeground(2, notification)
            }
        }

    }

    override fun onDestroy() {
        clipboardListener?.let {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).removePrimaryClipChangedListener(it)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Repeated startService calls reach this method again while the service is alive, and
        // without the check each call would attach another listener.
        if (clipboardListener == null) {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).apply {
                clipboardListener = ClipboardChangeListener(
                    clipboardManager = this,
                    context = this@CopyUrlEventListenService
                )
                addPrimaryClipChangedListener(clipboardListener)
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, and the new
        // instance starts with a null listener and registers one again.
        return START_STICKY
    }

    /**
     * find() accepts the pattern anywhere in the string, not only at its start, and the outcome is
     * also printed to standard output.
     */
    @Suppress("REGEXP_IS_SIMPLIFIABLE_TO_CONTAINS")
    fun isInstagramLink(url: String): Boolean {
        val pattern: Pattern = Pattern.compile("https://www.instagram.com/")
        val matcher: Matcher = pattern.matcher(url)
        if (matcher.find()) {
            println("Found value: " + matcher.group(0))
            return true
        } else {
            println("NO MATCH")
            return false
        }
    }
    companion object{
        const val DEFAULT_FLAG = 0
    }
}
