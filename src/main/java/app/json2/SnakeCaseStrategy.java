/*
 * Maps each serial name to snake case with the shared camel-case converter and '_', ignoring
 * descriptor and index, so "userName" becomes "user_name".
 */
package app.json2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SnakeCaseStrategy implements JsonNamingStrategy {

    @Override
    public String serialNameForJson(SerialDescriptor descriptor, int i, String serialName) {
        return JsonNamingStrategies._access$convertCamelCase(JsonNamingStrategies.instance, serialName, '_');
    }

    @Override
    public String toString() {
        return "kotlinx.serialization.json.JsonNamingStrategy.SnakeCase";
    }
}
