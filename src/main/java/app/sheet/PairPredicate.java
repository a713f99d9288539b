/*
 * Tests whether a part wrapper and a part content form a match.
 */
package app.sheet;

public interface PairPredicate {
    
    boolean matches(final PartWrapper partWrapper, final PartContent part);
}
