package de.torvatec.connected.lib.location.views;

import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

/**
 * Fills both injectable fields of EditLocationNameDialogFragment. The provider checks below run
 * only when assertions are enabled.
 */
public final class EditLocationNameDialogFragment_MembersInjector implements d.b_2<EditLocationNameDialogFragment> {
  private final e.a.a_2<LocationDetailsFactory> presenterProvider;
  private final e.a.a_2<rx.i.b_2> subscriptionsProvider;

  public EditLocationNameDialogFragment_MembersInjector(e.a.a_2<LocationDetailsFactory> presenterProvider, e.a.a_2<rx.i.b_2> subscriptionsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public void injectMembers(EditLocationNameDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Despite its name, presenterProvider supplies the LocationDetailsFactory, not a presenter.
    instance.factory = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static d.b_2<EditLocationNameDialogFragment> create(e.a.a_2<LocationDetailsFactory> presenterProvider, e.a.a_2<rx.i.b_2> subscriptionsProvider) {
    return new EditLocationNameDialogFragment_MembersInjector(presenterProvider, subscriptionsProvider);
  }
}
