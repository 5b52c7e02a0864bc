/*
 * A Ktor Pipeline with three phases, Before, State and After, run in that order. The phases are
 * static and built in the class's static initializer, so they exist before any constructor hands
 * them to the Pipeline super constructor. The Companion held in Phases exposes the same three
 * objects, and callers use them to register interceptors. The developmentMode flag overrides the
 * Pipeline property of the same name and is fixed at construction.
 */
package app.phases;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ProgressPhases extends Pipeline {

    @NotNull
    public static final Companion Phases = new Companion((DefaultConstructorMarker) null);
    public static final PipelinePhase beforePhase;
    public static final PipelinePhase statePhase;
    public static final PipelinePhase afterPhase;
    public final boolean developmentMode;

    public ProgressPhases() {
        // Mask 1 makes the false argument ignored, so new ProgressPhases() ends up with
        // developmentMode true.
        this(false, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean getDevelopmentMode() {
        return this.developmentMode;
    }

    // Development mode defaults to true when it is not passed explicitly.
    public ProgressPhases(boolean developmentMode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : developmentMode);
    }

    public ProgressPhases(boolean developmentMode) {
        // The array order sets the phase order: Before runs first, then State, then After.
        super(new PipelinePhase[]{beforePhase, statePhase, afterPhase});
        this.developmentMode = developmentMode;
    }

    static {
        // The phase names are the labels Ktor uses for these phases; interceptors are matched by
        // the PipelinePhase objects, not by these strings.
        beforePhase = new PipelinePhase("Before");
        statePhase = new PipelinePhase("State");
        afterPhase = new PipelinePhase("After");
    }

    /**
     * Exposes the shared phases as getters; no constructor sets any instance state here.
     */
    public static final class Companion {

        @NotNull
        public final PipelinePhase getBefore() {
            return beforePhase;
        }


        @NotNull
        public final PipelinePhase getState() {
            return statePhase;
        }


        @NotNull
        public final PipelinePhase getAfter() {
            return afterPhase;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
