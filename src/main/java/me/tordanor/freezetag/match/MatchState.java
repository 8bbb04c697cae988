/*
 * Phases of a match; in-match effects check for PLAYING before they act.
 */
package me.tordanor.freezetag.match;

public enum MatchState
{

    STARTING, PLAYING, ENDED;
}
