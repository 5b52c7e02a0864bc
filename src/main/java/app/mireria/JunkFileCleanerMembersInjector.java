/*
 * Fills the four injected fields of the JunkFileCleaner singleton from providers, fetching each
 * value at injection time. Each static inject method writes one field, and injectMembers calls
 * them in the order context, scanner, safe groups, default-check groups.
 */
package app.mireria;

import android.content.Context;

import app.cleanup.JunkGroup;
import app.scan4.JunkScanner;

import dagger.MembersInjector;
import injection.contracts.Provider;

import java.util.List;

public final class JunkFileCleanerMembersInjector implements MembersInjector {
    public final Provider contextProvider;
    public final Provider defaultCheckCleanGroupsProvider;
    public final Provider safeCleanGroupsProvider;
    public final Provider scannerProvider;

    /**
     * Arguments come in the order context, scanner, safe groups, default-check groups, which
     * differs from the field declaration order; create takes the same order.
     */
    public JunkFileCleanerMembersInjector(Provider contextProvider, Provider scannerProvider, Provider safeCleanGroupsProvider, Provider defaultCheckCleanGroupsProvider) {
        this.contextProvider = contextProvider;
        this.scannerProvider = scannerProvider;
        this.safeCleanGroupsProvider = safeCleanGroupsProvider;
        this.defaultCheckCleanGroupsProvider = defaultCheckCleanGroupsProvider;
    }

    public static MembersInjector create(Provider contextProvider, Provider scannerProvider, Provider safeCleanGroupsProvider, Provider defaultCheckCleanGroupsProvider) {
        return new JunkFileCleanerMembersInjector(contextProvider, scannerProvider, safeCleanGroupsProvider, defaultCheckCleanGroupsProvider);
    }

    public static void injectMContext(JunkFileCleaner junkFileCleaner, Context context) {
        junkFileCleaner.mContext = context;
    }

    public static void injectMDefaultCheckCleanGroups(JunkFileCleaner junkFileCleaner, List<Class<? extends JunkGroup>> list) {
        junkFileCleaner.mDefaultCheckCleanGroups = list;
    }

    public static void injectMSafeCleanGroups(JunkFileCleaner junkFileCleaner, List<Class<? extends JunkGroup>> list) {
        junkFileCleaner.mSafeCleanGroups = list;
    }

    public static void injectMScanner(JunkFileCleaner junkFileCleaner, JunkScanner junkScanner) {
        junkFileCleaner.mScanner = junkScanner;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((JunkFileCleaner) obj);
    }

    public void injectMembers(JunkFileCleaner junkFileCleaner) {
        injectMContext(junkFileCleaner, (Context) this.contextProvider.get());
        injectMScanner(junkFileCleaner, (JunkScanner) this.scannerProvider.get());
        // The list casts are raw, so the element types of the provided lists are not checked here.
        injectMSafeCleanGroups(junkFileCleaner, (List) this.safeCleanGroupsProvider.get());
        injectMDefaultCheckCleanGroups(junkFileCleaner, (List) this.defaultCheckCleanGroupsProvider.get());
    }
}
