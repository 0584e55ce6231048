package app.cricket.fragments;

import java.util.ArrayList;

import app.scorecard.ScorecardResponse;

/**
 * The Test-format playing XI: PlayingXiFragment with each side's rows split by innings, each
 * innings under a header row that PlayerListAdapter shows as a title.
 */
public class TestPlayingXiFragment extends PlayingXiFragment {

	@Override
	public void arrangeItems() {
		teamAItems = splitByInning(teamAItems);
		teamBItems = splitByInning(teamBItems);
	}

	/**
	 * "1st Innings" and its rows, then "2nd Innings" and its rows, each in server order. An innings
	 * with no rows gets no header; a row without inning 2 counts as the 1st innings.
	 */
	public ArrayList<Object> splitByInning(ArrayList<Object> items) {
		ArrayList<Object> first = new ArrayList<>();
		ArrayList<Object> second = new ArrayList<>();
		for (Object item : items) {
			Integer inning = ((ScorecardResponse.PlayerStats) item).getInning();
			if (inning != null && inning == 2) {
				second.add(item);
			} else {
				first.add(item);
			}
		}
		ArrayList<Object> result = new ArrayList<>();
		if (first.size() > 0) {
			result.add("1st Innings");
			result.addAll(first);
		}
		if (second.size() > 0) {
			result.add("2nd Innings");
			result.addAll(second);
		}
		return result;
	}
}
