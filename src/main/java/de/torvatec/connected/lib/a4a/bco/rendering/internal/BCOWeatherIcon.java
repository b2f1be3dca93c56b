/*
 * Maps weather conditions to drawable resource ids in two ways. Each enum constant carries its own
 * drawable id, read back through drawableId, while the static mapFromWeatherApiToDrawableId turns
 * a raw weather type string straight into an id without going through the constants. Both paths
 * fall back to the unknown drawable for null or unmatched input. The ids come from
 * AppResources.ResourceDrawable and are read when the constants are built at class load.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.AppResources;

/**
 * Enumeration of the weather icons with their drawables.
 */
public enum BCOWeatherIcon {
    /**
     * Each constant stores one drawable id; where two constants pass the same id, both resolve to
     * the same image.
     */
    hail(AppResources.ResourceDrawable.pss_weather_hail_id5),
    iceRain(AppResources.ResourceDrawable.pss_weather_ice_rain_id5),
    moon(AppResources.ResourceDrawable.pss_weather_moon_id5),
    moonCloud01(AppResources.ResourceDrawable.pss_weather_moon_cloud01_id5),
    moonCloud02(AppResources.ResourceDrawable.pss_weather_moon_cloud02_id5),
    moonCloud03(AppResources.ResourceDrawable.pss_weather_moon_cloud03_id5),
    /**
     * moonDust and moonDuststorm are built with the same drawable id, so drawableId returns equal
     * values for them.
     */
    moonDust(AppResources.ResourceDrawable.pss_weather_moon_dust_id5),
    moonDuststorm(AppResources.ResourceDrawable.pss_weather_moon_dust_id5),
    moonFog(AppResources.ResourceDrawable.pss_weather_moon_fog_id5),
    moonHaze(AppResources.ResourceDrawable.pss_weather_moon_haze_id5),
    /**
     * moonSand and moonSandstorm also share one drawable id, while sunSand and sunSandstorm each
     * have their own.
     */
    moonSand(AppResources.ResourceDrawable.pss_weather_moon_sand_id5),
    moonSandstorm(AppResources.ResourceDrawable.pss_weather_moon_sand_id5),
    /**
     * The numbered constants are separate drawables; the API mapping below picks among them by
     * weather value, for example LIGHT_RAIN gives rain02's id and HEAVY_RAIN gives rain04's.
     */
    rain01(AppResources.ResourceDrawable.pss_weather_rain01_id5),
    rain02(AppResources.ResourceDrawable.pss_weather_rain02_id5),
    rain03(AppResources.ResourceDrawable.pss_weather_rain03_id5),
    rain04(AppResources.ResourceDrawable.pss_weather_rain04_id5),
    rain05(AppResources.ResourceDrawable.pss_weather_rain05_id5),
    rainThunderstorm(AppResources.ResourceDrawable.pss_weather_rain_thunderstorm_id5),
    sleet(AppResources.ResourceDrawable.pss_weather_sleet_id5),
    snow01(AppResources.ResourceDrawable.pss_weather_snow01_id5),
    snow02(AppResources.ResourceDrawable.pss_weather_snow02_id5),
    snow03(AppResources.ResourceDrawable.pss_weather_snow03_id5),
    snow04(AppResources.ResourceDrawable.pss_weather_snow04_id5),
    snow05(AppResources.ResourceDrawable.pss_weather_snow05_id5),
    snow06(AppResources.ResourceDrawable.pss_weather_snow06_id5),
    sun(AppResources.ResourceDrawable.pss_weather_sun_id5),
    sunCloud01(AppResources.ResourceDrawable.pss_weather_sun_cloud01_id5),
    sunCloud02(AppResources.ResourceDrawable.pss_weather_sun_cloud02_id5),
    sunCloud03(AppResources.ResourceDrawable.pss_weather_sun_cloud03_id5),
    sunDust(AppResources.ResourceDrawable.pss_weather_sun_dust_id5),
    sunDuststorm(AppResources.ResourceDrawable.pss_weather_sun_duststorm_id5),
    sunFog(AppResources.ResourceDrawable.pss_weather_sun_fog_id5),
    sunHaze(AppResources.ResourceDrawable.pss_weather_sun_haze_id5),
    sunSand(AppResources.ResourceDrawable.pss_weather_sun_sand_id5),
    sunSandstorm(AppResources.ResourceDrawable.pss_weather_sun_sandstorm_id5),
    thunderstormHail(AppResources.ResourceDrawable.pss_weather_thunderstorm_hail_id5),
    /**
     * unknown is the fallback of both lookups: drawableId reads unknown.drawableId for null and
     * for the default case.
     */
    unknown(AppResources.ResourceDrawable.pss_weather_unknown_id5);

