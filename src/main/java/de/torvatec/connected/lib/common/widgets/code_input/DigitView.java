package de.torvatec.connected.lib.common.widgets.code_input;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows one character of a {@link CodeInputView}.
 */
public class DigitView extends TextView {

    public DigitView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows the given character.
     */
    public void setChar(char character) {
        setText(String.valueOf(character));
    }

    /**
     * Shows no character.
     */
    public void clear() {
        setText("");
    }
}
