package com.example.myapplication

// Expands a whole-column range such as A:A to A1:A<last row>
internal class WholeColumnRangeExpander(
    private val activity: FormulaPracticeActivity
) : (MatchResult) -> CharSequence {

    override fun invoke(matchResult: MatchResult): CharSequence {
        val m1 = matchResult.groupValues[1]
        val m2 = matchResult.groupValues[2]

        if (m1 == m2) {
            val actualChildrenCount = activity.excelGrid.childCount
            val targetRow = (actualChildrenCount - 1).coerceAtLeast(1)
            return "$m1" + "1" + ":" + "$m2" + "$targetRow"
        }

        return matchResult.value
    }
}
