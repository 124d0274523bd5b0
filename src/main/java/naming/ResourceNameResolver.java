/*
 * One static, stateless function; RelaxMode uses its result both as a string resource name and as
 * the flag image file name.
 */
package naming;

import java.util.Locale;

/**
 * Turns a name stored in the database into the resource name of its answer string and flag image.
 */
public final class ResourceNameResolver {

    /**
     * The prefix, then the name in lower case with each run of other characters than a-z and 0-9
     * as one "_". For example, ("Bosnia and Herzegovina", "country_") gives
     * "country_bosnia_and_herzegovina".
     */
    public static String resolve(String name, String prefix) {
        // Locale.ROOT keeps the lower-casing the same on every device; under a Turkish default
        // locale, "I" would otherwise become a dotless i and be replaced by "_".
        return prefix + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }
}
