/*
 * Regex replacement: a percent with group 1 "50" becomes "(50/100.0)".
 */
package com.example.myapplication

internal object PercentToDecimalDivision : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        return "(" + match.groupValues[1] + "/100.0)"
    }
}
