// Stand-in for App Inventor's companion screen.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {}
