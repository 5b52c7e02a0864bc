/*
 * Wraps one of two deferred lookups as a Callable chosen by an int selector. For selector 0, the
 * work spec's tags are appended to a caller-owned list and the matching WorkSpec is returned. Any
 * other selector returns the result of get on a Reloader reload.
 */
package app.tasks;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cache.Reloader;

/**
 * Deferred lookup; {@code kind} selects which call runs with the stored arguments.
 */
public final class WorkSpecLoader implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector is the second parameter here, after the first slot, unlike DispatchTask where
     * it comes first.
     */
    public WorkSpecLoader(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                Processor processor = (Processor) this.first;
                WorkDatabase workDatabase = processor.e;
                // The third slot holds the work spec id used for both queries. The tags are
                // appended to the caller's list before the spec is read, and anything already in
                // that list is kept.
                List<String> tagsForWorkSpecId = workDatabase.workTagDao().getTagsForWorkSpecId((String) this.third);
                ((ArrayList) this.second).addAll(tagsForWorkSpecId);
                return workDatabase.workSpecDao().getWorkSpec((String) this.third);
            default:
                Reloader reloader = (Reloader) this.first;
                // Any checked exception thrown by get passes straight out, since call declares
                // throws Exception.
                return reloader.reload(this.second, this.third).get();
        }
    }
}
