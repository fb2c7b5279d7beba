// Stands in for App Inventor's runtime: the companion's screen.
package com.google.appinventor.components.runtime;

/**
 * Adds nothing to Form here, unlike App Inventor's companion screen, which has its own behaviour.
 */
public class ReplForm extends Form
{
}
