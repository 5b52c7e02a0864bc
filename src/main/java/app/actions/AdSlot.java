package app.actions;

/**
 * The groups of item keys. Each group hands out the keys registered for it through the
 * SuggestionItem register methods (null until then); Advertise has no register method.
 */
public enum AdSlot {
    UserInterface,
    Preference,
    Information,
    OtherSuggestion,
    Advertise;

    public ItemProvider[] getTypes() {
        switch (this) {
            case UserInterface:
                return SuggestionItem.userInterfaceTypes;
            case Preference:
                return SuggestionItem.preferenceTypes;
            case Information:
                return SuggestionItem.informationTypes;
            case OtherSuggestion:
                return SuggestionItem.otherSuggestionTypes;
            default:
                return null;
        }
    }
}
