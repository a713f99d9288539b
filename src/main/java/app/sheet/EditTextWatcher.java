/*
 * Forwards text edits to the host's delegate, calling beforeChange ahead of an edit and
 * afterChange once it is applied; the delegate is fetched again on every call.
 */
package app.sheet;

import android.text.Editable;

public final class EditTextWatcher extends  SimpleTextWatcher {
    public final TextWatcherHost host;

    public EditTextWatcher(final TextWatcherHost host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        host.getDelegate().afterChange();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        host.getDelegate().beforeChange();
    }
}
