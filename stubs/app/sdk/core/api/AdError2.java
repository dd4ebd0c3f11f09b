// Stand-in for the TopOn SDK's request error (app.sdk.core.api): a code and a message.
package app.sdk.core.api;

public class AdError2 {
    public final String code;
    public final String message;

    public AdError2(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
