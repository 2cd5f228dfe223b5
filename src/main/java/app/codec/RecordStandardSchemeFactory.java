package app.codec;

/**
 * Creates a new standard scheme on each call.
 */
final class RecordStandardSchemeFactory implements SchemeFactory {
    private RecordStandardSchemeFactory() {
    }

    RecordStandardSchemeFactory(byte b) {
        this();
    }

    @Override
    public final Scheme2 getScheme() {
        return new RecordStandardScheme((byte) 0);
    }
}
