// Stand-in for the outside contract-check library: a small working replacement.
package assert_.v1_0;

/**
 * Stand-in for the outside contract-check library (assert_.v1_0), which cannot be had: a small
 * working replacement with only the members that the program calls.
 */
public class Assertion {

	/** A precondition: throws when it does not hold. */
	public static void require(boolean condition) {
		if (!condition) throw new IllegalArgumentException("precondition failed");
	}

	/** A postcondition: throws when it does not hold. */
	public static void ensure(boolean condition) {
		if (!condition) throw new IllegalStateException("postcondition failed");
	}
}
