// Stand-in of FML's IModBusEvent: marks the events that go on the mod's bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
