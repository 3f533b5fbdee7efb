// Stands in for a gms-fido string-coded value type (not served); it knows no values, so each string is unsupported.
package app.parcel;

public final class ParsedAlgorithm {
    public static ParsedAlgorithm fromString(String value) throws ParsedAlgorithmException {
        throw new ParsedAlgorithmException(value);
    }
}
