/*
 * Encodes a Record in Thrift's tuple form: fields in a fixed order with no ids or types, then a
 * one-bit set saying whether field 10 follows. Since nothing on the wire names a field, write and
 * read must keep exactly the same order and widths, and any change to one must be matched in the
 * other. Unlike the standard scheme, every reference field is written without a null check.
 */
package app.codec;

import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class RecordTupleScheme extends TupleScheme {
    private RecordTupleScheme() {
    }

    RecordTupleScheme(byte b) {
        this();
    }

    @Override
    public final void write(TProtocol protocol, TBase tBase) throws TException {
        Record record = (Record) tBase;
        TTupleProtocol tTupleProtocol = (TTupleProtocol) protocol;
        tTupleProtocol.writeString(record.stringField1);
        tTupleProtocol.writeString(record.stringField2);
        tTupleProtocol.writeString(record.stringField3);
        tTupleProtocol.writeI32(record.serialNum);
        tTupleProtocol.writeI32(record.tsSecs);
        tTupleProtocol.writeI32(record.length);
        tTupleProtocol.writeBinary(record.binaryField7);
        tTupleProtocol.writeString(record.stringField8);
        tTupleProtocol.writeString(record.stringField9);
        // bit 0 tells whether the optional field 10 follows
        BitSet optionals = new BitSet();
        if (record.isSetIntField10()) {
            optionals.set(0);
        }
        // If field 10 is set, bit 0 is on and its i32 follows the bit set; otherwise nothing
        // follows it.
        tTupleProtocol.writeBitSet(optionals, 1);
        if (record.isSetIntField10()) {
            tTupleProtocol.writeI32(record.intField10);
        }
    }

    @Override
    public final void read(TProtocol protocol, TBase tBase) throws TException {
        Record record = (Record) tBase;
        TTupleProtocol tTupleProtocol = (TTupleProtocol) protocol;
        record.stringField1 = tTupleProtocol.readString();
        record.stringField2 = tTupleProtocol.readString();
        record.stringField3 = tTupleProtocol.readString();
        // Fields 4 to 6 are always present in this form, so their isset flags are set without any
        // check.
        record.serialNum = tTupleProtocol.readI32();
        record.setSerialNumIsSet();
        record.tsSecs = tTupleProtocol.readI32();
        record.setTsSecsIsSet();
        record.length = tTupleProtocol.readI32();
        record.setLengthIsSet();
        record.binaryField7 = tTupleProtocol.readBinary();
        record.stringField8 = tTupleProtocol.readString();
        record.stringField9 = tTupleProtocol.readString();
        // Field 10 is read only when bit 0 is on; otherwise intField10 and its flag keep whatever
        // they held.
        if (tTupleProtocol.readBitSet(1).get(0)) {
            record.intField10 = tTupleProtocol.readI32();
            record.setIntField10IsSet();
        }
    }
}
