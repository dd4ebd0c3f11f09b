/*
 * Holds two mutable strings, with no equality or hashing of its own.
 */
package app.download;

public final class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
