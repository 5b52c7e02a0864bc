package app.records;

import com.github.javafaker.Faker;

/**
 * Faker for the debug dummy rows, with Android package names besides the usual values.
 */
public class DummyFaker extends Faker {

    private final PackageNames packageNames = new PackageNames();

    public PackageNames packageNames() {
        return packageNames;
    }

    public class PackageNames {
        /** A reversed domain, such as com.example.app. */
        public String packageName() {
            return internet().domainSuffix() + "." + internet().domainWord() + "." + app().name().toLowerCase().replaceAll("[^a-z0-9]", "");
        }
    }
}
