package de.torvatec.connected.lib.first_time_use.storage;

/**
 * Stores the first time use state of the user: tutorial and permission selection.
 */
public interface FirstTimeUseStore
{
    
    boolean isTutorialCompleted();
    
    void setTutorialCompleted(boolean completed);
    
    boolean hasSelectedPermissions();
    
    void setPermissionsSelected(boolean selected);
    
    boolean isFirstTimeUseDone();
    
    boolean isPermissionsRequired();
}
