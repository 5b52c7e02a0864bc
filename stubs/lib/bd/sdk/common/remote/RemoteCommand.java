// Stand-in for the vendor SDK's remote command (lib.bd.sdk.common.remote), which Maven Central doesn't serve.
package lib.bd.sdk.common.remote;

import org.json.JSONObject;

/** A remote command taken from a push: its name and parameters. */
public class RemoteCommand {
    public final String name;
    public final JSONObject params;

    public RemoteCommand(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }
}
