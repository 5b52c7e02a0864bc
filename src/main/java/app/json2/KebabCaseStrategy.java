/*
 * Maps each serial name to kebab case with the shared camel-case converter and '-', ignoring
 * descriptor and index, so "userName" becomes "user-name".
 */
package app.json2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class KebabCaseStrategy implements JsonNamingStrategy {

    @Override
    public String serialNameForJson(SerialDescriptor descriptor, int i, String serialName) {
        return JsonNamingStrategies._access$convertCamelCase(JsonNamingStrategies.instance, serialName, '-');
    }

    @Override
    public String toString() {
        return "kotlinx.serialization.json.JsonNamingStrategy.KebabCase";
    }
}
