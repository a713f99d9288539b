/*
 * A regex replacement that moves the column's first character colOffset letters and the row number
 * rowOffset. A part prefixed with "$" keeps its text: with offsets 0 and 1, A1 becomes A2 while
 * A$1 stays A$1.
 */
package com.example.myapplication

internal class FillReferenceShifter(
    private val colOffset: Int,
    private val rowOffset: Int
) : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        val colStr = match.groupValues[1]
        val rowStr = match.groupValues[2]

        // Parts prefixed with "$" are absolute and stay unchanged
        val adjustedCol = if (!colStr.startsWith("$")) { (colStr[0] + colOffset).toString() } else colStr
        val adjustedRow = if (!rowStr.startsWith("$")) { (rowStr.toInt() + rowOffset).toString() } else rowStr

        return adjustedCol + adjustedRow
    }
}
