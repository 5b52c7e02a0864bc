/*
 * Pairs a YAML Tag with the regular expression Pattern tied to it, held in final fields and
 * exposed through getters. toString prints both parts for debugging.
 */
package tokenizer;

import java.util.regex.Pattern;

import org.yaml.snakeyaml.nodes.Tag;

public final class TagRegexpTuple {
    public final Tag tag;
    public final Pattern regexp;

    public TagRegexpTuple(Tag tag,
                          Pattern regexp) {
        this.tag = tag;
        this.regexp = regexp;
    }

    public Pattern getRegexp() {
        return regexp;
    }

    public Tag getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Tuple tag=" + this.tag + " regexp=" + this.regexp;
    }
}
