package app.codec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * The struct that RecordStandardScheme and RecordTupleScheme write and read: serial number,
 * timestamp and length are required, field 10 is optional.
 */
public class Record implements TBase<Record, Record._Fields> {
    /**
     * Field ids 1 to 10 identify the fields on the wire and must match the ids in _Fields.
     */
    static final TStruct STRUCT_DESC = new TStruct("Record");
    static final TField STRING_FIELD1_DESC = new TField("string_field1", TType.STRING, (short) 1);
    static final TField STRING_FIELD2_DESC = new TField("string_field2", TType.STRING, (short) 2);
    static final TField STRING_FIELD3_DESC = new TField("string_field3", TType.STRING, (short) 3);
    static final TField SERIAL_NUM_DESC = new TField("serial_num", TType.I32, (short) 4);
    static final TField TS_SECS_DESC = new TField("ts_secs", TType.I32, (short) 5);
    static final TField LENGTH_DESC = new TField("length", TType.I32, (short) 6);
    static final TField BINARY_FIELD7_DESC = new TField("binary_field7", TType.STRING, (short) 7);
    static final TField STRING_FIELD8_DESC = new TField("string_field8", TType.STRING, (short) 8);
    static final TField STRING_FIELD9_DESC = new TField("string_field9", TType.STRING, (short) 9);
    static final TField INT_FIELD10_DESC = new TField("int_field10", TType.I32, (short) 10);

    /**
     * Keyed by the scheme class the protocol reports. read and write look the scheme up here, so a
     * protocol whose scheme class is not registered fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        schemes.put(StandardScheme.class, new RecordStandardSchemeFactory((byte) 0));
        schemes.put(TupleScheme.class, new RecordTupleSchemeFactory((byte) 0));
    }

    public String stringField1;
    public String stringField2;
    public String stringField3;
    public int serialNum;
    public int tsSecs;
    public int length;
    public ByteBuffer binaryField7;
    public String stringField8;
    public String stringField9;
    public int intField10;
    /**
     * Bits 0 to 3 mark serial number, timestamp, length and field 10 as set, since a primitive int
     * cannot be null.
     */
    byte issetBitfield = 0;

    /**
     * Declared in field-id order: fieldForId indexes values() by id minus 1, so reordering breaks
     * the lookup.
     */
    public enum _Fields implements TFieldIdEnum {
        STRING_FIELD1(1), STRING_FIELD2(2), STRING_FIELD3(3), SERIAL_NUM(4), TS_SECS(5), LENGTH(6),
        BINARY_FIELD7(7), STRING_FIELD8(8), STRING_FIELD9(9), INT_FIELD10(10);

        private final short id;

        _Fields(int id) {
            this.id = (short) id;
        }

        public short getThriftFieldId() {
            return id;
        }

        public String getFieldName() {
            // For example SERIAL_NUM gives "serial_num", matching the TField names above.
            return name().toLowerCase();
        }
    }

    public void setSerialNumIsSet() {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 0, true);
    }

    public void setTsSecsIsSet() {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 1, true);
    }

    public void setLengthIsSet() {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 2, true);
    }

    public void setIntField10IsSet() {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 3, true);
    }

    public boolean isSetIntField10() {
        return EncodingUtils.testBit(issetBitfield, 3);
    }

    public void validate() throws TException {
        // required fields are primitives: the schemes check them on read
    }

    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public _Fields fieldForId(int fieldId) {
        // For example id 4 gives SERIAL_NUM; ids outside 1 to 10 give null.
        return fieldId >= 1 && fieldId <= 10 ? _Fields.values()[fieldId - 1] : null;
    }

    /**
     * The four int fields are set only by their bit; the others are set when non-null.
     */
    public boolean isSet(_Fields field) {
        Object v = getFieldValue(field);
        switch (field) {
            case SERIAL_NUM: return EncodingUtils.testBit(issetBitfield, 0);
            case TS_SECS: return EncodingUtils.testBit(issetBitfield, 1);
            case LENGTH: return EncodingUtils.testBit(issetBitfield, 2);
            case INT_FIELD10: return isSetIntField10();
            default: return v != null;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case STRING_FIELD1: return stringField1;
            case STRING_FIELD2: return stringField2;
            case STRING_FIELD3: return stringField3;
            case SERIAL_NUM: return serialNum;
            case TS_SECS: return tsSecs;
            case LENGTH: return length;
            case BINARY_FIELD7: return binaryField7;
            case STRING_FIELD8: return stringField8;
            case STRING_FIELD9: return stringField9;
            default: return intField10;
        }
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case STRING_FIELD1: stringField1 = (String) value; break;
            case STRING_FIELD2: stringField2 = (String) value; break;
            case STRING_FIELD3: stringField3 = (String) value; break;
            // Storing an int field also marks it set; a null value fails on unboxing with a
            // NullPointerException.
            case SERIAL_NUM: serialNum = (Integer) value; setSerialNumIsSet(); break;
            case TS_SECS: tsSecs = (Integer) value; setTsSecsIsSet(); break;
            case LENGTH: length = (Integer) value; setLengthIsSet(); break;
            case BINARY_FIELD7: binaryField7 = (ByteBuffer) value; break;
            case STRING_FIELD8: stringField8 = (String) value; break;
            case STRING_FIELD9: stringField9 = (String) value; break;
            default: intField10 = (Integer) value; setIntField10IsSet(); break;
        }
    }

    /**
     * Only set fields are copied. The binary field gets its own copy, so the copy and the original
     * do not share a buffer.
     */
    public Record deepCopy() {
        Record copy = new Record();
        for (_Fields f : _Fields.values()) {
            if (isSet(f)) {
                copy.setFieldValue(f, f == _Fields.BINARY_FIELD7 ? TBaseHelper.copyBinary(binaryField7) : getFieldValue(f));
            }
        }
        return copy;
    }

    public void clear() {
        stringField1 = stringField2 = stringField3 = stringField8 = stringField9 = null;
        binaryField7 = null;
        // Clearing the bits marks the int fields unset again, not merely zero.
        serialNum = tsSecs = length = intField10 = 0;
        issetBitfield = 0;
    }

    /**
     * Fields are compared in id order. An unset field sorts before a set one, and values are
     * compared only when both are set.
     */
    public int compareTo(Record other) {
        for (_Fields f : _Fields.values()) {
            int c = Boolean.compare(isSet(f), other.isSet(f));
            if (c == 0 && isSet(f)) {
                c = TBaseHelper.compareTo((Comparable) getFieldValue(f), (Comparable) other.getFieldValue(f));
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows compareTo, so unset fields are ignored whatever value they hold.
        return o instanceof Record && compareTo((Record) o) == 0;
    }

    @Override
    public int hashCode() {
        return serialNum;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Record(");
        for (_Fields f : _Fields.values()) {
            if (isSet(f)) {
                // Only set fields are listed, each followed by ", ", for example
                // "Record(serial_num:5, )".
                sb.append(f.getFieldName()).append(':').append(getFieldValue(f)).append(", ");
            }
        }
        return sb.append(')').toString();
    }
}
