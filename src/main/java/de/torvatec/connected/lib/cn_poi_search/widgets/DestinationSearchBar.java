/*
 * Compound search input that inflates its own layout, binds four child views and forwards user
 * actions to one optional listener. The back icon reports a back action and the search label
 * reports a search with the trimmed text. The text watcher reports every keyword change and shows
 * the search and clear controls only while the trimmed text is non-empty. Clearing empties the
 * field, which fires the watcher again.
 */
package de.torvatec.connected.lib.cn_poi_search.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

public class DestinationSearchBar extends RelativeLayout {
  @BindView(R.id.back)
  ImageView backAction;
  @BindView(R.id.input_keyword)
  EditText inputEditText;
  @BindView(R.id.clear)
  ImageView clearAction;
  @BindView(R.id.search_destination)
  TextView searchAction;

  /**
   * Optional; while it is null, back, search and keyword events are silently dropped, but the
   * visibility of the search and clear controls still updates.
   */
  private OnDestinationSearchBarActionListener actionListener;

  public DestinationSearchBar(Context context) {
    super(context);
    initialize();
  }

  public DestinationSearchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    // Inflation attaches the layout as children of this view, so it must run before
    // ButterKnife.bind, which looks those children up.
    inflate(getContext(), R.layout.view_destination_search_bar, this);
    ButterKnife.bind(this);

    backAction.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (actionListener != null) {
          actionListener.onBackClicked();
        }
      }
    });
    inputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing.
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty; for example, "  " becomes "", which
        // hides both controls.
        String keyword = s.toString().trim();

        // The listener receives every change, including an empty keyword after clearing, and it is
        // called before the visibility update.
        if (actionListener != null) {
          actionListener.onKeywordChanged(keyword);
        }
        if (TextUtils.isEmpty(keyword)) {
          searchAction.setVisibility(View.GONE);
          clearAction.setVisibility(View.GONE);
        } else {
          searchAction.setVisibility(View.VISIBLE);
          clearAction.setVisibility(View.VISIBLE);
        }
      }
    });
    clearAction.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // setText("") also triggers afterTextChanged, which sends "" to the listener and hides the
        // controls; the two calls below repeat that hiding directly.
        inputEditText.setText("");
        searchAction.setVisibility(View.GONE);
        clearAction.setVisibility(View.GONE);
      }
    });
    searchAction.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (actionListener != null) {
          // Sends the same trimmed text that the watcher last reported. The search label is
          // visible only when that text is non-empty.
          actionListener.onSearchClicked(getKeyword());
        }
      }
    });
  }

  public void setOnDestinationSearchBarActionListener (OnDestinationSearchBarActionListener listener) {
    actionListener = listener;
  }

  private String getKeyword() {
    // Trims so that " cafe " is delivered as "cafe".
    return inputEditText.getEditableText().toString().trim();
  }

  public interface OnDestinationSearchBarActionListener {
    void onSearchClicked(String keyword);
    void onBackClicked();
    void onKeywordChanged(String keyword);
  }
}
