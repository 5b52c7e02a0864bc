/*
 * Holds the child evaluators shared by AND and OR matching. Subclasses keep count equal to the
 * list size, and their loops read count.
 */
package app.selector;

import java.util.ArrayList;

import org.jsoup.select.Evaluator;

/**
 * Base combining (and, or) evaluator.
 */
public abstract class CombiningEvaluator extends Evaluator {
    public final ArrayList<Evaluator> evaluators;
    public int count = 0;

    public CombiningEvaluator() {
        super();
        evaluators = new ArrayList<>();
    }
}
