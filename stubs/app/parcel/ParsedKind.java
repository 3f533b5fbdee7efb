// Stands in for a gms-fido string-coded value type (not served); it knows no values, so each string is unsupported.
package app.parcel;

public final class ParsedKind {
    public static ParsedKind fromString(String value) throws ParsedKindException {
        throw new ParsedKindException(value);
    }
}
