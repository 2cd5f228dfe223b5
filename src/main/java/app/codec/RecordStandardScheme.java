/*
 * Writes and reads a Record as a Thrift struct whose fields carry ids and types. write emits each
 * reference field only when non-null, the three i32 fields 4 to 6 always, and field 10 only when
 * its isset flag is on, then ends the struct with a stop marker. read loops over incoming fields
 * until that marker, storing each whose id and type match and skipping the rest, then demands that
 * fields 4, 5 and 6 were seen before validating. Field ids and types here must stay in step
 * between write and read.
 */
package app.codec;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class RecordStandardScheme extends StandardScheme {
    private RecordStandardScheme() {
    }

    RecordStandardScheme(byte b) {
        this();
    }

    @Override
    public final void write(TProtocol protocol, TBase tBase) throws TException {
        Record record = (Record) tBase;
        // Validation comes before any bytes are written, so if it throws, the protocol holds no
        // partial struct.
        record.validate();
        TStruct structDesc = Record.STRUCT_DESC;
        protocol.writeStructBegin(structDesc);
        // A null reference field is left out entirely; on read the target field then keeps
        // whatever it held before.
        if (record.stringField1 != null) {
            protocol.writeFieldBegin(Record.STRING_FIELD1_DESC);
            protocol.writeString(record.stringField1);
        }
        if (record.stringField2 != null) {
            protocol.writeFieldBegin(Record.STRING_FIELD2_DESC);
            protocol.writeString(record.stringField2);
        }
        if (record.stringField3 != null) {
            protocol.writeFieldBegin(Record.STRING_FIELD3_DESC);
            protocol.writeString(record.stringField3);
        }
        // Fields 4 to 6 are written unconditionally, with their current values even if never set,
        // because read rejects a struct lacking any of them.
        protocol.writeFieldBegin(Record.SERIAL_NUM_DESC);
        protocol.writeI32(record.serialNum);
        protocol.writeFieldBegin(Record.TS_SECS_DESC);
        protocol.writeI32(record.tsSecs);
        protocol.writeFieldBegin(Record.LENGTH_DESC);
        protocol.writeI32(record.length);
        if (record.binaryField7 != null) {
            protocol.writeFieldBegin(Record.BINARY_FIELD7_DESC);
            protocol.writeBinary(record.binaryField7);
        }
        if (record.stringField8 != null) {
            protocol.writeFieldBegin(Record.STRING_FIELD8_DESC);
            protocol.writeString(record.stringField8);
        }
        if (record.stringField9 != null) {
            protocol.writeFieldBegin(Record.STRING_FIELD9_DESC);
            protocol.writeString(record.stringField9);
        }
        // An int has no null, so field 10 is gated on its isset flag; when unset it is simply
        // absent from the output.
        if (record.isSetIntField10()) {
            protocol.writeFieldBegin(Record.INT_FIELD10_DESC);
            protocol.writeI32(record.intField10);
        }
        // The stop field is what ends read's loop; without it the reader would keep consuming
        // bytes as field headers.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public final void read(TProtocol protocol, TBase tBase) throws TException {
        Record record = (Record) tBase;
        protocol.readStructBegin();
        while (true) {
            // Each pass reads one field header; a STOP type leaves the loop through the else
            // branch.
            TField schemeField = protocol.readFieldBegin();
            if (schemeField.type != TType.STOP) {
                // fields with an unknown id or an unexpected type are skipped
                switch (schemeField.id) {
                    case 1:
                        // Any other type under this id is skipped rather than failing.
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.stringField1 = protocol.readString();
                            break;
                        }
                    case 2:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.stringField2 = protocol.readString();
                            break;
                        }
                    case 3:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.stringField3 = protocol.readString();
                            break;
                        }
                    case 4:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.serialNum = protocol.readI32();
                            // The isset call is what lets the check after the loop see that field
                            // 4 arrived.
                            record.setSerialNumIsSet();
                            break;
                        }
                    case 5:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.tsSecs = protocol.readI32();
                            // Same as field 4: without this call a present ts_secs would still be
                            // reported missing.
                            record.setTsSecsIsSet();
                            break;
                        }
                    case 6:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.length = protocol.readI32();
                            record.setLengthIsSet();
                            break;
                        }
                    case 7:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            // Binary data travels under Thrift's STRING type, so field 7 shares
                            // the string type check but is read with readBinary.
                            record.binaryField7 = protocol.readBinary();
                            break;
                        }
                    case 8:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.stringField8 = protocol.readString();
                            break;
                        }
                    case 9:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.stringField9 = protocol.readString();
                            break;
                        }
                    case 10:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(protocol, schemeField.type);
                            break;
                        } else {
                            record.intField10 = protocol.readI32();
                            // Field 10 is optional, so no check follows; setting its flag is what
                            // makes both schemes write it back out.
                            record.setIntField10IsSet();
                            break;
                        }
                    default:
                        // Unknown ids are skipped by type, so data from a newer sender with extra
                        // fields still reads.
                        TProtocolUtil.skip(protocol, schemeField.type);
                        break;
                }
            } else {
                // Once the stop marker arrives the struct is closed, and only then are the
                // required fields checked.
                protocol.readStructEnd();
                // Bits 0, 1 and 2 of issetBitfield are tested in that order for serial_num,
                // ts_secs and length, so only the first missing one is reported; for input with
                // fields 4 and 6 but not 5, bit 1 is clear and the ts_secs error is thrown. A
                // required field sent with the wrong type was skipped above and so counts as
                // missing here.
                if (!EncodingUtils.testBit(record.issetBitfield, 0)) {
                    throw new TProtocolException("Required field 'serial_num' was not found in serialized data! Struct: " + toString());
                } else if (!EncodingUtils.testBit(record.issetBitfield, 1)) {
                    throw new TProtocolException("Required field 'ts_secs' was not found in serialized data! Struct: " + toString());
                } else if (!EncodingUtils.testBit(record.issetBitfield, 2)) {
                    throw new TProtocolException("Required field 'length' was not found in serialized data! Struct: " + toString());
                } else {
                    // Validation runs last, only after all three required fields are confirmed
                    // present.
                    record.validate();
                    return;
                }
            }
        }
    }
}
