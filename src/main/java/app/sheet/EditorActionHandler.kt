/*
 * Handles the keyboard Done action for an edit field on one of two screens, chosen by kind. Kind 0
 * commits a formula cell edit and closes its popup, and any other value checks a question answer.
 * Both paths then clear focus and hide the soft keyboard, and they return true to consume the
 * action.
 */
package app.sheet

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.example.myapplication.FormulaPracticeActivity
import com.example.myapplication.QuestionActivity

import androidx.appcompat.app.AppCompatActivity

class EditorActionHandler(
    private val host: AppCompatActivity,
    private val view: EditText,
    private val kind: Int
) : android.widget.TextView.OnEditorActionListener {

    override fun onEditorAction(v: android.widget.TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 is paired with a host of another activity
                // type.
                val host = host as FormulaPracticeActivity
                val view = view
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The edit is committed and the popup dismissed before focus is cleared and
                    // the keyboard hidden.
                    host.commitCellEdit()
                    host.dismissPopup()
                    view.clearFocus()
                    val imm = host.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    true
                } else false
            }
            else -> {
                val host = host as QuestionActivity
                val view = view
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    host.checkAnswer()
                    view.clearFocus()
                    val imm = host.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    true
                } else false
            }
        }
    }
}
