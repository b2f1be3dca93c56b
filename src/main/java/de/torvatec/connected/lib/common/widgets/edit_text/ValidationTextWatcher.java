/*
 * Forwards each finished edit of one field to a validation listener as the field plus its whole
 * text, so one listener can tell several fields apart.
 */
package de.torvatec.connected.lib.common.widgets.edit_text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Passes every text change of a field on to a {@link TextValidationListener}.
 */
public class ValidationTextWatcher implements TextWatcher {

    private final EditText editText;
    private final TextValidationListener listener;

    public ValidationTextWatcher(EditText editText, TextValidationListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs once per edit after the text is updated; the before and during hooks stay empty, so
        // the listener only ever sees settled text.
        listener.onValidationChanged(editText, editable.toString());
    }
}
