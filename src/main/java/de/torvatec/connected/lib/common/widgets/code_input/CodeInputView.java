/*
 * Builds a row of DigitView boxes inside the inflated view_code_input layout and mirrors the text
 * of a hidden EditText from that layout into them. Each text change is capped at digitCount
 * characters, upper-cased, spread one character per box, and passed to the optional
 * OnCodeInputChangeListener. All setup runs from the constructor, and only when attributes are
 * given and the view is not in edit mode. Otherwise the view gets no boxes, no click listener and
 * no watcher, and inputField stays null.
 */
package de.torvatec.connected.lib.common.widgets.code_input;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing a code input view.
 * Made up from a set of {@link DigitView}s and an invisible {@link EditText}
 * that receives the typed characters.
 */
public class CodeInputView extends RelativeLayout {
    private Context context;
    /**
     * Comes from the num_of_digits attribute, or 7 when that attribute is absent, and sets both
     * the box count and the text cap; it stays 0 when setup is skipped.
     */
    private int digitCount;
    private OnCodeInputChangeListener listener;
    private EditText inputField;

    /**
     * Kept in the order the boxes were added to the layout, so index i shows character i of the
     * code.
     */
    private List<DigitView> digitViews = new ArrayList<>();

    public interface OnCodeInputChangeListener {
        void onCodeChanged(String currentCode);
    }

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs, defStyleAttr);
    }

    public void setOnCodeInputChangeListener(OnCodeInputChangeListener onCodeInputChangeListener) {
        this.listener = onCodeInputChangeListener;
    }

    /**
     * Does nothing when setup was skipped, because inputField is then still null.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        if (this.inputField != null) {
            this.inputField.setOnEditorActionListener(onEditorActionListener);
        }
    }

    /**
     * Initializes default styling for the {@link CodeInputView}.
     *
     * @param attrs   the {@link AttributeSet}.
     * @param defStyle the default style.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Layout-editor previews and views built without attributes stop here and stay empty.
        if (attrs == null || isInEditMode()) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        TypedArray styledAttributes = theme.obtainStyledAttributes(
                attrs, AppResources.styleable.CodeInputView, defStyle, 0);
        try {
            digitCount = styledAttributes.getInteger(
                    AppResources.styleable.CodeInputView_num_of_digits, 7);

        } finally {
            styledAttributes.recycle();
        }

        // setupTextWatcher must run after createDigitViews, because its findViewById only finds
        // the hidden field once the layout has been inflated into this view.
        createDigitViews();
        setupClickListener();
        setupTextWatcher();
    }

    private void createDigitViews() {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // the cast gives back this same CodeInputView.
        CodeInputView v = (CodeInputView) inflater.inflate(AppResources.LayoutIds.view_code_input, this);
        LinearLayout digitLayout = (LinearLayout)
                v.findViewById(AppResources.IdRes.code_input_digits_parent_layout);

        for (int i = 0; i < digitCount; ++i) {
            DigitView digitView = new DigitView(context);
            digitView.setLayoutParams(createDigitLayoutParams());
            digitLayout.addView(digitView);
            digitViews.add(digitView);
        }
    }

    private LinearLayout.LayoutParams createDigitLayoutParams() {
        // Zero width with weight 1 gives every box an equal share of the row; with 7 boxes, each
        // takes a seventh.
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    private void setupClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.showKeyboard(getContext(), CodeInputView.this);
            }
        });
    }

    private void setupTextWatcher() {
        inputField = (EditText) findViewById(AppResources.IdRes.invisible_edit_text);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Text that is too long is never shown. For example, a 9-character paste into 7
                // boxes is replaced by its first 7 characters, and that setText fires this watcher
                // again, this time taking the else branch.
                if (text.length() > digitCount) {
                    // cut off the characters beyond the digit count
                    CharSequence newText = text.subSequence(0, digitCount);
                    inputField.setText(newText);
                } else {
                    // set the cursor to the right position again:
                    inputField.setSelection(text.length());

                    // Boxes and listener both get the upper-cased text, so typing "ab3" shows A,
                    // B, 3 and reports "AB3", while the EditText keeps the case as typed.
                    String textString = text.toString().toUpperCase();
                    updateDigitViews(textString);
                    notifyCodeChanged(textString);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Expects code no longer than digitCount, which the watcher ensures. It fills boxes 0 to
     * length-1 and clears the rest, so deleting the last of 3 characters empties box 2.
     */
    private void updateDigitViews(String code) {
        for (int position = 0; position < code.length(); position++) {
            digitViews.get(position).setChar(code.charAt(position));
        }
        // remove the remaining chars!
        for (int position = code.length(); position < digitCount; position++) {
            digitViews.get(position).clear();
        }
    }

    private void notifyCodeChanged(String code) {
        if (listener != null) {
            listener.onCodeChanged(code);
        }
    }
}
