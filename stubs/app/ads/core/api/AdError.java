// Stand-in for the TopOn SDK's ad error: a code and a description.
package app.ads.core.api;

public class AdError {
    public String code;
    public String description;

    public AdError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getErrorMessage() {
        return description;
    }
}
