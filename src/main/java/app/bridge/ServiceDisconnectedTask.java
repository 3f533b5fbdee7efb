package app.bridge;

import android.content.ComponentName;

public final class ServiceDisconnectedTask implements Runnable {
    public final ServiceConnectionHandler owner;
    public final int kind;

    public ServiceDisconnectedTask(final ServiceConnectionHandler owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 clears the service and handles the disconnect only when one was set, so
                // repeated calls are no-ops.
                final ServiceConnectionHandler owner = this.owner;
                final ServiceClient c = owner.client;
                final ComponentName componentName = new ComponentName(((MeasurementHost) owner.client.host).context,
                        "com.google.android.gms.measurement.AppMeasurementService");
                c.checkOnWorkerThread();
                if (c.service != null) {
                    c.service = null;
                    c.logger().verbose.logWithArg("Disconnected from device MeasurementService", componentName);
                    c.checkOnWorkerThread();
                    c.handleDisconnect();
                }
                return;
            }
            default: {
                // Other kinds clear the service unconditionally and then process pending work.
                final ServiceClient c2 = this.owner.client;
                c2.service = null;
                c2.processPending();
                return;
            }
        }
    }
}
