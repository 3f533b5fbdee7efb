// Stands in for an async transform of a future's value.
package app.future;

public interface ResultTransform {
}
