package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;

/**
 * Lifecycle-aware contact search. Filters the device contacts by a query and reports contact
 * selection to analytics.
 */
public interface IA4AContactSearchViewModel extends LifecycleAware
{
    
    /**
     * Filter contact list by given query.
     * 
     * @param query The query to filter the contact list by.
     */
    void filterContactList(@Nullable String query);
    
    
    /**
     * Track when the user has selected a contact index.
     * 
     * @param index The contact position in the list.
     */
    void contactSelected(int index);
}
