package com.sysalio.connected.internal.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;

import java.util.UUID;

/**
 * The internal car data manager provides functionality to get, set and register
 * a listener for car data properties.
 */
public class InternalCarDataManager {

    public static final String ACTION_QUERY_CDS_VALUE_REQUEST =
            "ACTION_QUERY_CDS_VALUE_REQUEST";

    public static final String ACTION_QUERY_CDS_VALUE_RESPONSE =
            "ACTION_QUERY_CDS_VALUE_RESPONSE";

    public static final String ACTION_QUERY_CDS_VALUE_UPDATE =
            "ACTION_QUERY_CDS_VALUE_UPDATE";

    public static final String ACTION_QUERY_CDS_PROPERTY_UPDATE =
            "ACTION_QUERY_CDS_PROPERTY_UPDATE";

    public static final String ACTION_QUERY_CDS_REGISTER_LISTENER =
            "ACTION_QUERY_CDS_REGISTER_LISTENER";

    public static final String ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE =
            "ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE";

    public static final String EXTRA_QUERY_CDS_VALUE_RESULT =
            "EXTRA_QUERY_CDS_VALUE_RESULT";

    public static final String EXTRA_QUERY_CDS_VALUE_RESULT_CODE =
            "EXTRA_QUERY_CDS_VALUE_RESULT_CODE";

    public static final String EXTRA_QUERY_CDS_VALUE_IDENT =
            "EXTRA_QUERY_CDS_VALUE_IDENT";

    public static final String EXTRA_QUERY_CDS_PROPERTY_NAME =
            "EXTRA_QUERY_CDS_PROPERTY_NAME";

    public static final String EXTRA_QUERY_CDS_UPDATE_INTERVAL =
            "EXTRA_QUERY_CDS_UPDATE_INTERVAL";

    public static final String EXTRA_QUERY_CDS_VALUE_TYPE =
            "EXTRA_QUERY_CDS_VALUE_TYPE";

    private static final String PERMISSION_DENIED = "Permission denied! "
            + "Please make sure that the application certificate includes permission "
            + "to access the Car Data Server and the requested propery";

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    /**
     * Floor for listener update intervals, in milliseconds. Only addListener applies it.
     */
    private static final int MIN_CDS_UPDATE_INTERVAL = 250;

    public static final int EXTRA_CDS_VALUE_RESULT_CODE_OK = 0;

    public static final int EXTRA_CDS_VALUE_RESULT_CODE_EXCEPTION = 1;

    public static final int EXTRA_CDS_VALUE_RESULT_CODE_ILLEGAL_ARG = 2;

    private final CdsAdapter mCdsAdapter;

    /**
     * A value of -1 means no handle. Every access except removal creates one lazily, and
     * destroyCdsHandle resets it to -1.
     */
    private int mCdsHandle = -1;

    public InternalCarDataManager(CarContext context,
            CdsAdapterCallback cdsAdapterCallback) {
        // The service registered as "CDS_ADAPTER" is cast to CdsAdapter. The callback is attached
        // only when one is passed.
        mCdsAdapter = (CdsAdapter) context.getCarConnection().getService("CDS_ADAPTER");
        if (cdsAdapterCallback != null) {
            mCdsAdapter.addCdsAdapterCallback(cdsAdapterCallback);
        }
    }

