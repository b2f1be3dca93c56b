/*
 * Holds one telemetry event as a Thrift struct with six optional fields and carries it across the
 * wire and between Android components. The object fields count as set when non-null. Version and
 * timestamp use bits in issetBitfield, which only their setters, the copy and parcel constructors
 * and the readers turn on. read and write pick a serializer by the protocol's scheme class, and
 * both schemes emit only set fields. equals, hashCode, compareTo and toString follow the same
 * presence rules, and Parcel support writes and reads the fields in one fixed order.
 */
package de.torvatec.connected.lib.telemetry.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Public fields may be assigned directly, but for version and timestamp that bypasses the presence
 * bits. Use the setters when the value must be serialized, compared or printed.
 */
public class Event implements Parcelable, Serializable, Cloneable, Comparable<Event>, TBase<Event, Event.EventField> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Event");

    /**
     * Each descriptor carries the wire name, type and field id. Ids 1 to 6 must agree with
     * EventField and with the cases in the standard scheme's read switch.
     */
    private static final TField EVENT_TYPE_FIELD_DESC = new TField(
            "eventType", TType.STRING, (short) 1);
    private static final TField VERSION_FIELD_DESC = new TField(
            "version", TType.I16, (short) 2);
    private static final TField TIMESTAMP_FIELD_DESC = new TField(
            "timestamp", TType.I64,
            (short) 3
    );
    private static final TField APP_ID_FIELD_DESC = new TField("appId", TType.STRING, (short) 4);
    private static final TField LOCATION_FIELD_DESC = new TField(
            "location", TType.STRUCT, (short) 5
    );
    private static final TField EVENT_DATA_FIELD_DESC = new TField("eventData", TType.MAP,
            (short) 6);
    /**
     * Maps a scheme class to its factory. read and write look up the entry with the protocol's
     * getScheme(), so only the standard and tuple schemes registered below are handled.
     */
    private static final Map<Class<? extends Object>, Object> schemes;
    public String eventType;
    public short version;
    public long timestamp;
    public String appId;
    public Location2 location;
    public Map<String, EventDataValue> eventData;

    /**
     * Bit 0 marks version as set and bit 1 marks timestamp. The other fields need no bit because
     * null means unset.
     */
    private byte issetBitfield = 0;

    static {
        schemes = new HashMap();

        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());

    }

    /**
     * version starts at 1 without its bit, so it is neither written, printed nor compared until
     * setVersion is called. eventData starts as an empty map, which counts as set and is written
     * as an empty map.
     */
    public Event() {
        this.version = 1;
        this.eventData = new HashMap();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public Event(Event other) {
        // The presence bits are copied first, so version and timestamp keep their set state along
        // with their values.
        this.issetBitfield = other.issetBitfield;
        if (other.isSetEventType()) {
            this.eventType = other.eventType;
        }
        // version and timestamp are copied without a check, because their presence comes from the
        // bitfield copied above.
        this.version = other.version;
        this.timestamp = other.timestamp;
        if (other.isSetAppId()) {
            this.appId = other.appId;
        }
        if (other.isSetLocation()) {
            // Location is copied through its own copy constructor rather than shared.
            this.location = new Location2(other.location);
        }
        if (other.isSetEventData()) {
            // A new map of the same size receives a copy of each value, and keys are shared
            // because Strings are immutable. When other has no map, eventData stays null here,
            // unlike after the no-arg constructor.
            Map<String, EventDataValue> __this__eventData = new HashMap<String, EventDataValue>(other.eventData.size());
            for (Map.Entry<String, EventDataValue> other_element : other.eventData.entrySet()) {

                String other_element_key = other_element.getKey();
                EventDataValue other_element_value = other_element.getValue();

                String __this__eventData_copy_key = other_element_key;

                EventDataValue __this__eventData_copy_value = new EventDataValue(other_element_value);

                __this__eventData.put(__this__eventData_copy_key, __this__eventData_copy_value);
            }
            this.eventData = __this__eventData;
        }
    }

    public Event deepCopy() {
        return new Event(this);
    }

    @Override
    public void clear() {
        this.eventType = null;
        this.version = (short) 1;

        this.setTimestampIsSet(false);
        this.timestamp = 0;
        this.appId = null;
        this.location = null;
        this.eventData = new HashMap<String, EventDataValue>();

    }

    /**
     * Setters return this so calls can be chained. Passing null here marks eventType unset.
     */
    public Event setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    /**
     * Returns true if field eventType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetEventType() {
        return this.eventType != null;
    }

    /**
     * Sets the value and bit 0 together, which makes version count for serialization, equality,
     * ordering and printing.
     */
    public Event setVersion(short version) {
        this.version = version;
        this.setVersionIsSet(true);
        return this;
    }

    /**
     * Returns true if field version is set (has been assigned a value) and false otherwise
     */
    public boolean isSetVersion() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Clearing the bit leaves the stored value in place, and every presence-aware method then
     * ignores it.
     */
    public void setVersionIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    /**
     * Sets the value and bit 1 together, as setVersion does for version.
     */
    public Event setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        this.setTimestampIsSet(true);
        return this;
    }

    /**
     * Returns true if field timestamp is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTimestamp() {
        return EncodingUtils.testBit(this.issetBitfield, 1);
    }

    public void setTimestampIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 1, value);
    }

    public Event setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * Returns true if field appId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAppId() {
        return this.appId != null;
    }

    public Event setLocation(Location2 location) {
        this.location = location;
        return this;
    }

    /**
     * Returns true if field location is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLocation() {
        return this.location != null;
    }

    public boolean isSetEventData() {
        return this.eventData != null;
    }

    /**
     * Generic setter keyed by EventField. null clears an object field, but for version and
     * timestamp it only clears the presence bit and keeps the old number. A value of the wrong
     * boxed type throws ClassCastException, and the eventData map is stored as given rather than
     * copied.
     */
    public void setFieldValue(EventField field, Object value) {
        switch (field) {
            case EVENT_TYPE:
                if (value == null) {
                    this.eventType = null;
                } else {
                    setEventType((String) value);
                }
                break;

            case VERSION:
                if (value == null) {
                    setVersionIsSet(false);
                } else {
                    setVersion((Short) value);
                }
                break;

            case TIMESTAMP:
                if (value == null) {
                    setTimestampIsSet(false);
                } else {
                    setTimestamp((Long) value);
                }
                break;

            case APP_ID:
                if (value == null) {
                    this.appId = null;
                } else {
                    setAppId((String) value);
                }
                break;

            case LOCATION:
                if (value == null) {
                    this.location = null;
                } else {
                    setLocation((Location2) value);
                }
                break;

            case EVENT_DATA:
                if (value == null) {
                    this.eventData = null;
                } else {
                    this.eventData = (Map<String, EventDataValue>) value;
                }
                break;

        }
    }

    /**
     * Returns version and timestamp boxed even when their bits are clear, so check isSet first
     * when presence matters. A null field throws NullPointerException at the switch.
     */
    public Object getFieldValue(EventField field) {
        switch (field) {
            case EVENT_TYPE:
                return this.eventType;

            case VERSION:
                return Short.valueOf(this.version);

            case TIMESTAMP:
                return Long.valueOf(this.timestamp);

            case APP_ID:
                return this.appId;

            case LOCATION:
                return this.location;

            case EVENT_DATA:
                return this.eventData;

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(EventField field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case EVENT_TYPE:
                return isSetEventType();
            case VERSION:
                return isSetVersion();
            case TIMESTAMP:
                return isSetTimestamp();
            case APP_ID:
                return isSetAppId();
            case LOCATION:
                return isSetLocation();
            case EVENT_DATA:
                return isSetEventData();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object object) {
        // Any object that is not an Event, including null, is unequal.
        return object instanceof Event ? this.deepEquals((Event) object) : false;
    }

    /**
     * Fields are compared in declaration order. For each field, both unset counts as equal,
     * exactly one set returns false, and both set compares the values. Example: two events from
     * the no-arg constructor hold version 1 with the bit clear and match on version. Calling
     * setVersion((short) 1) on only one of them makes them unequal, because presence differs.
     */
    public boolean deepEquals(Event other) {
        if (other == null) {
            return false;
        } else {
            boolean this_present_eventType = this.isSetEventType();
            boolean that_present_eventType = other.isSetEventType();
            boolean this_present_version = true;
            boolean that_present_version = true;
            boolean this_present_timestamp = true;
            boolean that_present_timestamp = true;
            boolean this_present_appId = true;
            boolean that_present_appId = true;
            boolean this_present_location = true;
            boolean that_present_location = true;
            boolean this_present_eventData = true;
            boolean that_present_eventData = true;
            if (this_present_eventType || that_present_eventType) {
                if (!this_present_eventType || !that_present_eventType) {
                    return false;
                }

                if (!this.eventType.equals(other.eventType)) {
                    return false;
                }
            }

            this_present_version = this.isSetVersion();
            that_present_version = other.isSetVersion();
            if (this_present_version || that_present_version) {
                if (!this_present_version || !that_present_version) {
                    return false;
                }

                if (this.version != other.version) {
                    return false;
                }
            }

            this_present_timestamp = this.isSetTimestamp();
            that_present_timestamp = other.isSetTimestamp();
            if (this_present_timestamp || that_present_timestamp) {
                if (!this_present_timestamp || !that_present_timestamp) {
                    return false;
                }

                if (this.timestamp != other.timestamp) {
                    return false;
                }
            }

            this_present_appId = this.isSetAppId();
            that_present_appId = other.isSetAppId();
            if (this_present_appId || that_present_appId) {
                if (!this_present_appId || !that_present_appId) {
                    return false;
                }

                if (!this.appId.equals(other.appId)) {
                    return false;
                }
            }

            this_present_location = this.isSetLocation();
            that_present_location = other.isSetLocation();
            if (this_present_location || that_present_location) {
                if (!this_present_location || !that_present_location) {
                    return false;
                }

                // Location is compared with equalsLocation rather than equals.
                if (!this.location.equalsLocation(other.location)) {
                    return false;
                }
            }

            this_present_eventData = this.isSetEventData();
            that_present_eventData = other.isSetEventData();
            // eventData is compared with Map.equals, which in turn uses EventDataValue.equals for
            // each value.
            return !this_present_eventData && !that_present_eventData ? true : (!this_present_eventData || !that_present_eventData ? false : this.eventData.equals(other.eventData));
        }
    }

    @Override
    public int hashCode() {
        ArrayList list = new ArrayList();
        boolean present_eventType = this.isSetEventType();
        list.add(Boolean.valueOf(present_eventType));
        if (present_eventType) {
            list.add(this.eventType);
        }

        boolean present_version = this.isSetVersion();
        list.add(Boolean.valueOf(present_version));
        if (present_version) {
            list.add(Short.valueOf(this.version));
        }

        boolean present_timestamp = this.isSetTimestamp();
        list.add(Boolean.valueOf(present_timestamp));
        if (present_timestamp) {
            list.add(Long.valueOf(this.timestamp));
        }

        boolean present_appId = this.isSetAppId();
        list.add(Boolean.valueOf(present_appId));
        if (present_appId) {
            list.add(this.appId);
        }

        boolean present_location = this.isSetLocation();
        list.add(Boolean.valueOf(present_location));
        if (present_location) {
            list.add(this.location);
        }

        boolean present_eventData = this.isSetEventData();
        list.add(Boolean.valueOf(present_eventData));
        if (present_eventData) {
            list.add(this.eventData);
        }

        return list.hashCode();
    }

    @Override
    public int compareTo(Event other) {
        int lastComparison = 0;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.isSetEventType()).compareTo(Boolean.valueOf(other.isSetEventType()));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetEventType()) {
                    lastComparison = TBaseHelper.compareTo(this.eventType, other.eventType);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetVersion()).compareTo(Boolean.valueOf(other.isSetVersion()));
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetVersion()) {
                        lastComparison = TBaseHelper.compareTo(this.version, other.version);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetTimestamp()).compareTo(Boolean.valueOf(other.isSetTimestamp()));
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetTimestamp()) {
                            lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetAppId()).compareTo(Boolean.valueOf(other.isSetAppId()));
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetAppId()) {
                                lastComparison = TBaseHelper.compareTo(this.appId, other.appId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetLocation()).compareTo(Boolean.valueOf(other.isSetLocation()));
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetLocation()) {
                                    lastComparison = TBaseHelper.compareTo(this.location, other.location);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetEventData()).compareTo(Boolean.valueOf(other.isSetEventData()));
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetEventData()) {
                                        lastComparison = TBaseHelper.compareTo(this.eventData, other.eventData);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    return 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1 to 6.
     */
    public EventField fieldForId(int fieldId) {
        return EventField.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory for the protocol's scheme class. A scheme with no entry in schemes
     * yields a null factory and a NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, separated by commas. Example: a no-arg Event given eventType "x"
     * prints Event(eventType:x, eventData:{}). The unset version and timestamp are left out, while
     * the empty map counts as set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Event(");
        boolean first = true;
        if (this.isSetEventType()) {
            sb.append("eventType:");
            if (this.eventType == null) {
                sb.append("null");
            } else {
                sb.append(this.eventType);
            }

            first = false;
        }

        if (this.isSetVersion()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("version:");
            sb.append(this.version);
            first = false;
        }

        if (this.isSetTimestamp()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("timestamp:");
            sb.append(this.timestamp);
            first = false;
        }

        if (this.isSetAppId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }

            first = false;
        }

        if (this.isSetLocation()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("location:");
            if (this.location == null) {
                sb.append("null");
            } else {
                sb.append(this.location);
            }

            first = false;
        }

        if (this.isSetEventData()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("eventData:");
            if (this.eventData == null) {
                sb.append("null");
            } else {
                sb.append(this.eventData);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so only a present location is checked, through its own validate.
     */
    public void validate() throws TException {
        // check for required fields
        // check for sub-struct validity
        if (location != null) {
            location.validate();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeByte(this.issetBitfield);
        out.writeString(this.eventType);
        out.writeInt((new Short(this.version)).intValue());
        out.writeLong(this.timestamp);
        out.writeString(this.appId);
        out.writeParcelable(this.location, arg1);
        out.writeMap(this.eventData);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. This class's loader is used for
     * the nested Location2 and the map entries.
     */
    public Event(Parcel in) {
        this.issetBitfield = in.readByte();
        this.eventType = in.readString();
        this.version = (short) in.readInt();
        this.timestamp = in.readLong();
        this.appId = in.readString();
        this.location = (Location2) in.readParcelable(Event.class.getClassLoader());
        // eventData is always a fresh map here, so it is non-null after unparcelling.
        this.eventData = new HashMap();
        in.readMap(this.eventData, Event.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild Event instances and arrays from a Parcel.
     * Both overridden methods delegate to the typed helpers below.
     */
    public static final Creator<Event> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public Event[] newArrayOf(int size) {
            return new Event[size];
        }

        public Event fromParcel(Parcel in) {
            return new Event(in);
        }
    };
    /**
     * Lists all six fields, and each one is also marked OPTIONAL in the metadata below.
     */
    private static final Event.EventField[] optionals;
    /**
     * Read-only field metadata, keyed by EventField in enum order.
     */
    public static final Map<Event.EventField, FieldMetaData> META_DATA_MAP;

    /**
     * Binds each field to its Thrift id and wire name. The ids must stay in step with the
     * descriptors and with both readers.
     */
    public static enum EventField implements TFieldIdEnum {
        EVENT_TYPE((short) 1, "eventType"),
        VERSION((short) 2, "version"),
        TIMESTAMP((short) 3, "timestamp"),
        APP_ID((short) 4, "appId"),
        LOCATION((short) 5, "location"),
        EVENT_DATA((short) 6, "eventData");

        private static final Map<String, Event.EventField> byName;
        private final short _thriftId;
        private final String _fieldName;

        private EventField(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Unknown ids give null, and findByThriftIdOrThrow turns that null into an
         * IllegalArgumentException.
         */
        public static Event.EventField findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return EVENT_TYPE;
                case 2:
                    return VERSION;
                case 3:
                    return TIMESTAMP;
                case 4:
                    return APP_ID;
                case 5:
                    return LOCATION;
                case 6:
                    return EVENT_DATA;
                default:
                    return null;
            }
        }

        public static Event.EventField findByThriftIdOrThrow(int fieldId) {
            Event.EventField fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up a field by wire name such as "eventType". Unknown names give null.
         */
        public static Event.EventField findByName(String name) {
            return (Event.EventField) byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Fills the name lookup once, when the enum is initialised.
            byName = new HashMap();
            for (Event.EventField field : EnumSet.allOf(Event.EventField.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    static {
        // Every field is listed as optional, matching TFieldRequirementType.OPTIONAL in each
        // metadata entry below.
        optionals = new Event.EventField[]{EventField.EVENT_TYPE, EventField.VERSION, EventField.TIMESTAMP, EventField.APP_ID, EventField.LOCATION, EventField.EVENT_DATA};
        // EnumMap keeps entries in the order the fields are declared.
        Map tmpMap = new EnumMap(EventField.class);
        tmpMap.put(EventField.EVENT_TYPE, new FieldMetaData("eventType", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(EventField.VERSION, new FieldMetaData("version", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I16)));
        tmpMap.put(EventField.TIMESTAMP, new FieldMetaData("timestamp", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I64)));
        tmpMap.put(EventField.APP_ID, new FieldMetaData("appId", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(EventField.LOCATION, new FieldMetaData("location", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Location2.class)));
        tmpMap.put(EventField.EVENT_DATA, new FieldMetaData("eventData", TFieldRequirementType.OPTIONAL, new MapMetaData(TType.MAP, new FieldValueMetaData(TType.STRING), new StructMetaData(TType.STRUCT, EventDataValue.class))));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under Event.class so Thrift's metadata lookup by class can find
        // it.
        FieldMetaData.addStructMetaDataMap(Event.class, META_DATA_MAP);
    }

    private static class TupleSchemeFactory implements SchemeFactory {
        /**
         * Returns a new scheme object on each call.
         */
        public EventTupleScheme getScheme() {
            return new EventTupleScheme();
        }
    }

    /**
     * Compact encoding: a six-bit presence set, followed by the present values in fixed order,
     * with no field ids or types. Reader and writer must therefore agree on the field list and its
     * order.
     */
    private static class EventTupleScheme extends TupleScheme<Event> {

        @Override
        public void write(TProtocol prot, Event struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field i+1, from bit 0 for eventType through bit 5 for eventData.
            // Example: with only eventType and timestamp set, bits 0 and 2 are written, then the
            // string, then the i64.
            BitSet optionals = new BitSet();
            if (struct.isSetEventType()) {
                optionals.set(0);
            }
            if (struct.isSetVersion()) {
                optionals.set(1);
            }
            if (struct.isSetTimestamp()) {
                optionals.set(2);
            }
            if (struct.isSetAppId()) {
                optionals.set(3);
            }
            if (struct.isSetLocation()) {
                optionals.set(4);
            }
            if (struct.isSetEventData()) {
                optionals.set(5);
            }
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetEventType()) {
                oprot.writeString(struct.eventType);
            }
            if (struct.isSetVersion()) {
                oprot.writeI16(struct.version);
            }
            if (struct.isSetTimestamp()) {
                oprot.writeI64(struct.timestamp);
            }
            if (struct.isSetAppId()) {
                oprot.writeString(struct.appId);
            }
            if (struct.isSetLocation()) {
                // location writes itself through the same tuple protocol.
                struct.location.write(oprot);
            }
            if (struct.isSetEventData()) {
                {
                    // The map is written as a count followed by key and value pairs, without an
                    // element type header.
                    oprot.writeI32(struct.eventData.size());
                    for (Map.Entry<String, EventDataValue> _iter5 : struct.eventData.entrySet()) {
                        oprot.writeString(_iter5.getKey());
                        _iter5.getValue().write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, Event struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads back the presence set written by write. Fields whose bit is clear keep the
            // values the struct already had.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.eventType = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.version = iprot.readI16();
                // The presence bit is set by hand because the value is assigned to the field
                // directly.
                struct.setVersionIsSet(true);
            }
            if (incoming.get(2)) {
                struct.timestamp = iprot.readI64();
                struct.setTimestampIsSet(true);
            }
            if (incoming.get(3)) {
                struct.appId = iprot.readString();
            }
            if (incoming.get(4)) {
                struct.location = new Location2();
                struct.location.read(iprot);
            }
            if (incoming.get(5)) {
                {
                    TMap _map6 = new TMap(TType.STRING, TType.STRUCT, iprot.readI32());
                    // Sized at twice the entry count, so the map holds all entries without
                    // resizing.
                    struct.eventData = new HashMap<String, EventDataValue>(2 * _map6.size);
                    String _key7;
                    EventDataValue _val8;
                    for (int _i9 = 0; _i9 < _map6.size; ++_i9) {
                        _key7 = iprot.readString();
                        // Each value is read by EventDataValue's own read for this protocol.
                        _val8 = new EventDataValue();
                        _val8.read(iprot);
                        struct.eventData.put(_key7, _val8);
                    }
                }
            }
        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        public EventStandardScheme getScheme() {
            return new EventStandardScheme();
        }
    }

    /**
     * Tagged encoding: each field carries its id and type, and the struct ends with a STOP field.
     * Fields may therefore arrive in any order, and unknown ones can be skipped.
     */
    private static class EventStandardScheme extends StandardScheme<Event> {

        public void read(TProtocol iprot, Event struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Reads fields until STOP. Fields absent from the input keep the values already in
            // struct, because nothing is cleared first.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // EVENT_TYPE
                        // A known id with an unexpected wire type is skipped rather than read,
                        // leaving the field unchanged.
                        if (schemeField.type == TType.STRING) {
                            struct.eventType = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // VERSION
                        if (schemeField.type == TType.I16) {
                            struct.version = iprot.readI16();
                            struct.setVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TIMESTAMP
                        if (schemeField.type == TType.I64) {
                            struct.timestamp = iprot.readI64();
                            struct.setTimestampIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // APP_ID
                        if (schemeField.type == TType.STRING) {
                            struct.appId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // LOCATION
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh Location2 replaces any existing one and reads itself from
                            // the stream.
                            struct.location = new Location2();
                            struct.location.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // EVENT_DATA
                        if (schemeField.type == TType.MAP) {
                            {
                                // The map header supplies the entry count. Keys are read as
                                // strings and each value through EventDataValue.read, into a map
                                // sized at twice the count.
                                TMap _map0 = iprot.readMapBegin();
                                struct.eventData = new HashMap<String, EventDataValue>(2 * _map0.size);
                                String _key1;
                                EventDataValue _val2;
                                for (int _i3 = 0; _i3 < _map0.size; ++_i3) {
                                    _key1 = iprot.readString();
                                    _val2 = new EventDataValue();
                                    _val2.read(iprot);
                                    struct.eventData.put(_key1, _val2);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 6 are skipped, so input carrying extra fields still
                        // parses.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            struct.validate();
        }

        public void write(TProtocol oprot, Event struct) throws TException {
            // Validation runs before anything is written, so a failing location check stops the
            // write before any output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Only set fields are emitted, each framed by writeFieldBegin and writeFieldEnd with
            // its descriptor.
            if (struct.eventType != null) {
                if (struct.isSetEventType()) {
                    oprot.writeFieldBegin(EVENT_TYPE_FIELD_DESC);
                    oprot.writeString(struct.eventType);
                    oprot.writeFieldEnd();
                }
            }
            // version and timestamp are written only when their bits are set, so a no-arg Event
            // omits its default version of 1.
            if (struct.isSetVersion()) {
                oprot.writeFieldBegin(VERSION_FIELD_DESC);
                oprot.writeI16(struct.version);
                oprot.writeFieldEnd();
            }
            if (struct.isSetTimestamp()) {
                oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
                oprot.writeI64(struct.timestamp);
                oprot.writeFieldEnd();
            }
            if (struct.appId != null) {
                if (struct.isSetAppId()) {
                    oprot.writeFieldBegin(APP_ID_FIELD_DESC);
                    oprot.writeString(struct.appId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.location != null) {
                if (struct.isSetLocation()) {
                    oprot.writeFieldBegin(LOCATION_FIELD_DESC);
                    struct.location.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.eventData != null) {
                if (struct.isSetEventData()) {
                    oprot.writeFieldBegin(EVENT_DATA_FIELD_DESC);
                    {
                        // The map header records key type STRING, value type STRUCT and the entry
                        // count.
                        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, struct.eventData.size()));
                        for (Map.Entry<String, EventDataValue> _iter4 : struct.eventData.entrySet()) {
                            oprot.writeString(_iter4.getKey());
                            _iter4.getValue().write(oprot);
                        }
                        oprot.writeMapEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The STOP field ends the struct for the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }
}
