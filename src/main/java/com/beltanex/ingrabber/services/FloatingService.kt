/*
 * Shows a floating overlay built from the download_item layout on top of other apps for as long as
 * the service lives. onCreate inflates the view, wires its download and cancel buttons to
 * FloatingButtonClickListener instances that differ only in the integer passed, and adds the view
 * to the WindowManager, and onDestroy removes that same view. The windowManager and floatingView
 * fields carry the view between the two calls, so onDestroy relies on onCreate having set
 * windowManager.
 */
package com.beltanex.ingrabber.services

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.beltanex.ingrabber.R
import listeners.FloatingButtonClickListener

class FloatingService : Service(){

    var windowManager: WindowManager? = null
    var floatingView: View? = null

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("TestFloatingservice", "clipBoardListener: floating service running")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("TestFloatingservice", "clipBoardListener: floating service running")
        floatingView = LayoutInflater.from(this).inflate(R.layout.download_item, null)

        // TYPE_APPLICATION_OVERLAY is the overlay type allowed from Android O on, and older
        // versions use TYPE_PHONE; FLAG_NOT_FOCUSABLE keeps key focus with the app underneath and
        // lets touches outside the overlay pass through to the windows below.
        val params: WindowManager.LayoutParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )

        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        }
        // The !! makes onCreate throw if the inflated layout lacks either button id.
        val downloadBtn: Button = floatingView?.findViewById(R.id.download)!!
        val cancelBtn: Button = floatingView?.findViewById(R.id.cancel)!!

        downloadBtn.setOnClickListener(
            FloatingButtonClickListener(
                this,
                0
            )
        )
        cancelBtn.setOnClickListener(
            FloatingButtonClickListener(
                this,
                1
            )
        )

        // set Gravity Bottom right
        params.gravity = Gravity.BOTTOM or Gravity.RIGHT
        // set view position
        params.x = 0
        // With BOTTOM gravity, y is measured upward from the bottom edge, so the overlay sits 100
        // pixels above it.
        params.y = 100
        // set the view
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager!!.addView(floatingView, params)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (floatingView != null) {
            windowManager!!.removeView(floatingView)
        }
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }

}
