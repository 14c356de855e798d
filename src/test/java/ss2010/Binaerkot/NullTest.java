/*
 * Checks that Null's RelativerWinkel folds any angle into the span above -180 up to 180.
 */
package ss2010.Binaerkot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NullTest {

	@Test
	public void relativerWinkelLiegtInMinus180Bis180() {
		Null n = new Null();
		assertEquals(-170, n.RelativerWinkel(190), 0);
		// -540 equals -180 modulo 360, yet 180 is expected, so that edge maps to the upper bound.
		assertEquals(180, n.RelativerWinkel(-540), 0);
		assertEquals(180, n.RelativerWinkel(180), 0);
	}
}
