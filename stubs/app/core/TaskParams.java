// Stands in for the runtime extras a work start is given.
package app.core;

public class TaskParams {
}
