/*
 * Holds an optional latitude and longitude as a Thrift struct named "Location" that can also
 * travel in an Android Parcel or through Java serialization. Each field has a bit in
 * __isset_bitfield that its setter turns on, and equality, hashing, ordering, toString and both
 * wire schemes look only at fields whose bit is set. read and write pick the standard scheme, with
 * tagged fields ending in STOP, or the tuple scheme, with a two-bit presence set followed by the
 * set doubles, by the protocol's scheme class. The Parcel form writes the bitfield byte and then
 * both doubles.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings("all")
public class Location2 implements Parcelable, Serializable, Cloneable, Comparable<Location2>, TBase<Location2, Location2.LocationField>
{
    /**
     * The struct name written by writeStructBegin in the standard scheme.
     */
    private static final TStruct      STRUCT_DESC    = new TStruct("Location");

    /**
     * Field ids 1 and 2 must stay equal to the LocationField ids and to the case labels in the
     * standard scheme's read switch.
     */
    private static final TField      LAT_FIELD_DESC = new TField("lat",
            TType.DOUBLE, (short) 1);
    private static final TField      LON_FIELD_DESC = new TField("lon",
            TType.DOUBLE, (short) 2);

    /**
     * Only these two scheme classes are registered; read and write look up the factory by the
     * class that the protocol's getScheme() returns.
     */
    private static final Map<Class<? extends Object>, Object> SCHEME_FACTORIES = new HashMap<Class<? extends Object>, Object>();
    static
    {
        SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory());
        SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory());
    }

    /**
     * Public fields can be assigned directly, but then the isset bit stays unchanged, and a value
     * whose bit is clear is left out of equals, hashCode, compareTo, toString and both wire
     * formats.
     */
    public double                                lat;
    public double                                lon;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    // CHECKSTYLE:OFF
    public enum LocationField implements TFieldIdEnum
    {
        // CHECKSTYLE:ON
        LAT((short) 1, "lat"), LON((short) 2, "lon");

        /**
         * Filled once by the static block below, so findByName has the lookup ready.
         */
        private static final Map<String, LocationField> byName = new HashMap<String, LocationField>();
        private final short                             _thriftId;
        private final String                            _fieldName;

        /**
         * Registers each constant under its field name, "lat" and "lon".
         */
        static
            {
            for (LocationField field : EnumSet.allOf(LocationField.class))
            {
            byName.put(field.getFieldName(), field);
            }
            }

        /**
         * Find the field constant that matches fieldId, or null if its not found.
         */
        public static LocationField findByThriftId(int fieldId)
        {
            // Ids are fixed per field, so an unknown id from the wire gives null rather than an
            // exception.
            switch (fieldId)
            {
                case 1: // LAT
                    return LAT;
                case 2: // LON
                    return LON;
                default:
                    return null;
            }
        }

        /**
         * Find the field constant that matches fieldId, throwing an exception if it is not found.
         */
        public static LocationField findByThriftIdOrThrow(int fieldId)
        {
            // Same lookup as findByThriftId, but turns a null result into an
            // IllegalArgumentException naming the id.
            LocationField fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the field constant that matches name, or null if its not found.
         */
        public static LocationField findByName(String name)
        {
            // Returns null for any name other than "lat" or "lon"; matching is exact and
            // case-sensitive.
            return byName.get(name);
        }

        LocationField(short thriftId, String fieldName)
        {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId()
        {
            return _thriftId;
        }

        @Override
        public String getFieldName()
        {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int                               __LAT_ISSET_ID = 0;
    /**
     * Bit index for lon; lat uses bit 0.
     */
    private static final int                               __LON_ISSET_ID = 1;
    /**
     * Bit 0 marks lat as set and bit 1 marks lon, e.g. 3 means both are set and 2 means only lon
     * is.
     */
    private byte                                           __isset_bitfield = 0;
    /**
     * Both fields are listed here, matching TFieldRequirementType.OPTIONAL in the metadata below.
     */
    private static final LocationField[]                   OPTIONALS = {LocationField.LAT, LocationField.LON};
    /**
     * Describes both fields as optional doubles; unmodifiable after the static block.
     */
    @SuppressWarnings("rawtypes")
    public static final Map<Location2.LocationField, FieldMetaData> META_DATA_MAP;

    static
    {
        Map<Location2.LocationField, FieldMetaData> tmpMap = new EnumMap<Location2.LocationField, FieldMetaData>(
                Location2.LocationField.class);
        tmpMap.put(Location2.LocationField.LAT, new FieldMetaData("lat",
                TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        TType.DOUBLE)));
        tmpMap.put(Location2.LocationField.LON, new FieldMetaData("lon",
                TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        TType.DOUBLE)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata with Thrift's global registry under Location2.class, where
        // FieldMetaData lookups by struct class can find it.
        FieldMetaData.addStructMetaDataMap(Location2.class, META_DATA_MAP);
    }

    /**
     * Constructor.
     * @param in the source in
     */
    public Location2(Parcel in)
    {
        // Must read in the same order writeToParcel writes: one bitfield byte, then lat, then lon.
        super();
        
        __isset_bitfield = in.readByte();
        lat = in.readDouble();
        lon = in.readDouble();
    }
    
    @Override
    public int describeContents()
    {
        // Zero because the parcel holds only a byte and two doubles, no file descriptors.
        return 0;
    }

    /**
     * Writes data to the Parcel
     * @param dest the destination
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes both doubles even when unset, so the reader always consumes the same number of
        // values; the byte brings back the set flags.
        dest.writeByte(__isset_bitfield);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }


    /**
     * Parcelable Creator of {@link Location2}
     */
    public static final Parcelable.Creator<Location2> CREATOR = new Parcelable.Creator<Location2>()
                                                                     {
        @Override
        public Location2 createFromParcel(Parcel source)
        {
            // Lets Android rebuild the object from a Parcel through the Parcel constructor.
            return new Location2(source);
        }

        @Override
        public Location2[] newArray(int size)
        {
            return new Location2[size];
        }
    };

    /**
     * Both fields start at 0.0 with their bits clear, so a new instance counts as empty.
     */
    public Location2()
    {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public Location2(Location2 other)
    {
        // Copying the bitfield keeps the set flags, so the copy equals the source.
        __isset_bitfield = other.__isset_bitfield;
        this.lat = other.lat;
        this.lon = other.lon;
    }

    public Location2 deepCopy()
    {
        // The struct holds only primitives, so the copy constructor is already a full copy.
        return new Location2(this);
    }

    @Override
    public void clear()
    {
        // Clears each bit and zeroes each value, leaving the same state as a new instance.
        setLatSet(false);
        this.lat = 0.0;
        setLonSet(false);
        this.lon = 0.0;
    }

    public double getLat()
    {
        return this.lat;
    }

    /**
     * Sets the bit as well as the value and returns this, so calls can be chained.
     */
    public Location2 setLat(double lat)
    {
        this.lat = lat;
        setLatSet(true);
        return this;
    }

    /**
     * Returns true if field lat is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isLatSet() {
        // Reads bit 0 of the bitfield.
        return EncodingUtils.testBit(__isset_bitfield, __LAT_ISSET_ID);
    }

    public void setLatSet(boolean value)
    {
        // setBit returns a new byte, so the result has to be assigned back to the field.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LAT_ISSET_ID,
                value);
    }

    public double getLon()
    {
        return this.lon;
    }

    public Location2 setLon(double lon)
    {
        this.lon = lon;
        setLonSet(true);
        return this;
    }

    /**
     * Returns true if field lon is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isLonSet() {
        return EncodingUtils.testBit(__isset_bitfield, __LON_ISSET_ID);
    }

    public void setLonSet(boolean value)
    {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LON_ISSET_ID,
                value);
    }

    /**
     * A null value only clears the bit and leaves the old double in place; a non-null value has to
     * be a Double or the cast throws ClassCastException.
     */
    public void setFieldValue(LocationField field, Object value)
    {
        switch (field)
        {
            case LAT:
                if (value == null)
                {
                    setLatSet(false);
                }
                else
                {
                    setLat((Double) value);
                }
                break;

            case LON:
                if (value == null)
                {
                    setLonSet(false);
                }
                else
                {
                    setLon((Double) value);
                }
                break;

        }
    }

    /**
     * Returns the stored value boxed, whether or not its bit is set, so an unset field reads as
     * its last or default value.
     */
    public Object getFieldValue(LocationField field)
    {
        switch (field)
        {
            case LAT:
                return Double.valueOf(getLat());

            case LON:
                return Double.valueOf(getLon());

        }
        // Reached only if a constant without a case is added; a null field fails earlier in the
        // switch with NullPointerException.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(LocationField field)
    {
        // Rejects null explicitly, so the caller gets IllegalArgumentException instead of the
        // switch's NullPointerException.
        if (field == null)
        {
            throw new IllegalArgumentException();
        }

        switch (field)
        {
            case LAT:
                return isLatSet();
            case LON:
                return isLonSet();
        }
        throw new IllegalStateException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object that)
    {
        // Any object that isn't a Location2, including null, is unequal.
        if (that == null) return false;
        if (that instanceof Location2) return this.equalsLocation((Location2) that);
        return false;
    }

    public boolean equalsLocation(Location2 that)
    {
        // Compares only set fields: two instances with lat unset match whatever their lat values
        // are, while lat set on one side only means unequal. The doubles are compared with !=, so
        // 0.0 and -0.0 match and NaN never equals anything.
        if (that == null) return false;

        boolean this_present_lat = true && this.isLatSet();
        boolean that_present_lat = true && that.isLatSet();
        if (this_present_lat || that_present_lat)
        {
            if (!(this_present_lat && that_present_lat)) return false;
            if (this.lat != that.lat) return false;
        }

        boolean this_present_lon = true && this.isLonSet();
        boolean that_present_lon = true && that.isLonSet();
        if (this_present_lon || that_present_lon)
        {
            if (!(this_present_lon && that_present_lon)) return false;
            if (this.lon != that.lon) return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Builds a list of each presence flag followed by the value when present, e.g. only lat
        // set to 2.5 gives [true, 2.5, false]. Unset values stay out of the hash, matching equals.
        List<Object> list = new ArrayList<Object>();

        boolean present_lat = true && (isLatSet());
        list.add(present_lat);
        if (present_lat) list.add(lat);

        boolean present_lon = true && (isLonSet());
        list.add(present_lon);
        if (present_lon) list.add(lon);

        return list.hashCode();
    }

    @Override
    public int compareTo(Location2 other)
    {
        // Instances of different classes are ordered by class name; a null other throws
        // NullPointerException here.
        if (!getClass().equals(other.getClass()))
        {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an instance without lat sorts before one
        // with lat.
        lastComparison = Boolean.valueOf(isLatSet())
                .compareTo(other.isLatSet());
        if (lastComparison != 0) return lastComparison;
        if (isLatSet())
        {
           // Values are compared only when both have lat set, since equal presence flags are
           // already known at this point.
           lastComparison = TBaseHelper.compareTo(this.lat, other.lat);
           if (lastComparison != 0) return lastComparison;
        }
        lastComparison = Boolean.valueOf(isLonSet())
                .compareTo(other.isLonSet());
        if (lastComparison != 0) return lastComparison;
        if (isLonSet())
        {
           lastComparison = TBaseHelper.compareTo(this.lon, other.lon);
           if (lastComparison != 0) return lastComparison;
        }
        return 0;
    }

    public LocationField fieldForId(int fieldId)
    {
        // Used by Thrift code that maps wire ids to fields; unknown ids give null.
        return LocationField.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the scheme factory that matches the protocol's scheme class; each call creates
     * a new scheme object.
     */
    public void read(TProtocol iprot) throws TException
    {
        ((SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException
    {
        ((SchemeFactory) SCHEME_FACTORIES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public String toString()
    {
        // Only set fields appear, e.g. lat 1.5 alone gives "Location(lat:1.5)" and no set fields
        // give "Location()".
        StringBuilder sb = new StringBuilder("Location(");
        boolean first = true;

        if (isLatSet())
        {
            sb.append("lat:");
            sb.append(this.lat);
            first = false;
        }
        if (isLonSet())
        {
            if (!first) sb.append(", ");
            sb.append("lon:");
            sb.append(this.lon);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both fields are optional, so no check can fail here and both schemes call it freely.
     */
    public void validate() throws TException
    {
        // check for required fields
        // check for sub-struct validity
    }

    /**
     * Creates the tagged-field scheme used by non-tuple protocols.
     */
    private static class StandardSchemeFactory implements SchemeFactory
    {
        public LocationStandardScheme getScheme()
        {
            return new LocationStandardScheme();
        }
    }

    private static class LocationStandardScheme extends StandardScheme<Location2>
    {

        /**
         * Reads fields until STOP. Fields not in the stream keep whatever value and bit the target
         * already had, so reading into a reused instance can keep old data.
         */
        public void read(TProtocol iprot, Location2 struct) throws TException
        {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP)
                {
                    break;
                }
                // Dispatches on the numeric field id, so fields sent in any order are accepted.
                switch (schemeField.id)
                {
                    case 1: // LAT
                        if (schemeField.type == TType.DOUBLE)
                        {
                            struct.lat = iprot.readDouble();
                            struct.setLatSet(true);
                        }
                        else
                        {
                            // A known id with a wrong type is skipped, leaving the field and its
                            // bit unchanged.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // LON
                        if (schemeField.type == TType.DOUBLE)
                        {
                            struct.lon = iprot.readDouble();
                            struct.setLonSet(true);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            struct.validate();
        }

        /**
         * Only set fields are written; an unset field is left out of the stream entirely.
         */
        public void write(TProtocol oprot, Location2 struct) throws TException
        {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isLatSet())
            {
                oprot.writeFieldBegin(LAT_FIELD_DESC);
                oprot.writeDouble(struct.lat);
                oprot.writeFieldEnd();
            }
            if (struct.isLonSet())
            {
                oprot.writeFieldBegin(LON_FIELD_DESC);
                oprot.writeDouble(struct.lon);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field loop in the matching read.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory
    {
        public LocationTupleScheme getScheme()
        {
            return new LocationTupleScheme();
        }
    }

    /**
     * Sends no field ids: a two-bit presence set first, then lat and lon in that fixed order, so
     * writer and reader must agree on the order.
     */
    private static class LocationTupleScheme extends TupleScheme<Location2>
    {

        @Override
        public void write(TProtocol prot, Location2 struct) throws TException
        {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for lat and bit 1 for lon, the same positions as the isset ids.
            BitSet optionals = new BitSet();
            if (struct.isLatSet())
            {
                optionals.set(0);
            }
            if (struct.isLonSet())
            {
                optionals.set(1);
            }
            // Writes exactly two bits, the count the reader passes to readBitSet, e.g. only lon
            // set writes bit 1 and then a single double.
            oprot.writeBitSet(optionals, 2);
            if (struct.isLatSet())
            {
                oprot.writeDouble(struct.lat);
            }
            if (struct.isLonSet())
            {
                oprot.writeDouble(struct.lon);
            }
        }

        @Override
        public void read(TProtocol prot, Location2 struct) throws TException
        {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same two bits, then the doubles in lat, lon order; a field whose bit is
            // absent is left unchanged.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0))
            {
                struct.lat = iprot.readDouble();
                struct.setLatSet(true);
            }
            if (incoming.get(1))
            {
                struct.lon = iprot.readDouble();
                struct.setLonSet(true);
            }
        }
    }

}
