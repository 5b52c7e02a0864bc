/*
 * Callback interface with one no-argument method, onActivityFinish.
 */
package app.dorrivan;

public interface ActivityFinishListener {
   void onActivityFinish();
}
