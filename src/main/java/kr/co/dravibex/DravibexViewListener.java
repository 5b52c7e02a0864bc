package kr.co.dravibex;

/**
 * Callback for reacting to a DravibexConstans.ContentsEvent through onTrigger.
 */
public interface DravibexViewListener {
    public abstract void onTrigger(DravibexConstans.ContentsEvent event);
}
