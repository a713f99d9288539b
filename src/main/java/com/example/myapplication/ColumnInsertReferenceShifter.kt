/*
 * Works as a regex replacement. It shifts a one-letter column right by colOffset when its index
 * (A=0) is at least thresholdCol and it has no leading "$". With threshold 1 and offset 1, B3
 * becomes C3 but A3 stays.
 */
package com.example.myapplication

internal class ColumnInsertReferenceShifter(
    private val thresholdCol: Int,
    private val colOffset: Int
) : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        val cellRef = match.groupValues[1]
        val rowNum = match.groupValues[2]

        val cleanRef = cellRef.replace("$", "", false)
        val colIdx = cleanRef[0].code - 65
        val isAbsolute = cellRef.startsWith("$")

        return if (!isAbsolute && colIdx >= thresholdCol) {
            "${(cleanRef[0] + colOffset)}$rowNum"
        } else {
            match.value
        }
    }
}
