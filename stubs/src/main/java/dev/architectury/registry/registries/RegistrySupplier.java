// Replacement for Architectury's RegistrySupplier: the entry made when its DeferredRegister registers.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public class RegistrySupplier<T> implements Supplier<T>
{
    final class_2960 id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistrySupplier(class_2960 id, Supplier<? extends T> supplier)
    {
        this.id = id;
        this.supplier = supplier;
    }

    T create()
    {
        value = supplier.get();
        return value;
    }

    @Override
    public T get()
    {
        // Null before registration here; Architectury's get() throws instead.
        return value;
    }
}
