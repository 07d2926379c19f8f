package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Fabric API's event: the invoker calls every registered listener in order. */
public final class Event<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void register(Consumer<T> listener) {
        listeners.add(listener);
    }

    public Consumer<T> invoker() {
        return value -> listeners.forEach(listener -> listener.accept(value));
    }
}
