// Stands in for the transport runtime's log-event drop reason (not on the class path).
package metrics;

public enum FailureReason {
    MESSAGE_TOO_OLD, INVALID_PAYLOD, MAX_RETRIES_REACHED
}
