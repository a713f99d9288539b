// Stand-in for helpers of two libraries that the app's code reaches under one name: Gson's checkArgument, and
// Material's CornerTreatment (as a base class).
package app.sheet

open class BackPressHelper {
    /** The path of a corner; this base corner adds nothing to it. */
    open fun getCornerPath(interpolation: Float, radius: Float, shapePath: ShapePath) {
    }

    companion object {
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            require(condition)
        }
    }
}
