/*
 * Lists the predictions for one match, identified by the intent extras "matchID", "match" and
 * "time". onCreate builds an initially empty PredictionAdapter and calls loadPredictions, which
 * fetches through PredictionService and appends the results. Tapping an item either opens
 * AccountActivity, opens PredictionDialog, or calls submitPrediction. Both the dialog callback and
 * the submit handler clear the adapter before reloading, because loading only appends. Requests
 * take the user id and access token from the shared AppState singleton.
 */
package vn.calnovex.vivovideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import b.b_2;
import b.d;
import b.l;

import com.smile.studio.library.listener.RecyclerItemClickListener;
import com.smile.studio.library.util.DebugLog;
import com.smile.studio.library.util.SharedPreferencesUtils;
import com.smile.studio.network.ver2.api.PredictionService;
import com.smile.studio.network.ver2.model.message.MessageResponse;
import com.smile.studio.network.ver2.model.prediction.Prediction;
import com.smile.studio.network.ver2.model.prediction.PredictionListResponse;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import vn.calnovex.vivovideo.R;
import vn.calnovex.vivovideo.adapter.PredictionAdapter;
import vn.calnovex.vivovideo.common.AppState;
import vn.calnovex.vivovideo.dialog.PredictionDialog;
import vn.calnovex.vivovideo.google.analytics.AnalyticsApplication;

public class DuDoanActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PredictionAdapter adapter;
    private TextView titleView;

    private int matchId;
    private String matchName, matchTime;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_du_doan);

        // Stores the application in AppState before tracking the screen. The cast requires the
        // app's Application class to be AnalyticsApplication, or a ClassCastException is thrown.
        AppState.getInstance().analyticsApplication = (AnalyticsApplication) getApplication();
        AppState.getInstance().analyticsApplication.trackScreenView(DuDoanActivity.class.getSimpleName());

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // RecycleView
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Title Layout
        titleView = findViewById(R.id.title);
        // Assumes the extras bundle exists. A missing "matchID" reads as 0, and missing strings
        // make the title show "null", e.g. "null null".
        matchId = getIntent().getExtras().getInt("matchID");
        matchName = getIntent().getExtras().getString("match");
        matchTime = getIntent().getExtras().getString("time");
        titleView.setText(matchName + " " + matchTime);
        DebugLog.log(matchName + " " + matchTime);

        // RecycleView
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Starts with an empty list; rows appear only when loadPredictions' response arrives.
        adapter = new PredictionAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Reads the same extra already stored in matchId.
        loadPredictions(getIntent().getExtras().getInt("matchID"));

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final Prediction prediction = adapter.getItem(position);
                // When the flag is false or was never stored, the user is sent to AccountActivity
                // and nothing is submitted.
                if (!Boolean.TRUE.equals(SharedPreferencesUtils.getBoolean(getApplicationContext(), "Ver2_checkLogin"))) {
                    startActivity(new Intent(getApplicationContext(), AccountActivity.class));
                } else {
                    // With no user prediction yet, the dialog collects one. Otherwise the item's
                    // own id is sent directly as the choice.
                    if (prediction.getUserPrediction() == null) {
                        PredictionDialog dialog = new PredictionDialog(matchId, prediction, matchName, matchTime, new PredictionDialog.PredictionListener() {
                            @Override
                            public void onPredicted(int i) {
                                // Clearing is required because loadPredictions appends; without
                                // it, the rows would appear twice after each refresh.
                                adapter.clear();
                                loadPredictions(getIntent().getExtras().getInt("matchID"));
                            }
                        });
                        dialog.show(getSupportFragmentManager(), PredictionDialog.class.getSimpleName());
                    } else {
                        submitPrediction(prediction.getId());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Sends the match id from the extras, the chosen id, and AppState's user id and access token.
     */
    private void submitPrediction(int choice) {
        AppState.getInstance().retrofit.a(PredictionService.class).submitPrediction(
                getIntent().getExtras().getInt("matchID"),
                choice,
                AppState.getInstance().userId,
                AppState.getInstance().accessToken
        ).a(new d<MessageResponse>() {
            @Override
            public void a(b_2<MessageResponse> call, l<MessageResponse> response) {
                try {
                    // The list is cleared and reloaded before the message is read, so even if
                    // reading the message throws, the refresh has already started.
                    adapter.clear();
                    loadPredictions(getIntent().getExtras().getInt("matchID"));
                    Toast.makeText(getApplicationContext(), response.a().getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception in the block, such as a null in the response chain, is logged
                    // and shown only as a generic toast.
                    DebugLog.log("Lỗi: " + e.getMessage());
                    Toast.makeText(getApplicationContext(), "Lỗi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void a(b_2<MessageResponse> call, Throwable t) {
                // This path only logs and shows nothing to the user.
                DebugLog.log("Lỗi: " + t.getMessage());
            }
        });
    }

    /**
     * Never clears the adapter itself, so callers must clear it first to avoid duplicate rows.
     */
    private void loadPredictions(int id) {
        DebugLog.log(String.valueOf(id));
        AppState.getInstance().retrofit.a(PredictionService.class).getPredictions(
                id,
                AppState.getInstance().userId,
                AppState.getInstance().accessToken
        ).a(new d<PredictionListResponse>() {
            @Override
            public void a(b_2<PredictionListResponse> call, l<PredictionListResponse> response) {
                try {
                    // A null anywhere in this chain throws and falls into the catch below, leaving
                    // the list unchanged.
                    adapter.addAll(response.a().getData().getPredictions());
                } catch (Exception e) {
                    DebugLog.log("Lỗi: " + e.getMessage());
                    Toast.makeText(getApplicationContext(), "Lỗi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void a(b_2<PredictionListResponse> call, Throwable t) {
                DebugLog.log("Lỗi: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case answers the up arrow enabled in onCreate.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so unmatched menu items are also reported as handled.
        return true;
    }

}
