/*
 * Checked exception for audio failures that keeps its own detail text apart from the message and
 * the cause.
 */
package com.evsalia.audio;

public class AudioException extends Exception {
    private final String detail;

    public AudioException(String detail) {
        this.detail = detail;
    }

    public AudioException(String detail, Throwable e) {
        super(e);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the cause itself when it is already an AudioException, so its detail is kept rather
     * than nested.
     */
    public static AudioException wrap(String detail, Throwable cause) {
        if (cause instanceof AudioException) {
            return (AudioException) cause;
        }
        return new AudioException(detail, cause);
    }
}
