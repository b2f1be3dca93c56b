package de.torvatec.connected.lib.first_time_use.gate;

import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;

/**
 * {@link FirstTimeUseCheck} implementation to determine if the first time use flow is required in
 * the appflow
 */
public class FirstTimeUseRequirement implements FirstTimeUseCheck
{
    
    private FirstTimeUseStore tutorialStore;
    private VersionProvider versionProvider;
    
    /**
     * Create an instance of FirstTimeUseRequirement. Needs a {@link FirstTimeUseStore} to retrieve
     * the first time use state of the user. Needs a {@link VersionProvider} to decide if the
     * platform requires the first time use flow or not.
     */
    public FirstTimeUseRequirement(FirstTimeUseStore tutorialStore, VersionProvider versionProvider)
    {
        this.tutorialStore = tutorialStore;
        this.versionProvider = versionProvider;
    }
    
    @Override
    public boolean isRequired()
    {
        // The flow is required only at or above the minimum SDK and until permissions have been
        // selected; tutorial completion plays no part. Below the minimum SDK the store is not
        // read.
        return versionProvider.isAtLeastMinSdk() && !this.hasSelectedPermissions();
    }
    
    @Override
    public boolean isFirstTimeUse()
    {
        return isRequired();
    }
    
    private boolean hasSelectedPermissions()
    {
        return tutorialStore.hasSelectedPermissions();
    }
    
}
