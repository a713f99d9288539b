/*
 * Rewrites one matched reference for a drag fill: the column letter moves by colOffset and the row
 * number by rowOffset. With offsets 1 and 2, B3 becomes C5, while $B3 keeps its column and becomes
 * $B5.
 */
package com.example.myapplication

internal class DragFillReferenceShifter(
    private val colOffset: Int,
    private val rowOffset: Int
) : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        val colPart = match.groupValues[1]
        val rowPart = match.groupValues[2]

        // Parts prefixed with "$" are absolute and stay unchanged
        val newCol = if (!colPart.startsWith("$")) { (colPart[0] + colOffset).toString() } else colPart
        val newRow = if (!rowPart.startsWith("$")) { (rowPart.toInt() + rowOffset).toString() } else rowPart

        return newCol + newRow
    }
}
