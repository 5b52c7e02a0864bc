package component;

/** An interface representing generated component managers. */
public interface ComponentManagerSource extends ComponentSource {
  /** Returns the component manager. */
  ComponentSource componentManager();

  /** Returns the generated component. */
  @Override
  Object generatedComponent();
}
