/*
 * Builds a JSON codec by passing the configuration and serializers module to the base class c_2,
 * with null as the third argument. When the module is not equal to the empty serializers module,
 * the constructor calls the module's dumpTo with an n0 built from the resulting configuration.
 */
package app.json2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.json2.c_2;
import app.json2.i;

import app.json.reader.n0;

public final class JsonCodec extends c_2 {
    public JsonCodec(@NotNull i configuration, @NotNull an0.e_2 module) {
        super(configuration, module, null);
        if (Intrinsics.areEqual(getSerializersModule(), an0.g_2.EmptySerializersModule()))
            return;

        n0 dumper = new n0(getConfiguration());

        getSerializersModule().dumpTo(dumper);
    }
}
