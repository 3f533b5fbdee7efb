// Stands in for the gms-fido exception for an unsupported ParsedKind string (not served).
package app.parcel;

public class ParsedKindException extends Exception {
    public ParsedKindException(String value) {
        super(value);
    }
}