    /**
     * Set once in the constructor; the annotation lets lint check that it holds a drawable
     * resource id.
     */
    @DrawableRes
    private final int drawableId;

    BCOWeatherIcon(int drawableId) {
        this.drawableId = drawableId;
    }

    /**
     * Helper method that gets the id of the drawable enum constant.
     *
     * @return the id of the internal drawable.
     */
    @DrawableRes
    public int drawableId(@Nullable BCOWeatherIcon bcoWeatherIcon) {
        // The result depends only on the argument, never on the constant the method is called on:
        // sun.drawableId(hail) returns hail's id.
        int drawableId;
        // A null argument gets the unknown drawable; a switch on a null enum would throw a
        // NullPointerException instead.
        if (bcoWeatherIcon == null) {
            drawableId = unknown.drawableId;
        } else {
            // Each case returns the id of the constant it matches, so for any non-null argument
            // the result equals that constant's own drawableId field.
            switch (bcoWeatherIcon) {
                case hail:
                    drawableId = hail.drawableId;
                    break;
                case iceRain:
                    drawableId = iceRain.drawableId;
                    break;
                case moon:
                    drawableId = moon.drawableId;
                    break;
                case moonCloud01:
                    drawableId = moonCloud01.drawableId;
                    break;
                case moonCloud02:
                    drawableId = moonCloud02.drawableId;
                    break;
                case moonCloud03:
                    drawableId = moonCloud03.drawableId;
                    break;
                case moonDust:
                    drawableId = moonDust.drawableId;
                    break;
                case moonDuststorm:
                    drawableId = moonDuststorm.drawableId;
                    break;
                case moonFog:
                    drawableId = moonFog.drawableId;
                    break;
                case moonHaze:
                    drawableId = moonHaze.drawableId;
                    break;
                case moonSand:
                    drawableId = moonSand.drawableId;
                    break;
                case moonSandstorm:
                    drawableId = moonSandstorm.drawableId;
                    break;
                case rain01:
                    drawableId = rain01.drawableId;
                    break;
                case rain02:
                    drawableId = rain02.drawableId;
                    break;
                case rain03:
                    drawableId = rain03.drawableId;
                    break;
                case rain04:
                    drawableId = rain04.drawableId;
                    break;
                case rain05:
                    drawableId = rain05.drawableId;
                    break;
                case rainThunderstorm:
                    drawableId = rainThunderstorm.drawableId;
                    break;
                case sleet:
                    drawableId = sleet.drawableId;
                    break;
                case snow01:
                    drawableId = snow01.drawableId;
                    break;
                case snow02:
                    drawableId = snow02.drawableId;
                    break;
                case snow03:
                    drawableId = snow03.drawableId;
                    break;
                case snow04:
                    drawableId = snow04.drawableId;
                    break;
                case snow05:
                    drawableId = snow05.drawableId;
                    break;
                case snow06:
                    drawableId = snow06.drawableId;
                    break;
                case sun:
                    drawableId = sun.drawableId;
                    break;
                case sunCloud01:
                    drawableId = sunCloud01.drawableId;
                    break;
                case sunCloud02:
                    drawableId = sunCloud02.drawableId;
                    break;
                case sunCloud03:
                    drawableId = sunCloud03.drawableId;
                    break;
                case sunDust:
                    drawableId = sunDust.drawableId;
                    break;
                case sunDuststorm:
                    drawableId = sunDuststorm.drawableId;
                    break;
                case sunFog:
                    drawableId = sunFog.drawableId;
                    break;
                case sunHaze:
                    drawableId = sunHaze.drawableId;
                    break;
                case sunSand:
                    drawableId = sunSand.drawableId;
                    break;
                case sunSandstorm:
                    drawableId = sunSandstorm.drawableId;
                    break;
                case thunderstormHail:
                    drawableId = thunderstormHail.drawableId;
                    break;
                // Only unknown lands here, and it gets its own id. A constant added to the enum
                // without a case here would also land here and get the unknown drawable instead of
                // its own.
                default:
                    drawableId = unknown.drawableId;
                    break;
            }
        }
        return drawableId;
    }

