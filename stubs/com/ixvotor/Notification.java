// Stand-in for the IxvoTor push SDK's notification model, which Maven Central doesn't serve.
package com.ixvotor;

public class Notification {
    public final String id;

    public Notification(String id) {
        this.id = id;
    }
}
