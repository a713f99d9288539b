/*
 * When both column groups are equal, the range ends at the grid's child count minus one, never
 * below 1. A 21-child grid turns A:A into A1:A20. A range with two different columns, such as A:B,
 * is returned as matched.
 */
package com.example.myapplication

// Expands a whole-column range such as A:A to A1:A<last row>
internal class WholeColumnRangeExpander(
    private val activity: FormulaPracticeActivity
) : (MatchResult) -> CharSequence {

    override fun invoke(matchResult: MatchResult): CharSequence {
        val startColumn = matchResult.groupValues[1]
        val endColumn = matchResult.groupValues[2]

        if (startColumn == endColumn) {
            val actualChildrenCount = activity.excelGrid.childCount
            val targetRow = (actualChildrenCount - 1).coerceAtLeast(1)
            return "$startColumn" + "1" + ":" + "$endColumn" + "$targetRow"
        }

        return matchResult.value
    }
}
