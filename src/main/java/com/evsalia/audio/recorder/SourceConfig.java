/*
 * Source choice of type and sample rate, read from and written to text of the form type,rate such
 * as 0,44100.
 */
package com.evsalia.audio.recorder;

public class SourceConfig {
    public final int type;
    public final int sampleRate;

    private SourceConfig(int type, int sampleRate) {
        // Types outside 0..1 become 0, so parse("5,8000") gives type 0.
        this.type = (type < 0 || type > 1) ? 0 : type;
        this.sampleRate = sampleRate;
    }

    private static int parseIntOr(String s, int alternativeValue) {
        int result;
        try {
            result = Integer.parseInt(s, 10);
        } catch (Throwable e) {
            result = alternativeValue;
        }
        return result;
    }

    /**
     * Type 1 with rate 0; NoiseController passes the rate on only for type 0.
     */
    public static SourceConfig defaultConfig() {
        return new SourceConfig(1, 0);
    }

    public static SourceConfig ofRate(int sampleRate) {
        return new SourceConfig(0, sampleRate);
    }

    public static SourceConfig parse(String configString) {
        if (configString == null) {
            return defaultConfig();
        }
        final String[] parts = configString.split(",");
        // split drops trailing empty strings, so parse(",") gets no parts and falls back to
        // 0,8000.
        if (parts.length < 1) {
            return ofRate(8000);
        }
        final String typeString = parts[0].trim();
        final String rateString = parts.length >= 2 ? parts[1].trim() : "8000";
        // Missing or unparsable parts fall back to type 0 and rate 8000: "1,abc" gives 1,8000 and
        // "" gives 0,8000.
        return new SourceConfig(parseIntOr(typeString, 0), parseIntOr(rateString, 8000));
    }

    /**
     * parse of this text gives back the same type and rate.
     */
    public String serialize() {
        return type + "," + sampleRate;
    }
}
