// Stand-in for Kotlin's SequenceScope under the app's name: receiver of a suspending producer: yields views, or emits ints.
package app.sheet

import android.view.View

interface ViewScope {
    suspend fun yield(view: View)

    suspend fun yieldAll(views: Iterator<View>)

    suspend fun emit(value: Int)
}
