/*
 * Stand-in for the office display board, a device in the agency that shows its templates and can't be had
 * here. It listens on the MQTT broker (Broker) on every topic; a topic is a board's Serial (agency row with
 * Board "Y"), on which the manager screen publishes "refresh". A board that exists answers on the same topic:
 * "refresh_fail" when it has no exposed template to show, else "refresh_success" and then what it shows
 * now, "curr_{"idx":<TemplateID of the first exposed template>,"page":1}". Any other message is not for it.
 */
package stub;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class BoardStandIn implements IMqttMessageListener {

    private final Store store;
    private MqttAsyncClient client;

    BoardStandIn(Store store) {
        this.store = store;
    }

    void start() {
        try {
            client = new MqttAsyncClient(Broker.url(), "board-" + MqttClient.generateClientId(), new MemoryPersistence());
            client.connect().waitForCompletion(5000);
            client.subscribe("#", 0, this).waitForCompletion(5000);
        } catch (Exception e) {
            System.err.println("stub backend: the board stand-in could not reach the MQTT broker: " + e);
        }
    }

    /** The board goes with its backend, and so do the app's connections to the broker. */
    void stop() {
        try {
            if (client != null && client.isConnected()) client.disconnect(0).waitForCompletion(2000);
            if (client != null) client.close();
        } catch (Exception ignored) { // already gone
        }
        Broker.disconnectAll();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        if (!"refresh".equals(new String(message.getPayload(), StandardCharsets.UTF_8))) return;
        JSONObject shown = null;
        synchronized (store) {
            JSONObject board = store.table("agencies").first(a -> "Y".equals(a.optString("Board")) && topic.equals(a.optString("Serial")));
            if (board == null) return;
            List<JSONObject> templates = store.table("templates").where(t -> t.optLong("MainID") == board.optLong("PK_ID") && t.optInt("Expose") == 1);
            templates.sort((a, b) -> Integer.compare(a.optInt("Sort"), b.optInt("Sort")));
            if (!templates.isEmpty()) shown = new JSONObject().put("idx", templates.get(0).getLong("PK_ID")).put("page", 1);
        }
        if (shown == null) {
            send(topic, "refresh_fail");
            return;
        }
        send(topic, "refresh_success");
        send(topic, "curr_" + shown);
    }

    private void send(String topic, String text) throws Exception {
        client.publish(topic, text.getBytes(StandardCharsets.UTF_8), 0, false);
    }
}
