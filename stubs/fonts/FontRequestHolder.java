// Stands in for a font-request holder built from a context.
package fonts;

import android.content.Context;

public class FontRequestHolder {
    public FontRequestHolder(Context context, int kind) {
    }
}
