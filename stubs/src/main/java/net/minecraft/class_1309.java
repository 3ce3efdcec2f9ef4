// Stand-in for Minecraft's LivingEntity: its max health, and "die", which drops its equipment.
package net.minecraft;

public class class_1309 extends class_1297
{
    private final float maxHealth;

    public class_1309(class_1299<?> type, class_1937 world, float maxHealth)
    {
        super(type, world);
        this.maxHealth = maxHealth;
    }

    public float method_6063()
    {
        return maxHealth;
    }

    /**
     * Drops no loot or experience, unlike Minecraft's death.
     */
    public void die(class_1282 source)
    {
        dropEquipment();
    }

    protected void dropEquipment()
    {
    }
}
