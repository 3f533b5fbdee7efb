// Stands in for emoji2's DefaultEmojiCompatConfig lookup: a config holding its metadata loader in b.
package app.fonts;

public class FontProviders {
    public Object b;

    public static FontProviders find(Object source) {
        return null;
    }
}
