/*
 * Shows one service news item: a title, a banner image and, when a banner URL exists, a click that
 * opens the news URL in ServiceNewsWebViewActivity. The three strings travel in the fragment
 * arguments bundle. The three-argument newInstance writes them and onCreate reads them back, so
 * they also survive fragment recreation.
 */
package de.torvatec.connected.lib.discover.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;

public class ServiceNewsFragment extends Fragment {
  private String serviceUrl;
  private String bannerUrl;
  /**
   * The empty default is what the title view shows when the fragment has no arguments.
   */
  private String newsTitle = "";

  /**
   * An instance made this way has no arguments, so it shows an empty title, no banner image and no
   * click action.
   */
  public static ServiceNewsFragment newInstance() {
    return new ServiceNewsFragment();
  }

  public static ServiceNewsFragment newInstance(final String serviceUrl, final String newsTitle,
                                                final String bannerUrl) {
    ServiceNewsFragment fragment = new ServiceNewsFragment();
    Bundle args = new Bundle();
    args.putString("serviceNews_url", serviceUrl);
    args.putString("serviceNews_title", newsTitle);
    args.putString("serviceNews_bannerUrl", bannerUrl);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Missing keys in a present bundle come back as null and replace the defaults above.
    if (getArguments() != null) {
      serviceUrl = getArguments().getString("serviceNews_url");
      newsTitle = getArguments().getString("serviceNews_title");
      bannerUrl = getArguments().getString("serviceNews_bannerUrl");
    }
  }

  @Override
  public @Nullable View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                                     @Nullable final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.fragment_discover_news, container, false);

    ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
    TextView textView = (TextView) itemView.findViewById(R.id.news_title);
    textView.setText(newsTitle);

    // With a null or empty banner URL, no image is loaded and no click listener is set, so the
    // item is not clickable.
    if (bannerUrl != null && !bannerUrl.isEmpty()) {
      Picasso.with(imageView.getContext())
          .load(bannerUrl)
          .fit()
          .centerCrop()
          .placeholder(R.drawable.promotion_news)
          .into(imageView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          startActivity(ServiceNewsWebViewActivity.newIntent(getActivity(), serviceUrl));
        }
      });
    }
    return itemView;
  }
}
