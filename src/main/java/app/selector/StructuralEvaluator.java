/*
 * Base class for evaluators that test one inner evaluator against related elements; each subclass
 * sets the inner evaluator in its constructor.
 */
package app.selector;

import org.jsoup.select.Evaluator;

/**
 * Base structural evaluator.
 */
public abstract class StructuralEvaluator extends Evaluator {
    public Evaluator evaluator;
}
