package com.dorvira.alyac.selveza;

/**
 * The smishing-analysis client's push registration. The push token that the analysis server
 * answers to is kept here once registered; a new token replaces the old one.
 */
public final class AYSelveza {

    private static volatile String registeredToken;

    private AYSelveza() {
    }

    /** Registers the push token under which analysis results are pushed back. */
    public static void registerToken(String token) {
        if (token == null || token.isEmpty()) {
            return;
        }
        registeredToken = token;
    }
}
