/*
 * Produces time-based codes. The time passed to generateCode becomes a counter through a
 * TimeCounter with the given period, 40 by default. That counter is fed to an 8-digit
 * HotpGenerator keyed by an HMAC built from the Base32 secret.
 */
package com.dorrafen.ab;

/**
 * 基于时间的密码生成器
 */

public class TotpGenerator {

    private final TimeCounter timeCounter; // 每个 period 在 codes 之间进行转换
    private final TotpSecret secret;

    public TotpGenerator(int period, TotpSecret secret) {
        this.timeCounter = new TimeCounter(period);
        this.secret = secret;
    }

    public TotpGenerator(TotpSecret secret) {
        this(40, secret);
    }

    private String computeCode(String key, long challenge, byte[] input) throws OtpException {
        if (key != null && key.length() != 0) {
            MacFunction mac = HmacFactory.createMac(key);
            // Extra input switches to 9 digits; generateCode passes none, so its codes are 8
            // digits.
            HotpGenerator hotp = new HotpGenerator(mac, input == null ? 8 : 9);
            return input == null ? hotp.generate(challenge) : hotp.generate(challenge, input);
        } else {
            throw new OtpException("Null or empty secret");
        }
    }

    /**
     * 生成时间验证码
     *
     * @param key         密钥
     * @param masterSetup 当前时间
     * @return 生成的时间验证码
     * @throws OtpException errors
     */
    public String generateCode(String key, long masterSetup) throws OtpException {
        long challenge = this.timeCounter.getCounter(masterSetup);
        return this.computeCode(key, challenge, null);
    }
}
