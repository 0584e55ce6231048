/*
 * Fetches the live-match list and the series list by REST in onCreateView, then hooks into the
 * app-wide socket for score pushes. If the socket is already connected it listens on
 * broadcastScore at once; otherwise it sends CONNECTION_REQUEST and waits for
 * CONNECTION_ESTABLISHED before listening. A disconnect, a connect error, or a String reply to the
 * connection request falls back to startPolling, which reloads every live match once a second.
 * matchItems is the one list shared by the pager adapter, loadLiveMatches (which clears and
 * refills it) and scoreListener (which edits its items in place). onStop and onDestroy remove the
 * listeners and stop the scheduler.
 */
package app.cricket.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;
import com.quabevio.utility.CricPro;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import app.api.ApiService;
import app.common.RecyclerItemClickListener;
import app.match.LiveMatchData;
import app.match.MatchDetails;
import app.match.MatchDetailsResponse;
import app.match.SeriesInfo;
import app.scorecard.MatchDetail;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import app.ui.SeriesAdapter;
import app.ui.LiveMatchPagerAdapter;

/**
 * Lists live matches in a pager (matchItems) and series in a RecyclerView (seriesList). Matches
 * update by one-second REST polling or by socket pushes on "broadcastScore".
 */
public class LiveMatchesFragment extends BaseFragment{
	/**
	 * Shows seriesList; it gets an adapter only when MatchListCallback receives a non-empty body.
	 */
	public RecyclerView 			recyclerView;
	public SwipeRefreshLayout      swipeRefresh;
	public SeriesAdapter seriesAdapter;
	public ArrayList<SeriesInfo>     seriesList;

	public LiveMatchPagerAdapter pagerAdapter;
	public ViewPager pager;
	public View rootView;
	public SharedPreferences prefs;

	/**
	 * Non-null exactly while polling runs: startPolling creates it, and stopPolling and onDestroy
	 * shut it down and set it back to null.
	 */
	public  ScheduledExecutorService scheduler;
	public  ScheduledFuture<?> refreshTask;


	/**
	 * Incremented once per polling tick, on the scheduler thread.
	 */
	public int refreshCount = 0;
	public Socket socket;
	/**
	 * The same instance is handed to pagerAdapter, so loadLiveMatches refills it in place rather
	 * than replacing it.
	 */
	public ArrayList<MatchDetail> matchItems;

