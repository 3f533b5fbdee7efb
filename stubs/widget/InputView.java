// Stands in for the view that receives committed content.
package widget;

import android.content.Context;
import android.view.View;

public class InputView extends View {
    public InputView(Context context) {
        super(context);
    }
}
