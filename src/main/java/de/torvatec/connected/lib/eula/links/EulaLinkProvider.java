/*
 * Maps each legal destination either to a document supplied by the server or to the URL of an HTML
 * file bundled with the app.
 */
package de.torvatec.connected.lib.eula.links;

import de.torvatec.connected.lib.routing.LegalDestination;

public interface EulaLinkProvider
{
  String getLegalUrl(LegalDestination legalDestination);

  String getAssetUrl(LegalDestination legalDestination);
}
