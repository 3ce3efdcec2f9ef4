// Replacement for Architectury's DeferredRegister: entries wait until register(), which puts each one
// into the game registry that the key names, once.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class DeferredRegister<T>
{
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<RegistrySupplier<? extends T>> pending = new ArrayList<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key)
    {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key)
    {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier)
    {
        RegistrySupplier<R> entry = new RegistrySupplier<>(new class_2960(modId, name), supplier);
        pending.add(entry);
        return entry;
    }

    public void register()
    {
        class_2378<T> registry = class_2378.get(key);
        for (RegistrySupplier<? extends T> entry : pending) {
            registry.register(entry.id, entry.create());
        }
        // Clearing makes a second register() do nothing, where Architectury throws on registering
        // a deferred register twice.
        pending.clear();
    }
}
