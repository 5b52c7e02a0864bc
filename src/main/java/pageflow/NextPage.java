package pageflow;

/**
 * A step of a page flow: it names the page that follows it and takes the summary line it shows.
 */
public interface NextPage {
    NextPage next();

    void setSummary(String summary);
}
