/*
 * Supplies a fresh RecordStandardScheme on every getScheme call, so Thrift can use the
 * field-tagged encoding for Record.
 */
package app.codec;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class RecordStandardSchemeFactory implements SchemeFactory {
    private RecordStandardSchemeFactory() {
    }

    RecordStandardSchemeFactory(byte b) {
        this();
    }

    @Override
    public final IScheme getScheme() {
        return new RecordStandardScheme((byte) 0);
    }
}
