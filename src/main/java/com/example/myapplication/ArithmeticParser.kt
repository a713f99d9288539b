/*
 * Evaluates an arithmetic string to a Double, with one character of lookahead. parse primes the
 * first character. parseExpression folds + and -, parseTerm folds * and /, and parseFactor handles
 * signs, parentheses and numbers, so "2+3*4" gives 14. Errors are exceptions whose messages are
 * spreadsheet error codes.
 */
package com.example.myapplication

// Recursive-descent evaluator for +, -, *, / and parentheses
class ArithmeticParser(private val expression: String) {
    var pos = -1
    var currentChar = 0

    fun nextChar() {
        pos++
        currentChar = if (pos < expression.length) expression[pos].code else -1
    }

    fun eat(charToEat: Int): Boolean {
        // Spaces are skipped only here, so they may sit between tokens but split a number: "1 2"
        // ends as #SYNTAX!.
        while (currentChar == ' '.code) nextChar()
        if (currentChar == charToEat) {
            nextChar()
            return true
        }
        return false
    }

    fun parse(): Double {
        nextChar()
        val x = parseExpression()
        // Any character left unread ends here as a syntax error. In "1+2)", for example, the ")"
        // is left over.
        if (pos < expression.length) throw Exception("#SYNTAX!")
        return x
    }

    fun parseExpression(): Double {
        var x = parseTerm()
        while (true) {
            if (eat('+'.code)) x += parseTerm()
            else if (eat('-'.code)) x -= parseTerm()
            else return x
        }
    }

    fun parseTerm(): Double {
        var x = parseFactor()
        while (true) {
            if (eat('*'.code)) x *= parseFactor()
            else if (eat('/'.code)) {
                val factor = parseFactor()
                if (factor == 0.0) throw Exception("#DIV/0!")
                x /= factor
            } else return x
        }
    }

    fun parseFactor(): Double {
        if (eat('+'.code)) return parseFactor()
        if (eat('-'.code)) return -parseFactor()

        val x: Double
        val startPos = pos
        if (eat('('.code)) {
            x = parseExpression()
            // A missing closing parenthesis is tolerated: "(1+2" gives 3.
            eat(')'.code)
        } else if (currentChar in '0'.code..'9'.code || currentChar == '.'.code) {
            while (currentChar in '0'.code..'9'.code || currentChar == '.'.code) nextChar()
            x = expression.substring(startPos, pos).toDouble()
        } else {
            throw Exception("#VALUE!")
        }

        return x
    }
}
