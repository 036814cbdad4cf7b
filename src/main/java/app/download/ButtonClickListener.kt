/*
 * Handles clicks for several buttons of a DownloadFragment, choosing the action by its index: 0
 * checks the URL, 1 pastes clipboard text, 2 resets the input, and any other index starts a
 * download. The body runs with the fragment as receiver, so binding, permissionLauncher and the
 * helpers belong to the fragment.
 */
package app.download

import android.Manifest.permission
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.View.OnClickListener
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

class ButtonClickListener(val fragment: DownloadFragment, val index: Int) : OnClickListener {

    override fun onClick(v: View?): Unit = with(fragment) {
        val clipBoardManager: ClipboardManager

        when (index) {
            0 -> checkUrl()
            1 -> {
                clipBoardManager =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipBoardManager.hasPrimaryClip()) {
                    // Only a primary clip described as plain text is pasted; the text of its first
                    // item fills the URL field, and the method returns at once.
                    if (clipBoardManager.primaryClipDescription?.hasMimeType(
                            MIMETYPE_TEXT_PLAIN,
                        ) == true
                    ) {
                        return@with binding.urlInput.setText(
                            clipBoardManager.primaryClip?.getItemAt(0)?.text.toString(),
                        )
                    }
                }
                // Reached when the clipboard is empty or not plain text; the message shows only
                // while an activity is attached.
                activity?.let { activity -> Snackbar.make(activity.findViewById(android.R.id.content), "Clipboard does not contain a valid URL!", Snackbar.LENGTH_SHORT).show() }
            }
            2 -> resetInput()
            else ->
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    val permissions = arrayOf(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                    if (ContextCompat.checkSelfPermission(
                            binding.root.context,
                            permission.READ_EXTERNAL_STORAGE,
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return@with permissionLauncher.launch(permissions)
                    }
                    if (ContextCompat.checkSelfPermission(
                            binding.root.context,
                            permission.WRITE_EXTERNAL_STORAGE,
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return@with permissionLauncher.launch(permissions)
                    }
                    startDownload()
                } else {
                    startDownload()
                }
        }
    }
}
