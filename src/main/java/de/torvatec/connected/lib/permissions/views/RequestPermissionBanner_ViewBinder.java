/*
 * Binds a RequestPermissionBanner by building a RequestPermissionBannerUnbinder; that constructor
 * does every view lookup and the click wiring.
 */
package de.torvatec.connected.lib.permissions.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequestPermissionBanner_ViewBinder implements ViewBinder<RequestPermissionBanner> {
    @Override
    public Unbinder bind(Finder finder, RequestPermissionBanner target, Object source) {
        return new RequestPermissionBannerUnbinder<RequestPermissionBanner>(target, finder, source);
    }
}
