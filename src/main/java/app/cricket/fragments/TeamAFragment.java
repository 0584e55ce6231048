/*
 * Sets up the team A player list by giving its RecyclerView a vertical linear layout, the default
 * item animator and a TeamDividerDecoration built from the activity.
 */
package app.cricket.fragments;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;

import java.util.ArrayList;

import app.cricket.TeamDividerDecoration;
import app.ui.PlayerListAdapter;

public class TeamAFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public PlayerListAdapter adapter;

    public ArrayList<Object> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      final View rootView = inflater.inflate(R.layout.team_a_fragment, container, false);

      // getActivity() must be non-null here, since the next calls dereference it to reach the
      // application context.
      recyclerView = rootView.findViewById(R.id.recyclerTeamA);

      // The layout manager is given the application context. The divider below is given getActivity()
      // directly.
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
      recyclerView.setItemAnimator(new DefaultItemAnimator());

      recyclerView.addItemDecoration(new TeamDividerDecoration(getActivity()));

        return rootView;
    }
}
