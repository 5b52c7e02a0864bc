/*
 * Holds the shared instance and the two built-in naming strategies, snake case and kebab case.
 * Both call the one camel-case conversion routine here, passing '_' or '-' as the separator.
 */
package app.json2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the built-in naming strategies.
 */
public final class JsonNamingStrategies {

    /**
     * Lower-cases upper-case letters and puts the separator before each run of them.
     * When a run of several upper-case letters is followed by a letter, the separator
     * also goes before the last letter of the run.
     */
    public static final String _access$convertCamelCase(JsonNamingStrategies strategies, String name, char separator) {
        // A capacity of twice the name length covers the worst case of a separator before every
        // character.
        StringBuilder builder = new StringBuilder(name.length() * 2);
        // pendingLower holds the last upper-case letter, lower-cased, until the next character
        // shows whether a separator belongs before it. upperCount counts the current run of
        // capitals.
        Character pendingLower = null;
        int upperCount = 0;
        for (int index = 0; index < name.length(); index++) {
            char ch = name.charAt(index);
            if (Character.isUpperCase(ch)) {
                // A separator opens a run only if something is already written and the output does
                // not already end with the separator. So a leading capital gets none, and
                // "my_Field" gives "my_field".
                if (upperCount == 0 && builder.length() > 0 && kotlin.text.StringsKt.last(builder) != separator) {
                    builder.append(separator);
                }
                if (pendingLower != null) {
                    builder.append(pendingLower.charValue());
                }
                upperCount++;
                pendingLower = Character.toLowerCase(ch);
            } else {
                if (pendingLower != null) {
                    // Example with '_': in "HTTPServer" the run H,T,T,P,S has five capitals. At
                    // the letter e the separator goes before the held-back s, giving
                    // "http_server". A digit adds none, so "ID2" gives "id2".
                    if (upperCount > 1 && Character.isLetter(ch)) {
                        builder.append(separator);
                    }
                    builder.append(pendingLower.charValue());
                    pendingLower = null;
                    upperCount = 0;
                }
                builder.append(ch);
            }
        }
        // Flushes a capital left at the end, such as the L in "myURL", giving "my_url".
        if (pendingLower != null) {
            builder.append(pendingLower.charValue());
        }
        return builder.toString();
    }

    public static void getSnakeCase$annotations() {}

    public static void getKebabCase$annotations() {}

    @NotNull
    public final JsonNamingStrategy getSnakeCase() {
        return snakeCase;
    }

    @NotNull
    public final JsonNamingStrategy getKebabCase() {
        return kebabCase;
    }

    public static final JsonNamingStrategies instance = new JsonNamingStrategies();

    public static final SnakeCaseStrategy snakeCase = new SnakeCaseStrategy();

    public static final KebabCaseStrategy kebabCase = new KebabCaseStrategy();
}