    /**
     * Returns current car data value.
     *
     * @param propertyId The propertyId of the car data.
     * @param ident Value ident.
     * @return Value object.
     * @throws CarDataException Is thrown if the property couldn't be get.
     */
    public Object getValue(int propertyId, String ident) throws CarDataException {
        sLogger.d("getValue(%d, %s)", propertyId, ident);

        // toName returns null for an id with no known property, and the check below then rejects
        // the call.
        String propertyName = CarData.toName(propertyId);
        Preconditions.checkArgument(propertyName != null,
                "%s is an unknown CDS property", propertyId);

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        // Both adapter failures are rethrown as CarDataException, so callers handle a single
        // checked type.
        try {
            return mCdsAdapter.getProperty(mCdsHandle, propertyName, ident);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Returns current car data value.
     *
     * @param propertyName The name of the car data.
     * @return Value object.
     * @throws CarDataException Is thrown if the property couldn't be get.
     */
    public String getRawValue(String propertyName) throws CarDataException {
        // A new random ident is made per call. The name is passed through without being checked
        // against CarData.
        final String ident = UUID.randomUUID().toString();
        sLogger.d("getRawValue(%s, %s)", propertyName, ident);

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        try {
            return mCdsAdapter.getProperty(mCdsHandle, propertyName, ident);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }

    }

    /**
     * Sets value for car data type.
     * 
     * @param type The car data type ID.
     * @param value New value.
     * @throws CarDataException Is thrown if the property couldn't be set.
     * @throws IllegalArgumentException Is thrown if the property doesn't exist.
     */
    public void setValue(int type, String value)
            throws CarDataException, IllegalArgumentException {
        sLogger.d("setValue(%d, %s)", type, value);

        String propertyName = CarData.toName(type);
        Preconditions.checkArgument(propertyName != null,
                "%s is an unknown CDS property", type);
        // A null value is rejected before any handle is created.
        Preconditions.checkArgument(value != null,
                "CDS property value shouldn't be null");

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        // Each write gets a fresh random ident, so two writes never share one.
        final String ident = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", ident);

        try {
            mCdsAdapter.setProperty(mCdsHandle, propertyName, ident, value);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Sets value for raw car data type.
     * 
     * @param propertyName The name of the car data type.
     * @param value New value.
     * @throws CarDataException Is thrown if the property couldn't be set.
     * @throws IllegalArgumentException Is thrown if the property doesn't exist.
     */
    public void setRawValue(String propertyName, String value)
            throws CarDataException, IllegalArgumentException {
        sLogger.d("setRawValue(%s, %s)", propertyName, value);

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        final String ident = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", ident);

        try {
            mCdsAdapter.setProperty(mCdsHandle, propertyName, ident, value);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Sets binary value for raw car data type.
     * 
     * @param propertyName The name of the car data type.
     * @param contentType contentType for the binary data.
     * @param binaryValue New value.
     * @throws CarDataException Is thrown if the property couldn't be set.
     * @throws IllegalArgumentException Is thrown if the property doesn't exist.
     */
    public void setRawValueBinary(String propertyName, String contentType, byte[] binaryValue)
            throws CarDataException, IllegalArgumentException {
        sLogger.d("setRawValueBinary(%s, %s, %s)", propertyName, contentType, binaryValue);

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        final String ident = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", ident);

        try {
            mCdsAdapter.setPropertyBinary(mCdsHandle, propertyName, ident, contentType, binaryValue);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Adds listener for car data type.
     * 
     * @param type Car data type.
     * @param updateInterval Minimum time interval to emit changes in
     *            milliseconds.
     * @throws CarDataException Is thrown if the listener couldn't be added.
     */
    public void addListener(int type, int updateInterval)
            throws CarDataException {
        sLogger.d("addListener(%d, %d)", type, updateInterval);

        // toName returns null for an id with no known property, and the check below then rejects
        // the call.
        String propertyName = CarData.toName(type);
        Preconditions.checkArgument(propertyName != null,
                "%s is an unknown CDS property", type);

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        try {
            // The ident is the type as a decimal string, so removeListener can unsubscribe with
            // the same ident. The interval is raised to at least 250 ms, e.g. 100 becomes 250 and
            // 1000 stays 1000.
            mCdsAdapter.subscribePropertyChangedEvent(mCdsHandle, propertyName, getIdent(type),
                    Math.max(MIN_CDS_UPDATE_INTERVAL, updateInterval));
        } catch (ConnectionException e) {
            String typeDef = CarData.toConstantName(type);
            throw new CarDataException("Failed to add listener for '" + typeDef + "'", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED, e);
        }
    }

    /**
     * Adds listener for car data type from name.
     * 
     * @param propertyName Car data type name.
     * @param updateInterval Minimum time interval to emit changes in
     *            milliseconds.
     * @throws CarDataException Is thrown if the listener couldn't be added.
     */
    public void addRawListener(String propertyName, int updateInterval)
            throws CarDataException {
        sLogger.d("addRawListener(%s, %d)", propertyName, updateInterval);

        if (mCdsHandle == -1) {
            // Create CDS handle on first property access
            createCdsHandle();
        }

        try {
            // The property name is also the ident, which is what removeRawListener passes to
            // unsubscribe. Unlike addListener, the interval is passed on unchanged.
            mCdsAdapter.subscribePropertyChangedEvent(mCdsHandle, propertyName, propertyName,
                    updateInterval);
        } catch (ConnectionException e) {
            throw new CarDataException("Failed to add raw listener for '" + propertyName + "'", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED, e);
        }
    }

    /**
     * Removes a listener for a car data type.
     *
     * @param type The car data type ID.
     */
    public void removeListener(int type) throws CarDataException {
        sLogger.d("removeListener(%d)", type);
        final String propertyName = CarData.toName(type);
        Preconditions.checkArgument(propertyName != null,
                "%s is an unknown CDS property", type);

        // No handle is created here. Any failure, including an unset handle, is only logged, so
        // this method never throws CarDataException.
        try {
            mCdsAdapter.unsubscribePropertyChangedEvent(mCdsHandle, propertyName, getIdent(type));
        } catch (Exception e) {
            String typeDef = CarData.toConstantName(type);
            sLogger.d("Failed to remove listener for '" + typeDef + "'", e);
        }
    }

    /**
     * Removes a listener for a car data type from name.
     * 
     * @param propertyName Car data name.
     */
    public void removeRawListener(String propertyName) throws CarDataException {
        sLogger.d("removeRawListener(%s)", propertyName);

        // Failures are logged and swallowed, just like removeListener.
        try {
            mCdsAdapter.unsubscribePropertyChangedEvent(mCdsHandle, propertyName, propertyName);
        } catch (Exception e) {
            sLogger.e(e, "Failed to remove listener for '" + propertyName + "'");
        }
    }

    /**
     * Create CDS handle for CDS communication.
     */
    private void createCdsHandle() throws CarDataException {
        // If create throws, mCdsHandle stays -1, so the next access tries again.
        try {
            mCdsHandle = mCdsAdapter.create();
        } catch (ConnectionException e) {
            throw new CarDataException("Failed to connect to the Car Data Server", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED, e);
        }
    }

    /**
     * @param type The car data type ID.
     * @return Identifier for a car data type.
     */
    private String getIdent(int type) {
        // For example, type 42 gives "42". Add and remove must derive the ident the same way or
        // the unsubscribe will not match.
        return String.valueOf(type);
    }

    public void destroy() {
        destroyCdsHandle();
    }

    /**
     * Destroy CDS handle used for CDS communication.
     */
    private void destroyCdsHandle() {
        try {
            mCdsAdapter.destroy(mCdsHandle);
        } catch (Exception e) {
            sLogger.e(e, "Failed to destroy CDS handle");
        }

        // The handle is reset even if destroy failed, so the next access creates a fresh one.
        mCdsHandle = -1;
    }

}
