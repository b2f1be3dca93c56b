package de.torvatec.connected.lib.telemetry.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;

/**
 * Thrift union: at most one of the eight value fields is set at a time. The typed getters throw if
 * a different field is set.
 */
public class EventDataValue extends TUnion<EventDataValue, EventDataValue._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("EventDataValue");
    private static final TField BOOL_V_FIELD_DESC = new TField("boolV", (byte)2, (short)1);
    private static final TField BYTE_V_FIELD_DESC = new TField("byteV", (byte)3, (short)2);
    private static final TField I16_V_FIELD_DESC = new TField("i16V", (byte)6, (short)3);
    private static final TField I32_V_FIELD_DESC = new TField("i32V", (byte)8, (short)4);
    private static final TField I64_V_FIELD_DESC = new TField("i64V", (byte)10, (short)5);
    private static final TField DOUBLE_V_FIELD_DESC = new TField("doubleV", (byte)4, (short)6);
    private static final TField STRING_V_FIELD_DESC = new TField("stringV", (byte)11, (short)7);
    /**
     * binaryV shares the string wire type. The true flag in its metadata entry marks it as binary.
     */
    private static final TField BINARY_V_FIELD_DESC = new TField("binaryV", (byte)11, (short)8);


    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public static enum _Fields implements TFieldIdEnum
    {
        BOOL_V((short)1, "boolV"),
        BYTE_V((short)2, "byteV"),
        I16_V((short)3, "i16V"),
        I32_V((short)4, "i32V"),
        I64_V((short)5, "i64V"),
        DOUBLE_V((short)6, "doubleV"),
        STRING_V((short)7, "stringV"),
        BINARY_V((short)8, "binaryV");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // BOOL_V
                    return BOOL_V;
                case 2: // BYTE_V
                    return BYTE_V;
                case 3: // I16_V
                    return I16_V;
                case 4: // I32_V
                    return I32_V;
                case 5: // I64_V
                    return I64_V;
                case 6: // DOUBLE_V
                    return DOUBLE_V;
                case 7: // STRING_V
                    return STRING_V;
                case 8: // BINARY_V
                    return BINARY_V;
                default:
                    return null;
            }
        }

        /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BOOL_V, new FieldMetaData("boolV", (byte)3, 
                new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.BYTE_V, new FieldMetaData("byteV", (byte)3, 
                new FieldValueMetaData((byte)3)));
        tmpMap.put(_Fields.I16_V, new FieldMetaData("i16V", (byte)3, 
                new FieldValueMetaData((byte)6)));
        tmpMap.put(_Fields.I32_V, new FieldMetaData("i32V", (byte)3, 
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.I64_V, new FieldMetaData("i64V", (byte)3, 
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.DOUBLE_V, new FieldMetaData("doubleV", (byte)3, 
                new FieldValueMetaData((byte)4)));
        tmpMap.put(_Fields.STRING_V, new FieldMetaData("stringV", (byte)3, 
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.BINARY_V, new FieldMetaData("binaryV", (byte)3, 
                new FieldValueMetaData((byte)11            , true)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(EventDataValue.class, META_DATA_MAP);
    }

    /**
     * The default branch cannot be reached for a non-null constant. A null setField throws
     * NullPointerException from the switch itself.
     */
    @Override
    protected TField getFieldDesc(_Fields setField) {
        switch (setField) {
            case BOOL_V:
                return BOOL_V_FIELD_DESC;
            case BYTE_V:
                return BYTE_V_FIELD_DESC;
            case I16_V:
                return I16_V_FIELD_DESC;
            case I32_V:
                return I32_V_FIELD_DESC;
            case I64_V:
                return I64_V_FIELD_DESC;
            case DOUBLE_V:
                return DOUBLE_V_FIELD_DESC;
            case STRING_V:
                return STRING_V_FIELD_DESC;
            case BINARY_V:
                return BINARY_V_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    /**
     * Throws RuntimeException naming the field that is currently set. If no field is set,
     * getFieldDesc(null) throws NullPointerException instead.
     */
    public long getI64V() {
        if (getSetField() == _Fields.I64_V) {
            return (Long)getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'i64V' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    /**
     * Replaces whatever field was set before. The long is stored boxed, and getI64V unboxes it.
     */
    public void setI64V(long value) {
        this.setField_ = _Fields.I64_V;
        this.value_ = value;
    }

    public String getStringV() {
        if (getSetField() == _Fields.STRING_V) {
            return (String)getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'stringV' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    /**
     * Null is rejected, so a value set through this method is never null.
     */
    public void setStringV(String value) {
        if (value == null) throw new NullPointerException();
        this.setField_ = _Fields.STRING_V;
        this.value_ = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof EventDataValue) {
            return deepEquals((EventDataValue)other);
        } else {
            return false;
        }
    }

    /**
     * Equal only when the same field is set on both sides and the values are equal.
     */
    public boolean deepEquals(EventDataValue other) {
        if (other == null) {
            return false;
        }

        if (getSetField() == other.getSetField()) {
            return getFieldValue().equals(other.getFieldValue());
        } else {
            return false;
        }
    }

    /**
     * Orders first by which field is set, then by value.
     */
    @Override
    public int compareTo(EventDataValue other) {
        int lastComparison = TBaseHelper.compareTo(getSetField(), other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }

        return lastComparison;
    }

    /**
     * Mixes in the class name, then the set field's id and its value. Enum values hash by their
     * integer value. An unset union hashes by class name alone.
     */
    @Override
    public int hashCode() {
        ArrayList list = new ArrayList();
        list.add(this.getClass().getName());
        TFieldIdEnum setField = this.getSetField();
        if(setField != null) {
            list.add(setField.getThriftFieldId());
            Object o = this.getFieldValue();
            if(o instanceof TEnum) {
                list.add(((TEnum)this.getFieldValue()).getValue());
            } else {
                list.add(o);
            }
        }

        return list.hashCode();
    }

}
