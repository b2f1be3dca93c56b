package de.torvatec.connected.lib.settings.adapter;

import de.torvatec.connected.lib.settings.destinations.LegalDocument;

/**
 * Callback for when an option in the privacy and terms page is selected.
 */
public interface PrivacyOptionListener {
    /**
     * PrivacyAndTermsAdapter calls this only for text rows, never for the analytics switch row.
     */
    void onOptionClicked(LegalDocument option);
}
