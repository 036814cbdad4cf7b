package listeners

import android.content.Intent
import android.view.View
import com.beltanex.ingrabber.services.FloatingService
import com.beltanex.ingrabber.ui.main_screen.MainActivity

/**
 * The floating overlay's buttons: index 0 opens the download screen, which takes the link from the
 * clipboard; index 1 closes the overlay.
 */
class FloatingButtonClickListener(val service: FloatingService, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (index == 0) {
            val intent = Intent(service, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("autodownload", true)
            service.startActivity(intent)
        } else {
            service.stopSelf()
        }
    }
}
