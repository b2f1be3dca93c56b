/*
 * Read-only header for search results. It inflates its layout, binds a back icon and a keyword
 * label, and forwards a tap on either one to an optional listener. The keyword is only displayed
 * through setKeyword; taps on the label send no text, just a keyword-clicked event.
 */
package de.torvatec.connected.lib.cn_poi_search.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

public class DestinationSearchResultBar extends RelativeLayout {
  @BindView(R.id.back)
  ImageView backAction;
  @BindView(R.id.keyword)
  TextView keywordTextView;

  /**
   * When null, taps on back and on the keyword are ignored.
   */
  private OnDestinationSearchResultBarActionListener actionListener;

  public DestinationSearchResultBar(Context context) {
    super(context);
    initialize();
  }

  public DestinationSearchResultBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    inflate(getContext(), R.layout.view_destination_search_result_bar, this);
    // Must run after inflate so the back and keyword views exist for binding.
    ButterKnife.bind(this);

    backAction.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (actionListener != null) {
          actionListener.onBackClicked();
        }
      }
    });
    keywordTextView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (actionListener != null) {
          actionListener.onKeywordClicked();
        }
      }
    });
  }

  /**
   * Shares the search bar's method name but takes the result bar's own listener type, which has
   * only two callbacks.
   */
  public void setOnDestinationSearchBarActionListener (OnDestinationSearchResultBarActionListener listener) {
    actionListener = listener;
  }

  public void setKeyword(String keyword) {
    // The text is shown as given, with no trimming.
    keywordTextView.setText(keyword);
  }

  public interface OnDestinationSearchResultBarActionListener {
    void onBackClicked();
    void onKeywordClicked();
  }
}
