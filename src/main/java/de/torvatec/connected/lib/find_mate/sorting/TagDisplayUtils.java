/*
 * Maps a TagIconType to its drawable resource and its default localized name, and picks the name
 * shown for a tag: the stored name, or the default for its icon type when that name is null or
 * empty. Each method is static and keeps no state.
 */
package de.torvatec.connected.lib.find_mate.sorting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagIconType;

public class TagDisplayUtils {

    @NonNull
    public static Drawable getIconDrawable(Context context, TagIconType tagIconType) {
        @DrawableRes int iconId = getIconResource(tagIconType);
        // ContextCompat resolves the drawable for the context's current theme and configuration.
        return ContextCompat.getDrawable(context, iconId);
    }

    /**
     * Example: HANDBAG yields the purse drawable and CUSTOM the camera drawable. Any value not
     * listed falls back to the backpack drawable, and a null type throws NullPointerException at
     * the switch.
     */
    public static int getIconResource(TagIconType tagIconType) {
        int iconId;
        switch (tagIconType) {
            case BRIEFCASE:
                iconId = AppResources.ResourceDrawable.ic_find_mate_briefcase;
                break;
            case BACKPACK:
                iconId = AppResources.ResourceDrawable.ic_find_mate_backpack;
                break;
            case HANDBAG:
                iconId = AppResources.ResourceDrawable.ic_find_mate_purse;
                break;
            case KEY:
                iconId = AppResources.ResourceDrawable.ic_find_mate_keys;
                break;
            case CUSTOM:
                iconId = AppResources.ResourceDrawable.ic_find_mate_camera;
                break;
            case WALLET:
                iconId = AppResources.ResourceDrawable.ic_find_mate_wallet;
                break;
            // Covers enum constants not named above, so a new icon type still gets a drawable.
            default:
                iconId = AppResources.ResourceDrawable.ic_find_mate_backpack;
                break;
        }
        return iconId;
    }

    @NonNull
    public static String getDefaultName(Context context, TagIconType tagIconType) {
        String defaultName;
        switch (tagIconType) {
            case BRIEFCASE:
                defaultName = context.getString(AppResources.StringResources.findmate_default_name_briefcase);
                break;
            case BACKPACK:
                defaultName =  context.getString(AppResources.StringResources.findmate_default_name_backpack);
                break;
            case HANDBAG:
                defaultName =  context.getString(AppResources.StringResources.findmate_default_name_handbag);
                break;
            case KEY:
                defaultName =  context.getString(AppResources.StringResources.findmate_default_name_key);
                break;
            case CUSTOM:
                defaultName =  context.getString(AppResources.StringResources.findmate_default_name_custom);
                break;
            case WALLET:
                defaultName =  context.getString(AppResources.StringResources.findmate_default_name_wallet);
                break;
            default:
                defaultName =  context.getString(AppResources.StringResources.findmate_default_name_custom);
                break;
        }
        return defaultName;
    }

    @NonNull
    public static String getDisplayName(Context context, @NonNull Tag item) {
        String tagName = item.getTagName();
        // TextUtils.isEmpty treats null and an empty name alike, so both fall back to the default
        // name for the tag's icon type.
        if (TextUtils.isEmpty(tagName)) {
            tagName = getDefaultName(context, item.getTagIconType());
        }
        return tagName;
    }
}
