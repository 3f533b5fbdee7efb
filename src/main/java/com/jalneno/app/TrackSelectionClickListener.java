package com.jalneno.app;

import android.content.DialogInterface;

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import java.util.List;

/**
 * Target and extra are untyped so one class can serve both the source picker and the track
 * selection dialog.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public TrackSelectionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Type 0 expects a PlayerActivity target and a List extra; any other type expects a
        // TrackSelectionDialogBuilder and a TrackSelectionView, and the wrong pairing throws
        // ClassCastException on click.
        switch (type) {
            case 0:
                PlayerActivity.onSourceDialogClick((PlayerActivity) target, (List) extra, dialogInterface, which);
                return;
        }
    }
}
