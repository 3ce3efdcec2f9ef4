// Stand-in for Minecraft's Registry: the item registry, which gives each item its id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T>
{
    public static final class_2378<class_1792> field_11142 = new class_2378<>(); // ITEM
    public static final class_5321<class_2378<class_1792>> field_25108 = new class_5321<>(new class_2960("minecraft", "item")); // ITEM_KEY
    private static final Map<class_5321<?>, class_2378<?>> REGISTRIES = Map.of(field_25108, field_11142);

    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> get(class_5321<class_2378<T>> key)
    {
        return (class_2378<T>) REGISTRIES.get(key);
    }

    public void register(class_2960 id, T entry)
    {
        entries.put(id, entry);
    }

    /**
     * Unknown ids give null, not air as in Minecraft.
     */
    public T get(class_2960 id)
    {
        return entries.get(id);
    }

    /**
     * Unregistered entries give null, not air's id.
     */
    public class_2960 getId(T entry)
    {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
