/*
 * Binds the activity's five widget fields and four click handlers to views found in the given
 * source, and removes those bindings on request. The constructor looks up each view by id and
 * casts it to the field's type before storing it on the target. For the clickable views it also
 * keeps the View, so the listener can be removed later. Clicks go through
 * DebouncingOnClickListener, which suppresses near-simultaneous repeat clicks, and then call the
 * matching method on the target. unbind nulls the target's fields and the listeners, and it can
 * succeed only once.
 */
package de.torvatec.connected.lib.eula.views;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class AcceptEulaActivityUnbinder<T extends AcceptEulaActivity> implements Unbinder {
  protected T target;

  private View acceptButtonView;

  private View termsOfUseView;

  private View privacyPolicyView;

  private View connectedDriveTermsView;

  public AcceptEulaActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // A "required" lookup throws when the id is missing from the inflated layout, so a mismatch
    // with the layout shows up at bind time. The description string names the field in that error.
    target.readTermsCompoundButton = finder.findRequiredViewAsType(source, AppResources.IdRes.eula_read_terms_compound_button, "field 'readTermsCompoundButton'", CompoundButton.class);
    View view;
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, AppResources.IdRes.eula_accept_button, "field 'acceptButton' and method 'onEulaAcceptButtonClicked'");
    target.acceptButton = finder.castView(view, AppResources.IdRes.eula_accept_button, "field 'acceptButton'", Button.class);
    // Kept separately because unbind still has to reach this view to remove its listener after the
    // target's field has been nulled.
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEulaAcceptButtonClicked();
      }
    });
    // The same find, cast, store and listener pattern repeats for each document button, and each
    // button calls its own show method on the target.
    view = finder.findRequiredView(source, AppResources.IdRes.terms_of_use_button, "field 'termsOfUse' and method 'showTermsOfUse'");
    target.termsOfUse = finder.castView(view, AppResources.IdRes.terms_of_use_button, "field 'termsOfUse'", Button.class);
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTermsOfUse();
      }
    });
    view = finder.findRequiredView(source, AppResources.IdRes.privacy_policy_button, "field 'privacyPolicy' and method 'showPrivacyPolicy'");
    target.privacyPolicy = finder.castView(view, AppResources.IdRes.privacy_policy_button, "field 'privacyPolicy'", Button.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPrivacyPolicy();
      }
    });
    view = finder.findRequiredView(source, AppResources.IdRes.connected_drive_terms_button, "field 'connectedDriveTerms' and method 'showConnectedDrivePolicy'");
    target.connectedDriveTerms = finder.castView(view, AppResources.IdRes.connected_drive_terms_button, "field 'connectedDriveTerms'", Button.class);
    connectedDriveTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showConnectedDrivePolicy();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws. The field is
    // copied to a local first so the checks and assignments all use one reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readTermsCompoundButton = null;
    target.acceptButton = null;
    target.termsOfUse = null;
    target.privacyPolicy = null;
    target.connectedDriveTerms = null;

    // Removing each listener drops the view's reference to the anonymous class, which captures
    // target, so the views no longer keep the activity reachable.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    connectedDriveTermsView.setOnClickListener(null);
    connectedDriveTermsView = null;

    this.target = null;
  }
}
