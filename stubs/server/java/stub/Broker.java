/*
 * The display board's MQTT broker, which the app reaches as tcp://mqtt.example:1883 (the hosts file points
 * mqtt.example at stub.ip): a real broker, Moquette, in memory on stub.ip:1883. The first backend stand-in
 * of a run starts it and it serves the rest of the run; no persistence, no telemetry, anonymous clients.
 */
package stub;

import io.moquette.broker.ClientDescriptor;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.util.Properties;

public final class Broker {

    static final int PORT = 1883;

    private static Server server;

    private Broker() {
    }

    /** How many clients are connected now (the board stand-ins and the app). */
    public static synchronized int clients() {
        return server == null ? 0 : server.listConnectedClients().size();
    }

    /** Sends every client away (the app's left from an earlier backend too), so a new backend starts on an empty broker. */
    static synchronized void disconnectAll() {
        if (server == null) return;
        for (ClientDescriptor c : server.listConnectedClients()) {
            try {
                server.disconnectClient(c.getClientID());
            } catch (RuntimeException ignored) { // its connection is closing already
            }
        }
    }

    /** The broker's URL, starting it on first use. */
    static synchronized String url() {
        String host = System.getProperty("stub.ip", "127.0.0.1");
        if (server == null) {
            Properties p = new Properties();
            p.setProperty("host", host);
            p.setProperty("port", String.valueOf(PORT));
            p.setProperty("websocket_port", "disabled");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            p.setProperty("allow_anonymous", "true");
            Server s = new Server();
            try {
                s.startServer(new MemoryConfig(p));
                server = s;
            } catch (Exception e) {
                // another copy of the stub classes (a new Robolectric sandbox) may hold the port already
                System.err.println("stub backend: MQTT broker not started on " + host + ":" + PORT + ": " + e);
            }
        }
        return "tcp://" + host + ":" + PORT;
    }
}
