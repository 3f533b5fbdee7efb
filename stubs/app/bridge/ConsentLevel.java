// Stands in for the measurement SDK's consent-source enum (its one-character codes).
package app.bridge;

public enum ConsentLevel {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char code;

    ConsentLevel(char code) {
        this.code = code;
    }
}
