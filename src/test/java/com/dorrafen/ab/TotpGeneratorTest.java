package com.dorrafen.ab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TotpGeneratorTest {

    private static final String KEY = "JBSWY3DPEHPK3PXP";

    /** Times within one 40-unit step give one code; the next step gives another. */
    @Test
    public void sameCodeWithinOneStep() throws Exception {
        TotpGenerator totp = new TotpGenerator(new TotpSecret(KEY));
        // With 40-unit steps, 80 and 119 both fall in step 2 (80/40 = 2, 119/40 = 2 rounded down),
        // and 120 starts step 3.
        String code = totp.generateCode(KEY, 80);
        assertEquals(8, code.length());
        assertEquals(code, totp.generateCode(KEY, 119));
        assertNotEquals(code, totp.generateCode(KEY, 120));
    }
}
