/*
 * Runnable that detaches the owner's client from its remote service. Kind 0 checks the worker
 * thread, and only when a service is set clears it, logs the measurement service component at
 * verbose level and calls handleDisconnect. Any other kind clears the service unconditionally and
 * then processes pending work.
 */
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
                final ServiceConnectionHandler owner = this.owner;
                final ServiceClient client = owner.client;
                // The component name is built only for the log line below.
                final ComponentName componentName = new ComponentName(((MeasurementHost) owner.client.host).context,
                        "com.google.android.gms.measurement.AppMeasurementService");
                client.checkOnWorkerThread();
                // A repeated disconnect finds the service already null and does nothing, so it
                // neither logs nor calls handleDisconnect again.
                if (client.service != null) {
                    client.service = null;
                    client.logger().verbose.logWithArg("Disconnected from device MeasurementService", componentName);
                    client.checkOnWorkerThread();
                    client.handleDisconnect();
                }
                return;
            }
            default: {
                final ServiceClient client = this.owner.client;
                // Cleared without a thread check or null test, then pending work is processed
                // against the disconnected client.
                client.service = null;
                client.processPending();
                return;
            }
        }
    }
}
