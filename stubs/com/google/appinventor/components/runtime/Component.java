// Stand-in for App Inventor's interface of the same name.
package com.google.appinventor.components.runtime;

public interface Component {}
