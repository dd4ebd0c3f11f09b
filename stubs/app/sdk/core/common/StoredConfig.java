// Stand-in for the TopOn SDK's stored config row (app.sdk.core.common).
package app.sdk.core.common;

public class StoredConfig {
    public String content;
    /** Epoch milliseconds as text. */
    public String updateTime;
}
