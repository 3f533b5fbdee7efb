/*
 * Runnable that hands a newly connected remote service to the owner's client. Both kinds run under
 * the owner's lock and clear its connecting flag. When the client is not yet connected, they check
 * the worker thread, store the non-null service, start the idle timer and process pending work.
 * Kind 0 logs at verbose level; any other kind logs a different message at debug level.
 */
package app.bridge;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceConnectedTask implements Runnable {
    public final int kind;

    public final RemoteService connection;

    public final ServiceConnectionHandler owner;

    public ServiceConnectedTask(final ServiceConnectionHandler owner, final RemoteService connection, final int kind) {
        this.kind = kind;
        this.connection = connection;
        this.owner = owner;
    }

    private final void handleConnected() {
        // Holding the owner's monitor keeps the flag reset and the service assignment from
        // interleaving with other code that locks the same owner.
        synchronized (this.owner) {
            this.owner.connecting = false;
            // A client that is already connected keeps its current service; the new connection is
            // ignored apart from clearing the flag.
            if (!this.owner.client.isConnected()) {
                this.owner.client.logger().verbose.log("Connected to service");
                final ServiceClient client = this.owner.client;
                final RemoteService conn = this.connection;
                client.checkOnWorkerThread();
                Preconditions.checkNotNull(conn);
                // The service is stored before startIdleTimer and processPending, so both run
                // after the client has its connection.
                client.service = conn;
                client.startIdleTimer();
                client.processPending();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.handleConnected();
                return;
            }
            default: {
                // Same steps as handleConnected, differing only in log level and message.
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    if (!this.owner.client.isConnected()) {
                        this.owner.client.logger().debug.log("Connected to remote service");
                        final ServiceClient client = this.owner.client;
                        final RemoteService conn = this.connection;
                        client.checkOnWorkerThread();
                        Preconditions.checkNotNull(conn);
                        client.service = conn;
                        client.startIdleTimer();
                        client.processPending();
                    }
                }
                return;
            }
        }
    }
}
