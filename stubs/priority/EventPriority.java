// Stands in for the transport runtime's Priority enum (not on the class path).
package priority;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
