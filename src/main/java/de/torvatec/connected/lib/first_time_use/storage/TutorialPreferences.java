/*
 * Persists the tutorial and permission-selection flags as two booleans in a PreferenceStore. The
 * interface's alias methods delegate to the same two stored values.
 */
package de.torvatec.connected.lib.first_time_use.storage;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * FirstTimeUseStore implementation storing its data using an instance of
 * {@link de.torvatec.connected.lib.common.preferences.PreferenceStore}.
 */
public class TutorialPreferences implements FirstTimeUseStore
{
    
    /**
     * These strings are the persisted keys. Renaming one makes reads fall back to the store's
     * default, so users who already finished a step would appear not to have done so.
     */
    private static final String KEY_TUTORIAL_COMPLETED = "has_user_completed_tutorial";
    private static final String KEY_PERMISSIONS_SELECTED = "has_user_selected_permissions";
    
    private PreferenceStore preferences;
    
    /**
     * Create an instance of TutorialPreferences. Uses the given {@link PreferenceStore}.
     */
    public TutorialPreferences(PreferenceStore preferences)
    {
        this.preferences = preferences;
    }
    
    @Override
    public boolean isTutorialCompleted()
    {
        return preferences.getBoolean(KEY_TUTORIAL_COMPLETED);
    }
    
    @Override
    public void setTutorialCompleted(boolean completed)
    {
        preferences.putBoolean(KEY_TUTORIAL_COMPLETED, completed);
    }
    
    @Override
    public boolean hasSelectedPermissions()
    {
        return preferences.getBoolean(KEY_PERMISSIONS_SELECTED);
    }
    
    @Override
    public void setPermissionsSelected(boolean selected)
    {
        preferences.putBoolean(KEY_PERMISSIONS_SELECTED, selected);
    }
    
    @Override
    public boolean isFirstTimeUseDone()
    {
        return isTutorialCompleted();
    }
    
    @Override
    public boolean isPermissionsRequired()
    {
        return hasSelectedPermissions();
    }
    
}
