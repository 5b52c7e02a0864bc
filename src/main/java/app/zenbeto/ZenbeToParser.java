package app.zenbeto;

import safety.issue.CountIssue;
import safety.issue.Issue;

/**
 * Picks the plural form of a server text written as "#[one]=...#[other]=...". The issue's count
 * chooses the form: 0 is "zero", 1 is "one", 2 is "two", anything else "other". A missing form
 * falls back to "other", then "default"; a text with no usable form is returned as it is.
 */
public final class ZenbeToParser {
    public static final ZenbeToParser INSTANCE = new ZenbeToParser();

    private ZenbeToParser() {
    }

    public String parse(String text, Issue issue) {
        if (text == null || !text.startsWith(ZenbeToModel.PLURAL_DIVIDER_L)) {
            return text;
        }
        Integer count = null;
        if (issue != null && issue.getEvaluator() instanceof CountIssue) {
            count = ((CountIssue) issue.getEvaluator()).getCount();
        }
        String token;
        if (count == null) {
            token = ZenbeToModel.TOKEN_PLURAL_OTHER;
        } else if (count == 0) {
            token = ZenbeToModel.TOKEN_PLURAL_ZERO;
        } else if (count == 1) {
            token = ZenbeToModel.TOKEN_PLURAL_ONE;
        } else if (count == 2) {
            token = ZenbeToModel.TOKEN_PLURAL_TWO;
        } else {
            token = ZenbeToModel.TOKEN_PLURAL_OTHER;
        }
        String form = find(text, token);
        if (form == null) {
            form = find(text, ZenbeToModel.TOKEN_PLURAL_OTHER);
        }
        if (form == null) {
            form = find(text, ZenbeToModel.TOKEN_PLURAL_DEFAULT);
        }
        return form != null ? form : text;
    }

    // The text of the form named token, up to the next "#[" or the end.
    private static String find(String text, String token) {
        String marker = ZenbeToModel.PLURAL_DIVIDER_L + token + ZenbeToModel.PLURAL_DIVIDER_R;
        int start = text.indexOf(marker);
        if (start < 0) {
            return null;
        }
        start += marker.length();
        int end = text.indexOf(ZenbeToModel.PLURAL_DIVIDER_L, start);
        return end < 0 ? text.substring(start) : text.substring(start, end);
    }
}
