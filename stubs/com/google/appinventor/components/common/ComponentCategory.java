// Stand-in for App Inventor's enum of the same name.
package com.google.appinventor.components.common;

/**
 * Only EXTENSION, unlike App Inventor's many categories.
 */
public enum ComponentCategory { EXTENSION }
