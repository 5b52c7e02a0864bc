// Stand-in for the IxvoTor push SDK's in-app message action handler contract, which Maven Central doesn't serve.
package app.messaging;

import com.ixvotor.InAppMessage;

public interface InitConfig {
    void onExecute(InAppMessage inAppMessage, String actionString);
}
