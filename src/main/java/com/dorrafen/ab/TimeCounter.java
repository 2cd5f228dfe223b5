package com.dorrafen.ab;

/**
 * 基于时间的密码计数器，每隔 period 递增一次
 */
public class TimeCounter {
    private final long timeStep;
    private final long startTime;

    /**
     * 构造器
     *
     * @param period 计数器的时间间隔
     */
    public TimeCounter(long period) {
        this(period, 0);
    }

    /**
     * 构造器
     *
     * @param period    计数器的时间间隔
     * @param startTime 计数器的起始时间
     */
    public TimeCounter(long period, long startTime) {
        // The step must be at least 1, and the start time must not be negative.
        if (period < 1) {
            throw new IllegalArgumentException("Time step must be positive: " + period);
        }
        checkNonNegative(startTime);
        this.timeStep = period;
        this.startTime = startTime;
    }

    /**
     * 检查时间不为负
     *
     * @param time 时间
     */
    private static void checkNonNegative(long time) {
        if (time < 0) {
            throw new IllegalArgumentException("Negative time: " + time);
        }
    }

    /**
     * 获取计数器的值
     *
     * @param currentTime 当前时间
     * @return 计数器的值
     */
    public long getCounter(long currentTime) {
        checkNonNegative(currentTime);
        long offset = currentTime - startTime;
        if (offset >= 0) {
            // E.g. step 40 and offset 85 give counter 2.
            return offset / timeStep;
        } else {
            // Floors instead of truncating toward zero: step 30 and offset -50 give -79/30 = -2,
            // not -1.
            return (offset - (timeStep - 1)) / timeStep;
        }
    }
}
