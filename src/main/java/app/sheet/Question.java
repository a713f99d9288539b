package app.sheet;

/** A question of the practice quiz: its text, the four options A to D, the key of the correct one and the explanation. */
public final class Question {
    public final int id;
    public final String text;
    public final String optionA;
    public final String optionB;
    public final String optionC;
    public final String optionD;
    public final String correct;
    public final String explanation;

    public Question(int id, String text, String optionA, String optionB, String optionC, String optionD, String correct,
                    String explanation) {
        this.id = id;
        this.text = text;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correct = correct;
        this.explanation = explanation;
    }
}
