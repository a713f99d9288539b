package sheet;

/**
 * Recursive-descent evaluator for the formula challenge: + - * / with parentheses, unary signs and a postfix %
 * (15% = 0.15). Set {@code input}, set {@code pos} to -1, call {@link #nextChar()}, then {@link #parseExpression()};
 * {@code pos} short of the input's length afterwards means text was left over. Errors are thrown as "#..." messages.
 */
public final class ExpressionParser {
    public String input;
    public int pos;
    public int ch;

    public void nextChar() {
        pos++;
        ch = pos < input.length() ? input.charAt(pos) : -1;
    }

    public boolean eat(int charToEat) {
        while (ch == ' ') nextChar();
        if (ch == charToEat) {
            nextChar();
            return true;
        }
        return false;
    }

    public double parseExpression() throws Exception {
        double x = parseTerm();
        while (true) {
            if (eat('+')) x += parseTerm();
            else if (eat('-')) x -= parseTerm();
            else return x;
        }
    }

    public double parseTerm() throws Exception {
        double x = parseFactor();
        while (true) {
            if (eat('*')) {
                x *= parseFactor();
            } else if (eat('/')) {
                double factor = parseFactor();
                if (factor == 0.0) throw new Exception("#DIV/0!");
                x /= factor;
            } else {
                return x;
            }
        }
    }

    public double parseFactor() throws Exception {
        if (eat('+')) return parseFactor();
        if (eat('-')) return -parseFactor();

        double x;
        int startPos = pos;
        if (eat('(')) {
            x = parseExpression();
            eat(')');
        } else if ((ch >= '0' && ch <= '9') || ch == '.') {
            while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
            x = Double.parseDouble(input.substring(startPos, pos));
        } else {
            throw new Exception("#VALUE!");
        }
        if (eat('%')) x /= 100.0;
        return x;
    }
}