	public boolean connectPending = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_multiple_match,container,false);

		prefs = CricPro.getInstance().getPreferences();
		// seriesList must exist before MatchListCallback appends to it and before
		// MatchClickListener reads it.
		seriesList 										= 	new ArrayList<>();

		recyclerView 									= 	rootView.findViewById(R.id.recyclerUpcommingMatches);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		matchItems = new ArrayList<>();

		// Tap positions index seriesList, so the RecyclerView's adapter must be built on that same
		// list.
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView ,new MatchClickListener(this)));

		swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
		swipeRefresh.setRefreshing(false);
		// The pull gesture is off, so the layout serves only as a spinner that startRefreshing
		// shows and the response callbacks hide.
		swipeRefresh.setEnabled(false);
		swipeRefresh.setColorSchemeResources(R.color.colorAccent,
				R.color.colorPrimaryDark,R.color.colorPrimary,R.color.colorAccent);

		startRefreshing(swipeRefresh);
		// Retrofit on Android delivers responses on the main thread, so this one cannot be handled
		// before onCreateView returns and pagerAdapter is set below.
		loadLiveMatches();
		// Any exception while building or queuing the series request is swallowed, and the series
		// list stays empty.
		try
		{
			if (getActivity() != null) {
				if (isNetworkAvailable()) {
					startRefreshing(swipeRefresh);
					final ApiService apiService = createService(baseURL());
					Call<ArrayList<SeriesInfo>> call = apiService.getSeriesList();
					call
							.enqueue(new MatchListCallback(this));
				}
			}

		}
		catch (Exception e)
		{
		}

		dismissProgressDialog();
		pager = rootView.findViewById(R.id.viewPager);
		// The loadLiveMatches response handler dereferences pagerAdapter, so it must be assigned
		// before that response is handled.
		pagerAdapter		=	new LiveMatchPagerAdapter(getActivity(), matchItems,teamURL());
		pager.setAdapter(pagerAdapter);

		TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
		// With autoRefresh true, the tabs are rebuilt whenever the pager adapter reports a change,
		// so they track the number of live matches.
		tabLayout.setupWithViewPager(pager, true);
		if (isNetworkAvailable()) {
			// The socket is shared app-wide, which is why every listener added here is removed
			// again in onStop and onDestroy.
			socket  =  CricPro.getInstance().getSocket();

			if(socket.connected()){
				socket.on("broadcastScore",scoreListener);
			}
			else{
				try {
					// The listeners are registered before connect() is called, so the first
					// connect or error event cannot be missed; the device's ANDROID_ID is sent as
					// userid.
					if((socket != null && !socket.connected()))
					{
						Log.e("connected","connected");
						JSONObject obj = new JSONObject();
						obj.put("userid",Settings.Secure.getString(getActivity().getContentResolver(),
								Settings.Secure.ANDROID_ID));
						socket.emit("CONNECTION_REQUEST",obj);
						socket.on("CONNECTION_ESTABLISHED",connectionEstablishedListener);
						socket.on("disconnect",disconnectListener);
						socket.on("connect",connectListener);
						socket.on("connect_error",connectErrorListener);
						socket.on("reconnect",reconnectListener);
						socket.connect();
					}
				}
				catch (Exception e)
				{
					Log.e(" Exception ",""+e.getMessage());
				}
			}
		}
		return rootView;
	}


	/**
	 * Runs on the socket's thread; startPolling is synchronized and does nothing if polling is
	 * already running.
	 */
	public Emitter.Listener disconnectListener =  new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			Log.e(" onDisconnect "," onDisconnect ");
			startPolling();
		}
	};
	/**
	 * Only logs; if connectPending is set, it logs the connected state and clears the flag.
	 */
	public Emitter.Listener connectListener = new Emitter.Listener() {
		@Override
		public void call(Object... args) {

			Log.e(" onConnect ",""+args.toString());
			if (connectPending) {
				Log.e(" onConnect ",""+socket.connected());
				connectPending = false;
			}
		}
	};

	public Emitter.Listener connectErrorListener = new Emitter.Listener() {
		@Override
		public void call(Object... args) {

			Log.e(" onConnectError "," onConnectError ");
			startPolling();
		}
	};

	/**
	 * Only logs; it does not register broadcastScore again after a reconnect.
	 */
	public Emitter.Listener reconnectListener=new Emitter.Listener(){
		@Override
		public void call(Object... args) {

			Log.e(" onReconnection ",""+args.toString());
		}
	};
	/**
	 * A String first argument switches to polling, and any other payload subscribes to score
	 * pushes. With an empty args array, args[0] throws, the outer catch only prints the exception,
	 * and neither path runs.
	 */
	public Emitter.Listener connectionEstablishedListener = new Emitter.Listener()
	{
		@Override
		public void call(Object... args)
		{
			try
			{
				Log.e(" onConnectionEstb ",""+socket.connected());
				if((args[0] instanceof String)){
					startPolling();
					Log.e(" Response [0]",""+args[0]) ;
				}
				else{
					try {
						socket.on("broadcastScore",scoreListener);
					}
					catch (Exception e)
					{
						Log.e(" Exception "," mCallApi");
						startPolling();
						return;
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	};
	/**
	 * Each push is parsed and applied on the UI thread. A null or unparseable payload triggers a
	 * full reload. A payload whose match id matches no item changes nothing. A push that arrives
	 * once the fragment has left its activity is dropped.
	 */
	public Emitter.Listener scoreListener = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			// args holds the score update pushed by the server
			android.app.Activity activity = getActivity();
			if (activity != null) activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					try {
						// args[0].toString() turns either a JSON object or a string payload into
						// JSON text for Gson; a null args[0] throws, which leads to the full
						// reload below.
						LiveMatchData update = new Gson().fromJson(args[0].toString(), LiveMatchData.class);
						if (update == null) {
							loadLiveMatches();
						}
						else{

							for (int l = 0; l < matchItems.size(); l++) {
								// The loop does not stop at the first hit, so every item carrying
								// that match id is updated, and the adapter is notified once per
								// updated item.
								if (update.getMatchId() == (matchItems.get(l).getMatchId())) {
									try {
										MatchDetail item =  matchItems.get(l);
										item.setMatchId(update.getMatchId());
										item.setTeamA(update.getTeamA());
										item.setTeamB(update.getTeamB());
										item.setTeamAImage(update.getTeamABanner());
										item.setTeamBImage(update.getTeamBBanner());
										// A pushed update marks the item as status 1 and replaces
										// its stored match JSON with the update as live data.
										item.setExtraCount(1);
										item.setJsonData("");
										item.setAdInfo(update);
										pagerAdapter.notifyDataSetChanged();
									}catch (Exception ignored){
									}
								}
							}
						}
					}catch (Exception ex){
						// On any parse or lookup failure, the whole list is reloaded from the
						// server instead.
						loadLiveMatches();
					}
				}
			});
		}
	};


	@Override
	public void onStop() {
		super.onStop();
		// Cleanup runs only while connected; if the socket is already down, the listeners stay
		// attached until onDestroy. Polling stops in either case.
		if (socket != null && socket.connected()) {
			socket.disconnect();
			socket.off("connect", connectListener);
			socket.off("disconnect", disconnectListener);
			socket.off("connect_error", connectErrorListener);
			socket.off("connect_timeout", connectErrorListener);
			socket.off("CONNECTION_ESTABLISHED",connectionEstablishedListener);
			socket.off("broadcastScore",scoreListener);
		}
		stopPolling();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (socket != null && socket.connected()) {
			socket.on("broadcastScore",scoreListener);

		}
	}

	@Override
	public void onPause() {
		if (socket != null && socket.connected()) {
			socket.off("broadcastScore",scoreListener);
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Whatever the connection state, none of this fragment's listeners stays on the app-wide
		// socket, so none of them restarts polling here later.
		if (socket != null) {
			socket.off("connect", connectListener);
			socket.off("disconnect", disconnectListener);
			socket.off("connect_error", connectErrorListener);
			socket.off("CONNECTION_ESTABLISHED",connectionEstablishedListener);
			socket.off("broadcastScore",scoreListener);
			socket.off("reconnect",reconnectListener);
		}
		// Repeats the stopPolling steps so that no polling task outlives the fragment.
		if (scheduler != null) {
			if (refreshTask != null) refreshTask.cancel(true);
			scheduler.shutdownNow();
			scheduler = null;

		}
	}

	/**
	 * On a 200 response, matchItems is cleared and refilled in the body's order. Items with
	 * non-empty jsonData are also parsed as MatchDetailsResponse, and their footer fields are
	 * stored in preferences. Any other status leaves the list and the spinner as they are, and a
	 * network failure is only logged. When called from the polling thread, this method only queues
	 * the request; the callback still runs on the main thread, so matchItems is changed only
	 * there.
	 */
	public void loadLiveMatches() {
		try {

			if (isNetworkAvailable()) {
				final ApiService apiService= createService(baseURL());
				Call<ArrayList<MatchDetail>> call = apiService.getLiveMatches();
				call
						.enqueue(new Callback<ArrayList<MatchDetail>>() {
							@Override
							public void onResponse(Call<ArrayList<MatchDetail>> call, Response<ArrayList<MatchDetail>> response) {

								try {
									if(response.code()==200){
										matchItems.clear();
										for(int i=0;i<response.body().size();i++)
										{
											// An exception on any item, for example from a null
											// jsonData, ends the loop. matchItems then keeps only
											// the items added before it, and the adapter is not
											// notified.
											if (response.body().get(i).getJsonData().length() > 0)
											{
												MatchDetailsResponse matchesDetailRes= new Gson().
														fromJson(response.body().get(i).getJsonData(), MatchDetailsResponse.class);

												if(matchesDetailRes!=null){
													MatchDetails details = matchesDetailRes.getJsonData();
													// Each match overwrites the same keys, so the last
													// match with a non-empty footer wins. With matches X
													// and Y both carrying footers, Y's values remain.
													if(!TextUtils.isEmpty(details.getStarMainFooter()))
													savePreference("starMainfooter2",details.getStarMainFooter());
													if(!TextUtils.isEmpty(details.getStarMainFooterUrl())){
														savePreference("starMainfooterurl",details.getStarMainFooterUrl());
													}
													if(!TextUtils.isEmpty(details.getStarMainFooterRedirect())){
														savePreference("starMainfooterredirect",details.getStarMainFooterRedirect());
													}
												}
											}
											matchItems.add(response.body().get(i));
										}
										// Passes the same list back to the adapter that already
										// holds it.
										pagerAdapter.setMatches(matchItems);
										pagerAdapter.notifyDataSetChanged();
										stopRefreshing(swipeRefresh);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							@Override
							public void onFailure(Call<ArrayList<MatchDetail>> call, Throwable t) {
								Log.e("onFailure " ,""+t.getMessage());
							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * While a scheduler exists, a second call does nothing. The task runs on the scheduler thread,
	 * and loadLiveMatches there only enqueues the request.
	 */
	public final synchronized void startPolling() {
		try {

			if (scheduler == null) {

				scheduler = Executors.newSingleThreadScheduledExecutor();
				Runnable periodicTask = new Runnable() {
					public void run() {
						refreshCount++;
						loadLiveMatches();
					}
				};
				// The first tick runs at once, then one every second. Each tick only queues a
				// request, so a slow response does not delay the next tick, and several requests
				// can be in flight at the same time.
				refreshTask = scheduler.scheduleAtFixedRate(periodicTask, 0, 1, TimeUnit.SECONDS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final synchronized void stopPolling() {

		if (scheduler != null) {
			// cancel(true) interrupts a tick that is running. Setting the field to null lets the
			// next startPolling build a new scheduler.
			if (refreshTask != null) refreshTask.cancel(true);
			scheduler.shutdownNow();
			scheduler = null;
		}
	}
	/**
	 * Writes only when the stored value differs, and apply() saves asynchronously. For example, a
	 * stored "A" with val "A" causes no write.
	 */
	public void savePreference(String key,String val){

		if(prefs!=null){

			String value=prefs.getString(key, "");
			if(TextUtils.isEmpty(value) || !value.equals(val)){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(key,val);
				editor.apply();
			}

		}

	}

}
