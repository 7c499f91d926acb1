package com.galvelix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** Listens at the overlay's webhook address in a test and keeps every message posted there. */
final class Overlay implements AutoCloseable {
    final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    Overlay() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 18119), 0);
        server.createContext("/webhook", exchange -> {
            messages.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    List<String> newTriggerIds() {
        return messages.stream().filter(m -> m.get("type").getAsString().equals("DYNAMIC_TRIGGER"))
                .map(m -> m.getAsJsonObject("data").get("triggerId").getAsString()).collect(Collectors.toList());
    }

    /** The progress posted for a trigger in the messages from index {@code from} on. */
    List<Integer> progress(String triggerId, int from) {
        return messages.subList(from, messages.size()).stream()
                .filter(m -> m.get("type").getAsString().equals("UPDATE_DYNAMIC_PROGRESS"))
                .map(m -> m.getAsJsonObject("data"))
                .filter(data -> data.get("triggerId").getAsString().equals(triggerId))
                .map(data -> data.get("progress").getAsInt()).collect(Collectors.toList());
    }

    /** The ids of triggers.json by their conditions, "source/target/action". */
    static final Map<String, String> TRIGGER_IDS = JsonParser.parseReader(new InputStreamReader(
                    Overlay.class.getResourceAsStream("/assets/galvelix/triggers.json"), StandardCharsets.UTF_8))
            .getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject)
            .collect(Collectors.toMap(t -> {
                JsonObject conditions = t.getAsJsonObject("conditions");
                return conditions.get("source").getAsString() + "/" + conditions.get("target").getAsString() + "/" + conditions.get("action").getAsString();
            }, t -> t.get("id").getAsString()));

    static String triggerId(String conditions) {
        return Objects.requireNonNull(TRIGGER_IDS.get(conditions), conditions);
    }

    /**
     * Asks for new triggers until every trigger of triggers.json is active, checking that no id
     * is handed out that is active already. The manager draws at random, so a null can come
     * before all are active.
     */
    void activateEveryTrigger(Supplier<String> newTriggerId) {
        Set<String> active = new HashSet<>(newTriggerIds());
        for (int i = 0; i < 10_000 && active.size() < TRIGGER_IDS.size(); i++) {
            String id = newTriggerId.get();
            if (id != null) {
                assertTrue(active.add(id), "handed out an active id: " + id);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
