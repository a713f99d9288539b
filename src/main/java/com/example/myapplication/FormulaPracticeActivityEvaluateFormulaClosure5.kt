package com.example.myapplication

internal object FormulaPracticeActivityEvaluateFormulaClosure5 : (MatchResult) -> CharSequence {

    override fun invoke(it: MatchResult): CharSequence {
        return "(" + it.groupValues[1] + "/100.0)"
    }
}
