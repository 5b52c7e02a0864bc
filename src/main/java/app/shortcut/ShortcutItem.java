/*
 * Lists shortcut entries, each holding an analytics label, a parameter key for adding and one for
 * removing, and the SuggestionItem it triggers. Each send method builds a short-lived inner action
 * whose label and parameters come from the enclosing constant, then starts it with a SendAnalytics
 * event.
 */
package app.shortcut;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.event.EventType;
import intents.ActionType;

public enum ShortcutItem {
	/**
	 * The action item is fetched from ActionType once, when the enum class is first loaded.
	 */
	SCREEN_SHOT("N204_GPush_Battery_B_View", "S01_Settings_Quick_Add", "S01_Settings_Quick_Remove", ActionType.CaptureScreenshot.getItem()),

	;

	String eventLabel;
	String addString;
	String removeString;
	SuggestionItem itemAction;

	ShortcutItem(String eventLabel, String addString, String removeString, SuggestionItem itemAction) {
		this.eventLabel = eventLabel;
		this.addString = addString;
		this.removeString = removeString;
		this.itemAction = itemAction;
	}

	public void sendFirebaseAddEvent() {
		new ShortcutAddAction().startAction(new Event(EventType.SendAnalytics));
	}

	public void sendFirebaseRemoveEvent() {
		new ShortcutRemoveAction().startAction(new Event(EventType.SendAnalytics));
	}

	/*
		Action Item
	 */
	@FirebaseEvent
	public class ShortcutAddAction extends ActionItem {
		@Override
		public String getCustomLabel(Event event, Annotation annotation) {
			return eventLabel;
		}

		@Override
		public Bundle getParameter(Event event, Annotation annotation) {
			// Add and remove share eventLabel; only the parameter key passed to AnalyticsEvents
			// differs.
			return AnalyticsEvents.INSTANCE.getParam(addString);
		}
	}

	@FirebaseEvent
	public class ShortcutRemoveAction extends ActionItem {
		@Override
		public String getCustomLabel(Event event, Annotation annotation) {
			return eventLabel;
		}

		@Override
		public Bundle getParameter(Event event, Annotation annotation) {
			return AnalyticsEvents.INSTANCE.getParam(removeString);
		}
	}
}
