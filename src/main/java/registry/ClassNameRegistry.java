package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers, for a class, the constant (action item type or page) it was registered with, so
 * analytics can report that constant's name instead of the class name.
 */
public enum ClassNameRegistry {
    INSTANCE;

    private final Map<Class<?>, Object> names = new ConcurrentHashMap<>();

    public void registerClassName(Class<?> cls, Object name) {
        if (cls != null && name != null) {
            names.put(cls, name);
        }
    }

    /** The registered constant's name, or the class's simple name when none was registered. */
    public String getOriginalName(Class<?> cls) {
        Object name = names.get(cls);
        if (name instanceof Enum) {
            return ((Enum<?>) name).name();
        }
        return name != null ? name.toString() : cls.getSimpleName();
    }
}
