/*
 * Entry point for ButterKnife.bind on AmazonAlexaActivity: it hands the lookup to
 * AmazonAlexaActivity_ViewBinding, whose constructor sets the switch, and returns that object as
 * the Unbinder.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AmazonAlexaActivity_ViewBinder implements ViewBinder<AmazonAlexaActivity> {
  @Override public Unbinder bind(Finder finder, AmazonAlexaActivity target, Object source) { return new AmazonAlexaActivity_ViewBinding<>(target, finder, source); }
}
