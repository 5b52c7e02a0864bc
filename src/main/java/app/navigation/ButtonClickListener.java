/*
 * Click handler that starts the host page's permission item with an OnBtnClicked event whose
 * parameter map names this listener class as the sender.
 */
package app.navigation;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamMap;

public final class ButtonClickListener implements View.OnClickListener {
  public final PermissionGatedPage host;

  public ButtonClickListener(PermissionGatedPage host) {
    this.host = host;
  }

  @Override
  public void onClick(View view) {
    host.getPermissionItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(ButtonClickListener.class)));
  }
}
