/*
 * Resolves legal destinations from two separate sources. getLegalUrl returns the latest
 * server-provided documents held by an EulaStore, and getAssetUrl returns fixed HTML files bundled
 * in the app's assets. Each destination is answered by at most one of the two methods, and the
 * other method returns null for it.
 */
package de.torvatec.connected.lib.eula.links;

import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.routing.LegalDestination;

public class EulaLinkResolver implements EulaLinkProvider
{
  private EulaStore eulaStore;

  public EulaLinkResolver(EulaStore eulaStore)
  {
    this.eulaStore = eulaStore;
  }

  @Override
  public String getLegalUrl(LegalDestination legalDestination)
  {
    // Only the three store-backed destinations return a value. IMPRINT_SCREEN,
    // LICENSE_INFORMATION_SCREEN and any other value give null, so those screens must be resolved
    // through getAssetUrl. A null legalDestination throws NullPointerException at the switch.
    switch (legalDestination)
    {
      case TERMS_OF_USE_SCREEN:
        return eulaStore.getLatestServerTermsHtml();
      case PRIVACY_POLICY_SCREEN:
        return eulaStore.getLatestServerPrivacyHtml();
      case CONNECTED_DRIVE_TERMS_SCREEN:
        return eulaStore.getLatestServerConnectedTermsHtml();
      case IMPRINT_SCREEN:
      case LICENSE_INFORMATION_SCREEN:
      default:
        return null;
    }
  }

  @Override
  public String getAssetUrl(LegalDestination legalDestination)
  {
    // Works as the reverse of getLegalUrl. Only the imprint and license screens map to files under
    // android_asset, and the three store-backed screens fall through to null.
    switch (legalDestination)
    {
      case IMPRINT_SCREEN:
        return "file:///android_asset/imprint.html";
      case LICENSE_INFORMATION_SCREEN:
        return "file:///android_asset/open_source_licenses.html";
      case PRIVACY_POLICY_SCREEN:
      case TERMS_OF_USE_SCREEN:
      case CONNECTED_DRIVE_TERMS_SCREEN:
      default:
        return null;
    }
  }


}
