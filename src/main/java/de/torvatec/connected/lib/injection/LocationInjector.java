/*
 * Declares three overloaded injection methods, one each for LocationDetailsFragment,
 * EditLocationNameDialogFragment and DeleteLocationDialogFragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.location.views.DeleteLocationDialogFragment;
import de.torvatec.connected.lib.location.views.EditLocationNameDialogFragment;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment;

public interface LocationInjector {

    /**
     * The argument's compile-time type selects which of the three overloads is called.
     */
    void inject(LocationDetailsFragment locationDetailsFragment);

    void inject(EditLocationNameDialogFragment editLocationNameDialogFragment);

    void inject(DeleteLocationDialogFragment deleteLocationDialogFragment);
}
