package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Delivers a posted event to every consumer registered for its class, in the order registered.
 */
public class EventBus {
    private final Map<Class<?>, List<Consumer>> handlers = new HashMap<>();

    public <T> void register(Class<T> type, Consumer<T> handler) {
        // Registering a handler twice makes each post call it twice.
        handlers.computeIfAbsent(type, k -> new ArrayList<>()).add(handler);
    }

    public void post(Object event) {
        // Matches the exact class only; a subclass event skips handlers registered for its parent.
        // An unregistered class reaches no handler.
        for (Consumer handler : handlers.getOrDefault(event.getClass(), List.of())) {
            handler.accept(event);
        }
    }
}
