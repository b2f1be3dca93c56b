/*
 * Turns the clearable, validating edit text into a picker. It cannot take focus, show a cursor or
 * react to long clicks; a click opens a dialog that lists the string entries instead. The entries
 * and the dialog title come from the entries and prompt_title attributes, or from setItems and
 * setPromptTitle. Choosing an entry writes it as the text, so the parent's text watcher sees it
 * like typed input, and then the OnItemSelectedListener is told.
 */
package de.torvatec.connected.lib.common.widgets.edit_text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.ViewUtils;

/**
 * It is a wrapper for VerifiableAndClearableEditText, which is not focusable, but launches a dialog with
 * the given entries when clicked. Which means that it does not show the regular keyboard,
 * but then instead shows a dialog containing a selection of elements.
 */
public class VerifiableSpinnerEditText extends VerifiableAndClearableEditText {

    /**
     * Read when the dialog is built and again when an entry is picked, so new items take effect on
     * the next click.
     */
    private String[] items;
    private String promptTitle;
    private OnItemSelectedListener itemListener;

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedItem);
    }

    public VerifiableSpinnerEditText(Context context) {
        this(context, null);
    }

    public VerifiableSpinnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppResources.styleable.VerifiableSpinnerEditText, 0, 0);
        int entriesResourceId =
                typedArray.getResourceId(AppResources.styleable.VerifiableSpinnerEditText_entries, 0);
        // The entries attribute is optional. Without it the item list starts empty.
        String[] entries = entriesResourceId != 0
                ? getResources().getStringArray(entriesResourceId) : new String[0];
        String title = typedArray.getString(AppResources.styleable.VerifiableSpinnerEditText_prompt_title);
        typedArray.recycle();

        setItems(entries);
        setPromptTitle(title);
        setFocusable(false);
        setCursorVisible(false);
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setLongClickable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Marks the view clickable again after every draw, so a setClickable(false) made elsewhere
        // lasts only until the next draw.
        setClickable(true);
    }

    public void setItems(String[] items) {
        this.items = items;
        // Installs a new click listener on each call, replacing the last one; the constructor's
        // first call is what makes clicks open the dialog.
        initListeners();
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    /**
     * Separate from the parent's private method of the same name. Both run, the parent's from its
     * constructor, so its touch and focus listeners stay in place.
     */
    private void initListeners() {
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                ViewUtils.hideKeyboard(getContext(), view);

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(promptTitle);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        setText(items[which]);
                        if (itemListener != null) {
                            itemListener.onItemSelected(items[which]);
                            // Focus is cleared only when a listener is set.
                            VerifiableSpinnerEditText.this.clearFocus();
                        }
                    }
                });
                // Neither the back key nor a touch outside closes the dialog, so it ends only when
                // an entry is chosen.
                builder.setCancelable(false);
                builder.create().show();
            }
        });
    }
}
