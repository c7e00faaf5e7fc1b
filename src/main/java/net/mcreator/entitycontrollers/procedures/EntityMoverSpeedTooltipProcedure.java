/*
 * Supplies fixed tooltip text listing approximate movement speeds and what a speed of zero does.
 */
package net.mcreator.entitycontrollers.procedures;

public class EntityMoverSpeedTooltipProcedure {
	public static String execute() {
		return """
				Player walking: aprox 0.195, Player running: aprox 0.2535., Player sneaking: aprox 0.0585.\s
				If you set to 0, it will do the entity's attribute speed."""
				;
	}
}
