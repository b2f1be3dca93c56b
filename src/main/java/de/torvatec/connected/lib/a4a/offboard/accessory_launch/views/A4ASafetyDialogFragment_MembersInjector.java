/*
 * Assigns the dialog fragment's two injectable fields from providers for the subject and the
 * tracker. create wraps the two providers in a new injector. injectMembers calls get on each
 * provider on every invocation and assigns both fields. The static helpers each set only one
 * field.
 */
package de.torvatec.connected.lib.a4a.offboard.accessory_launch.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;

import javax.inject.Provider;

import rx.subjects.Subject;

public final class A4ASafetyDialogFragment_MembersInjector implements MembersInjector<A4ASafetyDialogFragment> {
  private final Provider<Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider;

  private final Provider<AnalyticsTracker> analyticsSenderProvider;

  public A4ASafetyDialogFragment_MembersInjector(Provider<Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert a4aSafetyScreenShowProvider != null;
    this.a4aSafetyScreenShowProvider = a4aSafetyScreenShowProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static MembersInjector<A4ASafetyDialogFragment> create(Provider<Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {  
      return new A4ASafetyDialogFragment_MembersInjector(a4aSafetyScreenShowProvider, analyticsSenderProvider);
  }

  @Override
  public void injectMembers(A4ASafetyDialogFragment instance) {  
    // Rejects a null target up front rather than failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether instances are shared depends on how the provider
    // is bound.
    instance.a4aSafetyScreenShow = a4aSafetyScreenShowProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
  }

  /**
   * Sets only this field, without the null check on the instance that injectMembers performs.
   */
  public static void injectA4aSafetyScreenShow(A4ASafetyDialogFragment instance, Provider<Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider) {  
    instance.a4aSafetyScreenShow = a4aSafetyScreenShowProvider.get();
  }

  public static void injectAnalyticsSender(A4ASafetyDialogFragment instance, Provider<AnalyticsTracker> analyticsSenderProvider) {  
    instance.analyticsSender = analyticsSenderProvider.get();
  }
}
