package de.torvatec.connected.lib.common.map;

public final class MapBottomSheetFragmentMembersInjector implements d.b_2<MapBottomSheetFragment> {
  private final e.a.a_2<rx.i.b_2> subscriptionProvider;

  public MapBottomSheetFragmentMembersInjector(e.a.a_2<rx.i.b_2> subscriptionProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static d.b_2<MapBottomSheetFragment> create(e.a.a_2<rx.i.b_2> subscriptionProvider) {
      return new MapBottomSheetFragmentMembersInjector(subscriptionProvider);
  }

  @Override
  public void injectMembers(MapBottomSheetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so every injected fragment takes its own call result.
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectSubscriptionField(MapBottomSheetFragment instance, e.a.a_2<rx.i.b_2> subscriptionProvider) {
    // No null check here; a null instance throws NullPointerException on the field write.
    instance.subscription = subscriptionProvider.get();
  }
}
