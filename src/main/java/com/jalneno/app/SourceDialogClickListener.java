package com.jalneno.app;

import android.content.DialogInterface;

import java.util.List;

/**
 * Serves the source picker; target and extra are untyped, and any type other than 0 does
 * nothing.
 */
public final class SourceDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public SourceDialogClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Type 0 expects a PlayerActivity target and a List extra; the wrong pairing throws
        // ClassCastException on click.
        switch (type) {
            case 0:
                PlayerActivity.onSourceDialogClick((PlayerActivity) target, (List) extra, dialogInterface, which);
                return;
        }
    }
}
