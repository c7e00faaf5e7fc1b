/*
 * Slotless container menu for the entity rotater GUI, holding the position of the block it was
 * opened for and its own copy of the menu state map. Opening the menu fires a container event, and
 * the static handler uses it to run the opened procedure. Closing it runs the closed procedure
 * through removed. Both procedures receive the stored position and the player.
 * MenuStateUpdateMessage keeps the client and server copies of the map in step.
 */
package net.mcreator.entitycontrollers.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.mcreator.entitycontrollers.procedures.EntityRotaterGuiThisGUIIsClosedProcedure;
import net.mcreator.entitycontrollers.procedures.EntityRotaterGuiThisGUIIsOpenedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;

@EventBusSubscriber
public class EntityRotaterGuiMenu extends AbstractContainerMenu implements EntityControllersModMenus.MenuAccessor {
	/**
	 * Each side builds its own menu and therefore holds its own map; only messages keep the two
	 * maps alike.
	 */
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public EntityRotaterGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EntityControllersModMenus.ENTITY_ROTATER_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Without extra data, x, y and z stay 0, so the procedures then use the block at 0, 0, 0.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		// The menu stays open whatever the player's distance from the block and whatever block is
		// now there.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// The menu has no slots, so shift-clicking moves nothing.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// Runs after the base class has finished its own close handling.
		EntityRotaterGuiThisGUIIsClosedProcedure.execute(world, x, y, z, entity);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}

	@SubscribeEvent
	public static void onContainerOpened(PlayerContainerEvent.Open event) {
		// By the time the event fires, the opening player's containerMenu is already this menu, so
		// the procedure's menu state calls reach it.
		if (event.getContainer() instanceof EntityRotaterGuiMenu menu)
			EntityRotaterGuiThisGUIIsOpenedProcedure.execute(menu.world, menu.x, menu.y, menu.z, event.getEntity());
	}
}
