// Stands in for a widget callback interface (not on the class path).
package widget;

public interface WidgetCallback {
    void onEvent(int value);

    void onIndexChanged(int value);

    void onProgress(int value, float fraction);
}
