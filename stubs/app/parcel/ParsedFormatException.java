// Stands in for the gms-fido exception for an unsupported ParsedFormat string (not served).
package app.parcel;

public class ParsedFormatException extends Exception {
    public ParsedFormatException(String value) {
        super(value);
    }
}
