package app.navigation;

/**
 * Card page that lays out its own ad, so BasePageFragment adds no ad space to it.
 */
public abstract class AdSlot extends BaseCardViewPageFragment {
}
