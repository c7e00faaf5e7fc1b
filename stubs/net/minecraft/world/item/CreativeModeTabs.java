// Stand-in of Minecraft's CreativeModeTabs: the Redstone Blocks and Operator Utilities tabs, rebuilt through NeoForge's BuildCreativeModeTabContentsEvent.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = createKey("redstone_blocks");
	public static final ResourceKey<CreativeModeTab> OP_BLOCKS = createKey("op_blocks");

	private static ResourceKey<CreativeModeTab> createKey(String name) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
	}

	public static boolean tryRebuildTabContents(boolean hasPermissions) {
		for (ResourceKey<CreativeModeTab> key : List.of(REDSTONE_BLOCKS, OP_BLOCKS)) {
			CreativeModeTab tab = new CreativeModeTab();
			BuiltInRegistries.CREATIVE_MODE_TAB.register(key, tab);
			ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, key, hasPermissions));
		}
		// Always true here; Minecraft's method returns false and skips the rebuild when its cached
		// parameters are unchanged.
		return true;
	}
}
