package listeners

import android.content.ClipboardManager
import android.content.Intent
import com.beltanex.ingrabber.services.CopyUrlEventListenService
import com.beltanex.ingrabber.services.FloatingService

/**
 * Watches the clipboard for the service: a copied Instagram link brings up the floating download
 * button.
 */
class ClipboardChangeListener(
    val clipboardManager: ClipboardManager,
    val context: CopyUrlEventListenService
) : ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        val text = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString() ?: return
        if (context.isInstagramLink(text)) {
            context.startService(Intent(context, FloatingService::class.java))
        }
    }
}
