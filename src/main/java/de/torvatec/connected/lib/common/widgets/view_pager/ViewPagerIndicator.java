/*
 * Draws one ImageView dot per page of an attached ViewPager and shows the current page's dot with
 * the selected drawable. setViewPager checks that the pager has an adapter, registers this view as
 * its page-change listener and builds the dots. Every later onPageSelected rebuilds them from
 * scratch. Dot size and side margins come from dimension resources read by each constructor and
 * can be replaced through the setters.
 */
package de.torvatec.connected.lib.common.widgets.view_pager;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.R;

/**
 * View responsible for indicating the ViewPager progress
 */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int indicatorMargin;
    /**
     * Used as both the width and the height of each dot, in pixels.
     */
    private int indicatorRadius;
    private final int selectedDrawableRes = R.drawable.view_pager_indicator_circle_selected;
    private final int unselectedDrawableRes = R.drawable.view_pager_indicator_circle_not_selected;

    public ViewPagerIndicator(Context context) {
        super(context);
        initDimensions();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Unused
    }

    @Override public void onPageSelected(int position) {
        updateIndicators(position);
    }

    @Override public void onPageScrollStateChanged(int state) {
        // Unused
    }

    private void initDimensions() {
        Resources res = getResources();
        // getDimension returns pixels as a float and the cast truncates, so 7.6 becomes 7.
        indicatorMargin = (int) res.getDimension(R.dimen.view_pager_indicator_circle_margin);
        indicatorRadius = (int) res.getDimension(R.dimen.view_pager_indicator_circle_diameter);
    }

    /**
     * Only dots built by a later updateIndicators call use the new value; existing dots keep their
     * layout params.
     */
    public void setIndicatorRadius(int radius) {
        this.indicatorRadius = radius;
    }

    public void setIndicatorMargin(int margin) {
        this.indicatorMargin = margin;
    }

    /**
     * Connect the indicator to a View Pager
     *
     * @param viewPager View pager to be attached
     */
    public void setViewPager(ViewPager viewPager) {
        // Passing the already attached pager or null changes nothing, so the listener is never
        // registered twice.
        if (this.viewPager != viewPager && viewPager != null) {
            if (viewPager.getAdapter() == null) {
                throw new IllegalStateException("ViewPager should have an adapter");
            }

            if (this.viewPager != null) {
                this.viewPager.removeOnPageChangeListener(this);
            }

            this.viewPager = viewPager;
            this.viewPager.addOnPageChangeListener(this);
            // Builds the first dots, because no page change has been reported yet.
            updateIndicators(this.viewPager.getCurrentItem());
        }
    }

    /**
     * Updates indicator layout.
     *
     * @param selectedPosition Selected view pager item. This corresponds to the selected page.
     */
    public void updateIndicators(int selectedPosition) {
        // Requires an attached pager, since the count is read from its adapter. For a count of 3
        // and position 1 the dots are unselected, selected, unselected; a position outside that
        // range leaves all unselected.
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            addIndicator(i == selectedPosition);
        }
    }

    private void addIndicator(boolean selected) {
        ImageView imageView = new ImageView(getContext());

        if (selected) {
            imageView.setImageResource(selectedDrawableRes);
        } else {
            imageView.setImageResource(unselectedDrawableRes);
        }
        addView(imageView);

        // The cast works only after addView, which gives the child this layout's default
        // LinearLayout params; before that call getLayoutParams is null.
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.leftMargin = indicatorMargin;
        layoutParams.rightMargin = indicatorMargin;
        layoutParams.width = indicatorRadius;
        layoutParams.height = indicatorRadius;
        imageView.setLayoutParams(layoutParams);
    }
}
