/*
 * Binds a TextView's text in both directions: the returned ControlProperty emits the text as it
 * changes and sets the text for each String pushed into it.
 */
package de.torvatec.connected.lib.common.binding.widget;

import android.support.annotation.NonNull;
import android.widget.TextView;

import de.torvatec.connected.lib.common.binding.ControlProperties;
import de.torvatec.connected.lib.common.binding.ControlProperty;
import rx.functions.Action1;

public class TextViewBindings {

    public static ControlProperty<String> text(@NonNull final TextView textView) {
        final Action1<String> action = new Action1<String>() {
            @Override
            public void call(String text) {
                setText(text);
            }

            private void setText(String text) {
                textView.setText(text);
            }
        };
        // Setting text through this property also fires the text watcher, so a value pushed in is
        // emitted again to subscribers.
        return ControlProperties.create(new TextViewTextOnSubscribe(textView), action);
    }
}
