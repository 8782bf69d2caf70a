/*
 * Declares EmptyFragment, a class with no members, constructor parameters or behavior.
 */
package fragment

class EmptyFragment
