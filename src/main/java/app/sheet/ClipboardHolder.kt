/*
 * Holds the system clipboard manager, fetched once from the given context at construction.
 */
package app.sheet

import android.content.ClipboardManager
import android.content.Context

class ClipboardHolder(context: Context) : ClipboardService {
    val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
