/*
 * Shows a screen where the user ticks a consent box and then accepts the legal terms, passing
 * every decision to an injected view model. onCreate injects dependencies from a EULA component,
 * inflates and binds the layout, connects Rx streams between the widgets and the view model, and
 * then calls presenter.init(). Checkbox changes flow into the view model, which writes the checked
 * state back to the checkbox and the enabled state to the accept button. When getAgreeClicks
 * emits, the activity sets RESULT_OK and finishes. The document buttons only ask the view model,
 * and navigation events from it open a web view activity. onDestroy undoes all of this.
 */
package de.torvatec.connected.lib.eula.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebViewPreLoginActivity;
import de.torvatec.connected.lib.routing.LegalDestination;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AcceptEulaActivity extends BaseActivity
{
  //Injected
  EulaViewModelContract presenter;
  /**
   * Collects every subscription made in observeViewModel. It is unsubscribed once in onDestroy,
   * and an Rx CompositeSubscription that has been unsubscribed immediately unsubscribes anything
   * added to it later.
   */
  CompositeSubscription subscriptions;
  // End injected
  @BindView(AppResources.IdRes.eula_read_terms_compound_button)
  CompoundButton readTermsCompoundButton;
  @BindView(AppResources.IdRes.eula_accept_button)
  Button acceptButton;
  @BindView(AppResources.IdRes.terms_of_use_button)
  Button termsOfUse;
  @BindView(AppResources.IdRes.privacy_policy_button)
  Button privacyPolicy;
  @BindView(AppResources.IdRes.connected_drive_terms_button)
  Button connectedDriveTerms;

  public static Intent createIntent(Context context)
  {
    return new Intent(context, AcceptEulaActivity.class);
  }

  /**
   * The click only notifies the view model. The screen actually opens when getNavigationEvents
   * emits a destination.
   */
  @OnClick(AppResources.IdRes.terms_of_use_button)
  public void showTermsOfUse()
  {
    presenter.openLegalScreen(LegalDocument.TERMS_OF_USE);
  }

  @OnClick(AppResources.IdRes.privacy_policy_button)
  public void showPrivacyPolicy()
  {
    presenter.openLegalScreen(LegalDocument.PRIVACY_POLICY);
  }

  @OnClick(AppResources.IdRes.connected_drive_terms_button)
  public void showConnectedDrivePolicy()
  {
    presenter.openLegalScreen(LegalDocument.CONNECTED_DRIVE_TERMS);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Injection has to come before setupViews and observeViewModel, because both use presenter and
    // subscriptions. The component is released again in onDestroy.
    ConnectedApplication.getInstance().createEulaComponent().inject(this);

    setupViews();
    observeViewModel();
    // init runs after every observer has subscribed, so events it emits have a receiver.
    presenter.init();
  }

  /**
   * Leaving out super.onBackPressed swallows the back key, so this screen cannot be dismissed that
   * way without a result.
   */
  @Override
  public void onBackPressed()
  {
    // back navigation is disabled on this screen
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }

  @Override
  protected void onDestroy()
  {
    // Teardown order: the view model is deinitialised and the subscriptions are dropped before the
    // component is released and super.onDestroy runs.
    presenter.deinit();
    subscriptions.unsubscribe();

    ConnectedApplication.getInstance().releaseEulaComponent();
    super.onDestroy();
  }

  @OnClick(AppResources.IdRes.eula_accept_button)
  public void onEulaAcceptButtonClicked()
  {
    presenter.agreeToTerms();
  }

  private void setupViews()
  {
    setContentView(AppResources.LayoutIds.activity_accept_eula);
    ButterKnife.bind(this);

    // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the neighbouring views do
    // not shift.
    if(getResources().getBoolean(AppResources.BoolRes.SHOULD_HIDE_CONNECTED_DRIVE_TERMS)) {
      connectedDriveTerms.setVisibility(View.INVISIBLE);
    }
  }

  private void observeViewModel()
  {
    // Each agree event ends the screen with RESULT_OK. The Singleton payload carries no data.
    subscriptions.add(presenter.getAgreeClicks()
        .subscribe(new Action1<Singleton>()
        {
          @Override
          public void call(Singleton nothing)
          {
            setResult(Activity.RESULT_OK);
            finish();
          }
        }));

    subscriptions.add(presenter.getNavigationEvents()
        .subscribe(new Action1<LegalDestination>()
        {
          @Override
          public void call(LegalDestination destination)
          {
            openLegalScreen(destination);
          }
        }));


    // Checkbox changes are pushed into the view model's consent stream, while getConsentChecked
    // drives the checkbox itself. The accept button's enabled state follows the separate mirror
    // stream.
    subscriptions.add(ViewObservables.checkedChanges(readTermsCompoundButton)
        .subscribe(presenter.getConsentCheckedStream()));

    subscriptions.add(presenter.getConsentChecked()
        .subscribe(ViewObservables.checked(readTermsCompoundButton)));

    subscriptions.add(presenter.getConsentCheckedMirror()
        .subscribe(ViewObservables.enabled(acceptButton)));

  }

  /**
   * Starts the pre-login web view for the destination, and this activity stays underneath it.
   */
  private void openLegalScreen(LegalDestination legalDestination)
  {
    startActivity(EulaWebViewPreLoginActivity.createIntent(this, legalDestination));
  }
}
