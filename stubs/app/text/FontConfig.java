// Stands in for the emoji font configuration and its source.
package app.text;

public class FontConfig {
    public Object source;
}
