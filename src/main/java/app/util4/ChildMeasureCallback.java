package app.util4;

/** Called once a view has been laid out with its real size (see MeasureHooks.afterMeasured). */
public interface ChildMeasureCallback
{
	void onAfterMeasured();
}
