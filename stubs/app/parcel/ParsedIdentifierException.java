// Stands in for the gms-fido exception for an unsupported ParsedIdentifier string (not served).
package app.parcel;

public class ParsedIdentifierException extends Exception {
    public ParsedIdentifierException(String value) {
        super(value);
    }
}
