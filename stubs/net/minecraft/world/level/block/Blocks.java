// Stand-in of Minecraft's Blocks: air, a plain full block, and a redstone block that always gives 15.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of().air());
	public static final Block STONE = new Block(BlockBehaviour.Properties.of());
	public static final Block REDSTONE_BLOCK = new PoweredBlock(BlockBehaviour.Properties.of());
}
