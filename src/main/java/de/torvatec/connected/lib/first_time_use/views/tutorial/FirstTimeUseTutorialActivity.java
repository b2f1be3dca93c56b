/*
 * A paged tutorial in which the injected TutorialView presenter supplies the number of pages and
 * the kind of each one. A FragmentPagerAdapter turns each page kind into a page fragment. Page
 * changes toggle skip and next against done and report the swipe to the presenter. Button clicks
 * are reported to the presenter, and the presenter's navigation stream opens the login screen.
 * onCreate injects, binds views, sets up the pager and listeners, then subscribes, in that order.
 * onDestroy removes the page listeners, releases the component and cancels the subscriptions.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;
import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.routing.LoginDestination;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity for the tutorial screens.
 */

public class FirstTimeUseTutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener
{

    TutorialView presenter;

    CompositeSubscription subscriptions;

    @BindView(AppResources.IdRes.view_pager)
    ViewPager viewPager;

    @BindView(AppResources.IdRes.view_pager_indicator)
    ViewPagerIndicator viewPagerIndicator;

    @BindView(AppResources.IdRes.skip_button)
    Button skipButton;

    @BindView(AppResources.IdRes.next_button)
    Button nextButton;

    @BindView(AppResources.IdRes.done_button)
    Button doneButton;

    /**
     * The last selected page, passed as the previous page to trackPageSwipe. It starts at 0 to
     * match the pager's first page.
     */
    private int currentPage = 0;


    public static Intent createIntent(final Context context)
    {
        Intent intent = new Intent(context, FirstTimeUseTutorialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come before setupViewPager, because the adapter asks the presenter for
        // the page count and page kinds.
        ConnectedApplication.getInstance().createFirstTimeUseComponent().inject(this);
        setContentView(AppResources.LayoutIds.activity_first_time_use_tutorial);
        // Fills the view fields through the generated binder. setupViewPager and
        // bindClickListeners dereference those fields, so binding must come first.
        ButterKnife.bind(this);
        setupViewPager();
        bindClickListeners();
        subscribeToPresenter();
    }


    @Override
    protected void onDestroy()
    {
        // Removes this activity and the indicator as page-change listeners on the pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.removeOnPageChangeListener(viewPagerIndicator);
        ConnectedApplication.getInstance().releaseFirstTimeUseComponent();
        subscriptions.unsubscribe();
        super.onDestroy();
    }


    @Override
    public void onBackPressed()
    {
        // Back steps one page backwards instead of leaving the screen, for example from page 2 to
        // page 1. Only on page 0 does the default back behaviour run.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0)
        {
            super.onBackPressed();
        } else
        {
            viewPager.setCurrentItem(currentItem - 1);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // No-op, just needs to be implemented
    }


    @Override
    public void onPageSelected(int position)
    {
        // The last index is the count minus one. With four pages, position 3 hides skip and next
        // and shows done, and any other position shows skip and next and hides done.
        if (position == presenter.getPageCount() - 1)
        {
            skipButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        } else
        {
            skipButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        }
        // Reports the swipe before currentPage is overwritten, so the presenter gets both the
        // previous and the new page. For example, moving from the first page to the second calls
        // trackPageSwipe(0, 1).
        presenter.trackPageSwipe(currentPage, position);
        currentPage = position;
    }


    @Override
    public void onPageScrollStateChanged(int state)
    {
        // No-op, just needs to be implemented
    }


    private void setupViewPager()
    {
        TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPagerIndicator.setViewPager(viewPager);
    }


    private void bindClickListeners()
    {
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The target is the current item plus one, and it is reported before the pager
                // moves. For example, from page 1 the click calls trackNextClicked(2) and then
                // shows page 2. The next button is hidden on the last page.
                int nextPage = viewPager.getCurrentItem() + 1;
                presenter.trackNextClicked(nextPage);
                viewPager.setCurrentItem(nextPage);
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The skip and done clicks are only reported to the presenter; any screen change
                // arrives later through the navigation subscription.
                presenter.trackSkipClicked();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.trackDoneClicked();
            }
        });
    }

    private void subscribeToPresenter()
    {
        subscriptions.add(presenter.navigation().subscribe(new rx.functions.Action1<LoginDestination>()
        {
            @Override
            public void call(LoginDestination screen)
            {
                FirstTimeUseTutorialActivity.this.navigateTo(screen);
            }
        }));
    }


    /**
     * Only LOGIN_SCREEN starts an activity; any other destination is ignored.
     */
    private void navigateTo(LoginDestination screen)
    {
        switch (screen)
        {
            case LOGIN_SCREEN:
                startActivity(LoginActivity.createIntent(this));
                break;
            default:
                break;

        }
    }

    /**
     * Builds the tutorial pages on demand. The page count and the kind of each page come from the
     * presenter, so both stay consistent with onPageSelected.
     */
    private class TutorialPagerAdapter extends FragmentPagerAdapter
    {
        public TutorialPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }


        @Override
        public int getCount()
        {
            return presenter.getPageCount();
        }


        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment = null;
            // Each page kind maps to its own title string, description string and drawable, all
            // passed into the page fragment's arguments.
            switch (presenter.getPage(position))
            {
                case CONNECT:
                    fragment = FirstTimeUseTutorialPageFragment
                            .newInstance(
                                    getString(AppResources.StringResources.first_time_tutorial_connect),
                                    getString(AppResources.StringResources.first_time_tutorial_connect_page_description),
                                    AppResources.ResourceDrawable.ftu_connect);
                    break;
                case COMMUTE:
                    fragment =
                            FirstTimeUseTutorialPageFragment
                                    .newInstance(
                                            getString(AppResources.StringResources.first_time_tutorial_commute),
                                            getString(AppResources.StringResources.first_time_tutorial_commute_page_description),
                                            AppResources.ResourceDrawable.ftu_commute);
                    break;
                case COMMUNICATE:
                    fragment =
                            FirstTimeUseTutorialPageFragment
                                    .newInstance(
                                            getString(AppResources.StringResources.first_time_tutorial_communicate),
                                            getString(AppResources.StringResources.first_time_tutorial_communicate_page_description),
                                            AppResources.ResourceDrawable.ftu_communicate);
                    break;
                case CONTROL:
                    fragment =
                            FirstTimeUseTutorialPageFragment
                                    .newInstance(
                                            getString(AppResources.StringResources.first_time_tutorial_control),
                                            getString(AppResources.StringResources.first_time_tutorial_control_page_description),
                                            AppResources.ResourceDrawable.ftu_control);
                    break;

            }
            return fragment;
        }

    }
}
