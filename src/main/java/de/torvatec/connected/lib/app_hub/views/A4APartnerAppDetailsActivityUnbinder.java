/*
 * Connects the details activity to its layout. The constructor looks up each required view in
 * source and writes it into the target's fields. For the store badge, open button and permissions
 * button it also attaches click listeners that call the matching target method. unbind removes
 * those listeners and drops the references.
 */
package de.torvatec.connected.lib.app_hub.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class A4APartnerAppDetailsActivityUnbinder<T extends A4APartnerAppDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewStoreImage;

  private View viewOpenApp;

  private View viewOpenPermissions;

  public A4APartnerAppDetailsActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so each id
    // must exist in source with the stated type.
    target.layout = finder.findRequiredViewAsType(source, AppResources.IdRes.a4aPartnerAppDetailsLayout, "field 'layout'", ViewGroup.class);
    target.storagePermissionContainer = finder.findRequiredViewAsType(source, AppResources.IdRes.storagePermissionContainer, "field 'storagePermissionContainer'", RelativeLayout.class);
    target.bannerViewPager = finder.findRequiredViewAsType(source, AppResources.IdRes.a4a_partner_banner_view_pager, "field 'bannerViewPager'", ViewPager.class);
    target.appIsNexTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.app_new_text_view, "field 'appIsNexTextView'", TextView.class);
    target.appNameTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.app_name_text_view, "field 'appNameTextView'", TextView.class);
    target.appOverviewTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.app_overview_text_view, "field 'appOverviewTextView'", TextView.class);
    // The view is found once and then cast, because the same object is both stored in a field and
    // used as a click source.
    view = finder.findRequiredView(source, AppResources.IdRes.store_image_view, "field 'storeImageView' and method 'openPlayStore'");
    target.storeImageView = finder.castView(view, AppResources.IdRes.store_image_view, "field 'storeImageView'", ImageView.class);
    viewStoreImage = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPlayStore();
      }
    });
    view = finder.findRequiredView(source, AppResources.IdRes.open_app_button, "field 'openAppButton' and method 'openAppButton'");
    target.openAppButton = finder.castView(view, AppResources.IdRes.open_app_button, "field 'openAppButton'", Button.class);
    viewOpenApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAppButton();
      }
    });
    view = finder.findRequiredView(source, AppResources.IdRes.a4aPartnerPermissionsButton, "field 'openPermissionsButton' and method 'setOpenPermissionsButton'");
    target.openPermissionsButton = finder.castView(view, AppResources.IdRes.a4aPartnerPermissionsButton, "field 'openPermissionsButton'", Button.class);
    viewOpenPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOpenPermissionsButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Detaching the listeners stops the views from calling into a target that is going away. The
    // view fields are nulled afterwards, so a second unbind throws NullPointerException.
    viewStoreImage.setOnClickListener(null);
    viewStoreImage = null;
    viewOpenApp.setOnClickListener(null);
    viewOpenApp = null;
    viewOpenPermissions.setOnClickListener(null);
    viewOpenPermissions = null;
    // Only this reference is dropped; the view fields written into the activity stay set.
    target = null;
  }
}
