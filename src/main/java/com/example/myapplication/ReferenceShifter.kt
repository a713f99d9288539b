/*
 * Moves every column character by colOffset and the row number by rowOffset. With offsets 1 and 1,
 * AB3 becomes BC4.
 */
package com.example.myapplication

internal class ReferenceShifter(
    private val colOffset: Int,
    private val rowOffset: Int
) : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        val colStr = match.groupValues[1]
        val rowStr = match.groupValues[2]

        var adjustedCol = ""
        for (char in colStr) {
            adjustedCol += (char.code + colOffset).toChar()
        }
        val adjustedRow = rowStr.toInt() + rowOffset

        return "$adjustedCol$adjustedRow"
    }
}
