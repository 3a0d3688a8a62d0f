// Stand-in for App Inventor's annotation of the same name.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
  String description();
}
