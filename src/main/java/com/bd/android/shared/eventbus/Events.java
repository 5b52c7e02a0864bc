/*
 * Nested message classes for login state: Login and Logout carry no data, and InvalidCredentials
 * keeps the reason given at construction and returns it unchanged.
 */
package com.bd.android.shared.eventbus;

public interface Events {
    class Login {
        public Login() {
        }
    }

    class Logout{
        public Logout() {
        }
    }

    class InvalidCredentials {
        private String reason;

        public InvalidCredentials(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }
}
