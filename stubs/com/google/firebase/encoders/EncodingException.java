// Stands in for Firebase encoders' EncodingException (Firebase is not served).
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
}
