// Stand-in (Facebook Audience Network): a load error.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No Fill");
    private final String message;
    public AdError(String message) { this.message = message; }
    public String getErrorMessage() { return message; }
}
