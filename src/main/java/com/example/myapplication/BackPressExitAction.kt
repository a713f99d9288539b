/*
 * Handles back presses on the formula practice screen. A press more than 2000 ms after the last
 * one only shows a toast. A press within that window cancels the toast and finishes the activity.
 */
package com.example.myapplication

import android.widget.Toast
import androidx.activity.OnBackPressedCallback

// Exits only when back is pressed twice within two seconds
internal class BackPressExitAction(
    private val activity: FormulaPracticeActivity
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        if (activity.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            activity.backToast.cancel()
            activity.finish()
        } else {
            activity.backToast = Toast.makeText(
                activity,
                "Press back again to exit",
                Toast.LENGTH_SHORT
            )
            activity.backToast.show()
        }
        // The time is stored in both branches, so each press starts a fresh two-second window.
        activity.lastBackPressTime = System.currentTimeMillis()
    }
}
