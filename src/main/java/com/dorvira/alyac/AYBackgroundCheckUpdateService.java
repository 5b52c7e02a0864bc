/*
 * A concrete update-check service that uses the inherited behaviour unchanged.
 */
package com.dorvira.alyac;

public class AYBackgroundCheckUpdateService extends AYAbstractCheckUpdateService {
}
