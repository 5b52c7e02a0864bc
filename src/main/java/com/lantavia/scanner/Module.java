/*
 * Keeps a process-wide registry of Module instances. addModules collects them into a static
 * HashSet, which drops duplicates by equals. initializeModules calls init on each module in the
 * set's unordered iteration and logs its class name afterwards.
 */
package com.lantavia.scanner;

import com.bd.android.shared.BDUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public interface Module extends Serializable
{
    void init( );

    final class Factory
    {
        private static Set<Module> mModules = new HashSet<>();

        static public void addModules( Module... module )
        {
            mModules.addAll( Arrays.asList( module ) );
        }

        static public void initializeModules( )
        {
            for ( Module module : mModules )
            {
                module.init();

                BDUtils.logDebugDebug( "Module", "loading " + module.getClass().getCanonicalName() );
            }
        }

        private Factory( )
        { }
    }
}
