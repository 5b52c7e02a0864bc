/*
 * Abstract class with no members, so subclasses inherit only Object.
 */
package app.cleaner.page;

public abstract class AntivirusStateMapping {

}
