/*
 * Abstract class that adds nothing to ViewBase; subclasses inherit ViewBase unchanged.
 */
package app.sheet;

public abstract class ContentBase extends ViewBase {}
