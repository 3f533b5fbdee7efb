package com.jalneno.app;

import android.view.View;

/**
 * Position is the digit of the num-pad button this listener was built for; other types do nothing.
 */
public final class NumPadDigitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    public NumPadDigitClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PlayerActivity.onNumPadDigitClick((PlayerActivity) target, position, view);
                return;
        }
    }
}
