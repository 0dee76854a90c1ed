/*
 * Checks coin storage on a freshly set-up MainGame: what reads back, how the value is stored, and
 * which amounts AddCoins accepts.
 */
package com.bellaren.my;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's coins, on the activity that Robolectric starts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * A field initializer, so every test method gets its own game and, under Robolectric, empty
	 * preferences.
	 */
	private final MainGame game = Robolectric.buildActivity(MainGame.class).setup().get();

	@Test
	public void savedCoinsAreStoredAsSubstitutedDigits() {
		assertEquals(0, Utils.LoadCoins(game));
		Utils.SaveCoin(game, 1234);
		assertEquals(1234, Utils.LoadCoins(game));
		// The coins are kept as text under the key DUG in the preferences named after the package,
		// and not as the plain number.
		assertEquals("[_|)", game.getSharedPreferences(game.getPackageName(), 0).getString("DUG", null));
		Utils.ClearSavedCoin(game);
		assertEquals(0, Utils.LoadCoins(game));
	}

	@Test
	public void addCoinsSavesOnlyAPositiveAmount() {
		Utils.SaveCoin(game, 100);
		Utils.AddCoins(game, 25);
		assertEquals(125, Utils.LoadCoins(game));
		// Adding 0 or -5 leaves 125, so AddCoins ignores amounts that are not positive.
		Utils.AddCoins(game, 0);
		Utils.AddCoins(game, -5);
		assertEquals(125, Utils.LoadCoins(game));
	}
}
