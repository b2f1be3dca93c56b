package de.torvatec.connected.lib.common.util;

import android.support.design.widget.TabLayout;

public class TabLayoutUtils
{
    /**
     * Searches given tabLayout instance for tab with given title
     * @param tabLayout instance
     * @param title tab title
     * @return found tab or null, if not found
     */
    public static TabLayout.Tab findTabByText(TabLayout tabLayout, String title)
    {
        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Matches only when the tab text is a String exactly equal to title, case-sensitive.
            // The first match wins.
            if (tab != null && tab.getText() != null && title.equals(tab.getText()))
            {
                return tab;
            }
        }
        return null;
    }
}
