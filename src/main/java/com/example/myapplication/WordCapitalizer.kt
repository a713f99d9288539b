/*
 * After lower-casing with Locale.US, only the first character is rebuilt, and an empty word comes
 * back empty. A letter whose upper form has one character becomes its titlecaseChar, unless the
 * default locale upper-cases it differently. A letter with a multi-character upper form keeps the
 * first upper character and lower-cases the rest; 'ŉ' alone keeps its whole form.
 */
package com.example.myapplication

import java.util.Locale

// Lower-cases the word and capitalizes its first letter
internal object WordCapitalizer : (String) -> CharSequence {

    override fun invoke(word: String): CharSequence {
        var processedWord = word.lowercase(Locale.US)

        if (processedWord.isNotEmpty()) {
            val firstChar = processedWord[0]
            val firstUpper = if (firstChar.isLowerCase()) {
                val upperStr = firstChar.toString().uppercase(Locale.US)
                // Multi-character upper forms: "ß" upper-cases to "SS", so "ßa" becomes "Ssa".
                if (upperStr.length > 1) {
                    if (firstChar == 'ŉ') {
                        upperStr
                    } else {
                        upperStr[0] + upperStr.substring(1).lowercase(Locale.ROOT)
                    }
                } else {
                    if (upperStr == firstChar.toString().uppercase()) {
                        firstChar.titlecaseChar().toString()
                    } else {
                        upperStr
                    }
                }
            } else {
                // First characters that are not lower case, such as digits, pass unchanged.
                firstChar.toString()
            }

            processedWord = firstUpper + processedWord.substring(1)
        }

        return processedWord
    }
}
