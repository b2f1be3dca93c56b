package de.torvatec.connected.lib.common.widgets.recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View shown by an {@link EmptyStateRecyclerView} in place of its list while the list is empty.
 * Child views declared in the layout stay; a subtitle line is added below them.
 */
public class EmptyStateView extends LinearLayout {

    private TextView subtitleView;

    public EmptyStateView(Context context) {
        super(context);
        init(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (subtitleView.getParent() == null) {
            addView(subtitleView);
        }
    }

    /**
     * Shows the given subtitle; a null or empty subtitle hides the subtitle line.
     */
    public void setSubtitle(String subtitle) {
        if (subtitleView.getParent() == null) {
            addView(subtitleView);
        }
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? GONE : VISIBLE);
    }
}
