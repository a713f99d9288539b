package com.example.myapplication

internal object PercentToDecimalDivision : (MatchResult) -> CharSequence {

    override fun invoke(it: MatchResult): CharSequence {
        return "(" + it.groupValues[1] + "/100.0)"
    }
}
