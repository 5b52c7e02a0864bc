package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SupervisorJobImpl extends JobBase {

    public SupervisorJobImpl(@Nullable final CoroutineJob parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(@NotNull final Throwable cause) {
        return false;
    }

}
