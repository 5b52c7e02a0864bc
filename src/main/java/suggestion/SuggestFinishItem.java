/*
 * Prioritized item of type SuggestFinish with no behavior of its own. Starting it and receiving
 * events do nothing, asking for a custom label returns null, and it is never a special item. Its
 * priority comes wholly from the PriorityChecker passed to the constructor, such as
 * HighPriorityChecker.
 */
package suggestion;

import app.actions.ItemProvider;
import app.actions.PrioritizedItem;
import app.actions.PriorityChecker;

import analytics.ActionAnnotation;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ActionAnnotation
public class SuggestFinishItem extends PrioritizedItem  {

    public SuggestFinishItem(@NotNull PriorityChecker priorityChecker) {
        super(priorityChecker);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    @Nullable
    public String getCustomLabel(@NotNull Event inputEvent,
                                 @NotNull Annotation annotation) {
        return null;
    }


    @Override
    public void onEvent(@NotNull Event event) {
    }

    @Override
    @NotNull
    public ItemProvider getItemType() {
        return BrightnessCardId.SuggestFinish;
    }


    @Override
    public final void doStartAction(@Nullable Event inputEvent) {
    }
}
