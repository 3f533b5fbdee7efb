// Stands in for the gms-fido exception for an unsupported ParsedAlgorithm string (not served).
package app.parcel;

public class ParsedAlgorithmException extends Exception {
    public ParsedAlgorithmException(String value) {
        super(value);
    }
}
