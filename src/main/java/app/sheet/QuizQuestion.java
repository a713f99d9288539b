package app.sheet;

/** A question of the salary quiz: string resources for its text, its two options and its explanation; answer is 1 or 2. */
public final class QuizQuestion {
    public final int textRes;
    public final int option1Res;
    public final int option2Res;
    public final int answer;
    public final int explanationResId;

    public QuizQuestion(int textRes, int option1Res, int option2Res, int answer, int explanationResId) {
        this.textRes = textRes;
        this.option1Res = option1Res;
        this.option2Res = option2Res;
        this.answer = answer;
        this.explanationResId = explanationResId;
    }
}
