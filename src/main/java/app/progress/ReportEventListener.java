/*
 * Event listener that advances a solving fragment to its next step on any event and ignores what
 * the event contains.
 */
package app.progress;

import com.dorvira.alyac.event.Event;

import app.event.EventListener;

public final class ReportEventListener implements EventListener {
   public final SolvingFragment host;

   public ReportEventListener(SolvingFragment host) {
      this.host = host;
   }

   @Override
   public void onEvent(Event event) {
      this.host.replaceWithNext();
   }
}
