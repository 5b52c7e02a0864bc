package component;

/** An interface representing generated components. */
public interface ComponentSource {
  /** Returns the generated component. */
  Object generatedComponent();
}
