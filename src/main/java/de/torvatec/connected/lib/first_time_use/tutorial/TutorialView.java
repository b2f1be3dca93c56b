package de.torvatec.connected.lib.first_time_use.tutorial;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.first_time_use.model.TutorialPage;
import de.torvatec.connected.lib.routing.LoginDestination;

/**
 * View interface that lists the behaviour needed to implement a view that will show the tutorial
 * flow.
 */
public interface TutorialView
{
    
    /**
     * @return The number of pages of the tutorial that should be included in the viewpager
     */
    int getPageCount();

    /**
     * @param position The position of the current viewpager page
     * @return The desired page to show in the viewpager
     */
    TutorialPage getPage(int position);
    
    /**
     * Use to signal the tutorial that the user has swiped from one page to another.
     */
    void trackPageSwipe(int fromIndex, int toIndex);

    /**
     * Use to signal the tutorial that the user has click the skip button.
     */
    void trackSkipClicked();

    /**
     * Use to signal the tutorial that the user has clicked the next button.
     */
    void trackNextClicked(int index);
    
    /**
     * Use to signal the tutorial that the user has clicked the done button.
     */
    void trackDoneClicked();
    
    /**
     * @return The navigation instructions regarding where to go after the user decides to skip or
     * finish the tutorial
     */
    PublishRelay<LoginDestination> navigation();
    
}
