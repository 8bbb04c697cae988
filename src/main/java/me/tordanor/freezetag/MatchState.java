package me.tordanor.freezetag;

public enum MatchState {

	STARTING, PLAYING, ENDED;

}
