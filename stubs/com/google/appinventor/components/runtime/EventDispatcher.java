// Stand-in for App Inventor's event dispatcher: with no blocks to run, it logs the event's name.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class EventDispatcher {
  public static void dispatchEvent(Component component, String eventName, Object... args) {
    // This only logs and returns nothing. App Inventor's returns a boolean.
    Log.i("EventDispatcher", eventName);
  }
}
