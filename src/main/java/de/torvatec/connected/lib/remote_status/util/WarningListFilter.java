/*
 * Prepares the warning list shown for a vehicle. filter appends fallback engine-oil and
 * tire-pressure items when none of the matching ids is present, then reorders the list so red
 * messages come first. colorOf sets severity from fixed id tables, and the constructor builds the
 * four fallback items once. Every call reuses these same item instances.
 */
package de.torvatec.connected.lib.remote_status.util;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;
import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WarningListFilter implements WarningRules {

    /**
     * Display severity of a message, as returned by colorOf.
     */
    public enum Severity {
        WHITE,
        YELLOW,
        RED
    }

    /**
     * A message with any of these ids counts as covering tire pressure, so the fallback tire item
     * is not added.
     */
    private static final int[] tirePressureIds = {
            50, 139, 140, 141, 142, 143, 144, 147, 149, 256, 956, 957,
    };
    /**
     * A message with any of these ids counts as covering engine oil, which stops the fallback oil
     * item.
     */
    private static final int[] engineOilIds = {
            27, 28, 916, 917, 2006, 2007,
    };
    private static final int[] wiperFluidIds = {
            164,
    };
    private static final int[] adBlueIds = {
            646, 647, 648, 649, 650, 665, 666, 667, 668, 845, 846, 847,
    };
    /**
     * colorOf checks this table before the red one, so an id listed in both is reported as white.
     */
    private static final int[] whiteIds = {
            3,
            10,
            50,
            60,
            67,
            68,
            142,
            144,
            149,
            164,
            195,
            203,
            208,
            262,
            265,
            295,
            299,
            301,
            330,
            337,
            350,
            356,
            367,
            374,
            376,
            393,
            435,
            451,
            466,
            467,
            470,
            472,
            475,
            476,
            479,
            487,
            488,
            490,
            561,
            563,
            574,
            580,
            582,
            593,
            595,
            597,
            599,
            646,
            665,
            704,
            719,
            756,
            757,
            760,
            767,
            776,
            784,
            785,
            812,
            829,
            839,
            849,
            868,
            872,
            876,
            878,
            879,
            885,
            916,
            931,
            950,
            953,
            955,
            956,
            959,
            961,
            2006,
            2007
    };
    //All other warnings are yellow
    private static final int[] redIds = {
            11,
            21,
            22,
            24,
            39,
            42,
            71,
            74,
            94,
            97,
            104,
            108,
            109,
            170,
            173,
            186,
            212,
            213,
            231,
            305,
            328,
            354,
            394,
            430,
            431,
            460,
            568,
            569,
            586,
            636,
            761,
            791,
            811,
            896,
            907,
            960,
            970
    };

    /**
     * Ids given to the fallback items, in the order tire pressure, engine oil, wiper fluid,
     * AdBlue, matching the order used in initItems.
     */
    private static final int[] itemCodes = {
            500101,
            500102,
            500103,
            500104,
    };

    private StatusItemCreator itemCreator;

    private CcmMessage tirePressureItem;
    private CcmMessage engineOilItem;
    private CcmMessage wiperFluidItem;
    private CcmMessage adBlueItem;

    /**
     * The fallback items are built here, so itemCreator must be set before initItems runs.
     */
    public WarningListFilter(@NonNull Resources r, @NonNull StatusItemCreator itemCreator) {
        this.itemCreator = itemCreator;

        initItems(r);
    }

    private void initItems(@NonNull Resources r) {
        tirePressureItem = itemCreator
                .createItem(
                        itemCodes[0],
                        r.getString(AppResources.StringResources.ccm_tire_pressure),
                        r.getString(AppResources.StringResources.ccm_tire_pressure_long));
        engineOilItem = itemCreator.createItem(
                itemCodes[1],
                r.getString(AppResources.StringResources.ccm_engine_oil),
                r.getString(AppResources.StringResources.ccm_engine_oil_long));
        wiperFluidItem = itemCreator.createItem(
                itemCodes[2],
                r.getString(AppResources.StringResources.ccm_wiper_fluid),
                r.getString(AppResources.StringResources.ccm_wiper_fluid_long));
        adBlueItem = itemCreator.createItem(
                itemCodes[3],
                r.getString(AppResources.StringResources.ccm_adblue),
                r.getString(AppResources.StringResources.ccm_adblue_long));
    }

    @Override
    @NonNull
    public List<CcmMessage> filter(@Nullable List<CcmMessage> messages, @NonNull Vehicle vehicle) {
        // A non-null input list is the list that gets the fallback items appended, so the caller's
        // list changes and must support add.
        List<CcmMessage> result = messages;

        if (result == null) {
            result = new ArrayList<>();
        }

        // Ids are captured before any items are appended, and a message with a null id becomes a
        // null entry.
        List<Integer> codes = Arrays.asList(toIds(result));

        if (noneIn(result, adBlueIds)) {
            // No fallback item is added for AdBlue.
        }
        if (noneIn(result, wiperFluidIds)) {
            // No fallback item is added for wiper fluid.
        }

        if (noneIn(result, engineOilIds)) {
            // BEV and BEV_REX vehicles never get the oil item. The code check matters because
            // 500102 is not in engineOilIds: when a list returned earlier is passed in again, it
            // already holds the oil item and must not get a second one.
            if ((vehicle.getDriveTrain() != DriveTrain.BEV) && (vehicle.getDriveTrain() != DriveTrain.BEV_REX) && !codes.contains(engineOilItem.ccmId)) {
                result.add(engineOilItem);
            }
        }
        // The same re-entry guard applies here with code 500101.
        if (noneIn(result, tirePressureIds) && !codes.contains(tirePressureItem.ccmId)) {
            result.add(tirePressureItem);
        }
        // Red messages are moved to the front.
        ArrayList<CcmMessage> sorted = new ArrayList<>();
        for (CcmMessage message: result) {
            if (colorOf(message.ccmId) == Severity.RED) {
                // Inserting at index 0 puts red messages first but in reverse order: input A(red),
                // X, B(red) yields B, A, X.
                sorted.add(0, message);
            } else {
                sorted.add(message);
            }
        }
        return sorted;
    }

    @NonNull
    @Override
    public Severity colorOf(@Nullable Integer ccmId) {
        // A null id is white. An id in neither table is yellow.
        return (ccmId == null ? Severity.WHITE : contains(ccmId, whiteIds) ? Severity.WHITE : contains(ccmId, redIds) ? Severity.RED : Severity.YELLOW);
    }

    @Override
    public int[] getItemCodes() {
        // This returns the shared static array itself, not a copy.
        return itemCodes;
    }

    @SuppressWarnings("boxing")
    private boolean noneIn(@NonNull List<CcmMessage> messages, int[] ids) {
        for (CcmMessage m : messages) {
            // Messages with a null id never match, and an empty list yields true.
            if ((m.ccmId != null) && contains(m.ccmId, ids)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("boxing")
    private boolean contains(int value, int[] array) {
        // This is a linear scan of the array.
        return org.apache.commons.lang3.ArrayUtils.contains(array, value);
    }

    private Integer[] toIds(@NonNull List<CcmMessage> messages) {
        Integer[] result = new Integer[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            result[i] = messages.get(i).ccmId;
        }
        return result;
    }
}
