/*
 * On a single tap, focuses the cell, records it as the activity's active cell and shows the custom
 * keyboard. Returning true marks the tap as handled.
 */
package com.example.myapplication

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class CellTapGestureListener(
    private val cell: EditText,
    private val activity: FormulaPracticeActivity
) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            cell.requestFocus()
            activity.activeCellInput = cell
            activity.keyboardRoot.visibility = View.VISIBLE

            return true
        }
    }
