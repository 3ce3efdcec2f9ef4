// Stand-in for Minecraft's NbtCompound: named ints.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487
{
    private final Map<String, Integer> values = new LinkedHashMap<>();

    public void method_10569(String key, int value)
    {
        values.put(key, value);
    }

    public int method_10550(String key)
    {
        return values.getOrDefault(key, 0);
    }

    public boolean method_10545(String key)
    {
        return values.containsKey(key);
    }

    @Override
    public String toString()
    {
        // Prints key=value, not Minecraft's SNBT key:value.
        return values.toString();
    }
}
