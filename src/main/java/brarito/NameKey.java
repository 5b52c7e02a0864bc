/*
 * Base for string-named keys used in sets and maps. Equality requires the same concrete class and
 * an equal name, and the hash comes from the name alone, so keys of different kinds that share a
 * name stay distinct.
 */
package brarito;

import org.jsoup.helper.Validate;

/**
 * Base class for name keys. Keys will be .equals and .hashCoded.
 */
public abstract class NameKey {
    public final String name;

    public NameKey(String name) {
        super();
        // Rejects null, so the name of every key built here is non-null.
        Validate.notNull(name);
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        } else {
            final NameKey other = (NameKey) obj;
            if (name == null) {
                if (other.name != null)
                    return false;
            } else if (!name.equals(other.name))
                return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, a key named "a" hashes to 31 * 1 + 97 = 128.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return name;
    }
}
