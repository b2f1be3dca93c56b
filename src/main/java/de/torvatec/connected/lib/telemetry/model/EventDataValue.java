/*
 * Represents a Thrift union that holds one value at a time, chosen from eight typed members. The
 * TUnion base class stores the chosen member in setField_ and the value in value_. The methods
 * here supply what each member needs: type checks, field descriptors, and reading and writing the
 * bare value in the standard and tuple schemes. Only the i64 and string members have typed getters
 * and setters in this class. Equality, ordering and hashing consider which member is set first and
 * then its value.
 */
package de.torvatec.connected.lib.telemetry.model;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TEnum;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class EventDataValue extends TUnion<EventDataValue, EventDataValue._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("EventDataValue");
    private static final TField BOOL_V_FIELD_DESC = new TField("boolV", TType.BOOL, (short)1);
    private static final TField BYTE_V_FIELD_DESC = new TField("byteV", TType.BYTE, (short)2);
    private static final TField I16_V_FIELD_DESC = new TField("i16V", TType.I16, (short)3);
    private static final TField I32_V_FIELD_DESC = new TField("i32V", TType.I32, (short)4);
    private static final TField I64_V_FIELD_DESC = new TField("i64V", TType.I64, (short)5);
    private static final TField DOUBLE_V_FIELD_DESC = new TField("doubleV", TType.DOUBLE, (short)6);
    private static final TField STRING_V_FIELD_DESC = new TField("stringV", TType.STRING, (short)7);
    /**
     * binaryV shares the STRING wire type with stringV, so readers tell the two apart by field id
     * 8 versus 7.
     */
    private static final TField BINARY_V_FIELD_DESC = new TField("binaryV", TType.STRING, (short)8);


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

        /**
         * Name lookup, filled once by the static block below.
         */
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

    /**
     * Read-only metadata for each member, keyed in enum order. Every member has DEFAULT
     * requirement.
     */
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BOOL_V, new FieldMetaData("boolV", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.BYTE_V, new FieldMetaData("byteV", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.BYTE)));
        tmpMap.put(_Fields.I16_V, new FieldMetaData("i16V", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I16)));
        tmpMap.put(_Fields.I32_V, new FieldMetaData("i32V", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.I64_V, new FieldMetaData("i64V", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.DOUBLE_V, new FieldMetaData("doubleV", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.STRING_V, new FieldMetaData("stringV", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        // The second argument, true, marks binaryV as binary data carried on the STRING wire type.
        tmpMap.put(_Fields.BINARY_V, new FieldMetaData("binaryV", TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING            , true)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registered under EventDataValue.class for Thrift's metadata lookup by class.
        FieldMetaData.addStructMetaDataMap(EventDataValue.class, META_DATA_MAP);
    }

    /**
     * Starts with no member set.
     */
    public EventDataValue() {
        super();
    }

    /**
     * Copies the other union's member and value through the TUnion copy constructor.
     */
    public EventDataValue(EventDataValue other) {
        super(other);
    }

    public EventDataValue deepCopy() {
        return new EventDataValue(this);
    }

    @Override
    protected void checkType(_Fields setField, Object value) throws ClassCastException {
        switch (setField) {
            case BOOL_V:
                if (value instanceof Boolean) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type Boolean for field 'boolV', but got " + value.getClass().getSimpleName());
            case BYTE_V:
                if (value instanceof Byte) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type Byte for field 'byteV', but got " + value.getClass().getSimpleName());
            case I16_V:
                if (value instanceof Short) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type Short for field 'i16V', but got " + value.getClass().getSimpleName());
            case I32_V:
                if (value instanceof Integer) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type Integer for field 'i32V', but got " + value.getClass().getSimpleName());
            case I64_V:
                if (value instanceof Long) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type Long for field 'i64V', but got " + value.getClass().getSimpleName());
            case DOUBLE_V:
                if (value instanceof Double) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type Double for field 'doubleV', but got " + value.getClass().getSimpleName());
            case STRING_V:
                if (value instanceof String) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type String for field 'stringV', but got " + value.getClass().getSimpleName());
            case BINARY_V:
                if (value instanceof ByteBuffer) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type ByteBuffer for field 'binaryV', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case BOOL_V:
                    if (field.type == BOOL_V_FIELD_DESC.type) {
                        Boolean boolV;
                        boolV = iprot.readBool();
                        return boolV;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case BYTE_V:
                    if (field.type == BYTE_V_FIELD_DESC.type) {
                        Byte byteV;
                        byteV = iprot.readByte();
                        return byteV;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case I16_V:
                    if (field.type == I16_V_FIELD_DESC.type) {
                        Short i16V;
                        i16V = iprot.readI16();
                        return i16V;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case I32_V:
                    if (field.type == I32_V_FIELD_DESC.type) {
                        Integer i32V;
                        i32V = iprot.readI32();
                        return i32V;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case I64_V:
                    if (field.type == I64_V_FIELD_DESC.type) {
                        Long i64V;
                        i64V = iprot.readI64();
                        return i64V;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case DOUBLE_V:
                    if (field.type == DOUBLE_V_FIELD_DESC.type) {
                        Double doubleV;
                        doubleV = iprot.readDouble();
                        return doubleV;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case STRING_V:
                    if (field.type == STRING_V_FIELD_DESC.type) {
                        String stringV;
                        stringV = iprot.readString();
                        return stringV;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case BINARY_V:
                    if (field.type == BINARY_V_FIELD_DESC.type) {
                        ByteBuffer binaryV;
                        binaryV = iprot.readBinary();
                        return binaryV;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch (setField_) {
            case BOOL_V:
                Boolean boolV = (Boolean)value_;
                oprot.writeBool(boolV);
                return;
            case BYTE_V:
                Byte byteV = (Byte)value_;
                oprot.writeByte(byteV);
                return;
            case I16_V:
                Short i16V = (Short)value_;
                oprot.writeI16(i16V);
                return;
            case I32_V:
                Integer i32V = (Integer)value_;
                oprot.writeI32(i32V);
                return;
            case I64_V:
                Long i64V = (Long)value_;
                oprot.writeI64(i64V);
                return;
            case DOUBLE_V:
                Double doubleV = (Double)value_;
                oprot.writeDouble(doubleV);
                return;
            case STRING_V:
                String stringV = (String)value_;
                oprot.writeString(stringV);
                return;
            case BINARY_V:
                ByteBuffer binaryV = (ByteBuffer)value_;
                oprot.writeBinary(binaryV);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField != null) {
            switch (setField) {
                case BOOL_V:
                    Boolean boolV;
                    boolV = iprot.readBool();
                    return boolV;
                case BYTE_V:
                    Byte byteV;
                    byteV = iprot.readByte();
                    return byteV;
                case I16_V:
                    Short i16V;
                    i16V = iprot.readI16();
                    return i16V;
                case I32_V:
                    Integer i32V;
                    i32V = iprot.readI32();
                    return i32V;
                case I64_V:
                    Long i64V;
                    i64V = iprot.readI64();
                    return i64V;
                case DOUBLE_V:
                    Double doubleV;
                    doubleV = iprot.readDouble();
                    return doubleV;
                case STRING_V:
                    String stringV;
                    stringV = iprot.readString();
                    return stringV;
                case BINARY_V:
                    ByteBuffer binaryV;
                    binaryV = iprot.readBinary();
                    return binaryV;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            throw new TProtocolException("Couldn't find a field with field id " + fieldID);
        }
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch (setField_) {
            case BOOL_V:
                Boolean boolV = (Boolean)value_;
                oprot.writeBool(boolV);
                return;
            case BYTE_V:
                Byte byteV = (Byte)value_;
                oprot.writeByte(byteV);
                return;
            case I16_V:
                Short i16V = (Short)value_;
                oprot.writeI16(i16V);
                return;
            case I32_V:
                Integer i32V = (Integer)value_;
                oprot.writeI32(i32V);
                return;
            case I64_V:
                Long i64V = (Long)value_;
                oprot.writeI64(i64V);
                return;
            case DOUBLE_V:
                Double doubleV = (Double)value_;
                oprot.writeDouble(doubleV);
                return;
            case STRING_V:
                String stringV = (String)value_;
                oprot.writeString(stringV);
                return;
            case BINARY_V:
                ByteBuffer binaryV = (ByteBuffer)value_;
                oprot.writeBinary(binaryV);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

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

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected _Fields enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Returns the value only while the i64V member is set, and otherwise throws RuntimeException
     * naming the current member. Example: on a union holding stringV, the message ends with
     * "currently set to stringV". With no member set, getFieldDesc(null) throws
     * NullPointerException before the message is built.
     */
    public long getI64V() {
        if (getSetField() == _Fields.I64_V) {
            return (Long)getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'i64V' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    /**
     * Replaces whatever member was set. The long is boxed to Long, the type checkType expects for
     * I64_V.
     */
    public void setI64V(long value) {
        this.setField_ = _Fields.I64_V;
        this.value_ = value;
    }

    /**
     * Same pattern as getI64V, for the stringV member. DefaultRecordConverter calls it for every
     * recognised key except "Seq_ID".
     */
    public String getStringV() {
        if (getSetField() == _Fields.STRING_V) {
            return (String)getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'stringV' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    /**
     * null is rejected, so the string member never holds null.
     */
    public void setStringV(String value) {
        if (value == null) throw new NullPointerException();
        this.setField_ = _Fields.STRING_V;
        this.value_ = value;
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not an EventDataValue, including null, is unequal.
        if (other instanceof EventDataValue) {
            return deepEquals((EventDataValue)other);
        } else {
            return false;
        }
    }

    /**
     * Equal only when the same member is set and the values are equal. For binaryV,
     * ByteBuffer.equals compares the remaining bytes. Example: i32V 5 and i64V 5L are unequal
     * because the members differ.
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

    @Override
    public int compareTo(EventDataValue other) {
        int lastComparison = TBaseHelper.compareTo(getSetField(), other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }

        return lastComparison;
    }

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
