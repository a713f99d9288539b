package app.sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to get_words.php for the typing practice: the words of its "words" array become the
 * practice list. When the request fails, or the reply holds no words, the keyboard's built-in list
 * is used. Either way practice starts at the first word.
 */
public final class WordListListener implements Callback<JSONObject>, Response.ErrorListener {
    public final KeyboardController keyboard;

    public WordListListener(KeyboardController keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        List words = new ArrayList();
        JSONArray array = response.optJSONArray("words");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                words.add(array.optString(i));
            }
        }
        show(words.isEmpty() ? KeyboardController.wordList : words);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        show(KeyboardController.wordList);
    }

    public final void show(List words) {
        KeyboardController keyboard = this.keyboard;
        keyboard.candidates = words;
        keyboard.wordIndex = 0;
        if (keyboard.hintView != null) {
            keyboard.hintView.setText((String) words.get(0));
        }
        keyboard.updateSuggestions();
    }
}
