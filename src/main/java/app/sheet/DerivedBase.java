/*
 * Concrete final subclass of BaseAppComponent that adds no members of its own.
 */
package app.sheet;

public final class DerivedBase extends BaseAppComponent {}
