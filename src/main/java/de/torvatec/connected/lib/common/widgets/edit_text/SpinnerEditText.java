package de.torvatec.connected.lib.common.widgets.edit_text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.ViewUtils;

/**
 * It is a wrapper for AppCompatEditText, which is not focusable, but launches a dialog with
 * the given entries when clicked. Which means that it does not show the regular keyboard,
 * but then instead shows a dialog containing a selection of elements.
 */
public class SpinnerEditText extends AppCompatEditText {

    private String[] items;
    private String promptTitle;
    private OnItemSelectedListener itemListener;

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedItem);
    }

    public SpinnerEditText(Context context) {
        this(context, null);
    }

    public SpinnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppResources.styleable.VerifiableSpinnerEditText, 0, 0);
        int entriesResourceId =
                typedArray.getResourceId(AppResources.styleable.VerifiableSpinnerEditText_entries, 0);
        // Resource id 0 means no entries attribute was given, so the view starts with no items.
        String[] entries = entriesResourceId != 0
                ? getResources().getStringArray(entriesResourceId) : new String[0];
        String title = typedArray.getString(AppResources.styleable.VerifiableSpinnerEditText_prompt_title);
        typedArray.recycle();

        setItems(entries);
        setPromptTitle(title);
        // Not focusable, so the keyboard does not open for this view. A click opens the item
        // dialog instead.
        setFocusable(false);
        setCursorVisible(false);
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setLongClickable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set again on every draw so the view stays clickable.
        setClickable(true);
    }

    public void setItems(String[] items) {
        this.items = items;
        // Also installs the click listener. The listener reads the items field at click time, so
        // later setItems calls take effect.
        showItemsDialog();
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    /**
     * Sets a click listener that launches a dialog including the set items
     */
    private void showItemsDialog() {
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
                        }
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });
    }

    public void setSelectedItem(String selection) {
        setText(selection);
        // The text is set even when the selection is empty or null, but the listener hears only
        // about non-empty selections.
        if (itemListener != null && !TextUtils.isEmpty(selection)) {
            itemListener.onItemSelected(selection);
        }
    }
}
