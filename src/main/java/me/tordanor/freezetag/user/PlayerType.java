/*
 * The two sides a match can be won by, as returned by Match.getWinner.
 */
package me.tordanor.freezetag.user;

public enum PlayerType
{
	TAGGERS, RUNNERS;
}
