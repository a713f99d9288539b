package app.sheet

import android.view.View
import com.example.myapplication.ContentActivity

/** End of [ContentActivity]'s loading overlay fade (kind 0): the overlay goes. */
class HideNavigationAction(val host: ContentActivity, val kind: Int) : Runnable {
    override fun run() {
        host.loadingOverlay.visibility = View.GONE
    }
}
