// Stand-in for App Inventor's interface of the same name.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Form $form();
  Activity $context();
}
