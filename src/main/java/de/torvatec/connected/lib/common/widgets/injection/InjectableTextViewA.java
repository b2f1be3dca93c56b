/*
 * Text view whose package-private fontSource field is filled from outside by TextViewAInjector.
 */
package de.torvatec.connected.lib.common.widgets.injection;

import android.support.v7.widget.AppCompatTextView;

import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

public class InjectableTextViewA extends AppCompatTextView {

    FontSource fontSource;

    protected InjectableTextViewA() {
        super(null);
    }

}
