/*
 * Connects LocationDetailsFragment to Butter Knife: bind passes target, finder and source to a new
 * LocationDetailsFragment_ViewBinding and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.location.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LocationDetailsFragment_ViewBinder implements ViewBinder<LocationDetailsFragment> {
  @Override public Unbinder bind(Finder finder, LocationDetailsFragment target, Object source) {
    return new LocationDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
