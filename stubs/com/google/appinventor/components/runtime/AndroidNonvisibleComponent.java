// Stand-in for App Inventor's base of non-visible components.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent {
  protected final Form form;

  protected AndroidNonvisibleComponent(Form form) { this.form = form; }
}
