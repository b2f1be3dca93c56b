/*
 * A tutorial page that shows a title, a description and an image chosen when the page is created.
 * newInstance stores the three values in the fragment's arguments bundle under fixed keys.
 * onCreateView inflates the layout, binds the views, then reads the values back, so the keys must
 * match in both places. Because the values live in the arguments rather than in fields, they are
 * still there when the system recreates the fragment.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;

/**
 * {@link Fragment} for the tutorial pages, making up the {@link FirstTimeUseTutorialActivity}.
 */

public class FirstTimeUseTutorialPageFragment extends Fragment
{
    @BindView(AppResources.IdRes.tutorial_page_title)
    TextView titleTextView;

    @BindView(AppResources.IdRes.tutorial_page_description)
    TextView descriptionTextView;

    @BindView(AppResources.IdRes.tutorial_page_image)
    ImageView imageView;


    /**
     * The image is passed as a drawable resource id and stored as an int, then applied with
     * setImageResource when the view is built.
     */
    public static FirstTimeUseTutorialPageFragment newInstance(String title, String description, int imageRes)
    {
        Bundle args = new Bundle();
        FirstTimeUseTutorialPageFragment fragment = new FirstTimeUseTutorialPageFragment();
        args.putString("TutorialPageTitle", title);
        args.putString("TutorialPageDescription", description);
        args.putInt("TutorialPageImageResourceId", imageRes);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(AppResources.LayoutIds.fragment_first_time_use_tutorial_page, container, false);
        // Binding must happen before bindArguments, which writes into the bound view fields.
        ButterKnife.bind(this, view);
        bindArguments();
        return view;
    }

    /**
     * Assumes the fragment was built through newInstance. Otherwise getArguments returns null and
     * the first getString call fails.
     */
    private void bindArguments()
    {
        Bundle extras = getArguments();
        titleTextView.setText(extras.getString("TutorialPageTitle"));
        descriptionTextView.setText(extras.getString("TutorialPageDescription"));
        imageView.setImageResource(extras.getInt("TutorialPageImageResourceId"));
    }
}
