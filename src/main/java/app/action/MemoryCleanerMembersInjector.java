package app.action;

import android.content.Context;

/**
 * Sets MemoryCleaner.context from the given provider. get is called on every injectMembers, so
 * each injection takes whatever the provider returns at that time.
 */
public final class MemoryCleanerMembersInjector
    implements dagger.MembersInjector<MemoryCleaner>
{
    public final javax.inject.Provider<Context> contextProvider;

    public MemoryCleanerMembersInjector(final javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * 멤버 의존성을 주입하는 MembersInjector 클래스를 반환한다.
     *
     * @param contextProvider 컨텍스트 제공자.
     * @return 멤버 의존성을 주입하는 MembersInjector 클래스.
     */
    public static dagger.MembersInjector<MemoryCleaner> create(final javax.inject.Provider<Context> contextProvider) {
        return new MemoryCleanerMembersInjector(contextProvider);
    }

    /**
     * 멤버 중 {@code context}에 대한 의존성을 주입한다.
     *
     * @param instance 의존성을 주입할 객체.
     * @param context 주입할 의존성.
     */
    public static void injectMContext(
            final MemoryCleaner instance, final Context context
    ) {
        instance.context = context;
    }

    @Override
    public void injectMembers(final MemoryCleaner instance) {
        // The field is public, so it is assigned directly without a setter.
        injectMContext(instance, this.contextProvider.get());
    }
}
