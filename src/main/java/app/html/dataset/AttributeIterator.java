package app.html.dataset;

import java.util.Iterator;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;

/**
 * Walks an Attributes instance by position. index is where the next attribute will be read, and
 * each next() wraps that slot in a new Attribute.
 */
public final class AttributeIterator implements Iterator {
    public final Attributes attributes;

    public int index;

    public AttributeIterator(Attributes attributes) {
        this.attributes = attributes;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        // field a holds the number of stored attributes
        return this.index < this.attributes.a;
    }

    @Override
    public void remove() {
        // Decrementing first targets the attribute last returned by next(), so remove() is only
        // meaningful after a next(). Called before any next(), it passes -1.
        this.attributes.h(--this.index);
    }

    @Override
    public Attribute next() {
        final Attributes attributes = this.attributes;
        // b and c are the parallel key and value arrays
        Attribute attribute = new Attribute(attributes.b[this.index], attributes.c[this.index], this.attributes);
        this.index++;
        return attribute;
    }
}
