// Stand-in of FML's mod loading, as a client does it: finds the mod's classes beside its neoforge.mods.toml, constructs the @Mod class
// with the mod bus, registers each @EventBusSubscriber's static @SubscribeEvent methods on the mod bus or the game bus by the event's type,
// fills the DeferredRegisters, then fires the capability, payload, menu screen and creative tab events.
package net.neoforged.fml;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final List<String> NOT_THE_MOD = List.of("net.minecraft.", "net.neoforged.", "com.mojang.", "org.spongepowered.", "example.");
	private static IEventBus modEventBus;

	public static synchronized void load() {
		if (modEventBus != null)
			return;
		modEventBus = new EventBus();
		try {
			List<Class<?>> classes = scanModClasses();
			for (Class<?> modClass : classes) {
				// This stub needs a public constructor that takes only an IEventBus; FML also
				// accepts mod constructors with ModContainer or Dist parameters.
				if (modClass.isAnnotationPresent(Mod.class))
					modClass.getConstructor(IEventBus.class).newInstance(modEventBus);
			}
			for (Class<?> subscriber : classes) {
				EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
				if (annotation != null && Arrays.asList(annotation.value()).contains(Dist.CLIENT))
					subscribe(subscriber);
			}
		} catch (Exception e) {
			throw new IllegalStateException("Loading the mod failed", e);
		}
		// RegisterEvent fires here only for these five registries; NeoForge fires it once for
		// every registry.
		for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB))
			postEvent(new RegisterEvent(registry));
		postEvent(new RegisterCapabilitiesEvent());
		postEvent(new RegisterPayloadHandlersEvent());
		postEvent(new RegisterMenuScreensEvent());
		CreativeModeTabs.tryRebuildTabContents(false);
	}

	public static <T extends Event & IModBusEvent> void postEvent(T event) {
		modEventBus.post(event);
	}

	private static List<Class<?>> scanModClasses() throws Exception {
		ClassLoader loader = ModLoader.class.getClassLoader();
		Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				if (name.endsWith(".class") && NOT_THE_MOD.stream().noneMatch(name::startsWith))
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		return classes;
	}

	private static void subscribe(Class<?> subscriber) {
		for (Method method : subscriber.getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1) {
				Class<? extends Event> eventType = method.getParameterTypes()[0].asSubclass(Event.class);
				IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modEventBus : NeoForge.EVENT_BUS;
				bus.addListener(eventType, event -> invoke(method, event));
			}
		}
	}

	private static void invoke(Method method, Event event) {
		try {
			method.invoke(null, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
