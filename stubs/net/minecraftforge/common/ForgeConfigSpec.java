// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
  public final Map<String, ConfigValue<?>> values;
  ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

  public static class Builder {
    private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
    private <V extends ConfigValue<?>> V add(String path, V v) { values.put(path, v); return v; }
    public BooleanValue define(String path, boolean value) { return add(path, new BooleanValue(value)); }
    /**
     * The validator is ignored here, while Forge checks each element of a loaded list against it.
     */
    public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> value, Predicate<Object> valid) { return add(path, new ConfigValue<>(value)); }
    public ForgeConfigSpec build() { return new ForgeConfigSpec(new LinkedHashMap<>(values)); }
  }

  public static class ConfigValue<T> implements Supplier<T> {
    private T value;
    ConfigValue(T value) { this.value = value; }
    public T get() { return value; }
    public void set(T v) { value = v; }
  }

  public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean value) { super(value); } }
}
