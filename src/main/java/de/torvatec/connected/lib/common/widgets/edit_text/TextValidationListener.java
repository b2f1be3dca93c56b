package de.torvatec.connected.lib.common.widgets.edit_text;

import android.widget.EditText;

/**
 * Listener for text changes of a field that is validated.
 */
public interface TextValidationListener {

    /**
     * Called after the text of the given field changed.
     *
     * @param editText the field.
     * @param string   its new text.
     */
    void onValidationChanged(EditText editText, String string);
}
