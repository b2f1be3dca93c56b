/*
 * Shows a terms document in a WebView with a read-confirmation checkbox and an accept button, and
 * tells the hosting activity when the terms are accepted. onAttach requires the host to implement
 * OnConnectedDriveTermsAcceptedListener. onCreateView inflates the layout, injects dependencies,
 * binds the views and initialises the view model. It then connects the checkbox to the view model
 * and the view model's read state to the accept button, and loads the terms HTML. onDestroyView
 * undoes these steps.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsContract;

import rx.subscriptions.CompositeSubscription;

public class ConnectedDriveTermsFragment extends Fragment
{
  @BindView(AppResources.IdRes.connected_drive_terms_web_view)
  WebView webView;
  @BindView(AppResources.IdRes.eula_read_terms_compound_button)
  CompoundButton readTermsCompoundButton;
  @BindView(AppResources.IdRes.eula_accept_button)
  Button acceptButton;

  ConnectedDriveTermsContract presenter;
  CompositeSubscription subscriptions;

  private OnConnectedDriveTermsAcceptedListener listener;
  private Unbinder unbinder;

  public static ConnectedDriveTermsFragment newInstance()
  {
    return new ConnectedDriveTermsFragment();
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);

    try
    {
      // A host that does not implement the listener fails at attach time with
      // IllegalArgumentException, rather than at the first accept.
      listener = (OnConnectedDriveTermsAcceptedListener) context;
    }
    catch (ClassCastException e)
    {
      throw new IllegalArgumentException(
          "Parent context must implement OnConnectedDriveTermsAcceptedListener");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(AppResources.LayoutIds.fragment_connected_drive_terms, container, false);

    // The component is created here and released in onDestroyView, so every new view of the
    // fragment creates it again.
    ConnectedApplication.getInstance().createConnectedDriveTermsFragmentComponent().inject(this);

    unbinder = ButterKnife.bind(this, view);
    // init runs after binding and before the streams are subscribed.
    presenter.init();
    bindViewActions();
    loadTerms();
    return view;
  }

  @Override
  public void onDestroyView()
  {
    presenter.deinit();
    // clear, unlike unsubscribe, leaves the composite usable for later additions.
    subscriptions.clear();

    ConnectedApplication.getInstance().releaseConnectedDriveTermsFragmentComponent();
    // The views are unbound after the subscriptions that write to them have been cleared.
    unbinder.unbind();
    super.onDestroyView();
  }

  @OnClick(AppResources.IdRes.eula_accept_button)
  public void accept()
  {
    // Acceptance is recorded with the view model before the host is notified.
    presenter.acceptTerms();
    listener.onTermsAccepted();
  }

  private void bindViewActions()
  {
    subscriptions.add(ViewObservables.checkedChanges(readTermsCompoundButton)
        .subscribe(presenter.getAcceptanceEvents()));

    subscriptions.add(presenter.getReadChecked()
        .subscribe(ViewObservables.enabled(acceptButton)));
  }

  private void loadTerms()
  {
    // The string from getTermsVersion is loaded as HTML content rather than fetched as a URL. A
    // null base URL makes WebView use about:blank as the base.
    webView.loadDataWithBaseURL(null, presenter.getTermsVersion(), "text/html", "UTF-8", null);
  }
}
