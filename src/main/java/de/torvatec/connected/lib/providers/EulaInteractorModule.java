/*
 * Holds no state; each createEulaInteractor call wraps the given EulaStore in a new
 * EulaLinkResolver, returned under its EulaLinkProvider interface.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.eula.links.EulaLinkProvider;
import de.torvatec.connected.lib.eula.links.EulaLinkResolver;

public class EulaInteractorModule {
    public EulaLinkProvider createEulaInteractor(EulaStore eulaStore) {
        return new EulaLinkResolver(eulaStore);
    }
}
