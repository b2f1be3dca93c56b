/*
 * Sets the banner adapter's bannerImageView from a source by its view id and clears it again on
 * unbind; unbind also drops the target, so a second unbind throws IllegalStateException.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class A4APartnerBannerAdapterBinder<T extends A4APartnerBannerAdapter> implements Unbinder {
  protected T target;

  public A4APartnerBannerAdapterBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.bannerImageView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.a4a_partner_banner_image_view, "field 'bannerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerImageView = null;

    this.target = null;
  }
}
