// Stands in for a gms-fido string-coded value type (not served); it knows no values, so each string is unsupported.
package app.parcel;

public final class ParsedEnumValue {
    public static ParsedEnumValue fromString(String value) throws ParsedEnumException {
        throw new ParsedEnumException(value);
    }
}
