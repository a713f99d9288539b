package com.example.myapplication

internal object PercentToDivision : (MatchResult) -> CharSequence {

    override fun invoke(it: MatchResult): CharSequence {
        return "(" + it.groupValues[1] + "/100)"
    }
}
