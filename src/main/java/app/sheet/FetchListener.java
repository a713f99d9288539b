package app.sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.practiceActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of the practice quiz's question request: the questions ({questions: [{id, question, option_a..option_d,
 * answer, explanation}]}) become the quiz, whose first question is shown; no questions, or no reply, give the
 * built-in questions of the course, when it has them.
 */
public final class FetchListener implements Callback<JSONObject>, Response.ErrorListener {
    public final int courseId;
    public final practiceActivity activity;

    public FetchListener(int courseId, practiceActivity activity) {
        this.courseId = courseId;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONArray questions = response.optJSONArray("questions");
        if (questions == null) {
            questions = new JSONArray();
        }
        for (int i = 0; i < questions.length(); i++) {
            JSONObject q = questions.optJSONObject(i);
            if (q == null) {
                continue;
            }
            activity.currentQuizQueue.add(new Question(q.optInt("id", i + 1), q.optString("question"),
                    q.optString("option_a"), q.optString("option_b"), q.optString("option_c"), q.optString("option_d"),
                    q.optString("answer"), q.optString("explanation")));
        }
        if (activity.currentQuizQueue.isEmpty()) {
            activity.showFallback(courseId, false);
            return;
        }
        activity.displayNextQuestion();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showFallback(courseId, true);
    }
}
