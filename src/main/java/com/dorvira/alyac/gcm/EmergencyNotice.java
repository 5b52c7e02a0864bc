package com.dorvira.alyac.gcm;

/**
 * The emergency notice last received by push, and whether it was opened.
 */
public class EmergencyNotice {
    public String title;
    public String message;
    public String url;
    public boolean received;
    public boolean clicked;
}