    /**
     * Method that maps a weather type value as received from the weather API to our internal table
     * of composite weather icons.
     *
     * @param weatherType raw weather type value.
     * @return the composite image matching the weather type.
     */
    @DrawableRes
    public static int mapFromWeatherApiToDrawableId(@Nullable String weatherType) {
        // Reads AppResources ids directly, not the enum constants, so changing a constant's
        // drawable does not change what this method returns.
        int drawableId;
        // Null gets the unknown drawable; a switch on a null String would throw a
        // NullPointerException.
        if (weatherType == null) {
            drawableId = AppResources.ResourceDrawable.pss_weather_unknown_id5;
        } else {
            // A String switch matches with equals, so values are exact and case-sensitive: "SUNNY"
            // gives the sun drawable, while "sunny" or "SUNNY " falls through to default and gives
            // the unknown one.
            switch (weatherType) {
                // CLOUDED maps to the second cloud level and CLOUDY to the first; OVERCAST further
                // down takes the third.
                case "CLOUDED":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_cloud02_id5;
                    break;
                case "CLOUDY":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_cloud01_id5;
                    break;
                case "DUST":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_dust_id5;
                    break;
                case "DUSTSTORM":
                    drawableId = AppResources.ResourceDrawable.pss_weather_duststorm_id5;
                    break;
                case "FOG":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_fog_id5;
                    break;
                case "HAIL":
                    drawableId = AppResources.ResourceDrawable.pss_weather_hail_id5;
                    break;
                case "HAZE":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_haze_id5;
                    break;
                // Rain values step through the numbered rain drawables: LIGHT_RAIN 02,
                // MODERATE_RAIN 03, HEAVY_RAIN 04 and RAINSTORM 05.
                case "HEAVY_RAIN":
                    drawableId = AppResources.ResourceDrawable.pss_weather_rain04_id5;
                    break;
                // HEAVY_SNOW and MODERATE_SNOW both give snow03, so different API values can share
                // a drawable and an id cannot be traced back to one value.
                case "HEAVY_SNOW":
                    drawableId = AppResources.ResourceDrawable.pss_weather_snow03_id5;
                    break;
                case "ICE_RAIN":
                    drawableId = AppResources.ResourceDrawable.pss_weather_ice_rain_id5;
                    break;
                case "LIGHT_RAIN":
                    drawableId = AppResources.ResourceDrawable.pss_weather_rain02_id5;
                    break;
                // LIGHT_SNOW takes snow01, and SNOWSTORM below takes snow06.
                case "LIGHT_SNOW":
                    drawableId = AppResources.ResourceDrawable.pss_weather_snow01_id5;
                    break;
                case "MODERATE_RAIN":
                    drawableId = AppResources.ResourceDrawable.pss_weather_rain03_id5;
                    break;
                case "MODERATE_SNOW":
                    drawableId = AppResources.ResourceDrawable.pss_weather_snow03_id5;
                    break;
                case "OVERCAST":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_cloud03_id5;
                    break;
                case "RAINSTORM":
                    drawableId = AppResources.ResourceDrawable.pss_weather_rain05_id5;
                    break;
                case "SAND":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_sand_id5;
                    break;
                case "SANDSTORM":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sandstorm_id5;
                    break;
                case "SLEET":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sleet_id5;
                    break;
                case "SNOWSTORM":
                    drawableId = AppResources.ResourceDrawable.pss_weather_snow06_id5;
                    break;
                case "SUNNY":
                    drawableId = AppResources.ResourceDrawable.pss_weather_sun_id5;
                    break;
                // The order of the cases does not matter, since each one needs an exact string
                // match: THUNDERSTORM never matches THUNDERSTORM_HAIL.
                case "THUNDERSTORM_HAIL":
                    drawableId = AppResources.ResourceDrawable.pss_weather_thunderstorm_hail_id5;
                    break;
                case "THUNDERSTORM":
                    drawableId = AppResources.ResourceDrawable.pss_weather_rain_thunderstorm_id5;
                    break;
                // UNKNOWN is listed but shares the default branch, so it and every unlisted value
                // return the unknown drawable.
                case "UNKNOWN":
                default:
                    drawableId = AppResources.ResourceDrawable.pss_weather_unknown_id5;
                    break;
            }
        }

        return drawableId;
    }
}
