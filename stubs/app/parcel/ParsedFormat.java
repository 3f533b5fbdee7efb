// Stands in for a gms-fido string-coded value type (not served); it knows no values, so each string is unsupported.
package app.parcel;

public final class ParsedFormat {
    public static ParsedFormat fromString(String value) throws ParsedFormatException {
        throw new ParsedFormatException(value);
    }
}
