/*
 * Contract that fills in the fields of an already built object.
 */
package injection.contracts;

public interface MembersInjector {
   void injectMembers(Object instance);
}
