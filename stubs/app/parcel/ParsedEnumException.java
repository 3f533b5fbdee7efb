// Stands in for the gms-fido exception for an unsupported ParsedEnumValue string (not served).
package app.parcel;

public class ParsedEnumException extends Exception {
    public ParsedEnumException(String value) {
        super(value);
    }
}
