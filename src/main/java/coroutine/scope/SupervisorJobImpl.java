/*
 * Job whose childCancelled returns false, so one child's failure does not cancel this job or its
 * other children.
 */
package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SupervisorJobImpl extends kotlinx.coroutines.JobImpl {

    public SupervisorJobImpl(@Nullable final kotlinx.coroutines.Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(@NotNull final Throwable cause) {
        return false;
    }

}
