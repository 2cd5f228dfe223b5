/*
 * Supplies a fresh RecordTupleScheme on every getScheme call, so Thrift can use the positional
 * tuple encoding for Record.
 */
package app.codec;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class RecordTupleSchemeFactory implements SchemeFactory {
    private RecordTupleSchemeFactory() {
    }

    RecordTupleSchemeFactory(byte b) {
        this();
    }

    @Override
    public final IScheme getScheme() {
        return new RecordTupleScheme((byte) 0);
    }
}
