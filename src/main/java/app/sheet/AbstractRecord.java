/*
 * Empty base type that combines RecordSpec with Cloneable and Serializable.
 */
package app.sheet;

import java.io.Serializable;

public abstract class AbstractRecord implements RecordSpec, Cloneable, Serializable {
}
