// Stand-in for AppCompat's SearchView: a search box whose text changes, submit action and focus changes go to the
// listeners that the screen sets.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.sheet.CursorListAdapter;

public class SearchView extends LinearLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText queryText;
    private OnQueryTextListener queryListener;
    private OnFocusChangeListener queryFocusListener;
    /** The adapter of the suggestions list (none here). */
    public CursorListAdapter suggestionsAdapter;
    /**
     * Internal views and state that the query text watcher reads: the query field, the user's query and the last query
     * text passed on, the go and voice buttons with their flags, and the query change listener (this stand-in never sets it).
     */
    public EditText mSearchSrcTextView;
    public CharSequence mUserQuery;
    public CharSequence mOldQueryText;
    public View mGoButton;
    public View mVoiceButton;
    public boolean mVoiceButtonEnabled;
    public boolean mIconified;
    public OnQueryTextListener mOnQueryChangeListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (attrs != null) {
            int hint = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "queryHint", 0);
            queryText.setHint(hint != 0 ? context.getText(hint) : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "queryHint"));
        }
        addView(queryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSearchSrcTextView = queryText;
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) queryListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            if (queryListener != null) queryListener.onQueryTextSubmit(v.getText().toString());
            return true;
        });
        queryText.setOnFocusChangeListener((v, hasFocus) -> {
            if (queryFocusListener != null) queryFocusListener.onFocusChange(this, hasFocus);
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryListener = listener;
    }

    public void setOnQueryTextFocusChangeListener(OnFocusChangeListener listener) {
        this.queryFocusListener = listener;
    }

    /** Hands the typed query to the listener, as the search action does. */
    public void onSubmitQuery() {
        if (queryListener != null) queryListener.onQueryTextSubmit(queryText.getText().toString());
    }

    /** Run by a posted task of the search view; this stand-in has nothing to do there. */
    public void updateFocusedState() {
    }

    /** Updates the submit button for whether there is text; this stand-in has no such button. */
    public void updateSubmitButton(boolean hasText) {
    }

    /** Updates the close button; this stand-in has none. */
    public void updateCloseButton() {
    }

    /** Updates the area around the submit and voice buttons; this stand-in has none. */
    public void updateSubmitArea() {
    }
}
