package app.sheet

import android.view.View

// Receiver of a suspending producer: yields views, or emits ints.
interface ViewScope {
    suspend fun yield(view: View)

    suspend fun yieldAll(views: Iterator<View>)

    suspend fun emit(value: Int)
}
