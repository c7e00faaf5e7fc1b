// Stand-in of NeoForge's EventBus: hands each posted event to the listeners of its type, in the order they were added.
package net.neoforged.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public class EventBus implements IEventBus {
	private final List<Listener<?>> listeners = new CopyOnWriteArrayList<>();

	@Override
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener<>(eventType, consumer));
	}

	@Override
	public <T extends Event> T post(T event) {
		for (Listener<?> listener : listeners)
			listener.accept(event);
		return event;
	}

	private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {
		void accept(Event event) {
			if (type.isInstance(event))
				consumer.accept(type.cast(event));
		}
	}
}
