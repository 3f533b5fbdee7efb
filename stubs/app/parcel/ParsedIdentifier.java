// Stands in for a gms-fido string-coded value type (not served); it knows no values, so each string is unsupported.
package app.parcel;

public final class ParsedIdentifier {
    public static ParsedIdentifier fromString(String value) throws ParsedIdentifierException {
        throw new ParsedIdentifierException(value);
    }
}
