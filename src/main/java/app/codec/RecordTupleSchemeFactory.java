package app.codec;

/**
 * Creates a new tuple scheme on each call.
 */
final class RecordTupleSchemeFactory implements SchemeFactory {
    private RecordTupleSchemeFactory() {
    }

    RecordTupleSchemeFactory(byte b) {
        this();
    }

    @Override
    public final Scheme2 getScheme() {
        return new RecordTupleScheme((byte) 0);
    }
}
