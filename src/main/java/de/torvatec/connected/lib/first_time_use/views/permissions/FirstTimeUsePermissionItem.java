/*
 * A compound LinearLayout row that shows one permission as an icon, a title and a description, all
 * taken from XML attributes. The constructor chain ends in a fixed sequence: read the attributes,
 * inflate the child layout into this view, then copy the values into the children. bindValues
 * depends on both earlier steps. When no attribute set is given, as with the one-argument
 * constructor, or the view is in layout-editor preview, no attributes are read. In that case the
 * icon id stays 0 and the title and description stay null.
 */
package de.torvatec.connected.lib.first_time_use.views.permissions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;

public class FirstTimeUsePermissionItem extends LinearLayout
{

    private int iconResId;

    private String title;

    private String description;

    private ImageView iconView;

    private TextView titleView;

    private TextView descriptionView;

    /**
     * Kept for the theme lookup in loadAttributes and the inflater lookup in inflateLayout, both
     * of which run before the constructor returns.
     */
    private Context context;


    public FirstTimeUsePermissionItem(Context context)
    {
        this(context, null);
    }


    public FirstTimeUsePermissionItem(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public FirstTimeUsePermissionItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs, defStyleAttr);
        inflateLayout();
        bindValues();
    }


    /**
     * Reads the attributes through the theme so that values from the defStyleAttr style apply as
     * well as those written on the tag. All three attributes are mandatory, and each missing one
     * raises IllegalStateException. For the icon, getResourceId's default of 0 is what marks it as
     * absent.
     */
    private void loadAttributes(AttributeSet attrs, int defStyleAttr)
    {
        if (attrs != null && !isInEditMode())
        {
            TypedArray typedArray =
                    context.getTheme().obtainStyledAttributes(attrs,
                            AppResources.styleable.FirstTimeUsePermissionItem, defStyleAttr, 0);
            try
            {
                iconResId =
                        typedArray
                                .getResourceId(
                                        AppResources.styleable.FirstTimeUsePermissionItem_permission_item_icon,
                                        0);
                if (iconResId == 0)
                {
                    throw new IllegalStateException(
                            "permission_item_icon attribute must be passed to this view");
                }
                title =
                        typedArray
                                .getString(AppResources.styleable.FirstTimeUsePermissionItem_permission_item_title);
                if (title == null)
                {
                    throw new IllegalStateException(
                            "permission_item_title attribute must be passed to this view");
                }
                description =
                        typedArray
                                .getString(AppResources.styleable.FirstTimeUsePermissionItem_permission_item_description);
                if (description == null)
                {
                    throw new IllegalStateException(
                            "permission_item_description attribute must be passed to this view");
                }
            } finally
            {
                // Recycling in finally returns the TypedArray even when one of the
                // missing-attribute checks throws.
                typedArray.recycle();
            }
        }
    }


    private void inflateLayout()
    {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this LinearLayout and returns
        // this, so the following lookups search those children.
        View rootView = inflater.inflate(AppResources.LayoutIds.view_first_time_use_tutorial_permission_item, this);
        iconView =
                (ImageView) rootView.findViewById(AppResources.IdRes.ftu_permission_item_icon);
        titleView =
                (TextView) rootView.findViewById(AppResources.IdRes.ftu_permission_item_title);
        descriptionView =
                (TextView) rootView
                        .findViewById(AppResources.IdRes.ftu_permission_item_description);
    }


    /**
     * Must run after inflateLayout, because the three view fields are null until the lookups there
     * assign them.
     */
    private void bindValues()
    {
        iconView.setImageResource(iconResId);
        titleView.setText(title);
        descriptionView.setText(description);
    }
}
