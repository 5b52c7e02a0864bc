// Stand-in for Firebase In-App Messaging, which Maven Central doesn't serve: the kind of an in-app message.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED
}
